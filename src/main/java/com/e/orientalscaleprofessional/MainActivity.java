/*
 * Home screen that applies the saved interface language and then wires each button. Eight maqam
 * buttons store a name in the shared GlobalClass and open the keyboard screen. The other buttons
 * open the store pages, a share chooser, the songs screen or settings. Settings finishes this
 * activity, and it comes back as a new instance that reads the language again in onCreate.
 */
package com.e.orientalscaleprofessional;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    Button btn_hijaz,btn_ajam,btn_nahwand,btn_kord,btn_sika,btn_saba,btn_rast,btn_bayat,btn_boutique,btn_shar,btn_parametre,btn_googlestor,btn_songs;
    SharedPreferences sharedPreferences;
    /**
     * langueg holds the saved language code, or "" when none has been chosen.
     */
    String langueg="",maqam;
  GlobalClass globalClass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, so the title bar and fullscreen
        // flags are set before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The saved language is applied before setContentView so the layout inflates its strings
        // in that language. It defaults to an empty string until settings stores one, and until
        // then the device's language stays.
        sharedPreferences = this.getBaseContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
        langueg = sharedPreferences.getString("App_languege", "");
        if (!langueg.isEmpty()) F_set_languege(langueg);
        setContentView(R.layout.activity_main);

        btn_hijaz=findViewById(R.id.btn_Hijaz);
        btn_ajam=findViewById(R.id.btn_Ajam);
        btn_nahwand=findViewById(R.id.btn_Nahwand);
        btn_kord=findViewById(R.id.btn_Kord);
        btn_sika=findViewById(R.id.btn_Sika);
        btn_saba=findViewById(R.id.btn_Saba);
        btn_rast=findViewById(R.id.btn_Rast);
        btn_bayat=findViewById(R.id.btn_Bayat);
        btn_boutique =findViewById(R.id.btn_boutique);
        btn_songs=findViewById(R.id.btn_songs);
        btn_songs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                F_song();
            }
        });
        btn_boutique.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the developer's store listing through any app that handles ACTION_VIEW on
                // an https link, which is usually a browser or the store app.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(browserIntent);
            }
        });

        btn_shar =findViewById(R.id.btn_shar);
        btn_shar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the store link to this app, and the subject line is offered
                // to targets such as mail clients that use it.
                sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.e.orientalscaleprofessional");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Piano Oriental");
                sendIntent.setType("text/plain");

                // createChooser makes the system show its app picker each time instead of sending
                // to a remembered default.
                Intent shareIntent = Intent.createChooser(sendIntent, "Share Oriental Piano");
                startActivity(shareIntent);
            }
        });
        btn_googlestor =findViewById(R.id.btn_stor);
        btn_googlestor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only resolves if an installed app handles the market scheme. Otherwise
                // the same page opens in a browser.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("market://details?id=com.e.oriental_scales_play_pro"));
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.e.oriental_scales_play_pro")));
                }
            }
        });

        // The cast relies on the application object being a GlobalClass, and every maqam button
        // writes its choice through this reference.
        globalClass = (GlobalClass) getApplicationContext();
        btn_parametre =findViewById(R.id.btn_parametres);
        btn_parametre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings is opened and this screen is finished, so pressing back from settings
                // does not return to a main screen that still shows the old language. Settings
                // later starts a new MainActivity instead.
                F_settings();
                finish();
            }
        });
        btn_hijaz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard intent carries no extras, so the maqam name reaches that screen
                // only through this shared field. It must be set before F_keybord is called.
                globalClass.setMaqam("hijaz");
                F_keybord();
            }
        });
        btn_ajam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalClass.setMaqam("ajam");
                F_keybord();

            }
        });
        btn_kord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalClass.setMaqam("kord");
                F_keybord();
            }
        });
        btn_nahwand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalClass.setMaqam("nahwand");
                F_keybord();
            }
        });
        btn_rast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalClass.setMaqam("rast");
                F_keybord();
            }
        });
        btn_bayat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalClass.setMaqam("bayat");
                F_keybord();
            }
        });
        btn_sika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalClass.setMaqam("sika");
                F_keybord();
            }
        });
        btn_saba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalClass.setMaqam("saba");
                F_keybord();
            }
        });
    }
    /**
     * Starts the keyboard screen on top of this one without finishing it, so back returns here.
     */
    public void F_keybord()
    {
        Intent intent=new Intent(this,keybord_indication.class);
        startActivity(intent);
    }
    public void F_settings()
    {
        Intent intent=new Intent(this,settings.class);
        startActivity(intent);
    }
    /**
     * Sets the JVM default locale and updates this activity's resource configuration. Strings
     * resolved after this call come from that language's resources, so "fr" selects the French
     * strings when they exist. Views that are already inflated keep their text.
     */
    public void F_set_languege(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
    }
    /**
     * Opens the songs screen with no extras and keeps this screen on the back stack.
     */
    public void F_song()
    {
        Intent intent =new Intent(this,play_songs.class);
        startActivity(intent);
    }
}

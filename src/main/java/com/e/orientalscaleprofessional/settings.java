/*
 * Language picker that reads the saved code from the same "user_prefs" file and key that
 * MainActivity uses. It highlights the button for the current code. A tap stores "ar", "fr" or
 * "en", applies it to the resources, refreshes the highlight and starts a fresh MainActivity,
 * which reapplies the saved language before it inflates its layout.
 */
package com.e.orientalscaleprofessional;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class settings extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    String langueg="";
    Button btn_ar,btn_fr,btn_en;
     TextView textView4;
    Button bt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_settings);

       btn_ar =findViewById(R.id.btn_Ar);
       btn_fr =findViewById(R.id.btn_Fr);
       btn_en =findViewById(R.id.btn_En);
       textView4=findViewById(R.id.textView4);

       sharedPreferences=this.getBaseContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
        langueg=sharedPreferences.getString("App_languege","");
        // Highlights the button for the code saved earlier. With nothing saved, the code is "" and
        // no button is highlighted.
        F_btn_color(langueg);
        btn_ar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so the getString on the next line already returns "ar".
                sharedPreferences.edit().putString("App_languege","ar").apply();
                langueg = sharedPreferences.getString("App_languege", "");
                F_set_languege(langueg);
                F_btn_color(langueg);
                // This activity is not finished here, so it stays under the new MainActivity on
                // the back stack.
                F_gotomain();
            }
        });
        btn_fr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the Arabic button, storing "fr" and reading it straight back.
                sharedPreferences.edit().putString("App_languege","fr").apply();
                langueg = sharedPreferences.getString("App_languege", "");
                F_set_languege(langueg);
                F_btn_color(langueg);
                F_gotomain();
            }
        });
        btn_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow, storing "en", which MainActivity will pass to F_set_languege on its
                // next onCreate.
                sharedPreferences.edit().putString("App_languege","en").apply();
                langueg = sharedPreferences.getString("App_languege", "");
                F_set_languege(langueg);
                F_btn_color(langueg);
                F_gotomain();
            }
        });
    }
    /**
     * Same locale switch as in MainActivity, applied to this activity's resources so that anything
     * resolved later here uses the new language.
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
     * All three buttons are first reset to the normal background, so at most one is highlighted. A
     * code such as "en" highlights btn_en only, while "" or an unknown code highlights none.
     * textView4 shows the raw code, which is blank for "".
     */
    public void F_btn_color(String lang )
    {btn_ar.setBackground(getResources().getDrawable(R.drawable.button_background_2));
        btn_fr.setBackground(getResources().getDrawable(R.drawable.button_background_2));
        btn_en.setBackground(getResources().getDrawable(R.drawable.button_background_2));
        if("ar".equals(lang))
        {
            btn_ar.setBackground(getResources().getDrawable(R.drawable.button_background_2_1));
        }
        if("fr".equals(lang))
        {
            btn_fr.setBackground(getResources().getDrawable(R.drawable.button_background_2_1));
        }
        if("en".equals(lang))
        {
            btn_en.setBackground(getResources().getDrawable(R.drawable.button_background_2_1));
        }
        textView4.setText(lang); }
    /**
     * Starts a new MainActivity because the earlier one was finished when settings opened.
     */
    public void F_gotomain()
    {
        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
    }
}

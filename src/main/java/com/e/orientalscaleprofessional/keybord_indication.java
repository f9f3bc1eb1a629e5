/*
 * Shows a two-octave on-screen keyboard for one maqam, plays a recorded note for each key and
 * colours keys to show the scale, its resting note or a chord. onCreate reads the stored language
 * and the current maqam from the application's GlobalClass, then builds a SoundPool whose sample
 * ids sit in the sound_* fields that each key's click listener plays. The maqam string decides, in
 * initializeSoundPool, F_maqam_name, F_keys and F_istqrar, which samples, title, image and key
 * colours apply. Each mode button first resets the three mode buttons and all 24 keys, then paints
 * one fresh layer, so only one display state shows at a time. Leaving the screen, through the exit
 * button or any pause, releases the pool and finishes the activity.
 */
package com.e.orientalscaleprofessional;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * All state lives in fields filled once in onCreate; the view fields stay null until their
 * findViewById calls run, so the helper methods below can only be used after those lookups.
 */
public class keybord_indication extends AppCompatActivity {
    TextView textView_maqam;
    ImageView imagview4;

    /**
     * btn_1, btn_2 and btn_3 switch the display mode, btn_5 closes the screen and btn_video opens
     * the video screen.
     */
    Button btn_video,btn_1,btn_2,btn_3,btn_5;

    /**
     * Lower row of keys, Fa1 up to Mi1; the _d keys act as sharps and the _b keys as flats, as
     * set_cord_C1 shows by mapping "C#" to Do1_d and "Eb" to Mi1_b.
     */
    Button Fa1,Fa1_d, Sol1, La1_b, La1, Si1_b,Si1,Do1, Do1_d,Re1, Mi1_b, Mi1;
    /**
     * Upper row, Fa2 up to Mi2, continuing straight on from Mi1; chord "C" uses Do1, Mi1 and Sol2
     * in that rising order.
     */
    Button Fa2,Fa2_d, Sol2, La2_b, La2, Si2_b,Si2,Do2, Do2_d,Re2, Mi2_b, Mi2;
    /**
     * Given the pressed background_7 by initializeSoundPool when Mi or Si is loaded with its
     * half-flat sample.
     */
    Button btn_tashrik_mi,btn_tashrik_si;

    /**
     * Left and right volume for every play call; SoundPool volumes run from 0.0 to 1.0, so every
     * key plays at half level.
     */
    Float V_max = 0.5f;
    /**
     * Read from GlobalClass in onCreate and passed to every maqam-dependent method; a value that
     * matches none of their literals leaves the title, image and key colours unchanged.
     */
    String maqam = "";

    /**
     * Created in initializeSoundPool and released on exit or pause, after which none of the sound
     * ids below can play.
     */
    SoundPool mySound;
    /**
     * Sample ids returned by SoundPool.load, one per lower-row key; they are only meaningful for
     * the mySound instance that loaded them.
     */
    int sound_fa1, sound_fa1_d, sound_sol1,sound_la1_b, sound_la1,sound_si1_b,sound_mi1, sound_mi1_b, sound_si1, sound_do1, sound_do1_d, sound_re1;
    int sound_fa2, sound_fa2_d, sound_sol2,sound_la2_b, sound_la2,sound_si2_b, sound_mi2, sound_mi2_b, sound_si2, sound_do2, sound_do2_d, sound_re2;


    GlobalClass globalClass;

    /**
     * Chord names for the current maqam, one per scale degree.
     */
    String[] maqam_cords = {"","","","","","","",""};

    /**
     * One chord name per degree of the scale, tonic first.
     */
    String[] Hijaz_re_cords = {"D","Eb","F# dim","Gm","Adim","B baug","Cm"};
    String[] Hijaz_la_cords = {"A","Bb","C dim","Dm","E dim","F baug","Gm"};

    /**
     * Only five degrees carry a chord here; the last two are empty strings.
     */
    String[] bayat_re_cords = {"Dm","F","Gm","Bb","C5","",""};

    String[] Ajam_do_cords = {"C","Dm","Em","F","G","Am","Bdim"};

    String[] Nahwand_do_cords = {"Cm","D dim","Eb","Fm","Gm","Ab","Bb"};

    String maqam_name;

    SharedPreferences sharedPreferences;

    String langueg = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView adds content, so this order must
        // stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_keybord_indication);

        // Private preferences file; an empty string is the default when no language has been
        // stored.
        sharedPreferences = getBaseContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
        langueg = sharedPreferences.getString("App_languege", "");
        // Runs before F_maqam_name, so the R.string texts set there resolve in the stored
        // language. Until settings stores one, the device's language stays.
        if (!langueg.isEmpty()) F_set_languege(langueg);

        // The cast only works if the application class of the app is GlobalClass; otherwise it
        // throws ClassCastException here.
        globalClass = (GlobalClass) getApplicationContext();

        textView_maqam = findViewById(R.id.textView_maqam);

        imagview4 = findViewById(R.id.imageView4);

        // These and the key lookups must finish before initializeSoundPool, which sets the label
        // of Mi1 or Si2 and the background of these two buttons.
        btn_tashrik_mi = findViewById(R.id.btn_tashrik_mi);
        btn_tashrik_si = findViewById(R.id.btn_tashrik_si);

        Fa1 = findViewById(R.id.btn_Fa1);
        Fa1_d = findViewById(R.id.btn_Fa1_d);
        Sol1 = findViewById(R.id.btn_Sol1);
        La1_b = findViewById(R.id.btn_La1_b);
        La1 = findViewById(R.id.btn_La1);
        Si1_b = findViewById(R.id.btn_Si1_b);
        Si1 = findViewById(R.id.btn_Si1);
        Do1 = findViewById(R.id.btn_Do1);
        Do1_d = findViewById(R.id.btn_Do1_d);
        Re1 = findViewById(R.id.btn_Re1);
        Mi1_b = findViewById(R.id.btn_Mi1_b);
        Mi1 = findViewById(R.id.btn_Mi1);
        Fa2 = findViewById(R.id.btn_Fa2);
        Fa2_d = findViewById(R.id.btn_Fa2_d);
        Sol2 = findViewById(R.id.btn_Sol2);
        La2_b = findViewById(R.id.btn_La2_b);
        La2 = findViewById(R.id.btn_La2);
        Si2_b = findViewById(R.id.btn_Si2_b);
        Si2 = findViewById(R.id.btn_Si2);
        Do2 = findViewById(R.id.btn_Do2);
        Do2_d = findViewById(R.id.btn_Do2_d);
        Re2 = findViewById(R.id.btn_Re2);
        Mi2_b = findViewById(R.id.btn_Mi2_b);
        Mi2 = findViewById(R.id.btn_Mi2);

        // Mode, exit and video buttons; their listeners are attached further down.
        btn_1 = findViewById(R.id.btn_1);
        btn_2 = findViewById(R.id.btn_2);
        btn_3 = findViewById(R.id.btn_3);
        btn_5 = findViewById(R.id.btn_5);
        btn_video = findViewById(R.id.btn_video);


        // The maqam is fixed for this screen's lifetime; every later listener reuses this value.
        maqam = globalClass.getMaqam();
        // Must follow the view lookups above, since it writes to Mi1, Si2 and the two indicator
        // buttons.
        initializeSoundPool(maqam);

        // Sets the title text and the scale image; it runs after the language call so its string
        // lookups see the stored locale.
        F_maqam_name(maqam);

        // Shares the array rather than copying it, so a write through maqam_cords would also
        // change Nahwand_do_cords.
        maqam_cords = Nahwand_do_cords;
        set_cord_key_name();



        imagview4.setVisibility(View.VISIBLE);

        // Scale mode: the resets come first so keys coloured by an earlier mode go back to
        // default, and btn_1 is marked pressed last so the reset does not overwrite it.
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiat_btn_games();
                btn_initiation();
                F_keys(maqam);
                F_Button_pressed(btn_1);
            }
        });
        // Plain mode: only the resets run, leaving the keyboard in its default colours with btn_2
        // marked as pressed.
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiat_btn_games();
                btn_initiation();
                F_Button_pressed(btn_2);
            }
        });
        // Resting-note mode: after the reset only the tonic key of the maqam is coloured, e.g. Re1
        // for "hijaz".
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiat_btn_games();
                btn_initiation();
                F_istqrar(maqam);
                F_Button_pressed(btn_3);
            }
        });

        // autoPause stops every stream still sounding, release frees the samples, and finish
        // closes the screen.
        btn_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.autoPause();
                mySound.release();
                finish();
            }
        });

        // Stores the raw video id in the shared GlobalClass, then opens the video screen; opening
        // it pauses this activity, and onPause then finishes it.
        btn_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalClass.setVideo_adresse(R.raw.video);
                F_video();
            }
        });

        // Every key listener has the same shape: its own sample, V_max on both channels, priority
        // 1, loop 0 so the note plays once, and rate 1f for the recorded pitch; with at most 24
        // streams, fast tapping can cut off an older note.
        Fa1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_fa1, V_max, V_max, 1, 0, 1f);
            }
        });
        Fa1_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_fa1_d, V_max, V_max, 1, 0, 1f);
            }
        });
        Sol1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_sol1, V_max, V_max, 1, 0, 1f);
            }
        });
        La1_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_la1_b, V_max, V_max, 1, 0, 1f);
            }
        });
        La1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_la1, V_max, V_max, 1, 0, 1f);
            }
        });
        Si1_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_si1_b, V_max, V_max, 1, 0, 1f);
            }
        });
        Si1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_si1, V_max, V_max, 1, 0, 1f);
            }
        });
        Do1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_do1, V_max, V_max, 1, 0, 1f);
            }
        });
        Do1_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_do1_d, V_max, V_max, 1, 0, 1f);
            }
        });
        Re1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_re1, V_max, V_max, 1, 0, 1f);
            }
        });
        Mi1_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_mi1_b, V_max, V_max, 1, 0, 1f);
            }
        });
        Mi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_mi1, V_max, V_max, 1, 0, 1f);
            }
        });
        // Upper-row keys follow the same pattern with the *2 samples.
        Fa2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_fa2, V_max, V_max, 1, 0, 1f);
            }
        });
        Fa2_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_fa2_d, V_max, V_max, 1, 0, 1f);
            }
        });
        Sol2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_sol2, V_max, V_max, 1, 0, 1f);
            }
        });
        La2_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_la2_b, V_max, V_max, 1, 0, 1f);
            }
        });
        La2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_la2, V_max, V_max, 1, 0, 1f);
            }
        });
        Si2_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_si2_b, V_max, V_max, 1, 0, 1f);
            }
        });
        Si2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_si2, V_max, V_max, 1, 0, 1f);
            }
        });
        Do2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_do2, V_max, V_max, 1, 0, 1f);
            }
        });
        Do2_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_do2_d, V_max, V_max, 1, 0, 1f);
            }
        });
        Re2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_re2, V_max, V_max, 1, 0, 1f);
            }
        });
        Mi2_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_mi2_b, V_max, V_max, 1, 0, 1f);
            }
        });
        Mi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_mi2, V_max, V_max, 1, 0, 1f);
            }
        });
    }

    /**
     * Colours the eight keys of Hijaz on Re with the same two backgrounds and the same keys as
     * F_keys("hijaz"); it resets nothing, so keys coloured earlier keep their colour.
     */
    public void Hijaz_Re(){
        Re1.setBackgroundResource(R.drawable.button_background_3);

        Mi1_b.setBackgroundResource(R.drawable.button_background_4);

        Fa2_d.setBackgroundResource(R.drawable.button_background_4);

        Sol2.setBackgroundResource(R.drawable.button_background_3);
        La2.setBackgroundResource(R.drawable.button_background_3);
        Si2_b.setBackgroundResource(R.drawable.button_background_4);
        Do2.setBackgroundResource(R.drawable.button_background_3);
        Re2.setBackgroundResource(R.drawable.button_background_3);
    }

    /**
     * Returns all 24 keys to their default look: background_2 for natural keys and background_1
     * for every _d and _b key. Key labels and the indicator buttons are not touched, so a "1/2 b"
     * label stays.
     */
    public void btn_initiation(){
        Fa1.setBackgroundResource(R.drawable.button_background_2);
        Fa1_d.setBackgroundResource(R.drawable.button_background_1);
        Sol1.setBackgroundResource(R.drawable.button_background_2);
        La1_b.setBackgroundResource(R.drawable.button_background_1);
        La1.setBackgroundResource(R.drawable.button_background_2);
        Si1_b.setBackgroundResource(R.drawable.button_background_1);
        Si1.setBackgroundResource(R.drawable.button_background_2);
        Do1.setBackgroundResource(R.drawable.button_background_2);
        Do1_d.setBackgroundResource(R.drawable.button_background_1);
        Re1.setBackgroundResource(R.drawable.button_background_2);
        Mi1_b.setBackgroundResource(R.drawable.button_background_1);
        Mi1.setBackgroundResource(R.drawable.button_background_2);
        Fa2.setBackgroundResource(R.drawable.button_background_2);
        Fa2_d.setBackgroundResource(R.drawable.button_background_1);
        Sol2.setBackgroundResource(R.drawable.button_background_2);
        La2_b.setBackgroundResource(R.drawable.button_background_1);
        La2.setBackgroundResource(R.drawable.button_background_2);
        Si2_b.setBackgroundResource(R.drawable.button_background_1);
        Si2.setBackgroundResource(R.drawable.button_background_2);
        Do2.setBackgroundResource(R.drawable.button_background_2);
        Do2_d.setBackgroundResource(R.drawable.button_background_1);
        Re2.setBackgroundResource(R.drawable.button_background_2);
        Mi2_b.setBackgroundResource(R.drawable.button_background_1);
        Mi2.setBackgroundResource(R.drawable.button_background_2);
    }

    /**
     * Builds the pool with AudioAttributes on API 21 and up, and with the older constructor below
     * that; 24 streams matches the 24 keys. load returns an id at once and decodes in the
     * background, so a tap right after opening may play nothing.
     */
    private void initializeSoundPool(String str){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_GAME).build();
            mySound = new SoundPool.Builder().setMaxStreams(24)
                    .setAudioAttributes(audioAttributes)
                    .build();
        } else {
            mySound = new SoundPool(24, AudioManager.STREAM_MUSIC, 1);
        }
        sound_fa1 = mySound.load(keybord_indication.this, R.raw.note_fa1, 1);
        sound_fa1_d = mySound.load(keybord_indication.this, R.raw.note_fa1_d, 1);
        sound_sol1 = mySound.load(keybord_indication.this, R.raw.note_sol1, 1);
        sound_la1_b = mySound.load(keybord_indication.this, R.raw.note_la1_b, 1);
        sound_la1 = mySound.load(keybord_indication.this, R.raw.note_la1, 1);
        sound_si1_b = mySound.load(keybord_indication.this, R.raw.note_si1_b, 1);
        sound_do1 = mySound.load(keybord_indication.this, R.raw.note_do1, 1);
        sound_do1_d = mySound.load(keybord_indication.this, R.raw.note_do1_d, 1);
        sound_re1 = mySound.load(keybord_indication.this, R.raw.note_re1, 1);
        sound_mi1_b = mySound.load(keybord_indication.this, R.raw.note_mi1_b, 1);
        // The tests use ==, which compares string references, so they match when str is the same
        // interned instance as the literal. For "rast", "bayat", "saba" and "sika", both Mi keys
        // get half-flat samples, but only Mi1's label changes; e.g. "bayat" gets a half-flat Mi
        // and normal Si.
        if (str == "rast"|| str == "bayat" || str == "saba" || str == "sika"){
            sound_mi1 = mySound.load(keybord_indication.this, R.raw.note_mi1_half_b, 1);
            sound_mi2 = mySound.load(keybord_indication.this, R.raw.note_mi2_half_b, 1);
            Mi1.setText("1/2 b");
            btn_tashrik_mi.setBackgroundResource(R.drawable.button_background_7);

        }else {
            sound_mi1 = mySound.load(keybord_indication.this, R.raw.note_mi1, 1);
            sound_mi2 = mySound.load(keybord_indication.this, R.raw.note_mi2, 1);
        }
        sound_fa2 = mySound.load(keybord_indication.this, R.raw.note_fa2, 1);
        sound_fa2_d = mySound.load(keybord_indication.this, R.raw.note_fa2_d, 1);
        sound_sol2 = mySound.load(keybord_indication.this, R.raw.note_sol2, 1);
        sound_la2_b = mySound.load(keybord_indication.this, R.raw.note_la2_b, 1);
        sound_la2 = mySound.load(keybord_indication.this, R.raw.note_la2, 1);
        sound_si2_b = mySound.load(keybord_indication.this, R.raw.note_si2_b, 1);
        sound_do2 = mySound.load(keybord_indication.this, R.raw.note_do2, 1);
        sound_do2_d = mySound.load(keybord_indication.this, R.raw.note_do2_d, 1);
        sound_re2 = mySound.load(keybord_indication.this, R.raw.note_re2, 1);
        sound_mi2_b = mySound.load(keybord_indication.this, R.raw.note_mi2_b, 1);
        // Only "rast" also takes half-flat Si samples in both rows, with only the Si2 label
        // changed, so "rast" ends up with half-flat Mi and Si.
        if (str == "rast"){
            sound_si2 = mySound.load(keybord_indication.this, R.raw.note_si2_half_b, 1);
            sound_si1 = mySound.load(keybord_indication.this, R.raw.note_si1_half_b, 1);
            Si2.setText("1/2 b");
            btn_tashrik_si.setBackgroundResource(R.drawable.button_background_7);
        }else {
            sound_si1 = mySound.load(keybord_indication.this, R.raw.note_si1, 1);
            sound_si2 = mySound.load(keybord_indication.this, R.raw.note_si2, 1);
        }
    }


    /**
     * Sets the three mode buttons back to the released background_6 before one of them is marked
     * pressed.
     */
    public void initiat_btn_games(){
        F_Button_release(btn_1);
        F_Button_release(btn_2);
        F_Button_release(btn_3);
    }

    public void F_Button_pressed(Button button){
        button.setBackgroundResource(R.drawable.button_background_7);
    }
    public void F_Button_release(Button button){
        button.setBackgroundResource(R.drawable.button_background_6);
    }



    /**
     * Takes eight key and flag pairs, tonic to octave. All eight get background_3 first, then each
     * key whose flag equals exactly 1 is repainted background_4; any other flag value leaves
     * background_3. In every call from F_keys, flag 1 goes to exactly the _b and _d keys; e.g.
     * nahwand paints Do1, Re1, Fa2, Sol2 and Do2 with background_3, and Mi1_b, La2_b and Si2_b
     * with background_4. Keys not passed in keep their current colour, so callers reset with
     * btn_initiation first.
     */
    public void Set_maqam(Button button_01, int note1, Button button_02, int note2, Button button_03,
                          int note3, Button button_04, int note4, Button button_05, int note5,
                          Button button_06, int note6, Button button_07, int note7, Button button_08,
                          int note8){
        button_01.setBackgroundResource(R.drawable.button_background_3);
        button_02.setBackgroundResource(R.drawable.button_background_3);
        button_03.setBackgroundResource(R.drawable.button_background_3);
        button_04.setBackgroundResource(R.drawable.button_background_3);
        button_05.setBackgroundResource(R.drawable.button_background_3);
        button_06.setBackgroundResource(R.drawable.button_background_3);
        button_07.setBackgroundResource(R.drawable.button_background_3);
        button_08.setBackgroundResource(R.drawable.button_background_3);

        if (note1 == 1){
            button_01.setBackgroundResource(R.drawable.button_background_4);
        }
        if (note2 == 1){
            button_02.setBackgroundResource(R.drawable.button_background_4);
        }
        if (note3 == 1){
            button_03.setBackgroundResource(R.drawable.button_background_4);
        }
        if (note4 == 1){
            button_04.setBackgroundResource(R.drawable.button_background_4);
        }
        if (note5 == 1){
            button_05.setBackgroundResource(R.drawable.button_background_4);
        }
        if (note6 == 1){
            button_06.setBackgroundResource(R.drawable.button_background_4);
        }
        if (note7 == 1){
            button_07.setBackgroundResource(R.drawable.button_background_4);
        }
        if (note8 == 1){
            button_08.setBackgroundResource(R.drawable.button_background_4);
        }
    }
    /**
     * Each test is separate and at most one matches; an unknown maqam colours nothing. Most scales
     * run one octave from the tonic, e.g. "sika" goes Mi1 to Mi2 with La2_b flagged.
     */
    public void F_keys(String st){
        if (st == "hijaz"){
            Set_maqam(Re1,0,Mi1_b, 1, Fa2_d, 1, Sol2, 0, La2, 0, Si2_b, 1, Do2, 0,  Re2,0);
        }
        if (st == "kord"){
            Set_maqam(Re1,0,Mi1_b, 1, Fa2, 0, Sol2, 0, La2, 0, Si2_b, 1, Do2, 0,  Re2,0);
        }
        if (st == "nahwand"){
            Set_maqam(Do1,0,Re1,0,Mi1_b,1,Fa2,0,Sol2,0,La2_b,1,Si2_b,1,Do2,0);
        }
        if (st == "bayat"){
            Set_maqam(Re1,0,Mi1,0,Fa2,0,Sol2,0,La2,0,Si2_b,1,Do2,0, Re2,0);
        }
        if (st == "ajam"){
            Set_maqam(Do1,0,Re1,0,Mi1,0,Fa2,0,Sol2,0,La2,0,Si2,0,Do2,0);
        }
        if (st == "rast"){
            Set_maqam(Do1,0,Re1,0,Mi1,0,Fa2,0,Sol2,0,La2,0,Si2,0,Do2,0);
        }
        if (st == "saba"){
            Set_maqam(Re1,0,Mi1,0,Fa2,0,Fa2_d,1,La2,0,Si2_b,1,Do2,0,Do2_d,1);
        }
        if (st == "sika"){
            Set_maqam(Mi1,0,Fa2,0,Sol2,0,La2_b,1,Si2,0,Do2,0,Re2,0,Mi2,0);
        }
    }

    /**
     * Colours only the tonic with background_3: Re1 for hijaz, kord, bayat and saba, Do1 for ajam,
     * rast and nahwand, Mi1 for sika. This is the same first key that F_keys uses for each maqam.
     */
    public void F_istqrar(String str){
        if (str == "hijaz"||str == "kord"||str == "bayat"||str == "saba"){
            Re1.setBackgroundResource(R.drawable.button_background_3);
        }
        if (str == "ajam"||str == "rast"||str == "nahwand"){
            Do1.setBackgroundResource(R.drawable.button_background_3);
        }
        if (str == "sika"){
            Mi1.setBackgroundResource(R.drawable.button_background_3);
        }
    }

    public void initiat_btn_cords(){

    }
    /**
     * Marks the three keys of the triad named by str with background_7, root first. It neither
     * clears earlier marks nor reacts to an unknown name. Sharps and flats share keys, e.g. "E"
     * uses La2_b for its third, and roots from A upward start on the lower row, e.g. "Ab" uses
     * La1_b, Do1 and Mi1_b.
     */
    public void set_cord_C1(String str){
        if(str == "C"){
            set_cord(Do1,Mi1,Sol2);
        }
        if(str == "Cm"){
            set_cord(Do1,Mi1_b,Sol2);
        }
        if(str == "C#"){
            set_cord(Do1_d,Fa2,La2_b);
        }
        if(str == "C#m"){
            set_cord(Do1_d,Mi1,La2_b);
        }
        if(str == "D"){
            set_cord(Re1,Fa2_d, La2);
        }
        if(str == "Dm"){
            set_cord(Re1,Fa2, La2);
        }
        if(str == "Eb"){
            set_cord(Mi1_b,Sol2,Si2_b);
        }
        if(str == "Ebm"){
            set_cord(Mi1_b,Fa2_d,Si2_b);
        }
        if(str == "E"){
            set_cord(Mi1,La2_b,Si2);
        }
        if(str == "Em"){
            set_cord(Mi1,Sol2,Si2);
        }
        if(str == "F"){
            set_cord(Fa2,La2,Do2);
        }
        if(str == "Fm"){
            set_cord(Fa2,La2_b,Do2);
        }
        if(str == "F#"){
            set_cord(Fa2_d,Si2_b,Do2_d);
        }
        if(str == "F#m"){
            set_cord(Fa2_d,La2,Do2_d);
        }
        if(str == "G"){
            set_cord(Sol2,Si2,Re2);
        }
        if(str == "Gm"){
            set_cord(Sol2,Si2_b,Re2);
        }
        if(str == "Ab"){
            set_cord(La1_b,Do1,Mi1_b);
        }
        if(str == "Abm"){
            set_cord(La1_b,Si1,Mi1_b);
        }
        if(str == "A"){
            set_cord(La1,Do1_d,Mi1);
        }
        if(str == "Am"){
            set_cord(La1,Do1,Mi1);
        }
        if(str == "Bb"){
            set_cord(Si1_b,Re1,Fa2);
        }
        if(str == "Bbm"){
            set_cord(Si1_b,Do1_d,Fa2);
        }
        if(str == "B"){
            set_cord(Si1,Mi1_b,Fa2_d);
        }
        if(str == "Bm"){
            set_cord(Si1,Re1,Fa2_d);
        }
        if(str == "B dim"){
            set_cord(Si1,Re1,Fa2);
        }
    }
    /**
     * Uses the same pressed background as the mode buttons, so a marked key looks like a selected
     * button.
     */
    public void set_cord(Button button_01, Button button_02, Button button_03){
        button_01.setBackgroundResource(R.drawable.button_background_7);
        button_02.setBackgroundResource(R.drawable.button_background_7);
        button_03.setBackgroundResource(R.drawable.button_background_7);
    }
    public void set_cord_key_name(){

    }

    /**
     * Any pause, such as opening the video, pressing home or turning the screen off, releases the
     * pool and finishes the activity, so the screen is always rebuilt through onCreate and never
     * resumed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mySound.autoPause();
        mySound.release();
        finish();
    }

    /**
     * Matches the maqam the same way as the methods above; an unmatched value leaves the text and
     * image the layout was inflated with. Each branch sets the localized title and the matching
     * scale image together.
     */
    public void F_maqam_name(String str){
        if(str == "hijaz") {
            textView_maqam.setText(R.string.hijaz_re);
            imagview4.setImageResource(R.drawable.hijaz_re);
        }
        if(str == "kord") {
            textView_maqam.setText(R.string.kord_re);
            imagview4.setImageResource(R.drawable.kord_re);
        }
        if(str == "bayat") {
            textView_maqam.setText(R.string.bayat_re);
            imagview4.setImageResource(R.drawable.bayat_re);
        }
        if(str == "nahwand") {
            textView_maqam.setText(R.string.nahwand_do);
            imagview4.setImageResource(R.drawable.nahwnd_do);
        }
        if(str == "ajam") {
            textView_maqam.setText(R.string.ajam_do);
            imagview4.setImageResource(R.drawable.ajam_do);
        }
        if(str == "rast") {
            textView_maqam.setText(R.string.rast_do);
            imagview4.setImageResource(R.drawable.rast_do);
        }
        if(str == "saba") {
            textView_maqam.setText(R.string.saba_re);
            imagview4.setImageResource(R.drawable.saba_re);
        }
        if(str == "sika") {
            textView_maqam.setText(R.string.sika_mi);
            imagview4.setImageResource(R.drawable.sika_mi);
        }
    }

    /**
     * Sets the JVM default locale and updates the resource configuration. Because onCreate calls
     * it after setContentView, texts the layout set when it was inflated keep their earlier
     * language, and only later lookups use the new one.
     */
    public void F_set_languege(String str){
        Locale myLocale = new Locale(str);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * Opens the video screen on the clip stored in GlobalClass.
     */
    public void F_video(){
        // Starting the video screen pauses this one, and onPause finishes it, so going back from
        // the video does not return here.
        Intent i = new Intent(this,vido_vew.class);
        startActivity(i);
    }

}

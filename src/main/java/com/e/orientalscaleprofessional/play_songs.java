/*
 * Runs a maqam practice screen with a two-octave keyboard. Choosing a maqam rebuilds a SoundPool
 * of note samples, colors that maqam's keys, picks a piece and shows its sheet images, while each
 * key plays its sample directly. Playback turns a pair index (miz) into two four-beat bars of
 * eight note Runnables with lengths. play() posts them on one main-thread Handler at delays worked
 * out from the tempo, together with the sheet image, grid-cell flashes, optional beat clicks and a
 * key reset at each bar end. The listeners, play() and the posted Runnables share the fields song,
 * mesure, mesur_max, tempo_valu, beatSeconds and mySound, and stop() drops every pending post at
 * once.
 */
package com.e.orientalscaleprofessional;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Locale;

/**
 * All state lives in instance fields that the click listeners, play() and the posted Runnables
 * read and write on the main thread. onPause finishes the activity, so none of it outlives leaving
 * the screen.
 */
public class play_songs extends AppCompatActivity {
    /**
     * Name of the piece that F_play_song dispatches on and that F_set_image_mesure puts in front
     * of image names. Each maqam button assigns one of the dispatched literals. F_play_song
     * compares by reference, so only those literal strings select a piece; an equal string built
     * at runtime would match no branch.
     */
    String song="song";
    /**
     * Current sample pool. initializeSoundPool replaces it for each maqam, and both the key
     * listeners and the note Runnables read this field at the moment they run, so they use
     * whichever pool was built last.
     */
    SoundPool mySound;

    /**
     * Left and right volume passed by the 24 key listeners. SoundPool volumes run from 0.0 to 1.0,
     * so 0.50 is half scale.
     */
    Float V_max=0.50f;
    /**
     * Volume used by every scheduled note, S slot and click Runnable; it starts equal to V_max.
     */
    Float volume=V_max;
    /**
     * Tempo in beats per minute, default 80. play() and F_refresh both derive seconds per beat as
     * 60 divided by it, so 80 gives 0.75 s per beat. The minus button keeps it at 1 or more; the
     * plus button has no upper bound.
     */
    int tempo_valu=80;
    /**
     * Sample ids returned by SoundPool.load, one per key. F_sounds_set reassigns all of them each
     * time initializeSoundPool builds a pool, so they belong to the pool built most recently.
     */
    int sound_fa1;
    int sound_fa1_d;
    int sound_sol1;
    int sound_la1_b;
    int sound_la1;
    int sound_si1_b;
    int sound_do1;
    int sound_do1_d;
    int sound_re1;
    int sound_mi1_b;
    int sound_mi1;
    int sound_fa2;
    int sound_fa2_d;
    int sound_sol2;
    int sound_la2_b;
    int sound_la2;
    int sound_si2_b;
    int sound_do2;
    int sound_do2_d;
    int sound_re2;
    int sound_mi2_b;
    int sound_mi2;
    /**
     * S is the sample played by R_S slots, which light no key. sound_tempo is the click that
     * play() posts on each beat while beat is on.
     */
    int S,sound_tempo;
    /**
     * Loaded from either the plain or the half-flat Si files, depending on the maqam string passed
     * to F_sounds_set.
     */
    int sound_si1, sound_si2;
    //button
    Button Fa1, Fa1_d, Sol1, La1_b, La1,Si1_b, Si1, Do1, Do1_d, Re1,Mi1_b,Mi1;
    /**
     * The 24 keys run from Fa1 up to Mi2. Names ending in _b or _d are the flat and sharp keys,
     * which btn_initiation paints with background_1; the rest get background_2.
     */
    Button Fa2, Fa2_d, Sol2, La2_b, La2,Si2_b, Si2, Do2, Do2_d, Re2,Mi2_b,Mi2;
    /**
     * Eight maqam buttons, each choosing a sample set, a scale coloring and a piece, plus
     * btn_song, which returns to the piece picker.
     */
    Button btn_hijaz, btn_ajam,btn_nahwand,btn_kord,btn_sika,btn_saba,btn_rast,
            btn_bayat,btn_1,btn_2,btn_3,btn_song;
    /**
     * The mesure buttons step the pair index mesure shown in the sheet image. btn_tempo_beat
     * toggles the click track.
     */
    Button btn_tempo_plus,btn_tempo_beat,btn_tempo_minus,btn_mesur_plus,btn_mesure_minus; // tempo buttons
    /**
     * btn_play schedules only the current pair. btn_play_all schedules every pair of the piece in
     * one pass. btn_stop empties the Handler queue.
     */
    Button btn_play,btn_stop,btn_play_all;
    /**
     * Shows the current pair number. F_refresh and each R_file_name Runnable write to it.
     */
    TextView text_vew_part;
    /**
     * Shows the sheet image for the current pair, set through F_set_image_mesure.
     */
    ImageView imageview4;

    /**
     * Created while the activity is constructed on the main thread, so it posts to the main looper
     * and every scheduled Runnable may touch views directly. stop() empties its queue.
     */
    private Handler mHandler=new Handler();

    String[] maqam_istqrar={"","",""};
    String[] maqam_cords={"","","","","","","",""};

    //layout
    ConstraintLayout cl1, cl2, cl3, cl4, cl5, cl6, cl7, cl8, cl9, cl10, cl11, cl12, cl13, cl14, cl15, cl16,
            songslayout_5,Layout_beat;
    /**
     * The tempo and bar controls. F_song and F_control swap its visibility with songslayout_5, so
     * one of the two panels shows at a time.
     */
    LinearLayout controllayout_5;

    /**
     * Pair index that the play button uses and the step buttons move. Index 0 is the intro image,
     * and F_refresh turns 0 into 1 before the play button reads the value, so play starts from
     * pair 1 at the least.
     */
    int mesure=0;
    /**
     * Drawable id last resolved by F_set_image_mesure from song and the pair index.
     */
    int song_int;
    int height;
    int width;

    Bitmap cropbitmap,bitmap;
    /**
     * When true, play() times a pair from zero for the play button. When false, each bar is offset
     * by its own index for play-all.
     */
    Boolean on_bar=false;

    /**
     * Highest pair index of the current piece, set by each maqam button. The play-all loop runs
     * miz from 0 up to and including it.
     */
    int mesur_max;
    /**
     * Seconds per beat, used only for animation lengths and refreshed by F_refresh. It starts at
     * 1. play() works from its own local value computed from its tempo argument.
     */
    float beatSeconds=1;
    /**
     * Checked by the bar step buttons, which move mesure only while it is false. R_lecture_encours
     * sets it back to false.
     */
    Boolean lecture_encour=false;
    /**
     * Click-track switch. play() reads it while scheduling, so toggling it during playback affects
     * only bars scheduled afterwards.
     */
    Boolean beat=false;

    /**
     * Tempo display, rewritten by F_refresh with the current tempo_valu.
     */
    TextView edittext_tempo;
    /**
     * Holds the animator started last by F_Animation or F_Animation_layout. Each call replaces the
     * reference without stopping the animator before it.
     */
    ObjectAnimator anim_1;


    /**
     * Views are looked up before initializeSoundPool runs, because F_sounds_set writes the labels
     * of Mi1, Si1 and Si2 through these fields and would fail on unset ones. Listeners are
     * attached last, once the pool and views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, so it runs right after
        // super.onCreate. The fullscreen flag then hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play_songs);
        // The default locale and resource configuration switch to English after the layout is
        // inflated. Views created above keep the configuration they were built with; resource
        // lookups made later use the English one.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        // Key buttons come first, since F_sounds_set, maqam_keys, btn_initiation and the note
        // Runnables all reach the keys through these fields.
        Fa1=findViewById(R.id.btn_Fa1);
        Fa1_d=findViewById(R.id.btn_Fa1_d);
        Sol1=findViewById(R.id.btn_Sol1);
        La1_b=findViewById(R.id.btn_La1_b);
        La1=findViewById(R.id.btn_La1);
        Si1_b=findViewById(R.id.btn_Si1_b);
        Si1=findViewById(R.id.btn_Si1);
        Do1=findViewById(R.id.btn_Do1);
        Do1_d=findViewById(R.id.btn_Do1_d);
        Re1=findViewById(R.id.btn_Re1);
        Mi1_b=findViewById(R.id.btn_Mi1_b);
        Mi1=findViewById(R.id.btn_Mi1);
        Fa2=findViewById(R.id.btn_Fa2);
        Fa2_d=findViewById(R.id.btn_Fa2_d);
        Sol2=findViewById(R.id.btn_Sol2);
        La2_b=findViewById(R.id.btn_La2_b);
        La2=findViewById(R.id.btn_La2);
        Si2_b=findViewById(R.id.btn_Si2_b);
        Si2=findViewById(R.id.btn_Si2);
        Do2=findViewById(R.id.btn_Do2);
        Do2_d=findViewById(R.id.btn_Do2_d);
        Re2=findViewById(R.id.btn_Re2);
        Mi2_b=findViewById(R.id.btn_Mi2_b);
        Mi2=findViewById(R.id.btn_Mi2);

        // The eight maqam buttons and the tempo, step and play controls are looked up here.
        // btn_song, btn_tempo_beat and btn_play_all are looked up next to their listeners.
        btn_hijaz=findViewById(R.id.btn_Hijaz);
        btn_ajam=findViewById(R.id.btn_Ajam);
        btn_nahwand=findViewById(R.id.btn_Nahwand);
        btn_kord=findViewById(R.id.btn_Kord);
        btn_sika=findViewById(R.id.btn_Sika);
        btn_saba=findViewById(R.id.btn_Saba);
        btn_rast=findViewById(R.id.btn_Rast);
        btn_bayat=findViewById(R.id.btn_Bayat);
        btn_1=findViewById(R.id.btn_1);
        btn_2=findViewById(R.id.btn_2);
        btn_3=findViewById(R.id.btn_3);
        btn_tempo_plus=findViewById(R.id.btn_tempo_plus);
        btn_tempo_minus=findViewById(R.id.btn_tempo_moin);
        btn_mesur_plus=findViewById(R.id.btn_mesur_plus);
        btn_mesure_minus=findViewById(R.id.btn_btn_mesur_minus);
        btn_play=findViewById(R.id.btn_Play);
        btn_stop=findViewById(R.id.btn_stop);

        imageview4=findViewById(R.id.imageView4);

        // The sixteen grid cells that play() flashes on each half beat: cl1 to cl8 for the first
        // bar of a pair, cl9 to cl16 for the second.
        cl1=findViewById(R.id.CL1);
        cl2=findViewById(R.id.CL2);
        cl3=findViewById(R.id.CL3);
        cl4=findViewById(R.id.CL4);
        cl5=findViewById(R.id.CL5);
        cl6=findViewById(R.id.CL6);
        cl7=findViewById(R.id.CL7);
        cl8=findViewById(R.id.CL8);
        cl9=findViewById(R.id.CL9);
        cl10=findViewById(R.id.CL10);
        cl11=findViewById(R.id.CL11);
        cl12=findViewById(R.id.CL12);
        cl13=findViewById(R.id.CL13);
        cl14=findViewById(R.id.CL14);
        cl15=findViewById(R.id.CL15);
        cl16=findViewById(R.id.CL16);
        // Layout_beat is repainted by the click toggle. songslayout_5 and controllayout_5 are the
        // two panels that F_song and F_control swap.
        Layout_beat=findViewById(R.id.Layout_beat);
        songslayout_5=findViewById(R.id.Constraintlayout_5);
        controllayout_5=findViewById(R.id.linearLayout5);
        edittext_tempo=findViewById(R.id.editText_tempo);
        text_vew_part=findViewById(R.id.text_vew_part);

        // ajam_do is loaded up front, so the keys sound before any maqam is chosen. F_song then
        // shows the piece picker first.
        initializeSoundPool("ajam_do");
        F_song();



        // Clears all pending posts. Notes that have already sounded and animations already running
        // play out.
        btn_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
            }
        });



        btn_song=findViewById(R.id.btn_song);
        btn_song.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to the picker. Pending posts are cleared first, then every stream is
                // paused and the pool released. A maqam button therefore has to build a new pool
                // before the keys or playback are used again.
                stop();
                mySound.autoPause();
                mySound.release();
                F_song();

            }
        });



        btn_tempo_beat=findViewById(R.id.btn_beat_on_of);
        btn_tempo_beat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout color mirrors the flag: green while clicks are on, transparent while
                // off.
                beat=!beat;
                if (beat){
                    Layout_beat.setBackgroundColor(Color.GREEN);
                }
                if (!beat){
                    Layout_beat.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });


        btn_play_all=findViewById(R.id.btn_Play_all);
        btn_play_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stop empties the queue first, so a run started earlier does not overlap this
                // one. on_bar is set to false before scheduling, because play() reads it for every
                // bar, and F_refresh brings beatSeconds in line with the tempo.
                stop();
                on_bar=false;
                F_refresh();
                // Runs miz from 0 through mesur_max. Each call posts its two bars with offsets
                // counted from now, so the loop returns at once and the Handler plays the whole
                // piece: at tempo 80, bar n starts (n-1)*3000 ms later. Pair 0 is posted too and
                // starts at 0, together with bar 1.
                for (int i=0;i<=mesur_max;i++) {
                    F_play_song(i, tempo_valu, song);
                }
            }
        });


        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stop clears the queue. F_refresh updates beatSeconds and turns mesure 0 into 1.
                // on_bar then makes play() start this pair's first bar at 0 and its second bar one
                // bar later, whatever the pair number.
                stop();
                F_refresh();
                on_bar=true;
                F_play_song(mesure,tempo_valu,song);

            }
        });

        btn_tempo_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The new value takes effect at the next play or play-all, because delays already
                // posted were computed from the old tempo.
                tempo_valu=tempo_valu+1;
                F_refresh();
            }
        });
        btn_tempo_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tempo stops at 1, since both play and F_refresh divide by it.
                if (tempo_valu>1) {
                    tempo_valu=tempo_valu-1;
                }
                // F_refresh rewrites the display even when the tempo is already at 1 and did not
                // change.
                F_refresh();
            }
        });

        btn_mesur_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mesure is first pulled back to mesur_max if it has gone past it, then stepped up
                // by one while no playback is marked as running. The image and labels follow the
                // new value.
                if (mesure>mesur_max){
                    mesure=mesur_max;

                }
                if (lecture_encour==false) {
                    mesure=mesure+1;
                    F_set_image_mesure(mesure);
                    F_refresh();
                }
                if (lecture_encour==true) {
                    // While lecture_encour is true the step is refused, and a short toast asks the
                    // user to wait for the end of the piece.
                    Toast.makeText(getApplicationContext(),
                            "الرجاء الانتظار حتى نهاية المقطوعة",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_mesure_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mesure is raised to 1 first, so the decrement never goes below 0. At 0 the intro
                // image shows, and F_refresh then sets the field back to 1 while the label still
                // reads 0.
                if (mesure<1){
                    mesure=1;
                }
                if (lecture_encour==false) {
                    mesure=mesure-1;
                    F_set_image_mesure(mesure);
                    F_refresh();
                }
                if (lecture_encour==true) {
                    Toast.makeText(getApplicationContext(),
                            "الرجاء الانتظار حتى نهاية المقطوعة",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Each maqam button follows the same order. It builds the pool for the maqam and sets
        // mesur_max. It calls F_control, which repaints all song buttons before this one is
        // marked. It assigns song before F_set_image_mesure(0) builds the image name from it.
        // Last, it colors the scale keys. rast_do loads half-flat Mi and Si samples, and dolabrast
        // has pairs 0 to 9.
        btn_rast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String maq_rast="rast_do";
                initializeSoundPool(maq_rast);
                mesur_max=9;
                F_control();
                song="dolabrast";
                F_set_image_mesure(0);
                F_Button_pressed(btn_rast);
                maqam_keys(maq_rast);
            }
        });

        btn_hijaz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hijaz_re keeps the plain Mi and Si samples and flags Mi1_b, Fa2_d and Si2_b.
                // fog_lnakhl has pairs 0 to 6.
                String maq_hijaz="hijaz_re";
                initializeSoundPool(maq_hijaz);
                mesur_max=6;
                F_control();
                song="fog_lnakhl";
                F_set_image_mesure(0);
                F_Button_pressed(btn_hijaz);
                maqam_keys(maq_hijaz);
            }
        });
        btn_ajam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ajam_do loads only plain samples and flags no flat or sharp key. lissafaker has
                // pairs 0 to 6.
                String ajam="ajam_do";
                initializeSoundPool(ajam);
                mesur_max=6;
                F_control();
                song="lissafaker";
                F_set_image_mesure(0);
                F_Button_pressed(btn_ajam);

                maqam_keys(ajam);
            }
        });
        btn_kord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // kord_la colors La1 to La2 with Si1_b flagged. Its piece ahwak has pairs 0 to 8.
                String kord="kord_la";
                initializeSoundPool(kord);
                mesur_max=8;
                F_control();
                song="ahwak";
                F_set_image_mesure(0);
                F_Button_pressed(btn_kord);

                maqam_keys(kord);
            }
        });
        btn_nahwand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here mesur_max is set after F_control and F_set_image_mesure, neither of which
                // reads it. lamarah has pairs 0 to 14.
                String nahwand="nahwand_do";
                initializeSoundPool(nahwand);
                F_control();
                song="lamarah";
                F_set_image_mesure(0);
                mesur_max=14;
                F_Button_pressed(btn_nahwand);

                maqam_keys(nahwand);
            }
        });
        btn_bayat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bayat_re loads the half-flat Mi samples, so the Mi1 label shows the half-flat
                // mark. moulayteen has pairs 0 to 10.
                String bayat="bayat_re";
                initializeSoundPool(bayat);
                F_control();
                song="moulayteen";
                mesur_max=10;
                F_set_image_mesure(0);
                F_Button_pressed(btn_bayat);
                maqam_keys(bayat);
            }
        });
        btn_sika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sika_mi loads the half-flat Mi samples and colors Mi1 to Mi2 with La2_b flagged.
                String sika="sika_mi";
                initializeSoundPool(sika);
                // Its piece is ahwak, whose last pair is 8, as the kord button sets.
                mesur_max=8;
                F_control();

                song="ahwak";
                F_set_image_mesure(0);
                F_Button_pressed(btn_sika);

                maqam_keys(sika);
            }
        });
        btn_saba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saba_re loads the half-flat Mi samples. Its piece skabaya is played by
                // F_play_saba and has pairs 0 to 6.
                String saba="saba_re";
                initializeSoundPool(saba);
                F_control();

                mesur_max=6;
                song="skabaya";
                F_set_image_mesure(0);
                F_Button_pressed(btn_saba);

                maqam_keys(saba);
            }
        });


        // Each key plays its current sample once: V_max on both channels, priority 1, no loop,
        // rate 1, and no animation. The id field is read at click time, so it follows the last
        // maqam loaded.
        Fa1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_fa1,V_max,V_max,1,0,1);
            }
        });
        Fa1_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_fa1_d,V_max,V_max,1,0,1);
            }
        });
        Sol1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_sol1,V_max,V_max,1,0,1);
            }
        });
        La1_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_la1_b,V_max,V_max,1,0,1);
            }
        });
        La1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_la1,V_max,V_max,1,0,1);
            }
        });
        Si1_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_si1_b,V_max,V_max,1,0,1);
            }
        });
        // Under rast_do, bayat_la and rast_sol this id holds the half-flat Si sample.
        Si1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_si1,V_max,V_max,1,0,1);
            }
        });
        Do1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_do1,V_max,V_max,1,0,1);
            }
        });
        Do1_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_do1_d,V_max,V_max,1,0,1);
            }
        });
        Re1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_re1,V_max,V_max,1,0,1);
            }
        });
        Mi1_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_mi1_b,V_max,V_max,1,0,1);
            }
        });
        // Under rast_do, bayat_re, saba_re and sika_mi this id holds the half-flat Mi sample, so
        // the same key sounds different from one maqam to another.
        Mi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_mi1,V_max,V_max,1,0,1);
            }
        });
        Fa2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_fa2,V_max,V_max,1,0,1);
            }
        });
        Fa2_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_fa2_d,V_max,V_max,1,0,1);
            }
        });
        Sol2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_sol2,V_max,V_max,1,0,1);
            }
        });
        La2_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_la2_b,V_max,V_max,1,0,1);
            }
        });
        La2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_la2,V_max,V_max,1,0,1);
            }
        });
        Si2_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_si2_b,V_max,V_max,1,0,1);
            }
        });
        // Shares the Si rule with Si1: half-flat under rast_do, bayat_la and rast_sol.
        Si2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_si2,V_max,V_max,1,0,1);
            }
        });
        Do2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_do2,V_max,V_max,1,0,1);
            }
        });
        Do2_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_do2_d,V_max,V_max,1,0,1);
            }
        });
        Re2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_re2,V_max,V_max,1,0,1);
            }
        });
        Mi2_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_mi2_b,V_max,V_max,1,0,1);
            }
        });
        // Shares the Mi rule with Mi1, though only Mi1 receives the half-flat label.
        Mi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(sound_mi2,V_max,V_max,1,0,1);
            }
        });
    }

    /**
     * Builds a 20-stream pool, using music content type and game usage on Lollipop and later, or
     * the older constructor below that. It then loads this maqam's samples. Callers must pass one
     * of the maqam literals, because F_sounds_set matches them by reference.
     */
    private void initializeSoundPool(String maqam){
        // The previous maqam's pool and its samples are released before the new one is built.
        if (mySound != null) {
            mySound.release();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes
                            .CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .build();
            mySound = new SoundPool.Builder()
                    .setMaxStreams(20)
                    .setAudioAttributes(audioAttributes)
                    .build();
            F_sounds_set(maqam);
        }
        else {
            mySound = new SoundPool(20, AudioManager.STREAM_MUSIC, 1);
            F_sounds_set(maqam);
        }
    }
    /**
     * Loads all 24 key samples plus S and the click into the current pool, choosing plain or
     * half-flat files for Mi and Si, and writes the half-flat labels. mySound must already be the
     * new pool. SoundPool loads asynchronously, so a sample played right after this returns may
     * not sound yet.
     */
    public void F_sounds_set(String maqam) {
        sound_fa1=mySound.load(this,R.raw.note_fa1,1);
        sound_fa1_d=mySound.load(this,R.raw.note_fa1_d,1);
        sound_sol1=mySound.load(this,R.raw.note_sol1,1);
        sound_la1_b=mySound.load(this,R.raw.note_la1_b,1);
        sound_la1=mySound.load(this,R.raw.note_la1,1);
        sound_si1_b=mySound.load(this,R.raw.note_si1_b,1);
        sound_do1=mySound.load(this,R.raw.note_do1,1);
        sound_do1_d=mySound.load(this,R.raw.note_do1_d,1);
        sound_re1=mySound.load(this,R.raw.note_re1,1);
        sound_mi1_b=mySound.load(this,R.raw.note_mi1_b,1);

        // Compared by reference against literals. rast_do, bayat_re, saba_re and sika_mi get the
        // half-flat Mi in both octaves. Only Mi1 gets the label; Mi2's text is not touched.
        if (maqam == "rast_do" || maqam == "bayat_re" || maqam == "saba_re" || maqam=="sika_mi") {
            sound_mi1 = mySound.load(this, R.raw.note_mi1_half_b, 1);
            sound_mi2 = mySound.load(this, R.raw.note_mi2_half_b, 1);
            Mi1.setText("♭/2");


        } else {
            sound_mi1 = mySound.load(this, R.raw.note_mi1, 1);
            sound_mi2 = mySound.load(this, R.raw.note_mi2, 1);
            Mi1.setText("");
        }


        sound_fa2=mySound.load(this,R.raw.note_fa2,1);
        sound_fa2_d=mySound.load(this,R.raw.note_fa2_d,1);
        sound_sol2=mySound.load(this,R.raw.note_sol2,1);
        sound_la2_b=mySound.load(this,R.raw.note_la2_b,1);
        sound_la2=mySound.load(this,R.raw.note_la2,1);
        sound_si2_b=mySound.load(this,R.raw.note_si2_b,1);
        sound_do2=mySound.load(this,R.raw.note_do2,1);
        sound_do2_d=mySound.load(this,R.raw.note_do2_d,1);
        sound_re2=mySound.load(this,R.raw.note_re2,1);
        sound_mi2_b=mySound.load(this,R.raw.note_mi2_b,1);
        // rast_do, bayat_la and rast_sol get the half-flat Si in both octaves, with the label
        // first placed on Si2.
        if (maqam == "rast_do" || maqam == "bayat_la" || maqam=="rast_sol") {
            sound_si2 = mySound.load(this, R.raw.note_si2_half_b, 1);
            sound_si1 = mySound.load(this, R.raw.note_si1_half_b, 1);
            Si2.setText("♭/2");
        } else {

            sound_si1 = mySound.load(this, R.raw.note_si1, 1);
            sound_si2 = mySound.load(this, R.raw.note_si2, 1);
            Si2.setText("");
        }
        // Loaded after the keys. R_S and R_tempo read these two ids.
        S=mySound.load(this,R.raw.s,1);
        sound_tempo=mySound.load(this,R.raw.tempo,1);

        // For bayat_la and rast_sol the label moves from Si2 to Si1. rast_do therefore ends with
        // the mark on Si2 and those two with it on Si1. Every other maqam clears Si1, and Si2 was
        // already cleared above.
        if (maqam == "bayat_la" || maqam=="rast_sol") {

            Si1.setText("♭/2");
            Si2.setText("");
        } else {
            Si1.setText("");
        }
    }
    /**
     * Repaints all 24 keys to the rest pattern: background_1 for flats and sharps, background_2
     * for the others. This wipes maqam and chord colors as well as whatever an animation left
     * behind. F_Animation and F_Animation_layout call it on every note and grid step.
     */
    public void btn_initiation(){
        Fa1.setBackgroundResource(R.drawable.button_background_2);
        Fa1_d.setBackgroundResource(R.drawable.button_background_1);
        Sol1.setBackgroundResource   (R.drawable.button_background_2);
        La1_b.setBackgroundResource  (R.drawable.button_background_1);
        La1.setBackgroundResource   (R.drawable.button_background_2);
        Si1_b.setBackgroundResource   (R.drawable.button_background_1);
        Si1.setBackgroundResource   (R.drawable.button_background_2);
        Do1.setBackgroundResource   (R.drawable.button_background_2);
        Do1_d.setBackgroundResource   (R.drawable.button_background_1);
        Re1.setBackgroundResource   (R.drawable.button_background_2);
        Mi1_b.setBackgroundResource (R.drawable.button_background_1);
        Mi1.setBackgroundResource  (R.drawable.button_background_2);
        Fa2.setBackgroundResource   (R.drawable.button_background_2);
        Fa2_d.setBackgroundResource   (R.drawable.button_background_1);
        Sol2.setBackgroundResource   (R.drawable.button_background_2);
        La2_b.setBackgroundResource   (R.drawable.button_background_1);
        La2.setBackgroundResource  (R.drawable.button_background_2);
        Si2_b.setBackgroundResource   (R.drawable.button_background_1);
        Si2.setBackgroundResource  (R.drawable.button_background_2);
        Do2.setBackgroundResource  (R.drawable.button_background_2);
        Do2_d.setBackgroundResource   (R.drawable.button_background_1);
        Re2.setBackgroundResource  (R.drawable.button_background_2);
        Mi2_b.setBackgroundResource (R.drawable.button_background_1);
        Mi2.setBackgroundResource  (R.drawable.button_background_2);
    }
    /**
     * Marks the chosen song button; initiat_btn_song undoes it.
     */
    public void F_Button_pressed(Button btn){
        btn.setBackgroundResource   (R.drawable.button_background_7);
    }
    /**
     * Restores a song button to background_2.
     */
    public void F_Button_release(Button btn){
        btn.setBackgroundResource   (R.drawable.button_background_2);
    }
    /**
     * Paints eight keys with background_3, then repaints those whose flag is 1 with background_4.
     * In every call from maqam_keys the flagged keys are the flat and sharp ones. Keys outside the
     * eight keep their current background, and any flag other than 1 counts as 0.
     */
    public void Set_maqam(Button Btn1, int c1, Button Btn2, int c2, Button Btn3, int c3,
                          Button Btn4, int c4, Button Btn5, int c5, Button Btn6, int c6,
                          Button Btn7, int c7, Button Btn8, int c8){

        Btn1.setBackgroundResource   (R.drawable.button_background_3);
        Btn2.setBackgroundResource   (R.drawable.button_background_3);
        Btn3.setBackgroundResource   (R.drawable.button_background_3);
        Btn4.setBackgroundResource   (R.drawable.button_background_3);
        Btn5.setBackgroundResource   (R.drawable.button_background_3);
        Btn6.setBackgroundResource   (R.drawable.button_background_3);
        Btn7.setBackgroundResource   (R.drawable.button_background_3);
        Btn8.setBackgroundResource  (R.drawable.button_background_3);

        if (c1==1){
            Btn1.setBackgroundResource(R.drawable.button_background_4);
        }
        if (c2==1){
            Btn2.setBackgroundResource(R.drawable.button_background_4);
        }
        if (c3==1){
            Btn3.setBackgroundResource(R.drawable.button_background_4);
        }
        if (c4==1){
            Btn4.setBackgroundResource(R.drawable.button_background_4);
        }
        if (c5==1){
            Btn5.setBackgroundResource(R.drawable.button_background_4);
        }
        if (c6==1){
            Btn6.setBackgroundResource(R.drawable.button_background_4);
        }
        if (c7==1){
            Btn7.setBackgroundResource(R.drawable.button_background_4);
        }
        if (c8==1){
            Btn8.setBackgroundResource(R.drawable.button_background_4);
        }
    }
    /**
     * Chooses the eight keys by comparing the id by reference against literals; an id that matches
     * none changes nothing. Most branches run from the tonic key to its octave, for example
     * ajam_do from Do1 to Do2. The half-flat steps of rast, bayat and sika use the plain Mi and Si
     * keys, whose samples F_sounds_set swapped.
     */
    public void maqam_keys(String maqam_id){

        // Re1 to Re2 with Mi1_b, Fa2_d and Si2_b flagged.
        if (maqam_id=="hijaz_re"){
            Set_maqam(Re1,0,
                    Mi1_b,1,
                    Fa2_d,1,
                    Sol2,0,
                    La2,0,
                    Si2_b,1,
                    Do2,0,
                    Re2,0
            );
        }
        // La1 to La2 with Si1_b and Do1_d flagged.
        if (maqam_id=="hijaz_la"){
            Set_maqam(La1,0,
                    Si1_b,1,
                    Do1_d,1,
                    Re1,0,
                    Mi1,0,
                    Fa2,0,
                    Sol2,0,
                    La2,0
            );
        }
        if (maqam_id=="kord_re"){
            Set_maqam(Re1,0,
                    Mi1_b,1,
                    Fa2,0,
                    Sol2,0,
                    La2,0,
                    Si2_b,1,
                    Do2,0,
                    Re2,0
            );
        }
        if (maqam_id=="kord_la"){
            Set_maqam(La1,0,
                    Si1_b,1,
                    Do1,0,
                    Re1,0,
                    Mi1,0,
                    Fa2,0,
                    Sol2,0,
                    La2,0
            );
        }
        // Do1 to Do2 with Mi1_b, La2_b and Si2_b flagged.
        if (maqam_id=="nahwand_do"){
            Set_maqam(Do1,0,
                    Re1,0,
                    Mi1_b,1,
                    Fa2,0,
                    Sol2,0,
                    La2_b,1,
                    Si2_b,1,
                    Do2,0
            );
        }
        if (maqam_id=="nahwand_re"){
            Set_maqam(Re1,0,
                    Mi1,0,
                    Fa2,0,
                    Sol2,0,
                    La2,0,
                    Si2_b,1,
                    Do2,0,
                    Re2,0
            );
        }
        if (maqam_id=="nahwand_sol"){
            Set_maqam(Sol1,0,
                    La1,0,
                    Si1_b,1,
                    Do1,0,
                    Re1,0,
                    Mi1_b,1,
                    Fa2,0,
                    Sol2,0
            );
        }
        // Every key natural, so no key gets background_4.
        if (maqam_id=="ajam_do"){
            Set_maqam(Do1,0,
                    Re1,0,
                    Mi1,0,
                    Fa2,0,
                    Sol2,0,
                    La2,0,
                    Si2,0,
                    Do2,0
            );
        }
        if (maqam_id=="ajam_sol"){
            Set_maqam(Sol1,0,
                    La1,0,
                    Si1,0,
                    Do1,0,
                    Re1,0,
                    Mi1,0,
                    Fa2_d,1,
                    Sol2,0
            );
        }
        // Starts and ends on flat keys, so both ends of the range are flagged.
        if (maqam_id=="ajam_sib"){
            Set_maqam(Si1_b,1,
                    Do1,0,
                    Re1,0,
                    Mi1_b,1,
                    Fa2,0,
                    Sol2,0,
                    La2,0,
                    Si2_b,1
            );
        }
        // Same keys as ajam_do. The difference lies in the samples: under rast_do, Mi1 and Si2
        // sound the half-flat files.
        if (maqam_id=="rast_do"){
            Set_maqam(Do1,0,
                    Re1,0,
                    Mi1,0,
                    Fa2,0,
                    Sol2,0,
                    La2,0,
                    Si2,0,
                    Do2,0
            );

        }
        // Same keys and flag as ajam_sol. F_sounds_set gives rast_sol half-flat Si samples and the
        // Si1 label.
        if (maqam_id=="rast_sol"){
            Set_maqam(Sol1,0,
                    La1,0,
                    Si1,0,
                    Do1,0,
                    Re1,0,
                    Mi1,0,
                    Fa2_d,1,
                    Sol2,0
            );
        }
        // Same keys as nahwand_re, while the Mi1 key sounds the half-flat sample loaded for
        // bayat_re.
        if (maqam_id=="bayat_re"){
            Set_maqam(Re1,0,
                    Mi1,0,
                    Fa2,0,
                    Sol2,0,
                    La2,0,
                    Si2_b,1,
                    Do2,0,
                    Re2,0
            );
        }
        // All keys natural. F_sounds_set gives bayat_la half-flat Si samples with the label on
        // Si1.
        if (maqam_id=="bayat_la"){
            Set_maqam(La1,0,
                    Si1,0,
                    Do1,0,
                    Re1,0,
                    Mi1,0,
                    Fa2,0,
                    Sol2,0,
                    La2,0
            );
        }
        // Mi1 to Mi2 with La2_b flagged; Mi1 and Mi2 sound half-flat under sika_mi.
        if (maqam_id=="sika_mi"){
            Set_maqam(Mi1,0,
                    Fa2,0,
                    Sol2,0,
                    La2_b,1,
                    Si2,0,
                    Do2,0,
                    Re2,0,
                    Mi2,0
            );
        }
        // The only branch without an octave: it ends on Do2_d and flags Fa2_d, Si2_b and Do2_d.
        if (maqam_id=="saba_re"){
            Set_maqam(Re1,0,
                    Mi1,0,
                    Fa2,0,
                    Fa2_d,1,
                    La2,0,
                    Si2_b,1,
                    Do2,0,
                    Do2_d,1
            );
        }
    }
    /**
     * Lights the three keys of a chord name with background_7, matching names by reference
     * comparison; names that match nothing change nothing. Each entry gives root, third and fifth
     * on this keyboard, so Am gives La1, Do1, Mi1. The 5 chords pass the root twice, and keys lit
     * earlier are not cleared.
     */
    public void set_cord_C1(String cord){
        if (cord=="C")set_cord(Do1,Mi1,Sol2);
        if (cord=="Cm")set_cord(Do1,Mi1_b,Sol2);
        if (cord=="C5")set_cord(Do1,Do1,Sol2);
        if (cord=="C dim")set_cord(Do1,Mi1_b,Fa2_d);
        if (cord=="C aug")set_cord(Do1,Mi1,La2_b);

        if (cord=="C#")set_cord(Do1_d,Fa2,La2_b);
        if (cord=="C#m")set_cord(Do1_d,Mi1,La2_b);
        if (cord=="C#5")set_cord(Do1_d,Do1_d,La2_b);
        if (cord=="C# dim")set_cord(Do1_d,Mi1,Sol2);
        if (cord=="C# aug")set_cord(Do1_d,Fa2,La2);


        // From D upward the chords mostly climb into the second octave. G, for example, uses Sol2,
        // Si2 and Re2.
        if (cord=="D")set_cord(Re1,Fa2_d,La2);
        if (cord=="Dm")set_cord(Re1,Fa2,La2);
        if (cord=="D5")set_cord(Re1,Re1,La2);
        if (cord=="D dim")set_cord(Re1,Fa2,La2_b);
        if (cord=="D aug")set_cord(Re1,Fa2_d,Si2_b);

        if (cord=="Eb")set_cord(Mi1_b,Sol2,Si2_b);
        if (cord=="Ebm")set_cord(Mi1_b,Fa2_d,Si2_b);
        if (cord=="Eb5")set_cord(Mi1_b,Mi1_b,Si2_b);
        if (cord=="Eb aug")set_cord(Mi1_b,Sol2,Si2);
        if (cord=="Eb dim")set_cord(Mi1_b,Fa2_d,La2);

        if (cord=="E")set_cord(Mi1,La2_b,Si2);
        if (cord=="Em")set_cord(Mi1,Sol2,Si2);
        if (cord=="E5")set_cord(Mi1,Mi1,Si2);
        if (cord=="E aug")set_cord(Mi1,La2_b,Do2);
        if (cord=="E dim")set_cord(Mi1,Sol2,Si2_b);
        if (cord=="F")set_cord(Fa2,La2,Do2);
        if (cord=="Fm")set_cord(Fa2,La2_b,Do2);
        if (cord=="F5")set_cord(Fa2,Fa2,Do2);
        if (cord=="F aug")set_cord(Fa2,La2,Do2_d);
        if (cord=="F dim")set_cord(Fa2,La2_b,Si2);
        if (cord=="F#")set_cord(Fa2_d,Si2_b,Do2_d);
        if (cord=="F#m")set_cord(Fa2_d,La2,Do2_d);
        if (cord=="F#5")set_cord(Fa2_d,Fa2_d,Do2_d);
        if (cord=="F# aug")set_cord(Fa2_d,Si2_b,Re2);
        if (cord=="F# dim")set_cord(Fa2_d,La2,Do2);
        if (cord=="G")set_cord(Sol2,Si2,Re2);
        if (cord=="G5")set_cord(Sol2,Sol2,Re2);
        if (cord=="Gm")set_cord(Sol2,Si2_b,Re2);
        if (cord=="G aug")set_cord(Sol2,Si2,Mi2_b);
        if (cord=="G dim")set_cord(Sol2,Si2_b,Do2_d);

        // The Ab to B chords start in the lower octave, La1_b to Si1, so their fifths stay below
        // Sol2.
        if (cord=="Ab")set_cord(La1_b,Do1,Mi1_b);
        if (cord=="Abm")set_cord(La1_b,Si1,Mi1_b);
        if (cord=="Ab5")set_cord(La1_b,La1_b,Mi1_b);
        if (cord=="Ab aug")set_cord(La1_b,Do1,Mi1);
        if (cord=="Ab dim")set_cord(La1_b,Si1,Re1);
        if (cord=="A")set_cord(La1,Do1_d,Mi1);
        if (cord=="Am")set_cord(La1,Do1,Mi1);
        if (cord=="A5")set_cord(La1,La1,Mi1);
        if (cord=="A aug")set_cord(La1,Do1_d,Fa2);
        if (cord=="A dim")set_cord(La1,Do1,Mi1_b);
        if (cord=="Bb")set_cord(Si1_b,Re1,Fa2);
        if (cord=="Bbm")set_cord(Si1_b,Do1_d,Fa2);
        if (cord=="Bb5")set_cord(Si1_b,Si1_b,Fa2);
        if (cord=="Bb aug")set_cord(Si1_b,Re1,Fa2_d);
        if (cord=="Bb dim")set_cord(Si1_b,Do1_d,Mi1);
        if (cord=="B")set_cord(Si1,Mi1_b,Fa2_d);
        if (cord=="Bm")set_cord(Si1,Re1,Fa2_d);
        if (cord=="B5")set_cord(Si1,Si1,Fa2_d);
        if (cord=="B aug")set_cord(Si1,Mi1_b,Sol2);
        if (cord=="B dim")set_cord(Si1,Re1,Fa2);
    }
    /**
     * Paints each key given with background_7; a key passed twice is simply painted twice.
     */
    public void set_cord(Button btn1,Button btn2,Button btn3){
        btn1.setBackgroundResource(R.drawable.button_background_7);
        btn2.setBackgroundResource(R.drawable.button_background_7);
        btn3.setBackgroundResource(R.drawable.button_background_7);
    }

    // r1 shows the bar image, r..r8 are the eight notes of the bar; y is the 1-based bar index
    public void play(int tempo, int y,
                     Runnable r1, Runnable r, int tim2,
                     Runnable r2,int tim3,
                     Runnable r3, int tim4,
                     Runnable r4, int tim5,
                     Runnable r5, int tim6,
                     Runnable r6, int tim7,
                     Runnable r7, int tim8,
                     Runnable r8,int tim9){
        // Local seconds per beat from the tempo argument, shadowing the field. Pair 0's fixed
        // tempo of 500 gives 0.12 s here, while animations keep the field value. Lengths are in
        // thousandths of a beat: 500 is half a beat, which is 375 ms at tempo 80.
        float beatSeconds=(float) 60/tempo;
        // Offset of the first note inside its bar, which is 0.
        int a1=0;
        // y=0 => 1and2time
        y=y-1;
        // Each gap is cast on its own. At tempo 70 a half beat becomes 428 ms rather than 428.57,
        // so note sums can run a few ms ahead of the grid flashes, which are cast from their
        // totals.
        int a2=(int) (tim2*beatSeconds);
        int a3=(int) (tim3*beatSeconds);
        int a4=(int) (tim4*beatSeconds);
        int a5=(int) (tim5*beatSeconds);
        int a6=(int) (tim6*beatSeconds);
        int a7=(int) (tim7*beatSeconds);
        int a8=(int) (tim8*beatSeconds);
        // Bar offset for play-all: y bars of 4000 thousandths each. At tempo 80, bar y starts at
        // y*3000 ms, so y 5 gives 15000 ms.
        int a9=(int) ((4000*y)*beatSeconds);
        // For the play button the offset ignores the bar number. The pair's first bar (even y,
        // since pair m holds bars 2m-1 and 2m) starts at 0 and its second (odd y) one bar later.
        if (on_bar==true && y%2==0) {
            a9=0;
        }
        if (on_bar==true && y%2==1) {
            a9=(int) (4000*beatSeconds);
        }
        // Note k is posted at the sum of the lengths of the notes before it. With all lengths at
        // 500 and tempo 80, the eight notes land at 0, 375, 750 and so on up to 2625 ms after the
        // offset.
        mHandler.postDelayed(r , a1+a9);
        mHandler.postDelayed(r2, a2+a9);
        mHandler.postDelayed(r3, a2+a3+a9);
        mHandler.postDelayed(r4, a2+a3+a4+a9);
        mHandler.postDelayed(r5, a2+a3+a4+a5+a9);
        mHandler.postDelayed(r6, a2+a3+a4+a5+a6+a9);
        mHandler.postDelayed(r7, a2+a3+a4+a5+a6+a7+a9);
        mHandler.postDelayed(r8, a2+a3+a4+a5+a6+a7+a8+a9);
        // Grid flashes follow a fixed half-beat grid, independent of note lengths. Even y flashes
        // cl1 to cl8, odd y flashes cl9 to cl16, so the two bars of a pair use separate cells. At
        // tempo 80, cell k flashes (k-1)*375 ms after the offset; pair 0, at tempo 500, sweeps its
        // cells in 420 ms.
        if (y%2==0) {
            mHandler.postDelayed(R_cl1, a1+a9);
            mHandler.postDelayed(R_cl2, (int) (500*beatSeconds)+a9);
            mHandler.postDelayed(R_cl3, (int) (1000*beatSeconds)+a9);
            mHandler.postDelayed(R_cl4, (int) (1500*beatSeconds)+a9);
            mHandler.postDelayed(R_cl5, (int) (2000*beatSeconds)+a9);
            mHandler.postDelayed(R_cl6, (int) (2500*beatSeconds)+a9);
            mHandler.postDelayed(R_cl7, (int) (3000*beatSeconds)+a9);
            mHandler.postDelayed(R_cl8, (int) (3500*beatSeconds)+a9);
        } else {
            mHandler.postDelayed(R_cl9, a1+a9);
            mHandler.postDelayed(R_cl10, (int) (500*beatSeconds)+a9);
            mHandler.postDelayed(R_cl11, (int) (1000*beatSeconds)+a9);
            mHandler.postDelayed(R_cl12, (int) (1500*beatSeconds)+a9);
            mHandler.postDelayed(R_cl13, (int) (2000*beatSeconds)+a9);
            mHandler.postDelayed(R_cl14, (int) (2500*beatSeconds)+a9);
            mHandler.postDelayed(R_cl15, (int) (3000*beatSeconds)+a9);
            mHandler.postDelayed(R_cl16, (int) (3500*beatSeconds)+a9);
        }

        // Clicks fall on each of the four beats, only while beat is on and never when y is 0. That
        // case covers bar 1 in both modes and pair 0, which therefore never click.
        if (beat == true && y>0) {
            mHandler.postDelayed(R_tempo, a1+a9);
            mHandler.postDelayed(R_tempo, (int) (1000*beatSeconds)+a9);
            mHandler.postDelayed(R_tempo, (int) (2000*beatSeconds)+a9);
            mHandler.postDelayed(R_tempo,(int) (3000*beatSeconds)+a9);
        }

        // The sheet image is posted after the notes with the same delay as the first note. Equal
        // delays run in posting order, so it runs after the first note and the first grid flash.
        mHandler.postDelayed(r1,a1+a9);
        // At bar end, 4000 thousandths after its start, all keys are reset so the last lit key
        // does not stay colored. In play-all this coincides with the next bar's start and, posted
        // earlier, runs just before that bar's first note.
        mHandler.postDelayed(R_btn_initiation,a1+a9+(int) (4000*beatSeconds));

    }
    /**
     * Called by every note Runnable. It clears all keys, then fades this key from green to
     * rgb(254,252,227) over 0.45 beat taken from the field beatSeconds, which is 337 ms at tempo
     * 80. ArgbEvaluator is needed because ofInt would otherwise interpolate the packed color as a
     * plain number.
     */
    private void F_Animation (Button mbtn) {
        btn_initiation();
        anim_1 = ObjectAnimator.ofInt(mbtn, "backgroundColor",Color.GREEN,Color.rgb(254, 252, 227));
        anim_1.setDuration((int) (450*beatSeconds)); //duration may be according to user's need
        anim_1.setEvaluator(new ArgbEvaluator());
        // With a repeat count of 0 the animation runs once, so the repeat mode has no effect.
        anim_1.setRepeatMode(ObjectAnimator.RESTART);
        anim_1.setRepeatCount(0);
        anim_1.start();
    }
    /**
     * Flashes a grid cell from gray to transparent over the same 0.45-beat length. It calls
     * btn_initiation too, so each half-beat grid step also repaints every key to the rest pattern.
     */
    private void F_Animation_layout (ConstraintLayout mlayout) {
        btn_initiation();
        anim_1 = ObjectAnimator.ofInt(mlayout, "backgroundColor",Color.GRAY,Color.TRANSPARENT);
        anim_1.setDuration((int) (450*beatSeconds)); //duration may be according to user's need
        anim_1.setEvaluator(new ArgbEvaluator());
        anim_1.setRepeatMode(ObjectAnimator.REVERSE);
        anim_1.setRepeatCount(0);
        anim_1.start();
    }


    /**
     * Schedules one pair of lissafaker. Pair 0 shows the intro image with eight S slots, and pair
     * m plays bars 2m-1 and 2m under image m. Values of miz outside 0 to 6 schedule nothing.
     */
    public void F_play_lissa_faker(int miz, int tempo1){
        if (miz==0) {
            // Pair 0 ignores tempo1 and uses 500, so its eight slots fall 60 ms apart whatever the
            // chosen tempo.
            play(500, 1,
                    R_file_name_0, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }


        // Both bars of a pair post the same image Runnable, so the image is set at the start of
        // each bar and stays the same across the pair.
        if (miz==1) {
            play(tempo1, 1,
                    R_file_name_1, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_la1, 500,
                    R_si1, 500
            );
            play(tempo1, 2,
                    R_file_name_1, R_do1, 500,
                    R_do1, 500,
                    R_do1, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_do1, 500,
                    R_si1, 500
            );
        }
        if (miz==2) {
            play(tempo1, 3,
                    R_file_name_2, R_do1, 500,
                    R_do1, 500,
                    R_do1, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_do1, 500,
                    R_si1, 500
            );
            play(tempo1, 4,
                    R_file_name_2, R_do1, 500,
                    R_re1, 500,
                    R_re1, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_do1, 500
            );
        }
        if (miz==3) {
            play(tempo1, 5,
                    R_file_name_3, R_re1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500,
                    R_do1, 500
            );
            play(tempo1, 6,
                    R_file_name_3, R_fa2, 500,
                    R_S, 500,
                    R_S, 500,
                    R_mi1, 500,
                    R_mi1, 500,
                    R_S, 500,
                    R_do1, 500,
                    R_S, 500
            );
        }
        if (miz==4) {
            play(tempo1, 7,
                    R_file_name_4, R_mi1, 500,
                    R_S, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_si1, 500,
                    R_S, 500
            );
            play(tempo1, 8,
                    R_file_name_4, R_do1, 500,
                    R_re1, 500,
                    R_re1, 500,
                    R_do1, 500,
                    R_do1, 500,
                    R_S, 500,
                    R_la1, 500,
                    R_si1, 500
            );
        }
        if (miz==5) {
            play(tempo1, 9,
                    R_file_name_5, R_S, 500,
                    R_do1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_re1, 500,
                    R_do1, 500,
                    R_si1, 500
            );
            play(tempo1, 10,
                    R_file_name_5, R_do1, 500,
                    R_do1, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_re1, 500,
                    R_do1, 500,
                    R_si1, 500
            );
        }
        if (miz==6) {
            // Bar 11 has two 250 lengths. At tempo 80 in play-all (offset 30000 ms) its notes fall
            // at 30000, 30375, 30750, 31125, 31312, 31499, 31874 and 32249 ms, while the next bar
            // would begin at 33000.
            play(tempo1, 11,
                    R_file_name_6, R_do1, 500,
                    R_S, 500,
                    R_S, 500,
                    R_re1, 250,
                    R_si1, 250,
                    R_do1, 500,
                    R_S, 500,
                    R_S, 1000
            );
            // The last bar is eight S slots under the pair-6 image.
            play(tempo1, 12,
                    R_file_name_6, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
    }
    /**
     * Same scheme for fog_lnakhl, pairs 0 to 6, under hijaz_re keys.
     */
    public void F_play_fog_alnakhl(int miz, int tempo1){
        if (miz==0) {
            play(500, 1,
                    R_file_name_0, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
        if (miz==1) {
            play(tempo1, 1,
                    R_file_name_1, R_S, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_sol2, 500,
                    R_sol2, 500,
                    R_S, 500,
                    R_sol2, 500,
                    R_S, 500
            );
            play(tempo1, 2,
                    R_file_name_1, R_fa2_d, 500,
                    R_sol2, 500,
                    R_la2, 500,
                    R_si2_b, 500,
                    R_sol2, 500,
                    R_S, 500,
                    R_fa2_d, 500,
                    R_sol2, 500
            );
        }
        if (miz==2) {
            play(tempo1, 3,
                    R_file_name_2, R_la2, 500,
                    R_si2_b, 500,
                    R_la2, 500,
                    R_sol2, 500,
                    R_sol2, 500,
                    R_fa2_d, 500,
                    R_mi1_b, 500,
                    R_S, 500
            );
            play(tempo1, 4,
                    R_file_name_2, R_fa2_d, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_sol2, 500,
                    R_fa2_d, 500,
                    R_mi1_b, 500,
                    R_re1, 500
            );
        }
        if (miz==3) {
            play(tempo1, 5,
                    R_file_name_3, R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_sol2, 500,
                    R_sol2, 500,
                    R_S, 500,
                    R_sol2, 500,
                    R_S, 500
            );
            play(tempo1, 6,
                    R_file_name_3, R_fa2_d, 500,
                    R_sol2, 500,
                    R_la2, 500,
                    R_si2_b, 500,
                    R_sol2, 500,
                    R_S, 500,
                    R_fa2_d, 500,
                    R_sol2, 500
            );
        }
        // Pair 4 repeats the notes of pair 2 and shows image 2, so the label and sheet show 2
        // while this pair plays.
        if (miz==4) {
            play(tempo1, 7,
                    R_file_name_2, R_la2, 500,
                    R_si2_b, 500,
                    R_la2, 500,
                    R_sol2, 500,
                    R_sol2, 500,
                    R_fa2_d, 500,
                    R_mi1_b, 500,
                    R_S, 500
            );
            play(tempo1, 8,
                    R_file_name_2, R_fa2_d, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_sol2, 500,
                    R_fa2_d, 500,
                    R_mi1_b, 500,
                    R_re1, 500
            );
        }
        if (miz==5) {
            play(tempo1, 9,
                    R_file_name_5, R_la2, 500,
                    R_sol2, 500,
                    R_sol2, 500,
                    R_fa2_d, 500,
                    R_fa2_d, 500,
                    R_mi1_b, 500,
                    R_mi1_b, 500,
                    R_re1, 500
            );
            play(tempo1, 10,
                    R_file_name_5, R_mi1_b, 500,
                    R_S, 500,
                    R_do1, 500,
                    R_S, 500,
                    R_si1_b, 500,
                    R_S, 500,
                    R_la1, 500,
                    R_S, 500
            );
        }
        // Bar 11 repeats bar 9 and shows image 5. Bar 12 then switches to image 6 one bar later.
        if (miz==6) {
            play(tempo1, 11,
                    R_file_name_5, R_la2, 500,
                    R_sol2, 500,
                    R_sol2, 500,
                    R_fa2_d, 500,
                    R_fa2_d, 500,
                    R_mi1_b, 500,
                    R_mi1_b, 500,
                    R_re1, 500
            );
            play(tempo1, 12,
                    R_file_name_6, R_re1, 500,
                    R_mi1_b, 500,
                    R_fa2_d, 500,
                    R_sol2, 500,
                    R_la2, 500,
                    R_fa2_d, 500,
                    R_sol2, 500,
                    R_S, 500
            );
        }

    }
    /**
     * Every slot of every pair is R_S, so only the S sample, images, grid flashes and clicks are
     * scheduled and no key lights.
     */
    public void F_play_sika(int miz, int tempo1){
        if (miz==0) {
            play(500, 1,
                    R_file_name_0, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
        if (miz==1) {
            play(tempo1, 1,
                    R_file_name_1, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
            play(tempo1, 2,
                    R_file_name_1, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
        if (miz==2) {
            play(tempo1, 3,
                    R_file_name_2, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
            play(tempo1, 4,
                    R_file_name_2, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
        if (miz==3) {
            play(tempo1, 5,
                    R_file_name_3, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
            play(tempo1, 6,
                    R_file_name_3, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
        if (miz==4) {
            play(tempo1, 7,
                    R_file_name_4, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
            play(tempo1, 8,
                    R_file_name_4, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
        if (miz==5) {
            play(tempo1, 9,
                    R_file_name_5, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
            play(tempo1, 10,
                    R_file_name_5, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
        if (miz==6) {
            play(tempo1, 11,
                    R_file_name_6, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
            play(tempo1, 12,
                    R_file_name_6, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
    }
    /**
     * Played for skabaya through F_play_song, pairs 0 to 6. Its Mi1 slots sound half-flat because
     * saba_re loads that sample.
     */
    public void F_play_saba(int miz, int tempo1){
        if (miz==0) {
            play(500, 1,
                    R_file_name_0, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
        if (miz==1) {
            play(tempo1, 1,
                    R_file_name_1, R_re1, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
            play(tempo1, 2,
                    R_file_name_1, R_fa2_d, 500,
                    R_S, 500,
                    R_fa2_d, 500,
                    R_fa2, 500,
                    R_fa2_d, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500
            );
        }
        if (miz==2) {
            play(tempo1, 3,
                    R_file_name_2, R_fa2_d, 500,
                    R_S, 500,
                    R_fa2_d, 500,
                    R_fa2, 500,
                    R_fa2_d, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
            play(tempo1, 4,
                    R_file_name_2, R_fa2_d, 500,
                    R_S, 500,
                    R_fa2_d, 500,
                    R_fa2, 500,
                    R_fa2_d, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_S, 500
            );
        }
        if (miz==3) {
            play(tempo1, 5,
                    R_file_name_3, R_fa2, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_S, 500,
                    R_mi1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_S, 500
            );
            play(tempo1, 6,
                    R_file_name_3, R_mi1, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
        if (miz==4) {
            play(tempo1, 7,
                    R_file_name_4, R_re1, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
            play(tempo1, 8,
                    R_file_name_4, R_fa2_d, 500,
                    R_S, 500,
                    R_fa2_d, 500,
                    R_fa2, 500,
                    R_fa2_d, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500
            );
        }
        if (miz==5) {
            play(tempo1, 9,
                    R_file_name_5, R_fa2_d, 500,
                    R_S, 500,
                    R_fa2_d, 500,
                    R_fa2, 500,
                    R_fa2_d, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500
            );
            play(tempo1, 10,
                    R_file_name_5, R_fa2_d, 500,
                    R_S, 500,
                    R_fa2_d, 500,
                    R_fa2, 500,
                    R_fa2_d, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
        if (miz==6) {
            play(tempo1, 11,
                    R_file_name_6, R_fa2, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_S, 500,
                    R_mi1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_S, 500
            );
            play(tempo1, 12,
                    R_file_name_6, R_mi1, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
    }
    /**
     * Played for ahwak, which both the kord and sika buttons choose. The same notes sound with the
     * plain Mi under kord_la and the half-flat Mi under sika_mi. Pairs 0 to 8.
     */
    public void F_play_Ahwak(int miz, int tempo1){
        if (miz==0) {
            play(500, 1,
                    R_file_name_0, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
        if (miz==1) {
            play(tempo1, 1,
                    R_file_name_1, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_la1, 500
            );
            play(tempo1, 2,
                    R_file_name_1, R_fa2, 500,
                    R_S, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_sol2, 500,
                    R_fa2, 500
            );
        }
        if (miz==2) {
            play(tempo1, 3,
                    R_file_name_2, R_mi1, 500,
                    R_S, 500,
                    R_S, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_mi1, 500
            );
            play(tempo1, 4,
                    R_file_name_2, R_re1, 500,
                    R_S, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_re1, 500
            );
        }
        if (miz==3) {
            play(tempo1, 5,
                    R_file_name_3, R_do1, 500,
                    R_S, 500,
                    R_si1_b, 500,
                    R_la1, 500,
                    R_si1_b, 500,
                    R_la1, 500,
                    R_S, 500,
                    R_la1, 500
            );
            play(tempo1, 6,
                    R_file_name_3, R_fa2, 500,
                    R_S, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_sol2, 500,
                    R_fa2, 500
            );
        }
        if (miz==4) {
            play(tempo1, 7,
                    R_file_name_4, R_mi1, 500,
                    R_S, 500,
                    R_S, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_mi1, 500
            );
            play(tempo1, 8,
                    R_file_name_4, R_re1, 500,
                    R_S, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_re1, 500
            );
        }
        if (miz==5) {
            play(tempo1, 9,
                    R_file_name_5, R_do1, 500,
                    R_S, 500,
                    R_si1_b, 500,
                    R_la1, 500,
                    R_si1_b, 500,
                    R_la1, 500,
                    R_S, 500,
                    R_la1, 500
            );
            play(tempo1, 10,
                    R_file_name_5, R_fa2, 500,
                    R_S, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_sol2, 500,
                    R_S, 500,
                    R_la2, 500,
                    R_S, 500
            );
        }
        if (miz==6) {
            play(tempo1, 11,
                    R_file_name_6, R_fa2, 500,
                    R_S, 500,
                    R_mi1, 500,
                    R_la1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_S, 500,
                    R_re1, 500
            );
            play(tempo1, 12,
                    R_file_name_6, R_mi1, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_S, 500,
                    R_mi1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_la1, 500
            );
        }
        if (miz==7) {
            play(tempo1, 13,
                    R_file_name_7, R_do1, 500,
                    R_S, 500,
                    R_S, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_sol2, 500
            );
            play(tempo1, 14,
                    R_file_name_7, R_la2, 500,
                    R_S, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_sol2, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_mi1, 500
            );
        }
        if (miz==8) {
            play(tempo1, 15,
                    R_file_name_8, R_fa2, 500,
                    R_S, 500,
                    R_mi1, 500,
                    R_re1, 500,
                    R_re1, 500,
                    R_do1_d, 500,
                    R_fa2, 500,
                    R_mi1, 500
            );
            // Bar 16 gives Re1 its first slot and fills the other seven with S.
            play(tempo1, 16,
                    R_file_name_8, R_re1, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
    }

    /**
     * Played for dolabrast, pairs 0 to 9. Under rast_do its Mi and Si slots use the half-flat
     * samples.
     */
    public void F_play_dolab_rast(int miz, int tempo1) {
        if (miz == 0) {
            play(500, 1,
                    R_file_name_0, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
        if (miz == 1) {
            play(tempo1, 1,
                    R_file_name_1, R_S, 500,
                    R_S, 500,
                    R_la2, 500,
                    R_si2, 500,
                    R_do2, 500,
                    R_S, 500,
                    R_si2, 500,
                    R_la2, 500
            );

            play(tempo1, 2,
                    R_file_name_1, R_sol2, 500,
                    R_la2, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500
            );
        }
        if (miz == 2) {

            play(tempo1, 3,
                    R_file_name_2, R_do1, 500,
                    R_sol2, 500,
                    R_la2, 500,
                    R_si2, 500,
                    R_do2, 500,
                    R_S, 500,
                    R_si2, 500,
                    R_la2, 500
            );

            play(tempo1, 4,
                    R_file_name_2, R_sol2, 500,
                    R_la2, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500
            );
        }
        if (miz == 3) {

            play(tempo1, 5,
                    R_file_name_3, R_do1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_S, 500,
                    R_S, 500,
                    R_mi1, 500
            );

            play(tempo1, 6,
                    R_file_name_3, R_mi1, 500,
                    R_re1, 500,
                    R_re1, 500,
                    R_do1, 500,
                    R_do1, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_S, 500
            );
        }
        if (miz == 4) {

            play(tempo1, 7,
                    R_file_name_4, R_do1, 500,
                    R_fa2, 500,
                    R_S, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_mi1, 500
            );

            play(tempo1, 8,
                    R_file_name_4, R_re1, 500,
                    R_mi1, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500
            );
        }
        if (miz == 5) {

            play(tempo1, 9,
                    R_file_name_5, R_do1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500,
                    R_do1, 500,
                    R_si1, 500
            );

            play(tempo1, 10,
                    R_file_name_5, R_do1, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_sol2, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_S, 500
            );
        }
        if (miz == 6) {

            play(tempo1, 11,
                    R_file_name_6, R_do1, 500,
                    R_fa2, 500,
                    R_S, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_mi1, 500
            );

            play(tempo1, 12,
                    R_file_name_6, R_re1, 500,
                    R_mi1, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500
            );
        }
        if (miz == 7) {

            play(tempo1, 13,
                    R_file_name_7, R_do1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500,
                    R_do1, 500,
                    R_si1, 500
            );

            play(tempo1, 14,
                    R_file_name_7, R_do1, 500,
                    R_S, 500,
                    R_sol2, 500,
                    R_S, 500,
                    R_do2, 500,
                    R_S, 500,
                    R_re2, 500,
                    R_S, 500
            );
        }
        if (miz == 8) {

            // Bar 15 reaches Mi2, the top key, which also sounds half-flat under rast_do.
            play(tempo1, 15,
                    R_file_name_8, R_mi2, 500,
                    R_S, 500,
                    R_do2, 500,
                    R_S, 500,
                    R_re2, 500,
                    R_S, 500,
                    R_si2, 500,
                    R_S, 500
            );

            play(tempo1, 16,
                    R_file_name_8, R_do2, 500,
                    R_S, 500,
                    R_si2, 500,
                    R_la2, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500
            );
        }
        if (miz == 9) {

            play(tempo1, 17,
                    R_file_name_9, R_do1, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_mi1, 500,
                    R_S, 500
            );

            play(tempo1, 18,
                    R_file_name_9, R_do1, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
    }

    /**
     * Played for moulayteen under bayat_re, pairs 0 to 10. R_mi1 sounds the half-flat Mi loaded
     * for bayat_re, while its Si2_b slots use the flat key.
     */
    public void F_play_moulayteen(int miz, int tempo1) {
        if (miz == 0) {
            play(500, 1,
                    R_file_name_0, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
        if (miz == 1) {
            play(tempo1, 1,
                    R_file_name_1, R_fa2, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_S, 500
            );

            play(tempo1, 2,
                    R_file_name_1, R_fa2, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_S, 500
            );
        }
        if (miz == 2) {

            play(tempo1, 3,
                    R_file_name_2, R_mi1, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_mi1, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_S, 500
            );

            play(tempo1, 4,
                    R_file_name_2, R_mi1, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_mi1, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_S, 500
            );
        }
        if (miz == 3) {

            // Bars 5 and 6 run up from Re1 to Re2 and back down, the same keys maqam_keys colors
            // for bayat_re; pair 10 repeats them.
            play(tempo1, 5,
                    R_file_name_3, R_re1, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_sol2, 500,
                    R_la2, 500,
                    R_si2_b, 500,
                    R_do2, 500,
                    R_re2, 500
            );

            play(tempo1, 6,
                    R_file_name_3, R_do2, 500,
                    R_si2_b, 500,
                    R_la2, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500,
                    R_S, 500
            );
        }
        if (miz == 4) {

            play(tempo1, 7,
                    R_file_name_4, R_re1, 500,
                    R_la2, 500,
                    R_S, 500,
                    R_la2, 500,
                    R_sol2, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_S, 500
            );

            play(tempo1, 8,
                    R_file_name_4, R_mi1, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_mi1, 500,
                    R_S, 500
            );
        }
        if (miz == 5) {

            play(tempo1, 9,
                    R_file_name_5, R_mi1, 500,
                    R_sol2, 500,
                    R_S, 500,
                    R_la2, 500,
                    R_sol2, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_S, 500
            );

            play(tempo1, 10,
                    R_file_name_5, R_mi1, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_S, 500
            );
        }
        if (miz == 6) {

            play(tempo1, 11,
                    R_file_name_6, R_re1, 500,
                    R_la2, 500,
                    R_S, 500,
                    R_la2, 500,
                    R_sol2, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_S, 500
            );

            play(tempo1, 12,
                    R_file_name_6, R_mi1, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_mi1, 500,
                    R_S, 500
            );
        }
        if (miz == 7) {

            play(tempo1, 13,
                    R_file_name_7, R_mi1, 500,
                    R_sol2, 500,
                    R_S, 500,
                    R_la2, 500,
                    R_sol2, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_S, 500
            );

            play(tempo1, 14,
                    R_file_name_7, R_mi1, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_S, 500
            );
        }
        if (miz == 8) {

            play(tempo1, 15,
                    R_file_name_8, R_fa2, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_S, 500
            );

            play(tempo1, 16,
                    R_file_name_8, R_fa2, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_re1, 500,
                    R_mi1, 500,
                    R_S, 500
            );
        }
        if (miz == 9) {

            play(tempo1, 17,
                    R_file_name_9, R_mi1, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_mi1, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_S, 500
            );

            play(tempo1, 18,
                    R_file_name_9, R_mi1, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_mi1, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_S, 500
            );
        }
        if (miz == 10) {

            play(tempo1, 19,
                    R_file_name_10, R_re1, 500,
                    R_mi1, 500,
                    R_fa2, 500,
                    R_sol2, 500,
                    R_la2, 500,
                    R_si2_b, 500,
                    R_do2, 500,
                    R_re2, 500
            );

            play(tempo1, 20,
                    R_file_name_10, R_do2, 500,
                    R_si2_b, 500,
                    R_la2, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_mi1, 500,
                    R_re1, 500,
                    R_S, 500
            );
        }
    }
    /**
     * Played for lamarah under nahwand_do, pairs 0 to 14, the highest mesur_max of the pieces.
     * Pair 14's second bar is all S slots.
     */
    public void F_play_lamarah(int miz, int tempo1){
        if (miz==0) {
            play(500, 1,
                    R_file_name_0, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
        if (miz==1) {

            play(tempo1, 1,
                    R_file_name_1, R_do1, 500,
                    R_S, 500,
                    R_do1, 500,
                    R_S, 500,
                    R_do1, 500,
                    R_S, 500,
                    R_do1, 500,
                    R_S, 500
            );

            play(tempo1, 2,
                    R_file_name_1, R_S, 500,
                    R_do1, 500,
                    R_fa2, 500,
                    R_re1, 500,
                    R_mi1_b, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_do1, 500
            );
        }
        if (miz==2) {
            play(tempo1, 3,
                    R_file_name_2, R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_S, 500
            );

            play(tempo1, 4,
                    R_file_name_2, R_S, 500,
                    R_re1, 500,
                    R_fa2, 500,
                    R_re1, 500,
                    R_mi1_b, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_do1, 500
            );
        }
        if (miz==3) {

            play(tempo1, 5,
                    R_file_name_3, R_S, 500,
                    R_do2, 500,
                    R_si2_b, 500,
                    R_la2_b, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_mi1_b, 500,
                    R_re1, 500
            );

            play(tempo1, 6,
                    R_file_name_3, R_do1, 500,
                    R_do1, 500,
                    R_si1, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_S, 500
            );
        }
        if (miz==4) {

            play(tempo1, 7,
                    R_file_name_4, R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_S, 500
            );

            play(tempo1, 8,
                    R_file_name_4, R_S, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_S, 500
            );
        }
        if (miz==5) {

            play(tempo1, 9,
                    R_file_name_5, R_re1, 500,
                    R_do1, 500,
                    R_mi1_b, 500,
                    R_re1, 500,
                    R_do1, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );

            play(tempo1, 10,
                    R_file_name_5, R_S, 500,
                    R_do1, 500,
                    R_si1, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_S, 500
            );
        }
        if (miz==6) {

            play(tempo1, 11,
                    R_file_name_6, R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );

            play(tempo1, 12,
                    R_file_name_6, R_S, 500,
                    R_fa2, 500,
                    R_fa2, 500,
                    R_S, 500,
                    R_mi1_b, 500,
                    R_S, 500,
                    R_mi1_b, 500,
                    R_re1, 500
            );
        }
        if (miz==7) {

            play(tempo1, 13,
                    R_file_name_7, R_re1, 500,
                    R_do1, 500,
                    R_mi1_b, 500,
                    R_re1, 500,
                    R_do1, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );

            play(tempo1, 14,
                    R_file_name_7, R_S, 500,
                    R_sol2, 500,
                    R_S, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_S, 500
            );
        }
        if (miz==8) {

            play(tempo1, 15,
                    R_file_name_8, R_S, 500,
                    R_mi1_b, 500,
                    R_S, 500,
                    R_mi1_b, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_do1, 500,
                    R_S, 500
            );

            play(tempo1, 16,
                    R_file_name_8, R_S, 500,
                    R_do1, 500,
                    R_S, 500,
                    R_do1, 500,
                    R_re1, 500,
                    R_do1, 500,
                    R_do1, 500,
                    R_S, 500
            );
        }
        if (miz==9) {

            play(tempo1, 17,
                    R_file_name_9, R_S, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_fa2, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_S, 500
            );

            play(tempo1, 18,
                    R_file_name_9, R_S, 500,
                    R_fa2, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_mi1_b, 500,
                    R_S, 500,
                    R_mi1_b, 500,
                    R_S, 500
            );
        }
        if (miz==10) {

            play(tempo1, 19,
                    R_file_name_10, R_S, 500,
                    R_re1, 500,
                    R_S, 500,
                    R_re1, 500,
                    R_do1, 500,
                    R_S, 500,
                    R_si1, 500,
                    R_S, 500
            );

            play(tempo1, 20,
                    R_file_name_10, R_S, 500,
                    R_si1, 500,
                    R_S, 500,
                    R_si1, 500,
                    R_do1, 500,
                    R_si1, 500,
                    R_si1, 500,
                    R_S, 500
            );
        }
        if (miz==11) {

            play(tempo1, 21,
                    R_file_name_11, R_re1, 500,
                    R_S, 500,
                    R_mi1_b, 500,
                    R_re1, 500,
                    R_do1, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );

            play(tempo1, 22,
                    R_file_name_11, R_sol2, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_fa2, 500,
                    R_S, 500,
                    R_sol2, 500,
                    R_fa2, 500
            );
        }
        if (miz==12) {

            play(tempo1, 23,
                    R_file_name_12, R_fa2, 500,
                    R_mi1_b, 500,
                    R_mi1_b, 500,
                    R_re1, 500,
                    R_mi1_b, 500,
                    R_re1, 500,
                    R_do1, 500,
                    R_S, 500
            );

            play(tempo1, 24,
                    R_file_name_12, R_la2_b, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_sol2, 500,
                    R_S, 500,
                    R_la2_b, 500,
                    R_sol2, 500
            );
        }
        if (miz==13) {

            play(tempo1, 25,
                    R_file_name_13, R_sol2, 500,
                    R_fa2, 500,
                    R_fa2, 500,
                    R_mi1_b, 500,
                    R_fa2, 500,
                    R_mi1_b, 500,
                    R_re1, 500,
                    R_S, 500
            );

            play(tempo1, 26,
                    R_file_name_13, R_si2_b, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_la2_b, 500,
                    R_S, 500,
                    R_si2_b, 500,
                    R_la2_b, 500
            );
        }
        if (miz==14) {

            play(tempo1, 27,
                    R_file_name_14, R_la2_b, 500,
                    R_sol2, 500,
                    R_sol2, 500,
                    R_fa2, 500,
                    R_sol2, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );

            play(tempo1, 28,
                    R_file_name_14, R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500,
                    R_S, 500
            );
        }
    }


    /**
     * Each note Runnable plays its key's sample at the shared volume and then fades that key.
     * mySound and the id are read when it runs, so a pool rebuilt during playback is the one
     * heard.
     */
    private Runnable R_fa1 = new Runnable() {
        public void run() {
            mySound.play(sound_fa1,volume,volume,1,0,1);
            F_Animation (Fa1);
        }
    };
    private Runnable R_fa1_d = new Runnable() {
        public void run() {
            mySound.play(sound_fa1_d,volume,volume,1,0,1);
            F_Animation (Fa1_d);
        }
    };
    private Runnable R_sol1 = new Runnable() {
        public void run() {
            mySound.play(sound_sol1,volume,volume,1,0,1);
            F_Animation (Sol1);
        }
    };
    private Runnable R_la1_b = new Runnable() {
        public void run() {
            mySound.play(sound_la1_b,volume,volume,1,0,1);
            F_Animation (La1_b);
        }
    };
    private Runnable R_la1 = new Runnable() {
        public void run() {
            mySound.play(sound_la1,volume,volume,1,0,1);
            F_Animation (La1);
        }
    };
    private Runnable R_si1_b = new Runnable() {
        public void run() {
            mySound.play(sound_si1_b,volume,volume,1,0,1);
            F_Animation (Si1_b);
        }
    };
    private Runnable R_si1 = new Runnable() {
        public void run() {
            mySound.play(sound_si1,volume,volume,1,0,1);
            F_Animation (Si1);
        }
    };
    private Runnable R_do1 = new Runnable() {
        public void run() {
            mySound.play(sound_do1,volume,volume,1,0,1);
            F_Animation (Do1);
        }
    };
    private Runnable R_do1_d = new Runnable() {
        public void run() {
            mySound.play(sound_do1_d,volume,volume,1,0,1);
            F_Animation (Do1_d);
        }
    };
    private Runnable R_re1 = new Runnable() {
        public void run() {
            mySound.play(sound_re1,volume,volume,1,0,1);
            F_Animation (Re1);
        }
    };
    private Runnable R_mi1_b = new Runnable() {
        public void run() {
            mySound.play(sound_mi1_b,volume,volume,1,0,1);
            F_Animation (Mi1_b);
        }
    };
    private Runnable R_mi1 = new Runnable() {
        public void run() {
            mySound.play(sound_mi1,volume,volume,1,0,1);
            F_Animation (Mi1);
        }
    };
    private Runnable R_fa2 = new Runnable() {
        public void run() {
            mySound.play(sound_fa2,volume,volume,1,0,1);
            F_Animation (Fa2);
        }
    };
    private Runnable R_fa2_d = new Runnable() {
        public void run() {
            mySound.play(sound_fa2_d,volume,volume,1,0,1);
            F_Animation (Fa2_d);
        }
    };
    private Runnable R_sol2 = new Runnable() {
        public void run() {
            mySound.play(sound_sol2,volume,volume,1,0,1);
            F_Animation (Sol2);
        }
    };
    private Runnable R_la2_b = new Runnable() {
        public void run() {
            mySound.play(sound_la2_b,volume,volume,1,0,1);
            F_Animation (La2_b);
        }
    };
    private Runnable R_la2 = new Runnable() {
        public void run() {
            mySound.play(sound_la2,volume,volume,1,0,1);
            F_Animation (La2);
        }
    };
    private Runnable R_si2_b = new Runnable() {
        public void run() {
            mySound.play(sound_si2_b,volume,volume,1,0,1);
            F_Animation (Si2_b);
        }
    };
    private Runnable R_si2 = new Runnable() {
        public void run() {
            mySound.play(sound_si2,volume,volume,1,0,1);
            F_Animation (Si2);
        }
    };
    private Runnable R_do2 = new Runnable() {
        public void run() {
            mySound.play(sound_do2,volume,volume,1,0,1);
            F_Animation (Do2);
        }
    };
    private Runnable R_do2_d = new Runnable() {
        public void run() {
            mySound.play(sound_do2_d,volume,volume,1,0,1);
            F_Animation (Do2_d);
        }
    };
    private Runnable R_re2 = new Runnable() {
        public void run() {
            mySound.play(sound_re2,volume,volume,1,0,1);
            F_Animation (Re2);
        }
    };
    private Runnable R_mi2_b = new Runnable() {
        public void run() {
            mySound.play(sound_mi2_b,volume,volume,1,0,1);
            F_Animation (Mi2_b);
        }
    };
    private Runnable R_mi2 = new Runnable() {
        public void run() {
            mySound.play(sound_mi2,volume,volume,1,0,1);
            F_Animation (Mi2);
        }
    };
    /**
     * Plays the S sample and animates nothing. play() uses it for slots that have no key.
     */
    private Runnable R_S = new Runnable() {
        public void run() {
            mySound.play(S,volume,volume,1,0,1);
        }
    };


    /**
     * Posted up to four times per bar by play(). The same Runnable may sit in the queue several
     * times, and stop() removes every copy.
     */
    private Runnable R_tempo = new Runnable() {
        public void run() {
            mySound.play(sound_tempo,volume,volume,1,0,1);
        }
    };

    /**
     * Each R_file_name Runnable shows the sheet image and label of one pair. play() posts it at
     * the start of each bar, so a pair's image is set twice, once per bar.
     */
    private Runnable R_file_name_0= new Runnable() {
        public void run() {

            F_set_image_mesure(0);

            text_vew_part.setText("0");
        }
    };
    private Runnable R_file_name_1= new Runnable() {
        public void run() {

            F_set_image_mesure(1);

            text_vew_part.setText("1");
        }
    };
    private Runnable R_file_name_2= new Runnable() {
        public void run() {

            F_set_image_mesure(2);

            text_vew_part.setText("2");
        }
    };
    private Runnable R_file_name_3= new Runnable() {
        public void run() {

            F_set_image_mesure(3);

            text_vew_part.setText("3");
        }
    };
    private Runnable R_file_name_4= new Runnable() {
        public void run() {

            F_set_image_mesure(4);

            text_vew_part.setText("4");
        }
    };
    private Runnable R_file_name_5= new Runnable() {
        public void run() {

            F_set_image_mesure(5);

            text_vew_part.setText("5");
        }
    };
    private Runnable R_file_name_6= new Runnable() {
        public void run() {

            F_set_image_mesure(6);

            text_vew_part.setText("6");
        }
    };
    private Runnable R_file_name_7= new Runnable() {
        public void run() {

            F_set_image_mesure(7);

            text_vew_part.setText("7");
        }
    };
    private Runnable R_file_name_8= new Runnable() {
        public void run() {

            F_set_image_mesure(8);

            text_vew_part.setText("8");
        }
    };
    private Runnable R_file_name_9= new Runnable() {
        public void run() {

            F_set_image_mesure(9);

            text_vew_part.setText("9");
        }
    };
    private Runnable R_file_name_10= new Runnable() {
        public void run() {

            F_set_image_mesure(10);

            text_vew_part.setText("10");
        }
    };
    private Runnable R_file_name_11= new Runnable() {
        public void run() {

            F_set_image_mesure(11);

            text_vew_part.setText("11");
        }
    };
    private Runnable R_file_name_12= new Runnable() {
        public void run() {

            F_set_image_mesure(12);

            text_vew_part.setText("12");
        }
    };
    private Runnable R_file_name_13= new Runnable() {
        public void run() {

            F_set_image_mesure(13);

            text_vew_part.setText("13");
        }
    };
    private Runnable R_file_name_14= new Runnable() {
        public void run() {

            F_set_image_mesure(14);

            text_vew_part.setText("14");
        }
    };



    /**
     * Posted by play() at the end of each bar to return all keys to the rest pattern.
     */
    private Runnable R_btn_initiation = new Runnable() {
        public void run() {
            btn_initiation();
        }
    };


    /**
     * One grid-flash Runnable per cell, each calling F_Animation_layout on its own cell.
     */
    private Runnable R_cl1= new Runnable() {
        public void run() {

            F_Animation_layout(cl1);

        }
    };
    private Runnable R_cl2= new Runnable() {
        public void run() {

            F_Animation_layout(cl2);

        }
    };
    private Runnable R_cl3= new Runnable() {
        public void run() {

            F_Animation_layout(cl3);

        }
    };
    private Runnable R_cl4= new Runnable() {
        public void run() {

            F_Animation_layout(cl4);

        }
    };
    private Runnable R_cl5= new Runnable() {
        public void run() {

            F_Animation_layout(cl5);

        }
    };
    private Runnable R_cl6= new Runnable() {
        public void run() {

            F_Animation_layout(cl6);

        }
    };
    private Runnable R_cl7= new Runnable() {
        public void run() {

            F_Animation_layout(cl7);

        }
    };
    private Runnable R_cl8= new Runnable() {
        public void run() {

            F_Animation_layout(cl8);

        }
    };


    private Runnable R_cl9= new Runnable() {
        public void run() {

            F_Animation_layout(cl9);


        }
    };
    private Runnable R_cl10= new Runnable() {
        public void run() {

            F_Animation_layout(cl10);

        }
    };
    private Runnable R_cl11= new Runnable() {
        public void run() {

            F_Animation_layout(cl11);

        }
    };
    private Runnable R_cl12= new Runnable() {
        public void run() {

            F_Animation_layout(cl12);

        }
    };
    private Runnable R_cl13= new Runnable() {
        public void run() {

            F_Animation_layout(cl13);

        }
    };
    private Runnable R_cl14= new Runnable() {
        public void run() {

            F_Animation_layout(cl14);

        }
    };
    private Runnable R_cl15= new Runnable() {
        public void run() {

            F_Animation_layout(cl15);

        }
    };
    private Runnable R_cl16= new Runnable() {
        public void run() {

            F_Animation_layout(cl16);

        }
    };


    private Runnable R_wait = new Runnable() {
        public void run() {
        }
    };
    /**
     * Sets lecture_encour back to false, which lets the bar step buttons move mesure again.
     */
    private Runnable R_lecture_encours = new Runnable() {
        public void run() {
            lecture_encour=false;
        }
    };


    /**
     * Builds the drawable name from song and the index, so dolabrast and 3 give dolabrast_3, and
     * resolves it by name. getIdentifier returns 0 when no such drawable exists. song must already
     * hold the piece, which is why the maqam buttons assign it before calling this.
     */
    public void F_set_image_mesure(int mesure_set_image){
        String Image_name=song+"_";
        Image_name=Image_name+String.valueOf(mesure_set_image);
        song_int=getResources().getIdentifier(Image_name,
                "drawable",getPackageName());
        imageview4.setImageResource(song_int);
    }

    /**
     * Writes the tempo and the current mesure to their views, then moves mesure from 0 to 1.
     */
    public void F_refresh(){
        edittext_tempo.setText(String.valueOf(tempo_valu), TextView.BufferType.EDITABLE);



        // The label is written before the step below, so it can read 0 while the field ends up as
        // 1.
        text_vew_part.setText(String.valueOf(mesure));

        // Pair 0 is the intro. Turning 0 into 1 here makes the play button start at the first real
        // pair.
        if (mesure==0){
            mesure=mesure+1;
        }


        // This is the field copy of the beat length that the note and grid animations read. Both
        // play buttons call F_refresh before scheduling, so the animation length matches the tempo
        // the notes use. Example: tempo 80 gives 60/80 = 0.75 s. The tempo buttons keep tempo_valu
        // at 1 or more, since this line divides by it.
        beatSeconds=(float) 60/tempo_valu;
    }
    /**
     * Shows the piece picker and hides the controls. INVISIBLE keeps each panel's space in the
     * layout.
     */
    public void F_song(){
        songslayout_5.setVisibility(View.VISIBLE);
        controllayout_5.setVisibility(View.INVISIBLE);
    }
    /**
     * Releases all song buttons, then shows the controls. Maqam buttons mark their own button
     * after this call.
     */
    public void F_control(){
        initiat_btn_song();
        songslayout_5.setVisibility(View.INVISIBLE);
        controllayout_5.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onPause() {
        // Leaving the screen cancels what is still to come, releases the sound pool and ends the
        // activity, so returning starts again from onCreate.
        super.onPause();
        stop();
        // The pool is paused and released only after the queue is cleared, so no pending note runs
        // against a released pool.
        mySound.autoPause();
        mySound.release();
        finish();
    }

    /**
     * Restores the eight maqam buttons to background_2, so that only the one pressed next stands
     * out.
     */
    public void initiat_btn_song(){
        F_Button_release(btn_hijaz);
        F_Button_release(btn_ajam);
        F_Button_release(btn_kord);
        F_Button_release(btn_nahwand);
        F_Button_release(btn_rast);
        F_Button_release(btn_bayat);
        F_Button_release(btn_sika);
        F_Button_release(btn_saba);
    }

    /**
     * Dispatches on song by reference comparison against the literals the maqam buttons assign.
     * ahwak serves both kord and sika, skabaya runs F_play_saba, and any other name schedules
     * nothing. Play-all calls it once per pair; the play button calls it once.
     */
    public void F_play_song(int miz,int tempo,String song_name){
        if(song_name=="ahwak") {
            F_play_Ahwak(miz,tempo);
        }
        if(song_name=="lissafaker") {
            F_play_lissa_faker(miz,tempo);
        }
        if(song_name=="fog_lnakhl") {
            F_play_fog_alnakhl(miz,tempo);
        }
        if(song_name=="dolabrast") {
            F_play_dolab_rast(miz,tempo);
        }
        if(song_name=="moulayteen") {
            F_play_moulayteen(miz,tempo);
        }
        if(song_name=="lamarah") {
            F_play_lamarah(miz,tempo);
        }
        if(song_name=="skabaya") {
            F_play_saba(miz,tempo);
        }
    }
    /**
     * Removes every pending Runnable and message from mHandler: notes, clicks, images, grid
     * flashes and key resets. Sounds already started and animators already running continue.
     */
    public void stop(){
        mHandler.removeCallbacksAndMessages(null);
    }
}

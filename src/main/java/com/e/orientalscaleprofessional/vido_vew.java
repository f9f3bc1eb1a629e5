/*
 * Video player screen. It takes the raw resource id stored in GlobalClass, builds an
 * android.resource URI for it and starts playback at once. Play and pause buttons work alongside a
 * MediaController anchored to the video view. Back opens a new keyboard screen and finishes this
 * one.
 */
package com.e.orientalscaleprofessional;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class vido_vew extends AppCompatActivity {
    VideoView video_;
     MediaController mediaController;
      Button btn_play, btn_pause,btn_back;

    GlobalClass globalClass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vido_vew);
        video_=findViewById(R.id.videoView);

        mediaController=new MediaController(this);

        // The id is whatever was last stored in GlobalClass. If nothing stored one, the default is
        // 0.
        int video= ((GlobalClass) getApplicationContext()).getVideo_adresse();
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + video);

        video_.setVideoURI(uri);
        video_.setMediaController(mediaController);
        // Anchoring places the controller's playback bar over the video view when it is shown.
        mediaController.setAnchorView(video_);
        // Playback begins without waiting for a tap. The play button only restarts it after a
        // pause.
        video_.start();
        btn_play=findViewById(R.id.btn_Play);
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                video_.start();
            }
        });
        btn_pause=findViewById(R.id.btn_Pause);
        btn_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                video_.pause();
            }
        });
        btn_back=findViewById(R.id.btn_Back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new keyboard screen is started rather than returning to an earlier one, and
                // finish() removes this player from the back stack.
                F_keybord_indication();
                finish();
            }
        });
    }
    public void F_keybord_indication() {
        Intent intent=new Intent(this,keybord_indication.class);
        startActivity(intent);
    }
}

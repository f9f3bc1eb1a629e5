/*
 * Application object, obtained by casting getApplicationContext(), that keeps the chosen maqam
 * name and an integer video resource id shared across activities.
 */
package com.e.orientalscaleprofessional;

import android.app.Application;

public class GlobalClass extends Application {
    private String maqam=" ";
    private int video_adresse=0;


    public String getMaqam() {
        return maqam;
    }

    public void setMaqam(String maqam) {
        this.maqam = maqam;
    }

    public int getVideo_adresse() {
        return video_adresse;
    }

    public void setVideo_adresse(int video_adresse) {
        this.video_adresse = video_adresse;
    }
}

/*
 * Robolectric tests for the keyboard screen reached from the main menu by a maqam button. Each
 * test launches the menu, clicks a maqam and builds the keyboard from the intent that click
 * started, so the keyboard reads the choice the menu stored. The tests check the title and image
 * in the saved language, the sound each key plays through the SoundPool shadow, the half-flat keys
 * for Rast and Sika, the backgrounds the three mode buttons set, closing, and the video screen
 * with its play, pause and back buttons.
 */
package com.e.orientalscaleprofessional;

import static com.e.orientalscaleprofessional.Screens.KEYS;
import static com.e.orientalscaleprofessional.Screens.NOTES;
import static com.e.orientalscaleprofessional.Screens.background;
import static com.e.orientalscaleprofessional.Screens.click;
import static com.e.orientalscaleprofessional.Screens.launch;
import static com.e.orientalscaleprofessional.Screens.next;
import static com.e.orientalscaleprofessional.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    /**
     * Keys that mode 1 must mark with background_3 for Hijaz; the altered ones below must get
     * background_4 instead.
     */
    private static final int[] HIJAZ_SCALE = {R.id.btn_Re1, R.id.btn_Sol2, R.id.btn_La2,
            R.id.btn_Do2, R.id.btn_Re2};
    private static final int[] HIJAZ_ALTERED = {R.id.btn_Mi1_b, R.id.btn_Fa2_d, R.id.btn_Si2_b};

    /**
     * Goes through the real menu click rather than starting the keyboard directly, so the maqam
     * stored on the application by the click is what the keyboard reads.
     */
    private static keybord_indication openKeyboard(int maqamButton) {
        return open(launch(), maqamButton, keybord_indication.class);
    }

    private static String text(keybord_indication keyboard, int id) {
        return ((TextView) keyboard.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheChosenMaqamInTheSavedLanguage() {
        // Saved before launch because the screens read the language as they are created; saving
        // afterwards would leave the default labels.
        Screens.saveLanguage("fr");
        keybord_indication keyboard = openKeyboard(R.id.btn_Hijaz);
        assertEquals("Hijaz sur Ré", text(keyboard, R.id.textView_maqam));
        ImageView image = keyboard.findViewById(R.id.imageView4);
        // Compares the drawable resource the image was created from, not its pixels.
        assertEquals(R.drawable.hijaz_re, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void everyKeyPlaysItsNote() {
        keybord_indication keyboard = openKeyboard(R.id.btn_Hijaz);
        ShadowSoundPool pool = shadowOf(keyboard.mySound);
        // KEYS and NOTES are parallel, so index i pairs a key with the sound it must play; Hijaz
        // has no half-flat keys, so every key plays its plain note.
        for (int i = 0; i < KEYS.length; i++) {
            click(keyboard, KEYS[i]);
            assertTrue("key " + i, pool.wasResourcePlayed(NOTES[i]));
        }
        // For Hijaz the Mi key never uses its half-flat sound, carries no label, and its tashrik
        // marker stays on background_6.
        assertFalse(pool.wasResourcePlayed(R.raw.note_mi1_half_b));
        assertEquals("", text(keyboard, R.id.btn_Mi1));
        assertEquals(R.drawable.button_background_6, background(keyboard, R.id.btn_tashrik_mi));
    }

    @Test
    public void rastPlaysHalfFlatMiAndSiAndMarksThem() {
        keybord_indication keyboard = openKeyboard(R.id.btn_Rast);
        ShadowSoundPool pool = shadowOf(keyboard.mySound);
        // Paired by index with notes below: Mi1 must play note_mi1_half_b, and so on.
        int[] keys = {R.id.btn_Mi1, R.id.btn_Mi2, R.id.btn_Si1, R.id.btn_Si2};
        int[] notes = {R.raw.note_mi1_half_b, R.raw.note_mi2_half_b, R.raw.note_si1_half_b,
                R.raw.note_si2_half_b};
        for (int i = 0; i < keys.length; i++) {
            click(keyboard, keys[i]);
            assertTrue(pool.wasResourcePlayed(notes[i]));
        }
        assertFalse(pool.wasResourcePlayed(R.raw.note_mi1));
        assertFalse(pool.wasResourcePlayed(R.raw.note_si2));
        // Rast labels its half-flat keys "1/2 b" and sets both tashrik markers to background_7,
        // the drawable a pressed mode button also uses.
        assertEquals("1/2 b", text(keyboard, R.id.btn_Mi1));
        assertEquals("1/2 b", text(keyboard, R.id.btn_Si2));
        assertEquals(R.drawable.button_background_7, background(keyboard, R.id.btn_tashrik_mi));
        assertEquals(R.drawable.button_background_7, background(keyboard, R.id.btn_tashrik_si));
    }

    @Test
    public void sikaHalfFlatensMiButNotSi() {
        keybord_indication keyboard = openKeyboard(R.id.btn_Sika);
        ShadowSoundPool pool = shadowOf(keyboard.mySound);
        // Sika half-flattens only Mi: Mi2 plays its half-flat sound while Si2 plays plain, keeps
        // an empty label and a background_6 marker.
        click(keyboard, R.id.btn_Mi2);
        click(keyboard, R.id.btn_Si2);
        assertTrue(pool.wasResourcePlayed(R.raw.note_mi2_half_b));
        assertTrue(pool.wasResourcePlayed(R.raw.note_si2));
        assertEquals("", text(keyboard, R.id.btn_Si2));
        assertEquals(R.drawable.button_background_6, background(keyboard, R.id.btn_tashrik_si));
    }

    @Test
    public void modeButtonsMarkTheScaleClearAndMarkTheTonic() {
        keybord_indication keyboard = openKeyboard(R.id.btn_Hijaz);
        // Mode 1 marks the scale keys with background_3 and the altered keys with background_4,
        // leaves a key outside the scale such as Fa1 on background_2, and presses only btn_1.
        click(keyboard, R.id.btn_1);
        for (int id : HIJAZ_SCALE) {
            assertEquals(R.drawable.button_background_3, background(keyboard, id));
        }
        for (int id : HIJAZ_ALTERED) {
            assertEquals(R.drawable.button_background_4, background(keyboard, id));
        }
        assertEquals(R.drawable.button_background_2, background(keyboard, R.id.btn_Fa1));
        assertModePressed(keyboard, R.id.btn_1);

        // Mode 3 keeps only the tonic Re1 on background_3, returns Sol2 to background_2 and Mi1_b
        // to background_1, so each mode click replaces the marks of the one before rather than
        // adding to them.
        click(keyboard, R.id.btn_3);
        assertEquals(R.drawable.button_background_3, background(keyboard, R.id.btn_Re1));
        assertEquals(R.drawable.button_background_2, background(keyboard, R.id.btn_Sol2));
        assertEquals(R.drawable.button_background_1, background(keyboard, R.id.btn_Mi1_b));
        assertModePressed(keyboard, R.id.btn_3);

        // Mode 2 takes even the tonic back to background_2.
        click(keyboard, R.id.btn_2);
        assertEquals(R.drawable.button_background_2, background(keyboard, R.id.btn_Re1));
        assertModePressed(keyboard, R.id.btn_2);
    }

    /**
     * Exactly one of the three mode buttons shows background_7; the other two must show
     * background_6.
     */
    private static void assertModePressed(keybord_indication keyboard, int pressed) {
        for (int id : new int[] {R.id.btn_1, R.id.btn_2, R.id.btn_3}) {
            assertEquals(id == pressed ? R.drawable.button_background_7
                    : R.drawable.button_background_6, background(keyboard, id));
        }
    }

    @Test
    public void closeButtonClosesTheScreen() {
        keybord_indication keyboard = openKeyboard(R.id.btn_Ajam);
        // btn_5 finishes the keyboard instead of starting a new screen.
        click(keyboard, R.id.btn_5);
        assertTrue(keyboard.isFinishing());
    }

    @Test
    public void videoButtonOpensTheClipWhoseButtonsPlayPauseAndGoBack() {
        keybord_indication keyboard = openKeyboard(R.id.btn_Bayat);
        // The video screen takes the clip from the resource id kept on the application, and the
        // VideoView URI is built from the package name and that id.
        vido_vew video = open(keyboard, R.id.btn_video, vido_vew.class);
        assertEquals(R.raw.video, ((GlobalClass) video.getApplication()).getVideo_adresse());
        ShadowVideoView view = shadowOf((VideoView) video.findViewById(R.id.videoView));
        assertEquals("android.resource://com.e.orientalscaleprofessional/" + R.raw.video,
                view.getVideoURIString());
        // START right after setup means the clip begins playing as soon as the screen is created,
        // with no click.
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
        click(video, R.id.btn_Pause);
        assertEquals(ShadowVideoView.PAUSE, view.getCurrentVideoState());
        click(video, R.id.btn_Play);
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
        // Back starts the keyboard again and finishes the video screen, so it is not left on the
        // back stack.
        click(video, R.id.btn_Back);
        next(video, keybord_indication.class);
        assertTrue(video.isFinishing());
    }
}

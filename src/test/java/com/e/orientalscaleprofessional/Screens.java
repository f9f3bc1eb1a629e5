/*
 * Helpers shared by the screen tests: launch builds the main menu from a launcher intent, next
 * checks which screen the last click started, and open clicks a button and builds that screen from
 * the very intent it started. The rest click views, read the resource a background came from, move
 * the main looper's clock and save the language before a screen reads it. KEYS and NOTES pair each
 * keyboard key with its sound by index.
 */
package com.e.orientalscaleprofessional;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app as its launcher does and follows it from screen to screen. */
final class Screens {
    /**
     * All 24 keys from Fa1 to Mi2, in the same order as NOTES; reordering one array without the
     * other breaks every key test.
     */
    static final int[] KEYS = {R.id.btn_Fa1, R.id.btn_Fa1_d, R.id.btn_Sol1, R.id.btn_La1_b,
            R.id.btn_La1, R.id.btn_Si1_b, R.id.btn_Si1, R.id.btn_Do1, R.id.btn_Do1_d, R.id.btn_Re1,
            R.id.btn_Mi1_b, R.id.btn_Mi1, R.id.btn_Fa2, R.id.btn_Fa2_d, R.id.btn_Sol2,
            R.id.btn_La2_b, R.id.btn_La2, R.id.btn_Si2_b, R.id.btn_Si2, R.id.btn_Do2,
            R.id.btn_Do2_d, R.id.btn_Re2, R.id.btn_Mi2_b, R.id.btn_Mi2};
    static final int[] NOTES = {R.raw.note_fa1, R.raw.note_fa1_d, R.raw.note_sol1,
            R.raw.note_la1_b, R.raw.note_la1, R.raw.note_si1_b, R.raw.note_si1, R.raw.note_do1,
            R.raw.note_do1_d, R.raw.note_re1, R.raw.note_mi1_b, R.raw.note_mi1, R.raw.note_fa2,
            R.raw.note_fa2_d, R.raw.note_sol2, R.raw.note_la2_b, R.raw.note_la2, R.raw.note_si2_b,
            R.raw.note_si2, R.raw.note_do2, R.raw.note_do2_d, R.raw.note_re2, R.raw.note_mi2_b,
            R.raw.note_mi2};

    private Screens() {
    }

    static void saveLanguage(String lang) {
        // Same preferences file and key the app reads; commit writes at once, so the value is
        // there before the next launch.
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
                .edit().putString("App_languege", lang).commit();
    }

    static MainActivity launch() {
        // ACTION_MAIN with the launcher category, made explicit with setClass, starts the menu as
        // the home screen would.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup takes the activity through create, start and resume, so its views are ready to
        // click.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The intent the last click started, checked to open the given screen. */
    static Intent next(Activity from, Class<? extends Activity> screen) {
        // Removes and returns the oldest intent not yet taken, so two calls after one click do not
        // see the same intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks a button of one screen and starts the screen it opens. */
    static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        click(from, button);
        // Building from the started intent hands the new screen any extras the click put on it.
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static int background(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Works only for backgrounds created from a drawable resource, giving that resource's id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static void advance(long millis) {
        // Runs every task on the main looper that falls due within the span; zero runs only what
        // is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

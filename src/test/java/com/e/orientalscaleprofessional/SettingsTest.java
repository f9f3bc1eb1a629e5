/*
 * Robolectric tests for the language settings screen, opened from the menu. A language button
 * saves its code under the key the menu reads and starts a new menu, which then shows its text in
 * that language. On opening, the screen highlights the saved language's button, shows its code,
 * and lays each button out with a size.
 */
package com.e.orientalscaleprofessional;

import static com.e.orientalscaleprofessional.Screens.advance;
import static com.e.orientalscaleprofessional.Screens.background;
import static com.e.orientalscaleprofessional.Screens.launch;
import static com.e.orientalscaleprofessional.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final int[] LANGUAGES = {R.id.btn_Ar, R.id.btn_Fr, R.id.btn_En};

    private static settings openSettings() {
        return open(launch(), R.id.btn_parametres, settings.class);
    }

    /**
     * The chosen button must use background_2_1 and the others background_2, while textView4 shows
     * the saved code; passing 0 matches no button, so none may be highlighted.
     */
    private static void assertHighlighted(settings screen, int chosen, String code) {
        for (int id : LANGUAGES) {
            assertEquals(id == chosen ? R.drawable.button_background_2_1
                    : R.drawable.button_background_2, background(screen, id));
        }
        assertEquals(code, ((TextView) screen.findViewById(R.id.textView4)).getText().toString());
    }

    @Test
    public void frenchIsSavedHighlightedAndTheMenuReopensInFrench() {
        settings screen = openSettings();
        // The click saves the code and starts the menu again; building it from that intent shows
        // that the new menu reads French.
        MainActivity menu = open(screen, R.id.btn_Fr, MainActivity.class);
        assertEquals("fr", screen.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
                .getString("App_languege", ""));
        assertHighlighted(screen, R.id.btn_Fr, "fr");
        assertEquals("Morceaux", ((Button) menu.findViewById(R.id.btn_songs)).getText());
    }

    @Test
    public void reopeningHighlightsTheSavedLanguage() {
        Screens.saveLanguage("ar");
        assertHighlighted(openSettings(), R.id.btn_Ar, "ar");
    }

    @Test
    public void nothingSavedHighlightsNoButton() {
        // With nothing saved, no button is highlighted and the code shown is empty.
        assertHighlighted(openSettings(), 0, "");
    }

    @Test
    public void everyLanguageButtonIsLaidOutWithASize() {
        settings screen = openSettings();
        // Running the due looper tasks lets the pending layout pass happen before the sizes are
        // read.
        advance(0);
        for (int id : LANGUAGES) {
            View button = screen.findViewById(id);
            assertTrue(button.getWidth() > 0 && button.getHeight() > 0);
        }
    }
}

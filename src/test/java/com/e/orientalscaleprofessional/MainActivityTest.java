/*
 * Robolectric tests for the main menu, each starting from the launcher intent. The maqam buttons
 * store a name on the application and open the keyboard; the other buttons open the songs player
 * or the settings (closing the menu), share a store link through a chooser, or view web and store
 * pages. The menu also applies the saved language before its buttons get their text.
 */
package com.e.orientalscaleprofessional;

import static com.e.orientalscaleprofessional.Screens.click;
import static com.e.orientalscaleprofessional.Screens.launch;
import static com.e.orientalscaleprofessional.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The first eight are the maqam buttons, in the same order as the names in the maqam test,
     * which pairs BUTTONS[i] with names[i] only for those eight.
     */
    private static final int[] BUTTONS = {R.id.btn_Hijaz, R.id.btn_Ajam, R.id.btn_Nahwand,
            R.id.btn_Kord, R.id.btn_Sika, R.id.btn_Saba, R.id.btn_Rast, R.id.btn_Bayat,
            R.id.btn_songs, R.id.btn_boutique, R.id.btn_shar, R.id.btn_stor, R.id.btn_parametres};

    @Test
    public void startsWithEveryButtonLabelled() {
        MainActivity menu = launch();
        for (int id : BUTTONS) {
            // Only checks that each label is not empty, so it holds in any language.
            assertFalse(((Button) menu.findViewById(id)).getText().toString().isEmpty());
        }
    }

    @Test
    public void maqamButtonsStoreTheMaqamAndOpenTheKeyboard() {
        MainActivity menu = launch();
        String[] names = {"hijaz", "ajam", "nahwand", "kord", "sika", "saba", "rast", "bayat"};
        for (int i = 0; i < names.length; i++) {
            click(menu, BUTTONS[i]);
            assertEquals(names[i], ((GlobalClass) menu.getApplication()).getMaqam());
            // next takes the started intent off the queue, so each iteration checks only the
            // intent its own click started.
            next(menu, keybord_indication.class);
        }
    }

    @Test
    public void songsOpensThePlayer() {
        MainActivity menu = launch();
        click(menu, R.id.btn_songs);
        next(menu, play_songs.class);
    }

    @Test
    public void settingsOpensAndTheMenuCloses() {
        MainActivity menu = launch();
        click(menu, R.id.btn_parametres);
        next(menu, settings.class);
        // Settings finishes the menu; the settings screen later starts a new menu, which is how a
        // language change takes effect.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void shareOffersAChooserWithTheAppsLink() {
        MainActivity menu = launch();
        click(menu, R.id.btn_shar);
        // The share button starts a chooser, and the SEND intent it offers sits inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the ending of the shared text is fixed, so the text before the app id can change
        // without breaking this test.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=com.e.orientalscaleprofessional"));
    }

    @Test
    public void boutiqueAndStoreOpenTheirPages() {
        MainActivity menu = launch();
        click(menu, R.id.btn_boutique);
        Intent boutique = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, boutique.getAction());
        // Only scheme and path are checked; the query naming the developer is left free.
        assertEquals("https", boutique.getData().getScheme());
        assertEquals("/store/apps/developer", boutique.getData().getPath());
        click(menu, R.id.btn_stor);
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // With nothing set up to resolve intents, the store button starts the market URI directly.
        assertEquals("market://details?id=com.e.oriental_scales_play_pro",
                store.getDataString());
    }

    @Test
    public void storeOpensItsPageInABrowserWithoutAStoreApp() {
        MainActivity menu = launch();
        // A browser activity is registered only for the https page, and checkActivities(true)
        // makes starting an intent that no activity resolves throw, so the market URI cannot be
        // opened; the test expects the intent that ends up started to be the https page.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=com.e.oriental_scales_play_pro"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "browser.Main";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(browser, info);
        shadowOf(menu.getApplication()).checkActivities(true);
        click(menu, R.id.btn_stor);
        assertEquals(browser.getDataString(),
                shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void savedLanguageIsAppliedBeforeTheMenuInflates() {
        // Saved before launch; French text on the buttons shows the locale is set before the
        // layout inflates, since the labels are read from resources at that point.
        Screens.saveLanguage("fr");
        MainActivity menu = launch();
        assertEquals("Hijaz sur Ré", ((Button) menu.findViewById(R.id.btn_Hijaz)).getText());
        assertEquals("Paramètres", ((Button) menu.findViewById(R.id.btn_parametres)).getText());
    }
}

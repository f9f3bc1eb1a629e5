/*
 * Robolectric tests for the songs screen, which starts on a list of maqams and swaps to a player
 * panel once one is chosen. Choosing a maqam loads its keys, sounds, key labels and first piece
 * image; Play_all plays the whole piece on a timer, Play plays only the selected pair, and stop,
 * tempo, bar and beat buttons change that playback. Timing is driven by hand: start resets the
 * clock at the click, at moves the main looper forward to a time counted from it, and
 * assertPlaysAt pins each note to within a millisecond.
 */
package com.e.orientalscaleprofessional;

import static com.e.orientalscaleprofessional.Screens.KEYS;
import static com.e.orientalscaleprofessional.Screens.NOTES;
import static com.e.orientalscaleprofessional.Screens.background;
import static com.e.orientalscaleprofessional.Screens.launch;
import static com.e.orientalscaleprofessional.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlaySongsTest {
    private play_songs songs;
    /** Milliseconds since the last click that started playing. */
    private long now;

    @Before
    public void openTheSongsScreen() {
        // Animation frames run on the looper's clock, one a millisecond, instead of moving it on.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        // Opened through the menu button after the choreographer is set up, so the screen's
        // animations use the paused, one-millisecond frames from the start.
        songs = open(launch(), R.id.btn_songs, play_songs.class);
    }

    private void click(int id) {
        songs.findViewById(id).performClick();
    }

    /**
     * Resets the clock right after the click, so every time passed to at is counted from this
     * click.
     */
    private void start(int playButton) {
        click(playButton);
        now = 0;
    }

    /**
     * Advances only the difference from the last time reached, so times passed in must not go down
     * within one playback.
     */
    private void at(long millis) {
        Screens.advance(millis - now);
        now = millis;
    }

    private ShadowSoundPool pool() {
        return shadowOf(songs.mySound);
    }

    /** The note sounds at the given time, to the millisecond, and not in the time before it. */
    private void assertPlaysAt(int note, long millis) {
        // Clearing first keeps earlier plays of the same note from counting; for 750 it runs to
        // 749 expecting silence, then to 751 expecting the note.
        pool().clearPlayed();
        at(millis - 1);
        assertFalse(pool().wasResourcePlayed(note));
        at(millis + 1);
        assertTrue(pool().wasResourcePlayed(note));
    }

    /** No key sounds from now until the given time. */
    private void assertNoNoteUntil(long millis) {
        // Only the key sounds in NOTES are checked; the beat and other sounds are not.
        pool().clearPlayed();
        at(millis);
        for (int note : NOTES) {
            assertFalse(pool().wasResourcePlayed(note));
        }
    }

    private String text(int id) {
        return ((TextView) songs.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        // Assumes the background is a plain colour; a drawable of another kind makes the cast
        // fail.
        return ((ColorDrawable) songs.findViewById(id).getBackground()).getColor();
    }

    private void assertBar(String part, int image) {
        assertEquals(part, text(R.id.text_vew_part));
        ImageView view = songs.findViewById(R.id.imageView4);
        assertEquals(image, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    /**
     * The song list and the player panel are always shown one at a time.
     */
    private void assertShowsTheList(boolean list) {
        assertEquals(list ? View.VISIBLE : View.INVISIBLE,
                songs.findViewById(R.id.Constraintlayout_5).getVisibility());
        assertEquals(list ? View.INVISIBLE : View.VISIBLE,
                songs.findViewById(R.id.linearLayout5).getVisibility());
    }

    @Test
    public void opensOnTheSongList() {
        assertShowsTheList(true);
    }

    @Test
    public void keysPlayByHand() {
        for (int i = 0; i < KEYS.length; i++) {
            click(KEYS[i]);
            assertTrue("key " + i, pool().wasResourcePlayed(NOTES[i]));
        }
    }

    @Test
    public void rastLoadsHalfFlatMiAndSiAndShowsItsKeysAndPiece() {
        click(R.id.btn_Rast);
        assertShowsTheList(false);
        // This screen labels half-flat keys "♭/2", where the keyboard screen writes "1/2 b"; Si1
        // stays plain in Rast here.
        assertEquals("♭/2", text(R.id.btn_Mi1));
        assertEquals("♭/2", text(R.id.btn_Si2));
        assertEquals("", text(R.id.btn_Si1));
        click(R.id.btn_Mi1);
        click(R.id.btn_Si1);
        assertTrue(pool().wasResourcePlayed(R.raw.note_mi1_half_b));
        assertTrue(pool().wasResourcePlayed(R.raw.note_si1_half_b));
        assertFalse(pool().wasResourcePlayed(R.raw.note_mi1));
        // Scale keys get background_3 and others background_1, while the chosen maqam button gets
        // background_7 and the other maqam buttons background_2.
        assertEquals(R.drawable.button_background_3, background(songs, R.id.btn_Do1));
        assertEquals(R.drawable.button_background_3, background(songs, R.id.btn_Si2));
        assertEquals(R.drawable.button_background_1, background(songs, R.id.btn_La2_b));
        assertEquals(R.drawable.button_background_7, background(songs, R.id.btn_Rast));
        assertEquals(R.drawable.button_background_2, background(songs, R.id.btn_Hijaz));
        // A maqam loads on pair 0, shown as part "0".
        assertBar("0", R.drawable.dolabrast_0);
    }

    @Test
    public void playAllPlaysThePieceOnTimeWithItsKeysGridAndBars() {
        click(R.id.btn_Hijaz);
        // At the default tempo of 80 a beat is 60000 / 80 = 750 ms, so the first note Re1 sounds
        // one beat after the click, Sol2 half a beat later at 1125, and Fa2_d at 3000, four beats
        // in.
        start(R.id.btn_Play_all);
        at(1);
        assertBar("1", R.drawable.fog_lnakhl_1);
        // Grid cells turn gray as playback reaches them: CL1 at once, CL3 by the first note, CL9
        // by 3000.
        assertEquals(Color.GRAY, color(R.id.CL1));
        assertPlaysAt(R.raw.note_re1, 750);
        assertEquals(Color.GRAY, color(R.id.CL3));
        at(760);
        int flash = color(R.id.btn_Re1);
        // A played key flashes green: full green with red and blue both kept low.
        assertTrue(Color.green(flash) == 255 && Color.red(flash) < 64 && Color.blue(flash) < 64);
        assertPlaysAt(R.raw.note_sol2, 1125);
        assertPlaysAt(R.raw.note_fa2_d, 3000);
        assertEquals(Color.GRAY, color(R.id.CL9));
        at(6001);
        assertBar("2", R.drawable.fog_lnakhl_2);
        at(33001);
        assertBar("6", R.drawable.fog_lnakhl_6);
    }

    @Test
    public void playPlaysTheSelectedPairFromNow() {
        click(R.id.btn_Hijaz);
        // Two clicks select pair 2, and Play starts there at once, playing La2 at the first
        // millisecond and never the s sound.
        click(R.id.btn_mesur_plus);
        click(R.id.btn_mesur_plus);
        start(R.id.btn_Play);
        at(1);
        assertTrue(pool().wasResourcePlayed(R.raw.note_la2));
        assertFalse(pool().wasResourcePlayed(R.raw.s));
        assertBar("2", R.drawable.fog_lnakhl_2);
        assertPlaysAt(R.raw.note_fa2_d, 1875);
        assertPlaysAt(R.raw.note_fa2_d, 3000);
        // Play covers only the selected pair, so nothing sounds after it ends even by 40000 ms.
        at(6001);
        assertNoNoteUntil(40000);
    }

    @Test
    public void stopCancelsWhatIsStillToCome() {
        click(R.id.btn_Hijaz);
        start(R.id.btn_Play_all);
        at(800);
        // Stop at 800, just after the first note, cancels every note still waiting and leaves the
        // part label on "1".
        click(R.id.btn_stop);
        assertNoNoteUntil(40000);
        assertFalse(pool().wasResourcePlayed(R.raw.s));
        assertEquals("1", text(R.id.text_vew_part));
    }

    @Test
    public void tempoButtonsChangeTheTempoAndTheTiming() {
        click(R.id.btn_Hijaz);
        // One plus click takes the tempo from 80 to 81, and 21 minus clicks take it to 81 - 21 =
        // 60, where a beat lasts 1000 ms and the first note lands there.
        click(R.id.btn_tempo_plus);
        assertEquals("81", text(R.id.editText_tempo));
        for (int i = 0; i < 21; i++) {
            click(R.id.btn_tempo_moin);
        }
        assertEquals("60", text(R.id.editText_tempo));
        start(R.id.btn_Play_all);
        assertPlaysAt(R.raw.note_re1, 1000);
    }

    @Test
    public void barButtonsStepThePairAndItsImage() {
        // Ajam uses its own piece images, and the plus and minus buttons step the pair by one
        // each.
        click(R.id.btn_Ajam);
        click(R.id.btn_mesur_plus);
        assertBar("1", R.drawable.lissafaker_1);
        click(R.id.btn_mesur_plus);
        assertBar("2", R.drawable.lissafaker_2);
        click(R.id.btn_btn_mesur_minus);
        assertBar("1", R.drawable.lissafaker_1);
    }

    @Test
    public void beatToggleColoursItsLayoutAndClicksOnTheBeats() {
        click(R.id.btn_Hijaz);
        // With the beat on, the tempo sound plays on each beat, 750 ms apart at tempo 80, and the
        // beat layout turns green.
        click(R.id.btn_beat_on_of);
        assertEquals(Color.GREEN, color(R.id.Layout_beat));
        start(R.id.btn_Play_all);
        assertPlaysAt(R.raw.tempo, 3000);
        assertPlaysAt(R.raw.tempo, 3750);

        click(R.id.btn_beat_on_of);
        assertEquals(Color.TRANSPARENT, color(R.id.Layout_beat));
        // Playback restarts from the beginning with the beat now off; clearing first leaves only
        // sounds from this run to check.
        start(R.id.btn_Play_all);
        pool().clearPlayed();
        at(6000);
        assertFalse(pool().wasResourcePlayed(R.raw.tempo));
    }

    @Test
    public void songButtonGoesBackToTheListAndTheNextMaqamLoadsAgain() {
        click(R.id.btn_Rast);
        // Kept to show that choosing Hijaz after Rast loads a new SoundPool, with Mi1 back to its
        // plain label and sound.
        Object rastPool = songs.mySound;
        click(R.id.btn_song);
        assertShowsTheList(true);
        click(R.id.btn_Hijaz);
        assertNotSame(rastPool, songs.mySound);
        assertEquals("", text(R.id.btn_Mi1));
        click(R.id.btn_Mi1);
        assertTrue(pool().wasResourcePlayed(R.raw.note_mi1));
    }

    @Test
    public void sikaPlayAllReachesItsLastPair() {
        click(R.id.btn_Sika);
        start(R.id.btn_Play_all);
        // The last Sika pair, 8, begins at 42000 ms from the click.
        at(41999);
        assertBar("7", R.drawable.ahwak_7);
        at(42001);
        assertBar("8", R.drawable.ahwak_8);
    }
}

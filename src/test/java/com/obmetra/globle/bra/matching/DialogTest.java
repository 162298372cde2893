/*
 * Robolectric tests of the two end-of-game dialogs and the moves they start: level complete with
 * Replay, Next and Levels, and moves over with Rate, Replay and Levels, plus Back from a game.
 * Each case starts a game through Play, plays it to a dialog, taps a button and checks the next
 * started intent's class, level extra and flags. Play.started pops started intents in order, one
 * per call, so each check reads the intent of the tap just made.
 */
package com.obmetra.globle.bra.matching;

import static com.obmetra.globle.bra.matching.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    @Test
    public void levelCompleteButtons() {
        PlayGame_EasyActivity game = start(PlayGame_EasyActivity.class, "1");
        Dialog dialog = clearBoard(game);
        tap(dialog, R.id.btnReplay);
        Intent replay = started(game);
        assertGame(replay, PlayGame_EasyActivity.class, "1");
        // Replay restarts the same level with only CLEAR_TOP set, so adding any other flag fails
        // this check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, replay.getFlags());
        assertFalse(dialog.isShowing());

        game = start(PlayGame_EasyActivity.class, "1");
        tap(clearBoard(game), R.id.btnNext);
        assertGame(started(game), PlayGame_EasyActivity.class, "2");
        // Only the latest toast is read, so another toast shown after Next's would fail the check.
        assertEquals("Please wait ad loading...", ShadowToast.getTextOfLatestToast());

        game = start(PlayGame_EasyActivity.class, "1");
        tap(clearBoard(game), R.id.btnLevels);
        assertPicker(started(game), app_LevelEasyActivity.class);
    }

    @Test
    public void levelCompleteBackgroundFollowsStars() throws Exception {
        PlayGame_EasyActivity game = start(PlayGame_EasyActivity.class, "1");
        // levelCompleteDialog is private, so it is reached by reflection and driven with each star
        // count from 0 to 3 without playing a board.
        Method levelCompleteDialog = PlayGame_EasyActivity.class.getDeclaredMethod("levelCompleteDialog", int.class);
        levelCompleteDialog.setAccessible(true);
        int[] backgrounds = {R.drawable.app_back_dialog_zero_star, R.drawable.app_back_dialog_one_star,
                R.drawable.app_back_dialog_two_star, R.drawable.app_back_dialog_three_star};
        for (int stars = 0; stars <= 3; stars++) {
            levelCompleteDialog.invoke(game, stars);
            // Each call opens a new dialog and dialog() reads the latest, so the array index picks
            // the expected background, e.g. stars 2 expects the two-star drawable.
            assertEquals(backgrounds[stars], resource(dialog().getWindow().getDecorView().getBackground()));
            // Next is hidden only at zero stars, so a level cleared with no stars cannot go on.
            assertEquals(stars == 0 ? View.INVISIBLE : View.VISIBLE,
                    dialog().findViewById(R.id.btnNext).getVisibility());
        }
    }

    @Test
    public void nextAfterLevelSixCrossesToHarderGameOrEnds() {
        // Level 6 is the last of each game: Next from easy 6 opens medium 1, and from medium 6
        // opens hard 1.
        PlayGame_EasyActivity easy = start(PlayGame_EasyActivity.class, "6");
        tap(clearBoard(easy), R.id.btnNext);
        assertGame(started(easy), PlayGame_MediumActivity.class, "1");

        PlayGame_MediumActivity medium = start(PlayGame_MediumActivity.class, "6");
        tap(clearBoard(medium), R.id.btnNext);
        assertGame(started(medium), PlayGame_HardActivity.class, "1");

        PlayGame_HardActivity hard = start(PlayGame_HardActivity.class, "6");
        tap(clearBoard(hard), R.id.btnNext);
        // After hard 6 no activity starts at all; only the toast reports the end.
        assertNull(started(hard));
        assertEquals("Your all level complete", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void movesOverButtonsAndRateFallback() {
        // movesOver misses twelve pairs on easy level 6, which reaches its 24-move limit, so the
        // latest dialog is the moves-over one.
        PlayGame_EasyActivity game = movesOver();
        // Without the activity check, the market: intent counts as started even though nothing
        // here handles it.
        tap(dialog(), R.id.btn_Rate);
        assertEquals("market://details?id=com.obmetra.globle.bra.matching",
                started(game).getData().toString());

        // From here Robolectric starts only intents that a registered activity resolves, so the
        // market: link fails and Rate falls back to the http store link, which the browser
        // component below answers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(game.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(game.getPackageManager()).addIntentFilterForActivity(browser, web);
        tap(dialog(), R.id.btn_Rate);
        assertEquals("http://play.google.com/store/apps/details?id=com.obmetra.globle.bra.matching",
                started(game).getData().toString());

        // The latest dialog is still the moves-over one after both Rate taps, and its Replay
        // restarts the same level 6.
        tap(dialog(), R.id.btn_Replay);
        assertGame(started(game), PlayGame_EasyActivity.class, "6");

        // A fresh game gives a new moves-over dialog for the Levels button.
        game = movesOver();
        tap(dialog(), R.id.btn_Levels);
        assertPicker(started(game), app_LevelEasyActivity.class);
    }

    private PlayGame_EasyActivity movesOver() {
        PlayGame_EasyActivity game = start(PlayGame_EasyActivity.class, "6");
        for (int i = 0; i < 12; i++) {
            missPair(game);
        }
        return game;
    }

    @Test
    public void backFromGameOpensItsPicker() {
        List<Class<? extends Activity>> games = List.of(PlayGame_EasyActivity.class,
                PlayGame_MediumActivity.class, PlayGame_HardActivity.class);
        List<Class<?>> pickers = List.of(app_LevelEasyActivity.class, app_LevelMediumActivity.class,
                app_LevelHardActivity.class);
        for (int i = 0; i < 3; i++) {
            // Back from any game opens the picker of its own difficulty with CLEAR_TOP and
            // finishes the game.
            Activity game = start(games.get(i), "1");
            game.onBackPressed();
            assertPicker(started(game), pickers.get(i));
            assertTrue(game.isFinishing());
        }
    }

    /**
     * Checks only the target class and the level extra; flags are checked where the caller needs
     * them.
     */
    private static void assertGame(Intent intent, Class<?> game, String level) {
        assertEquals(game.getName(), intent.getComponent().getClassName());
        assertEquals(level, intent.getStringExtra("level"));
    }

    /**
     * Picker intents must carry exactly CLEAR_TOP and no other flag.
     */
    private static void assertPicker(Intent intent, Class<?> picker) {
        assertEquals(picker.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
    }
}

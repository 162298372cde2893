/*
 * Robolectric tests of a game board's rules: matching every pair on level 1 of each difficulty, a
 * wrong pair, the move limit, and how a cleared level's stars, cleared-level count and best move
 * count are kept in the Pref file. The three difficulties share clearLevelOne, each with its own
 * key prefix and best-moves key. Timing rests on advancing the main looper: a wrong pair turns
 * back after one second, and the level-complete dialog appears within the 1500 ms that clearBoard
 * waits.
 */
package com.obmetra.globle.bra.matching;

import static com.obmetra.globle.bra.matching.Play.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void easyGameClearedSavesScoresAndShowsDialog() {
        clearLevelOne(PlayGame_EasyActivity.class, "easy", "MinMovesEasy");
    }

    @Test
    public void mediumGameClearedSavesScoresAndShowsDialog() {
        clearLevelOne(PlayGame_MediumActivity.class, "medium", "MinMovesMedium");
    }

    @Test
    public void hardGameClearedSavesScoresAndShowsDialog() {
        clearLevelOne(PlayGame_HardActivity.class, "hard", "MinMovesHard");
    }

    /**
     * key prefixes the per-level rating and the cleared count, e.g. "easy" gives
     * easy_level_1_rating and easyClearedLevels; best names the one best-moves key of that
     * difficulty.
     */
    private void clearLevelOne(Class<? extends Activity> screen, String key, String best) {
        Activity game = start(screen, "1");
        ImageView[] tiles = tiles(game);
        // With nothing saved the best score reads as a dash, and every tile starts face down.
        assertEquals("Best: -", text(game, R.id.Best_Score));
        for (ImageView tile : tiles) {
            assertEquals(R.drawable.choose_bra, resource(tile.getDrawable()));
        }

        Dialog dialog = clearBoard(game);

        // Each tap counts as a move, so clearing without a miss takes exactly tiles.length moves,
        // which rates 3 stars.
        assertEquals("Moves: " + tiles.length, text(game, R.id.Your_Moves));
        assertNotEquals(R.drawable.choose_bra, resource(tiles[0].getDrawable()));
        assertEquals(3, pref().getInt(key + "_level_1_rating", 0));
        assertEquals(1, pref().getInt(key + "ClearedLevels", 0));
        assertEquals(tiles.length, pref().getInt(best, 0));
        assertTrue(dialog.isShowing());
        assertEquals(R.drawable.app_back_dialog_three_star,
                resource(dialog.getWindow().getDecorView().getBackground()));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnNext).getVisibility());
        // A new start of level 1 reads the saved best back into its label.
        assertEquals("Best: " + tiles.length, text(start(screen, "1"), R.id.Best_Score));
    }

    @Test
    public void backBeforeTheDialogKeepsScoresAndShowsNoDialog() {
        // Scores are saved when the last pair is turned, not when the dialog opens: Back before
        // the wait ends still keeps 3 stars, and no dialog appears.
        PlayGame_EasyActivity game = start(PlayGame_EasyActivity.class, "1");
        turnAllPairs(game);
        game.onBackPressed();
        advance(1500);
        assertNull(dialog());
        assertEquals(3, pref().getInt("easy_level_1_rating", 0));
    }

    @Test
    public void wrongPairLocksBoardThenTurnsBackAfterOneSecond() {
        PlayGame_EasyActivity game = start(PlayGame_EasyActivity.class, "1");
        int other = 1;
        // Finds the first tile whose image differs from tile 0, so the two make a miss; third is
        // the tile after it.
        while (game.aryImages[other].equals(game.aryImages[0])) {
            other++;
        }
        int third = other + 1;
        tap(game.aryImageViews[0]);
        tap(game.aryImageViews[other]);
        // The third tap comes while the miss is still face up, so it is ignored: moves stay at 2
        // and tile 0 stays turned.
        tap(game.aryImageViews[third]);
        assertEquals("Moves: 2", text(game, R.id.Your_Moves));
        assertEquals(game.aryImages[0].intValue(), resource(game.aryImageViews[0].getDrawable()));

        // 1250 ms passes the one-second turn-back, after which taps count again.
        advance(1250);
        assertEquals(R.drawable.choose_bra, resource(game.aryImageViews[0].getDrawable()));
        assertEquals(R.drawable.choose_bra, resource(game.aryImageViews[other].getDrawable()));
        tap(game.aryImageViews[third]);
        assertEquals("Moves: 3", text(game, R.id.Your_Moves));
    }

    @Test
    public void moveLimitOpensMovesOverDialog() {
        // Easy level 6 allows 24 moves: eleven misses (22 moves) open no dialog, and the twelfth
        // reaches the limit.
        PlayGame_EasyActivity game = start(PlayGame_EasyActivity.class, "6");
        for (int i = 0; i < 11; i++) {
            missPair(game);
        }
        assertNull(dialog());
        missPair(game);
        assertEquals("Moves: 24", text(game, R.id.Your_Moves));
        // Only the moves-over dialog has btn_Rate, which tells it apart from level complete.
        assertNotNull(dialog().findViewById(R.id.btn_Rate));
        assertTrue(dialog().isShowing());
    }

    @Test
    public void worseReplayLowersNothing() {
        // Earlier results: 3 stars on level 2, six levels cleared and a best of 5 moves.
        pref().edit().putInt("easy_level_2_rating", 3).putInt("easyClearedLevels", 6)
                .putInt("MinMovesEasy", 5).commit();
        PlayGame_EasyActivity game = start(PlayGame_EasyActivity.class, "2");
        // Eight misses add 16 moves before the clean clear, which the board rates 2 stars.
        for (int i = 0; i < 8; i++) {
            missPair(game);
        }
        Dialog dialog = clearBoard(game);

        assertEquals(R.drawable.app_back_dialog_two_star,
                resource(dialog.getWindow().getDecorView().getBackground()));
        // No saved value drops: the rating, cleared count and best move count are only replaced by
        // better ones.
        assertEquals(3, pref().getInt("easy_level_2_rating", 0));
        assertEquals(6, pref().getInt("easyClearedLevels", 0));
        assertEquals(5, pref().getInt("MinMovesEasy", 0));
    }

    @Test
    public void ratingCountGivesStarsByThresholds() {
        // Each bound is inclusive: 26 still gives 3 stars, 30 gives 2, 34 gives 1 and 35 gives 0.
        assertEquals(3, Common.ratingCount(26, 26, 30, 34));
        assertEquals(2, Common.ratingCount(30, 26, 30, 34));
        assertEquals(1, Common.ratingCount(34, 26, 30, 34));
        assertEquals(0, Common.ratingCount(35, 26, 30, 34));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

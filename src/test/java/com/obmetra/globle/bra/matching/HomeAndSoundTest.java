/*
 * Robolectric tests of two things a game screen reacts to: the Home key, heard through the
 * close-system-dialogs broadcast, and the sound switch that the start screen saves in the Pref
 * file.
 */
package com.obmetra.globle.bra.matching;

import static com.obmetra.globle.bra.matching.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class HomeAndSoundTest {

    @Test
    public void homeKeyFinishesGame() {
        PlayGame_MediumActivity game = start(PlayGame_MediumActivity.class, "1");
        // A long press (recentapps) leaves the game running; only homekey finishes it and kills
        // the process.
        game.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        idle();
        assertFalse(game.isFinishing());

        game.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void tapPlaysSoundOnlyWhileSoundIsOn() {
        PlayGame_EasyActivity game = start(PlayGame_EasyActivity.class, "1");
        tap(game.aryImageViews[0]);
        // Sound is on by default, so a tap plays through the media player; Play.start makes each
        // clip last 10000 ms, after which the player has ended.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.objSounds.mp).getState());
        advance(10000);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.objSounds.mp).getState());

        GameLevelActivity launcher = start(GameLevelActivity.class, null);
        // Switching sound off saves isSoundEnabled as false, so a game started afterwards creates
        // no player when a tile is tapped.
        tap(launcher.tbSound);
        game = start(PlayGame_EasyActivity.class, "1");
        tap(game.aryImageViews[0]);
        assertNull(game.objSounds.mp);
    }
}

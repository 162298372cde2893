/*
 * Robolectric test that the manifest's launcher is the start screen, that its three buttons open
 * the Easy, Medium and Hard pickers, and that the sound switch starts on and writes its off state
 * to the Pref file.
 */
package com.obmetra.globle.bra.matching;

import static com.obmetra.globle.bra.matching.Play.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensEachPickerAndTurnsSoundOff() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(GameLevelActivity.class.getName(), launch.getComponent().getClassName());

        int[] buttons = {R.id.btnEasy, R.id.btnMedium, R.id.btnHard};
        Class<?>[] pickers = {app_LevelEasyActivity.class, app_LevelMediumActivity.class,
                app_LevelHardActivity.class};
        for (int i = 0; i < 3; i++) {
            // A fresh start screen for each button, because opening a picker finishes the screen
            // that opened it.
            GameLevelActivity start = Robolectric.buildActivity(GameLevelActivity.class, launch).setup().get();
            tap(start.findViewById(buttons[i]));
            assertEquals(pickers[i].getName(), started(start).getComponent().getClassName());
        }

        GameLevelActivity start = Robolectric.buildActivity(GameLevelActivity.class, launch).setup().get();
        assertTrue(start.tbSound.isChecked());
        tap(start.tbSound);
        // The default true is passed here, so this passes only if false was written.
        assertFalse(pref().getBoolean("isSoundEnabled", true));
    }
}

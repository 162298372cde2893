/*
 * Robolectric tests of the three level pickers: which of the six level tiles open, the ratings
 * they show, the click sound, the interstitial ad and the Back key. pickLevel serves all three
 * difficulties by key prefix and reads the picker's arrays and sound object by reflection.
 */
package com.obmetra.globle.bra.matching;

import static com.obmetra.globle.bra.matching.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelPickerTest {

    @Test
    public void easyPickerOpensReachedLevels() {
        pickLevel(app_LevelEasyActivity.class, "easy", PlayGame_EasyActivity.class);
    }

    @Test
    public void mediumPickerOpensReachedLevels() {
        pickLevel(app_LevelMediumActivity.class, "medium", PlayGame_MediumActivity.class);
    }

    @Test
    public void hardPickerOpensReachedLevels() {
        pickLevel(app_LevelHardActivity.class, "hard", PlayGame_HardActivity.class);
    }

    private void pickLevel(Class<? extends Activity> screen, String key, Class<?> game) {
        // Two levels cleared with 2 stars on level 2: levels 1 to 3 open, index 2 being the next
        // one to play, and level 4 stays locked.
        pref().edit().putInt(key + "ClearedLevels", 2).putInt(key + "_level_2_rating", 2).commit();
        Activity picker = start(screen, null);
        LinearLayout[] tiles = (LinearLayout[]) field(picker, "aryLinearLayout");
        RatingBar[] ratings = (RatingBar[]) field(picker, "aryRatingBar");

        assertEquals(2, ratings[1].getRating(), 0);
        // The rating bar of the next level shows before it is played; the one after it does not.
        assertEquals(View.VISIBLE, ratings[2].getVisibility());
        assertNotEquals(View.VISIBLE, ratings[3].getVisibility());
        assertEquals(R.drawable.app_level3_unlocked, resource(tiles[2].getBackground()));
        // A tap on a locked tile starts nothing and plays no sound.
        tap(tiles[3]);
        assertNull(started(picker));
        assertNull(((Sounds) field(picker, "objSounds")).mp);

        tap(tiles[2]);
        Intent intent = started(picker);
        assertEquals(game.getName(), intent.getComponent().getClassName());
        // Index 2 opens level "3", as the level extra counts from one.
        assertEquals("3", intent.getStringExtra("level"));
        MediaPlayer click = ((Sounds) field(picker, "objSounds")).mp;
        // Waits past the clip's 10000 ms so the click sound has played through and ended.
        advance(10000);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
    }

    @Test
    public void interstitialLoadedAfterALevelOpensIsNotShown() throws Exception {
        app_LevelMediumActivity picker = start(app_LevelMediumActivity.class, null);
        // The listener the picker set is read from its ad object, then the ad is swapped for one
        // that only counts show calls.
        Field adListener = InterstitialAd.class.getDeclaredField("adListener");
        adListener.setAccessible(true);
        AdListener listener = (AdListener) adListener.get(field(picker, "interstitialAd"));
        int[] shown = {0};
        Field interstitialAd = app_LevelMediumActivity.class.getDeclaredField("interstitialAd");
        interstitialAd.setAccessible(true);
        interstitialAd.set(picker, new InterstitialAd(picker) {
            @Override
            public void show() {
                shown[0]++;
            }
        });
        // Loaded while the picker is in front, the ad shows once.
        listener.onAdLoaded();
        assertEquals(1, shown[0]);

        // Once a level tile has been tapped, a later load no longer shows the ad.
        tap(picker.aryLinearLayout[0]);
        listener.onAdLoaded();
        assertEquals(1, shown[0]);
    }

    @Test
    public void sixOrMoreClearedOpensAllSix() {
        // A cleared count above six opens all six levels and runs past neither array.
        pref().edit().putInt("easyClearedLevels", 9).commit();
        app_LevelEasyActivity picker = start(app_LevelEasyActivity.class, null);
        for (int i = 0; i < 6; i++) {
            assertTrue(picker.aryLinearLayout[i].isClickable());
            assertEquals(View.VISIBLE, picker.aryRatingBar[i].getVisibility());
        }
    }

    @Test
    public void backOpensStartScreen() {
        for (Class<? extends Activity> screen : List.of(app_LevelEasyActivity.class,
                app_LevelMediumActivity.class, app_LevelHardActivity.class)) {
            Activity picker = start(screen, null);
            // Back from any picker starts the start screen and finishes the picker.
            picker.onBackPressed();
            assertEquals(GameLevelActivity.class.getName(), started(picker).getComponent().getClassName());
            assertTrue(picker.isFinishing());
        }
    }
}

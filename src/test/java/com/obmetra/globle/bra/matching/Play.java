package com.obmetra.globle.bra.matching;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Plays the app as a player does: starts screens as the app starts them, taps, waits, and reads
 * what the screens keep.
 */
final class Play {

    static SharedPreferences pref() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Pref", 0);
    }

    static <T extends Activity> T start(Class<T> screen, String level) {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (level != null) {
            intent.putExtra("level", level);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void advance(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger's tap: a view that is not clickable ignores it. */
    static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    static void tap(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static int resource(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    static Object field(Activity activity, String name) {
        try {
            java.lang.reflect.Field field = activity.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static ImageView[] tiles(Activity game) {
        return (ImageView[]) field(game, "aryImageViews");
    }

    /** Turns up every pair, one after another, and waits until the level-complete dialog shows. */
    static Dialog clearBoard(Activity game) {
        turnAllPairs(game);
        advance(1500);
        return dialog();
    }

    /** Turns up every pair, one after another, and waits no longer than the last tap. */
    static void turnAllPairs(Activity game) {
        Integer[] images = (Integer[]) field(game, "aryImages");
        ImageView[] tiles = tiles(game);
        boolean[] done = new boolean[tiles.length];
        for (int i = 0; i < tiles.length; i++) {
            for (int j = i + 1; j < tiles.length && !done[i]; j++) {
                if (!done[j] && images[i].equals(images[j])) {
                    tap(tiles[i]);
                    tap(tiles[j]);
                    done[i] = done[j] = true;
                }
            }
        }
    }

    /** Turns up two tiles that differ, before any match, and waits until both are face down. */
    static void missPair(Activity game) {
        Integer[] images = (Integer[]) field(game, "aryImages");
        int other = 1;
        while (images[other].equals(images[0])) {
            other++;
        }
        tap(tiles(game)[0]);
        tap(tiles(game)[other]);
        advance(1250);
    }
}

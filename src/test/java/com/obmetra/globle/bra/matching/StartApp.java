/*
 * Finds the launcher activity through the package manager instead of naming it, so the run follows
 * the manifest. The screen is fully set up before its view tree is printed and drawn, since width
 * and height are known only after layout; the bitmap takes the root's size and is written as a PNG
 * at quality 100 into target/, which must already exist.
 */
package com.obmetra.globle.bra.matching;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * The start: runs the app in its host here, Robolectric, as Android does. The first screen is the
 * activity that the manifest's MAIN/LAUNCHER filter names; its texts and controls are printed and
 * its picture is written to target/start.png. Run it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Every clip reports 100 ms here, so any sound the start screen plays ends quickly.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Context context = RuntimeEnvironment.getApplication();
        // This is null if no activity has the launcher filter, and the next line then throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> first =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(first, launch).setup().get();
        System.out.println("Started " + first.getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root);
        // A zero width or height would make createBitmap throw, so this relies on setup() having
        // laid the window out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }

    private static void print(View view) {
        // A hidden view is skipped with all its children, so only what the user can see is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses print too, under their own class name; a ViewGroup
        // is walked depth first in child order.
        if (view instanceof TextView) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

package com.obmetra.globle.bra.matching;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays short sounds; each call creates a new MediaPlayer from a raw resource and keeps only the
 * latest in mp.
 */
public class Sounds {

    MediaPlayer mp;
    Context context;

    public Sounds(Context context) {
        this.context = context;

    }

    public void playButtonClickSound() {
        mp = MediaPlayer.create(context, R.raw.btn_click);
        mp.start();
    }

    public void playBubbleSound() {
        mp = MediaPlayer.create(context, R.raw.bubble_click);
        mp.start();
    }

}

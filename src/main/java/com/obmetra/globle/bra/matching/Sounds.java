package com.obmetra.globle.bra.matching;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays short sounds; each call creates a new MediaPlayer from a raw resource, keeps only the
 * latest in mp, and releases each player when its sound ends.
 */
public class Sounds {

    MediaPlayer mp;
    Context context;

    public Sounds(Context context) {
        this.context = context;

    }

    public void playButtonClickSound() {
        mp = MediaPlayer.create(context, R.raw.btn_click);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    public void playBubbleSound() {
        mp = MediaPlayer.create(context, R.raw.bubble_click);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

}

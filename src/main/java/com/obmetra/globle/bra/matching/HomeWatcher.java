/*
 * Registers a receiver for the close-system-dialogs broadcast and passes the two recognised
 * reasons to whichever listener was set last. setOnHomePressedListener must come before the first
 * such broadcast, as onReceive calls the listener directly.
 */
package com.obmetra.globle.bra.matching;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when Home is pressed, from the system's close-system-dialogs broadcast:
 * reason "homekey" is a press and "recentapps" a long press.
 */
public class HomeWatcher {

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    Context context;
    OnHomePressedListener listener;

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    /**
     * Each call registers a new receiver, so calling it twice delivers every press twice.
     */
    public void startWatch() {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any other reason, or none, is ignored.
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason)) {
                    listener.onHomePressed();
                } else if ("recentapps".equals(reason)) {
                    listener.onHomeLongPressed();
                }
            }
        }, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
}

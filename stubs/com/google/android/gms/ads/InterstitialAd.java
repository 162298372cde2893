// Stand-in for the ad library's InterstitialAd: no ad service is rebuilt here. No ad network is
// reached, so every load reports onAdFailedToLoad to the listener and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            // 2: the ad library's code for a request that could not reach the network
            adListener.onAdFailedToLoad(2);
        }
    }

    public void show() {
    }
}

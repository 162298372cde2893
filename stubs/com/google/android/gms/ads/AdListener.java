// Stand-in for the ad library's AdListener: no ad service is rebuilt here. A listener hears
// onAdFailedToLoad for every load, since no ad network is reached.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

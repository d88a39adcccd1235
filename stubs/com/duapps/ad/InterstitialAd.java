// Stand-in for the ad SDK, which is an outside ad service and is not rebuilt here.
package com.duapps.ad;

import android.content.Context;

import com.duapps.ad.base.DuAdNetwork;

/** Loads at once when its placement is in the app's ads.json; the viewer closes it as soon as it shows. */
public class InterstitialAd {
    private static final int ERROR_NO_PLACEMENT = 1001;
    private final int placementId;
    private InterstitialListener listener;
    private boolean ready;

    public InterstitialAd(Context context, int placementId) {
        this.placementId = placementId;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener == null) return;
        if (DuAdNetwork.loadError(placementId) != null) {
            listener.onAdFail(ERROR_NO_PLACEMENT);
            return;
        }
        ready = true;
        listener.onAdReceive();
    }

    public boolean isReadyToShow() {
        return ready;
    }

    public void show() {
        if (!ready || listener == null) return;
        ready = false;
        listener.onAdPresent();
        listener.onAdDismissed();
    }

    public void destroy() {
        listener = null;
    }
}

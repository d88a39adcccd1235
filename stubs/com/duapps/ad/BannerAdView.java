// Stand-in for the ad SDK, which is an outside ad service and is not rebuilt here.
package com.duapps.ad;

import android.content.Context;
import android.view.View;

import com.duapps.ad.base.DuAdNetwork;

/** A 320 x 50 dp banner that loads at once when its placement is in the app's ads.json. */
public class BannerAdView extends View {
    private BannerAdListener listener;
    private int placementId;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setBannerListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setPlacementIdAndLoad(int placementId) {
        this.placementId = placementId;
        load();
    }

    public void load() {
        if (listener == null) return;
        String error = DuAdNetwork.loadError(placementId);
        if (error == null) listener.onAdLoaded();
        else listener.onError(error);
    }

    public AdSize getAdSize() {
        return new AdSize(320);
    }

    public void destroy() {
        listener = null;
    }
}

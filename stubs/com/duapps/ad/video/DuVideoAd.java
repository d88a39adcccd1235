// Stand-in for the ad SDK, which is an outside ad service and is not rebuilt here.
package com.duapps.ad.video;

import android.content.Context;

import com.duapps.ad.AdError;
import com.duapps.ad.base.DuAdNetwork;

/** Becomes playable at once when its placement is in the app's ads.json; a play ends as the viewer ends it. */
public class DuVideoAd {
    private static final int ERROR_NO_PLACEMENT = 1001;
    /** How the viewer ends each play: watched to the end with no click, unless set otherwise. */
    public static AdResult viewerEnding = new AdResult(true, false);
    private final int placementId;
    private DuVideoAdListener listener;
    private boolean playable;

    DuVideoAd(int placementId) {
        this.placementId = placementId;
    }

    public void setListener(DuVideoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        String error = DuAdNetwork.loadError(placementId);
        if (error != null) {
            listener.onAdError(new AdError(ERROR_NO_PLACEMENT, error));
            return;
        }
        playable = true;
        listener.onAdPlayable();
    }

    public boolean isAdPlayable() {
        return playable;
    }

    public void playAd(Context context) {
        if (!playable) return;
        playable = false;
        listener.onAdStart();
        listener.onAdEnd(viewerEnding);
    }
}

// Stand-in for the ad SDK, which is an outside ad service and is not rebuilt here.
package com.duapps.ad.video;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class DuVideoAdsManager {
    private static final Map<Integer, DuVideoAd> videoAds = new HashMap<>();

    /** One ad per placement id. */
    public static DuVideoAd getVideoAd(Context context, int placementId) {
        return videoAds.computeIfAbsent(placementId, DuVideoAd::new);
    }
}

// Stand-in for the ad SDK, which is an outside ad service and is not rebuilt here.
package com.duapps.ad;

public interface BannerAdListener {
    void onAdLoaded();

    void onError(String errorMsg);

    void onClick();
}

// Stand-in for the ad SDK, which is an outside ad service and is not rebuilt here.
package com.duapps.ad;

public interface InterstitialListener {
    void onAdFail(int reason);

    void onAdReceive();

    void onAdClicked();

    void onAdDismissed();

    void onAdPresent();
}

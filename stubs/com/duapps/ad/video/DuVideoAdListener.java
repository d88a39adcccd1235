// Stand-in for the ad SDK, which is an outside ad service and is not rebuilt here.
package com.duapps.ad.video;

import com.duapps.ad.AdError;

public interface DuVideoAdListener {
    void onAdStart();

    void onAdEnd(AdResult adResult);

    void onAdError(AdError adError);

    void onAdPlayable();
}

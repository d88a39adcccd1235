// Stand-in for the ad SDK, which is an outside ad service and is not rebuilt here.
package com.dianxinos.outerads.ad.notification;

import com.duapps.ad.video.AdResult;

public interface INotificationCallback {
    void result(AdResult adResult);
}

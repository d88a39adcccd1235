// Stand-in for the ad SDK, which is an outside ad service and is not rebuilt here.
package com.duapps.ad;

import android.content.Context;

/** A banner's width in dp. */
public class AdSize {
    private final int width;

    public AdSize(int width) {
        this.width = width;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }
}

// Stand-in for the ad SDK, which is an outside ad service and is not rebuilt here.
package com.duapps.ad.base;

import android.content.Context;

import com.dianxinos.outerads.ad.notification.INotificationCallback;
import com.duapps.ad.video.AdResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/** Knows the placement ids listed in the app's assets file ads.json; only those load. */
public class DuAdNetwork {
    private static DuAdNetwork instance;
    private final Set<Integer> placements = new HashSet<>();
    private int notificationSid;
    private INotificationCallback notificationCallback;

    public static void initWithJsonInAssets(Context context) {
        DuAdNetwork network = new DuAdNetwork();
        try (InputStream in = context.getAssets().open("ads.json")) {
            JSONArray ids = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("placements");
            for (int i = 0; i < ids.length(); i++) {
                network.placements.add(ids.getInt(i));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read ads.json", e);
        }
        instance = network;
    }

    public static DuAdNetwork getInstance() {
        return instance;
    }

    /** Returns null when the placement can load, else why it cannot. */
    public static String loadError(int placementId) {
        if (instance == null) return "Ad network not initialized, placement " + placementId;
        return instance.placements.contains(placementId) ? null : "No placement " + placementId + " in ads.json";
    }

    public void setNotificationParams(int sid, INotificationCallback callback) {
        notificationSid = sid;
        notificationCallback = callback;
    }

    /** The user's side of a notification ad, which the SDK starts by itself: ends it with the given result. */
    public void showNotificationAd(AdResult result) {
        if (notificationCallback != null && loadError(notificationSid) == null) {
            notificationCallback.result(result);
        }
    }
}

/*
 * Plays the banner, interstitial, video and notification ads once each in that order, then prints
 * each message logged for the game; it checks nothing.
 */
package sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import com.duapps.ad.BannerAdView;
import com.duapps.ad.base.DuAdNetwork;
import com.duapps.ad.video.AdResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Plays the game's part: asks for each kind of ad and prints every message the game receives. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        BannerAdView bannerView = new BannerAdView(activity);
        frame.addView(bannerView);
        activity.setContentView(frame);
        // Uses the shared getInstance objects, not new ones as AdJobsTest does.
        BannerAD.getInstance().setBannerAdView(bannerView);
        BannerAD.getInstance().showBannerAd(activity, new JSONObject()
                .put("adUnitId", DApplication.SID_BANNER).put("style", "{\"left\":0,\"top\":1}"));
        InterstitialAd.getInstance().loadInterstitialAd(activity, new JSONObject().put("adUnitId", DApplication.SID_INTERSTITIAL));
        VideoAD.getInstance().playVideoAD(activity, new JSONObject().put("adUnitId", DApplication.SID_VIDEO));
        DuAdNetwork.getInstance().showNotificationAd(new AdResult(true, false));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        // The notification callback only starts the activity; building the activity from that
        // intent is what sends its message.
        Robolectric.buildActivity(NotificationTargetActivity.class, started).setup();
        // Read after all four ads ran, so the printed order is the order in which messages were
        // sent.
        for (String message : AdJobsTest.messages()) {
            System.out.println("game received: " + message);
        }
    }
}

/*
 * Robolectric tests that drive each ad job and read back the JSON messages the game receives.
 * Those messages are the log entries under the tag LayaPlatformCallback. Each test builds a
 * request with adUnit, triggers the ad, then compares the log with strings built by message. Where
 * one test checks several cases in a row, ShadowLog.reset between them keeps earlier messages out
 * of later assertions. The ad classes load only placements listed in ads.json, so the DApplication
 * placement ids succeed and UNLISTED_ID fails.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.duapps.ad.BannerAdView;
import com.duapps.ad.base.DuAdNetwork;
import com.duapps.ad.video.AdResult;
import com.duapps.ad.video.DuVideoAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** One test a job of the app, then the rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * An id the tests treat as absent from ads.json, so loads fail with the text "No placement 999
     * in ads.json".
     */
    private static final int UNLISTED_ID = 999;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The messages that the game received. */
    static List<String> messages() {
        // Collects, in logging order, the text of every log entry under LayaPlatformCallback,
        // where LP_SendMessageToPlatformCallback writes each message for the game.
        List<String> received = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LayaPlatformCallback")) {
            received.add(item.msg);
        }
        return received;
    }

    private static String message(String tag, int result, String data) {
        // Builds the exact expected text with keys in the order result, data, tag, so any change
        // in key order or spacing fails the comparison; message("VideoAD", 0, "videoFulView")
        // gives {"result":0,"data":"videoFulView","tag":"VideoAD"}.
        return "{\"result\":" + result + ",\"data\":\"" + data + "\",\"tag\":\"" + tag + "\"}";
    }

    private static JSONObject adUnit(int id) throws Exception {
        return new JSONObject().put("adUnitId", id);
    }

    private Intent playNotificationAd(boolean fullView) {
        // AdResult(fullView, false) is a view with no click; showNotificationAd hands it to the
        // registered callback only if one is set and the notification sid is listed in ads.json.
        DuAdNetwork.getInstance().showNotificationAd(new AdResult(fullView, false));
        // Null if nothing was started, which makes callers fail on the intent.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void appStartRegistersTheNotificationAdCallback() {
        // App start is expected to register a callback that starts NotificationTargetActivity with
        // the result extra set from the ad result.
        assertTrue(app instanceof DApplication);
        Intent started = playNotificationAd(true);
        assertEquals(NotificationTargetActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("result", false));
    }

    @Test
    public void appStartInAnotherProcessLeavesTheAdNetworkAlone() {
        // A process with the package name plus ":remote" but this test's pid makes onCreate see
        // itself as running in a secondary process.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":remote", android.os.Process.myPid(), null);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        processes.add(other);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
        DuAdNetwork before = DuAdNetwork.getInstance();
        app.onCreate();
        // initWithJsonInAssets always installs a new instance, so the same object before and after
        // shows onCreate skipped initialising the network here.
        assertSame(before, DuAdNetwork.getInstance());
    }

    @Test
    public void notificationAdResultReachesTheGame() {
        // setup runs onCreate, which sends one message and finishes the activity.
        NotificationTargetActivity activity =
                Robolectric.buildActivity(NotificationTargetActivity.class, playNotificationAd(true)).setup().get();
        assertEquals(List.of(message("NotificationTargetActivity", 0, "notificationFullView")), messages());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationAdWithoutFullViewReportsMinusTwo() {
        Robolectric.buildActivity(NotificationTargetActivity.class, playNotificationAd(false)).setup();
        assertEquals(List.of(message("NotificationTargetActivity", -2, "notificationOtherBack")), messages());
    }

    /**
     * Kept as a field so a test can call showBannerAd again on the banner that showBanner built.
     */
    private BannerAD banner;

    /**
     * Puts the view inside a FrameLayout content view so the banner gets FrameLayout.LayoutParams,
     * which are returned for the gravity and margin checks.
     */
    private FrameLayout.LayoutParams showBanner(int adUnitId, String style) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        BannerAdView view = new BannerAdView(activity);
        frame.addView(view);
        activity.setContentView(frame);
        banner = new BannerAD();
        banner.setBannerAdView(view);
        // style travels as a JSON string inside the request, not as a nested object.
        banner.showBannerAd(activity, adUnit(adUnitId).put("style", style));
        return (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    @Test
    public void bannerShowsAtTheTopAndReloads() throws Exception {
        FrameLayout.LayoutParams params = showBanner(DApplication.SID_BANNER, "{\"left\":0,\"top\":1}");
        assertEquals(Gravity.TOP, params.gravity);
        // Robolectric's default screen is 320 dp wide, the same as the 320 dp AdSize width, which
        // fits a left margin of 0.
        assertEquals(0, params.leftMargin);
        String shown = message("BannerAD", 0, "BannerOnShow");
        // Compared as sets, so order and repeats of the same message do not matter.
        assertEquals(Set.of(shown), new HashSet<>(messages()));
        ShadowLog.reset();
        // With no request, the banner is expected to reload its earlier placement and report one
        // show.
        banner.showBannerAd(app, null);
        assertEquals(List.of(shown), messages());
    }

    @Test
    @Config(qualifiers = "w720dp")
    public void bannerRules() throws Exception {
        // At density 1, (720 - 320) / 2 = 200: the qualifier's screen width minus the banner
        // width, halved.
        assertEquals(200, showBanner(DApplication.SID_BANNER, "{\"left\":0,\"top\":1}").leftMargin);
        // A top of 0 and a missing top both give BOTTOM.
        assertEquals(Gravity.BOTTOM, showBanner(DApplication.SID_BANNER, "{\"left\":0,\"top\":0}").gravity);
        assertEquals(Gravity.BOTTOM, showBanner(DApplication.SID_BANNER, "{\"top\":1}").gravity);
        ShadowLog.reset();
        BannerAD retried = new BannerAD();
        retried.setBannerAdView(new BannerAdView(app));
        // A request without adUnitId is expected to send nothing, and the same object must still
        // show with the next valid request.
        retried.showBannerAd(app, new JSONObject());
        retried.showBannerAd(app, adUnit(DApplication.SID_BANNER).put("style", "{}"));
        assertEquals(Set.of(message("BannerAD", 0, "BannerOnShow")), new HashSet<>(messages()));
        ShadowLog.reset();
        showBanner(UNLISTED_ID, "{}");
        // The error text from loadError follows "BannerShowError=", with result -1.
        assertEquals(Set.of(message("BannerAD", -1, "BannerShowError=No placement 999 in ads.json")),
                new HashSet<>(messages()));
    }

    @Test
    public void interstitialShowsOnceLoaded() throws Exception {
        // One call loads and shows; the present message comes first, then the dismissal with
        // result -2.
        new InterstitialAd().loadInterstitialAd(app, adUnit(DApplication.SID_INTERSTITIAL));
        assertEquals(List.of(message("InterstitialAd", 0, "InterstitialonAdPresent"),
                message("InterstitialAd", -2, "InterstitialDismissed")), messages());
    }

    @Test
    public void interstitialRules() throws Exception {
        new InterstitialAd().loadInterstitialAd(app, adUnit(UNLISTED_ID));
        // The failure text has no error code, unlike the video error.
        assertEquals(List.of(message("InterstitialAd", -1, "InterstitialFail")), messages());
        InterstitialAd destroyed = new InterstitialAd();
        destroyed.initInterstitialAD(app, DApplication.SID_INTERSTITIAL);
        destroyed.destroy();
        destroyed.loadInterstitialAd(app, adUnit(DApplication.SID_INTERSTITIAL));
        // After destroy, a load sends nothing, so the count stays at the one failure above.
        assertEquals(1, messages().size());
        ShadowLog.reset();
        InterstitialAd retried = new InterstitialAd();
        retried.loadInterstitialAd(app, new JSONObject());
        retried.loadInterstitialAd(app, adUnit(DApplication.SID_INTERSTITIAL));
        // The empty request sends nothing; the valid one then sends the present and dismissed
        // pair.
        assertEquals(2, messages().size());
    }

    @Test
    public void videoPlaysAndPlaysAgain() throws Exception {
        VideoAD video = new VideoAD();
        video.playVideoAD(app, adUnit(DApplication.SID_VIDEO));
        // A null request is expected to replay the last placement; DuVideoAd clears playable on
        // each play, so a second full view needs another load.
        video.playVideoAD(app, null);
        String fullView = message("VideoAD", 0, "videoFulView");
        assertEquals(List.of(fullView, fullView), messages());
    }

    @Test
    public void videoRules() throws Exception {
        new VideoAD().playVideoAD(app, null);
        // A fresh object with no placement yet sends nothing.
        assertEquals(0, messages().size());
        VideoAD retried = new VideoAD();
        retried.playVideoAD(app, new JSONObject());
        retried.playVideoAD(app, adUnit(DApplication.SID_VIDEO));
        assertEquals(List.of(message("VideoAD", 0, "videoFulView")), messages());
        ShadowLog.reset();
        new VideoAD().playVideoAD(app, adUnit(UNLISTED_ID));
        // "videoAdError=" plus the AdError text, code 1001 then the loadError message, with result
        // -2.
        assertEquals(message("VideoAD", -2, "videoAdError=1001 No placement 999 in ads.json"), messages().get(0));
        VideoAD video = new VideoAD();
        video.playVideoAD(app, adUnit(DApplication.SID_VIDEO));
        try {
            // viewerEnding is a static read by every play, so the finally block restores the
            // full-view default for later tests.
            DuVideoAd.viewerEnding = new AdResult(true, true);
            video.playVideoAD(app, null);
            DuVideoAd.viewerEnding = new AdResult(false, true);
            video.playVideoAD(app, null);
            DuVideoAd.viewerEnding = new AdResult(false, false);
            video.playVideoAD(app, null);
        } finally {
            DuVideoAd.viewerEnding = new AdResult(true, false);
        }
        // Indices 0 and 1 are the error and the first play; of the next three, a full view gives 0
        // even with a click, a click without a full view gives -1, and neither gives -2.
        assertEquals(List.of(message("VideoAD", 0, "videoFulView"), message("VideoAD", -1, "videoViewBack"),
                message("VideoAD", -2, "videoOtherBack")), messages().subList(2, 5));
    }
}

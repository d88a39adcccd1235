/*
 * Shows a banner ad in a view supplied from outside, placed at the top or bottom of its parent and
 * centered horizontally, and reports the outcome to the Laya game layer as JSON. Before the first
 * showBannerAd, the caller must pass a BannerAdView to setBannerAdView, because initBannerAD casts
 * that view. showBannerAd reads the placement id and a style JSON once, registers the listener and
 * starts a load, and each later call only reloads. When an ad loads, the listener lays it out and
 * sends result 0; on error it sends -1 with the SDK message.
 */
package sdk;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duapps.ad.AdSize;
import com.duapps.ad.BannerAdListener;
import com.duapps.ad.BannerAdView;

import layaair.game.PlatformInterface.LayaPlatformCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerAD extends BaseSDK {

    private static BannerAD _instance = null;
    private BannerAdView bannerAd;
    /**
     * Raw style JSON saved by the first successful showBannerAd; only its top key changes the
     * layout, and it is parsed again on every load.
     */
    private String _style;

    private View bannerADView = null;
    public void setBannerAdView(View value){
        bannerADView = value;
    }

    private String tag = "BannerAD";

    public static BannerAD getInstance(){
        if( _instance == null ){
            _instance = new BannerAD();
        }
        return _instance;
    }

    /**
     * Releases the SDK banner and forgets the supplied view; the init flag is left as it is.
     */
    void destroy(){
        if( bannerAd != null ){
            bannerAd.destroy();
        }
        if( bannerADView != null )
            bannerADView = null;
    }

    private void initBannerAD(Context context, int placementId){
        bannerAd = (BannerAdView) bannerADView;
        bannerAd.setBannerListener(new BannerAdListener() {
            @Override
            public void onAdLoaded() {
                //显示banner 自适应广告的时候
                AdSize adSize = bannerAd.getAdSize();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.leftMargin = 400;

                try {
                    // If style is not valid JSON or lacks left or top, getInt throws and the catch
                    // below runs. Gravity then stays BOTTOM and the banner is still laid out.
                    JSONObject styleJson = new JSONObject(_style);
                    int left = styleJson.getInt("left");
                    int top = styleJson.getInt("top");
                    // A top value of exactly 1 pins the banner to the top edge; any other number
                    // keeps it at the bottom.
                    if ( top != 1 ) {
                        layoutParams.gravity = Gravity.BOTTOM;
                    }
                    else {
                        layoutParams.gravity = Gravity.TOP;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //手动设置leftMargin让banner居中
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                bannerAd.setLayoutParams(layoutParams);
                int screenWidth = displayMetrics.widthPixels;
                int adWidth = adSize.getWidthInPixels(context);
                // Centers the banner. For example, on a 1080 px wide screen with a 960 px ad, the
                // margin is (1080 - 960) / 2 = 60.
                layoutParams.leftMargin =  (screenWidth - adWidth)/2;

                // Result 0 tells the game that the banner is showing; the error path below uses -1
                // with the SDK message appended.
                String jsonRes = getResult(tag,0,"BannerOnShow").toString();
                LayaPlatformCallback.GetInstance().LP_SendMessageToPlatformCallback(jsonRes);
            }

            @Override
            public void onError(String errorMsg) {
                Log.i("ads",errorMsg);
                String jsonRes = getResult(tag,-1,"BannerShowError="+errorMsg).toString();
                LayaPlatformCallback.GetInstance().LP_SendMessageToPlatformCallback(jsonRes);
            }

            @Override
            public void onClick() {

            }
        });
        bannerAd.setPlacementIdAndLoad(placementId);
    }

    public void showBannerAd(final Context context, JSONObject jsonObj){
        try {
             // Only the first call that gives adUnitId and style sets up the view. Later calls
             // reuse them and only reload. If either key is missing, _inited is cleared below, so
             // the next call reads them again.
             if ( super.init() ){
                int adUnitId = jsonObj.getInt("adUnitId");
                _style = jsonObj.getString("style");
                initBannerAD(context,adUnitId);
            }
            if ( bannerAd == null )
            return;
            bannerAd.load();
        }
        catch (JSONException e) {
            _inited = false;
            e.printStackTrace();
        }

    }
}

/*
 * Loads and shows an interstitial ad for the Laya game and reports its state back as JSON.
 * loadInterstitialAd creates the SDK ad on first use, then either shows it at once when it is
 * ready or starts a load. The listener shows the ad as soon as a load is received, so a load
 * started here leads straight to a display. Results are 0 when the ad is presented, -1 on load
 * failure and -2 when it is dismissed.
 */
package sdk;

import android.content.Context;

import com.duapps.ad.InterstitialListener;

import layaair.game.PlatformInterface.LayaPlatformCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialAd extends BaseSDK {

    private static InterstitialAd _instance = null;

    private String tag = "InterstitialAd";

    public static InterstitialAd getInstance(){
        if( _instance == null ){
            _instance = new InterstitialAd();
        }
        return _instance;
    }

    private com.duapps.ad.InterstitialAd iad;



    public void destroy(){
        if ( iad != null ){
            iad.destroy();
        }
    }



    public void initInterstitialAD(final Context context, int adUnitId){
        // Marks the instance as set up, so a later loadInterstitialAd does not create a second ad.
        // When this is reached from loadInterstitialAd, the flag is already set and the call has
        // no effect.
        super.init();
        //sdk 调用
        iad= new com.duapps.ad.InterstitialAd(context.getApplicationContext(), adUnitId);
        //Set listener before load
        iad.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onAdFail(int reason) {
                String jsonRes = getResult(tag,-1,"InterstitialFail").toString();
                LayaPlatformCallback.GetInstance().LP_SendMessageToPlatformCallback(jsonRes);
            }

            @Override
            public void onAdReceive() {
                iad.show();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed() {
                String jsonRes = getResult(tag,-2,"InterstitialDismissed").toString();
                LayaPlatformCallback.GetInstance().LP_SendMessageToPlatformCallback(jsonRes);
            }

            @Override
            public void onAdPresent() {
                String jsonRes = getResult(tag,0,"InterstitialonAdPresent").toString();
                LayaPlatformCallback.GetInstance().LP_SendMessageToPlatformCallback(jsonRes);
            }
        });
    }

    public void loadInterstitialAd(final Context context, JSONObject jsonObj){
        try {
             // The ad is created only on the first call that gives adUnitId. Later calls reuse it.
             if ( super.init() ){
                int adUnitId = jsonObj.getInt("adUnitId");
                initInterstitialAD(context, adUnitId);
            }
            if ( iad.isReadyToShow() ){
                iad.show();
            }
            else{
                iad.load();
            }
        }
        catch (JSONException e) {
            // A missing adUnitId clears the flag, so the next call reads the id again.
            _inited = false;
            e.printStackTrace();
        }

    }
}

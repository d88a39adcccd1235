/*
 * Plays video ads on request from the Laya game and reports how each view ended. _canPlay records
 * that the game has asked for a video. playVideoAD sets it and plays at once if an ad is ready, or
 * else starts a load. onAdPlayable plays only while the flag is still set. Start, end and error
 * each clear the flag, so a video that becomes playable with no pending request is not shown.
 */
package sdk;

import android.content.Context;
import android.util.Log;

import com.duapps.ad.AdError;
import com.duapps.ad.video.AdResult;
import com.duapps.ad.video.DuVideoAd;
import com.duapps.ad.video.DuVideoAdListener;
import com.duapps.ad.video.DuVideoAdsManager;

import layaair.game.PlatformInterface.LayaPlatformCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoAD  extends BaseSDK {

    private static VideoAD _instance = null;

    public static VideoAD getInstance(){
        if( _instance == null ){
            _instance = new VideoAD();
        }
        return _instance;
    }

    private String tag = "VideoAD";

    private DuVideoAd duVideoAd;
    private boolean _canPlay = false;

    private void initVideoAD(final Context context, int adUnitId) {
        duVideoAd = DuVideoAdsManager.getVideoAd(context, adUnitId);
        duVideoAd.setListener(new DuVideoAdListener() {
            @Override
            public void onAdStart() {
                _canPlay = false;
            }

            @Override
            public void onAdEnd(AdResult adResult) {
                // Result 0 means a full view, -1 means a call-to-action click without a full view,
                // and -2 covers any other ending. onAdError also sends -2, with the SDK message.
                if (adResult.isSuccessfulView()) {
                    String jsonRes = getResult(tag,0,"videoFulView").toString();
                    LayaPlatformCallback.GetInstance().LP_SendMessageToPlatformCallback(jsonRes);
                } else if (adResult.isCallToActionClicked()) {
                    String jsonRes = getResult(tag,-1,"videoViewBack").toString();
                    LayaPlatformCallback.GetInstance().LP_SendMessageToPlatformCallback(jsonRes);
                } else {
                    //未达到激励标准
                    String jsonRes = getResult(tag,-2,"videoOtherBack").toString();
                    LayaPlatformCallback.GetInstance().LP_SendMessageToPlatformCallback(jsonRes);
                }
                _canPlay = false;
            }

            @Override
            public void onAdError(AdError adError) {
                String jsonRes = getResult(tag,-2,"videoAdError="+adError.getErrorMessage()).toString();
                LayaPlatformCallback.GetInstance().LP_SendMessageToPlatformCallback(jsonRes);
                _canPlay = false;
            }

            @Override
            public void onAdPlayable() {
                _playVideo(context);
            }
        });

    }

    private Boolean _playVideo(Context context){
        if( duVideoAd.isAdPlayable() && _canPlay ) {
            duVideoAd.playAd(context);
            return true;
        }
        return false;
    }

    public void playVideoAD(final Context context, JSONObject jsonObj ){
        try {

            // A null jsonObj skips setup and only retries an ad that already exists, returning
            // early if there is none.
            if ( jsonObj != null ){
                if ( super.init() ){
                    int adUnitId = jsonObj.getInt("adUnitId");
                    initVideoAD(context,adUnitId);
                }
            }
            if ( duVideoAd == null )
            return;
            // This flag must be set before _playVideo, which checks it, and before the load. For
            // example, a first call with no ad ready starts a load, onAdPlayable then plays the
            // ad, and onAdStart clears the flag.
            this._canPlay = true;
            if( !this._playVideo(context) ){
                Log.d("test", "<<<<<<<<<<< playVideoAD: load");
                duVideoAd.load();
            }

        }
        catch (JSONException e) {
            _inited = false;
            e.printStackTrace();
        }

    }

    public void destroy(){

    }

}

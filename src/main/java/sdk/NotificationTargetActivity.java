package sdk;

import android.app.Activity;
import android.os.Bundle;

import layaair.game.PlatformInterface.LayaPlatformCallback;

/**
 * Started by DApplication's notification-ad callback with the boolean extra "result". Codes sent
 * to the game: 0 full view, -2 otherwise.
 */
public class NotificationTargetActivity extends Activity {

    private String tag = "NotificationTargetActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String jsonRes;
        if (getIntent().getBooleanExtra("result", false)) {
            jsonRes = new BaseSDK().getResult(tag,0,"notificationFullView").toString();
        } else {
            jsonRes = new BaseSDK().getResult(tag,-2,"notificationOtherBack").toString();
        }
        LayaPlatformCallback.GetInstance().LP_SendMessageToPlatformCallback(jsonRes);
        finish();
    }
}

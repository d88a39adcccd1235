/*
 * Application entry point that sets up the ad network from its assets configuration, only in the
 * app's main process, and registers a callback for notification ads. The callback opens
 * NotificationTargetActivity and passes whether the ad was viewed successfully. The main-process
 * test compares the package name with the name of the running process that has this pid.
 */
package sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDexApplication;

import com.dianxinos.outerads.ad.notification.INotificationCallback;
import com.duapps.ad.base.DuAdNetwork;
import com.duapps.ad.video.AdResult;

import java.util.List;

public class DApplication extends MultiDexApplication {
    public static final int SID_BANNER = 161800; // BANNER广告id
    public static final int SID_EXIT = 161801;   // 出口广告id
    public static final int SID_INTERSTITIAL = 161802; // 原生插屏广告id
    public static final int SID_VIDEO = 161803;   // 视频广告id
    public static final int SID_NOTIFY = 161804;  // 推送广告id


    @Override
    public void onCreate() {
        super.onCreate();
        if (!isMainProcess(this)) {//只在主进程初始化，可以防止多进程时重复初始化带来的问题
            //并且不初始化的时候getInstance不要调用
            return;
        }
        DuAdNetwork.initWithJsonInAssets(this);
        // SID_NOTIFY is the placement whose results arrive through this callback.
        DuAdNetwork.getInstance().setNotificationParams(SID_NOTIFY, new INotificationCallback() {
            @Override
            public void result(AdResult adResult) {
                Intent resultIntent = new Intent(DApplication.this, NotificationTargetActivity.class);
                resultIntent.putExtra("result", adResult.isSuccessfulView());
                // Android rejects an activity launch from an Application context unless a new task
                // is requested.
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(resultIntent);
            }
        });
    }

    /**
     * 判断当前进程是否为主进程
     * @param context 上下文
     */

    private static boolean isMainProcess(Context context) {
        // When the process name cannot be found it is null, so equals returns false. The process
        // is then treated as not main, and ad setup is skipped.
        return context.getPackageName().equals(
                getProcessName(context));
    }

    private static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am != null ? am.getRunningAppProcesses() : null;
        if (processInfos == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            // The current process is found by matching its own pid, and entries with no name are
            // passed over.
            if (processInfo.pid == android.os.Process.myPid() &&
                    processInfo.processName != null) {
                return processInfo.processName;
            }
        }
        return null;
    }
}

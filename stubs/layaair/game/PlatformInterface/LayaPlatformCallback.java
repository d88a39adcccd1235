// Stand-in for the game engine's channel to the game's script; the engine is not rebuilt here.
package layaair.game.PlatformInterface;

import android.util.Log;

/** Hands each message on to the game by logging it under the tag LayaPlatformCallback. */
public class LayaPlatformCallback {
    private static final LayaPlatformCallback instance = new LayaPlatformCallback();

    public static LayaPlatformCallback GetInstance() {
        return instance;
    }

    public void LP_SendMessageToPlatformCallback(String message) {
        Log.i("LayaPlatformCallback", message);
    }
}

// Stand-in for JPush (cn.jpush.android.api.JPushInterface), not served by any registry: gives the device's id, no push channel.
package cn.jpush.android.api;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class JPushInterface {

    private static String sUdid;

    private JPushInterface() {
    }

    /** Nothing is logged by the stand-in, so the switch has no effect. */
    public static void setDebugMode(boolean debug) {
    }

    /** There is no push channel to connect to, so there is nothing to start. */
    public static void init(Context context) {
    }

    /** The device's ANDROID_ID, or a random id kept for the life of the process when there is none. */
    public static synchronized String getUdid(Context context) {
        if (sUdid == null) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            sUdid = id != null && !id.isEmpty() ? id : UUID.randomUUID().toString();
        }
        return sUdid;
    }
}

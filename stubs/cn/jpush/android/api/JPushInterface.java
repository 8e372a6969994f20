// Stand-in for JPush (cn.jpush.android.api.JPushInterface), not served by any registry: records its initialisation, no push channel.
package cn.jpush.android.api;

import android.content.Context;
import android.provider.Settings;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    private static Context sContext;
    private static String sUdid;
    /** The device's alias and tags as the push server would keep them; no server answers here. */
    private static String sAlias;
    private static final Set<String> sTags = new LinkedHashSet<>();

    private JPushInterface() {
    }

    /** Nothing is logged by the stand-in, so the switch has no effect. */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    /** The device's ANDROID_ID, or a random id kept for the life of the process when there is none. */
    public static synchronized String getUdid(Context context) {
        if (sUdid == null) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            sUdid = id != null && !id.isEmpty() ? id : UUID.randomUUID().toString();
        }
        return sUdid;
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    /** The result would reach a JPushMessageReceiver, which the app does not have. */
    public static synchronized void getAlias(Context context, int sequence) {
    }

    public static synchronized void addTags(Context context, int sequence, Set<String> tags) {
        sTags.addAll(tags);
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        sTags.clear();
        sTags.addAll(tags);
    }

    public static synchronized void deleteTags(Context context, int sequence, Set<String> tags) {
        sTags.removeAll(tags);
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        sTags.clear();
    }

    /** The result would reach a JPushMessageReceiver, which the app does not have. */
    public static synchronized void getAllTags(Context context, int sequence) {
    }

    /** The result would reach a JPushMessageReceiver, which the app does not have. */
    public static synchronized void checkTagBindState(Context context, int sequence, String tag) {
    }
}

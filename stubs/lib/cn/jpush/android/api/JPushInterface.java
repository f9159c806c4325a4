/*
 * Stand-in for the push SDK's cn.jpush.android.api.JPushInterface, which no registry serves:
 * the calls and names the app uses. There is no push service here: init gives the install a
 * registration id and announces it the way the service would; a push is the same kind of
 * broadcast (one of the ACTION_* below, with the EXTRA_* keys), sent by a test or the start.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    /** Broadcast after init with the registration id in EXTRA_REGISTRATION_ID. */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.api.ACTION_REGISTRATION_ID";
    /** A custom message (EXTRA_TITLE, EXTRA_MESSAGE, EXTRA_EXTRA). */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.api.ACTION_MESSAGE_RECEIVED";
    /** A notification arrived (EXTRA_NOTIFICATION_TITLE, EXTRA_ALERT, EXTRA_EXTRA). */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.api.ACTION_NOTIFICATION_RECEIVED";
    /** The user opened a notification (same extras). */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.api.ACTION_NOTIFICATION_OPENED";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.api.EXTRA_REGISTRATION_ID";
    /** The push's extra fields as a JSON object string. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.api.EXTRA_EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.api.EXTRA_NOTIFICATION_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.api.EXTRA_ALERT";
    public static final String EXTRA_TITLE = "cn.jpush.android.api.EXTRA_TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.api.EXTRA_MESSAGE";

    private static final String TAG = "JPushInterface";
    /** This SDK's own preferences file (not the app's). */
    private static final String PREFS = "jpush_registration";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static boolean debugMode;

    /** When on, init logs the registration id. */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Gives this install a registration id (a random one, made once and kept) and broadcasts
     * ACTION_REGISTRATION_ID with it to the app: its package, category the package name, sent
     * with the permission {@code <package>.permission.JPUSH_MESSAGE}.
     */
    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
        if (debugMode) {
            Log.d(TAG, "registration id " + id);
        }
        String pkg = context.getPackageName();
        Intent intent = new Intent(ACTION_REGISTRATION_ID);
        intent.setPackage(pkg);
        intent.addCategory(pkg);
        intent.putExtra(EXTRA_REGISTRATION_ID, id);
        context.sendBroadcast(intent, pkg + ".permission.JPUSH_MESSAGE");
    }

    /** The id init gave this install; "" before the first init. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }
}

/* Stand-in for JPush (a push service): only the members this app calls. There is no push server:
 * no registration ID is ever issued (""), and the alias is only kept locally (getAliasForTest). */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** Test hook: the alias last set and not deleted since, or null. */
    public static synchronized String getAliasForTest() {
        return alias;
    }
}

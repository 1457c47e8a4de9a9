/* Stand-in for MobSDK (the share service's base): only the members this app calls. It keeps the
 * application context; there is no service behind it. */
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}

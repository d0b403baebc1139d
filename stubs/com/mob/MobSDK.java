/* Stand-in for Mob's com.mob.MobSDK: the SMS and share stand-ins need no set-up, so init does nothing. */
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}

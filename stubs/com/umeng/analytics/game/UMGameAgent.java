// Plain stand-in for UMeng's game analytics: nothing is counted or sent here.
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {

    public static void init(Context context) {
    }
}

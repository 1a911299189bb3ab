// Plain stand-in for the Cocos2d-x engine's script bridge: no script engine here.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    // Logs the script it was given (tag evalString), so that what reaches the script can be read.
    public static int evalString(String value) {
        // Only logs and returns 0, whereas the engine's bridge evaluates the string as JavaScript.
        Log.i("evalString", value);
        return 0;
    }
}

// Plain stand-in for the Cocos2d-x engine's activity: no engine or GL thread here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    // With no GL thread, the main thread runs the task.
    public void runOnGLThread(Runnable runnable) {
        // Cocos2d-x instead queues the task on its GL view's render thread.
        runOnUiThread(runnable);
    }
}

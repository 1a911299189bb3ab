/*
 * Keeps the running Application in the static field app and makes one ScreenRecorderHelper at
 * start, so other code reaches the shared recorder through GameApplication.app.getSRHelper(). app
 * is null until onCreate has run.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import com.guaju.screenrecorderlibrary.ScreenRecorderHelper;

public class GameApplication extends Application {

    public static GameApplication app = null;

    private ScreenRecorderHelper srHelper = null;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        srHelper = new ScreenRecorderHelper();
    }

    public ScreenRecorderHelper getSRHelper() {
        return srHelper;
    }
}

/*
 * Records the screen and hands the resulting video to the share board. init stores the activity
 * and the recorder helper from GameApplication, and on API 21 or later it initializes the record
 * service. beginRecord shows a toast and starts recording on the UI thread. beginRecordResult
 * takes the activity result, passes it to the helper and, on success, calls the script's
 * beginRecordResult. stopRecord stops recording and, if the checked app is installed, gives the
 * file path to UMeng and opens its video share board.
 */
package org.cocos2dx.javascript.record;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.Toast;

import com.guaju.screenrecorderlibrary.ScreenRecorderHelper;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.GameApplication;
import org.cocos2dx.javascript.umeng.UMeng;
import org.cocos2dx.javascript.umeng.UMengConsts;
import org.cocos2dx.javascript.utils.packageUtil;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class record_ {

    private AppActivity activity;
    /**
     * init overwrites this with the object it is called on. The static methods need that
     * initialized object, because activity and srHelper are null on one made only by getInstance.
     */
    private static record_ instance = null;
    private ScreenRecorderHelper srHelper;

    public static record_ getInstance() {
        if (null == instance) {
            instance = new record_();
        }
        return instance;
    }

    public void init(AppActivity activity) {
        this.activity = activity;
        instance = this;
        this.srHelper = GameApplication.app.getSRHelper();
        // Record service setup is skipped below API 21, the level the recording calls here are
        // annotated with.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            srHelper.initRecordService(this.activity);
        }
    }

    public static void beginRecord() {

        instance.activity.runOnUiThread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void run() {
                Toast.makeText(instance.activity, "开始录制", Toast.LENGTH_SHORT).show();
                instance.srHelper.startRecord(instance.activity);
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void beginRecordResult(int requestCode, int resultCode, Intent data) {

        this.srHelper.onActivityResult(activity, requestCode, resultCode, data, new ScreenRecorderHelper.OnRecordStatusChangeListener() {
            @Override
            public void onChangeSuccess() {
                // The success callback hops to the GL thread before evaluating script code through
                // the bridge.
                instance.activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc.vv.SDKMgr.beginRecordResult()");
                    }
                });
            }

            @Override
            public void onChangeFailed() {

            }
        });
    }

    public static void stopRecord() {
        instance.activity.runOnUiThread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void run() {
                instance.srHelper.stopRecord(new ScreenRecorderHelper.OnRecordStatusChangeListener() {
                    @Override
                    public void onChangeSuccess() {
                        Toast.makeText(instance.activity, "录屏成功：" + instance.srHelper.getRecordFilePath(), Toast.LENGTH_SHORT).show();
                        // If packageUtil reports the checked app is not installed, the user only
                        // gets a toast and the share board is not opened.
                        if (!packageUtil.checkAppInstalled(instance.activity, "com.ss.android.ugc.aweme")) {
                            Toast.makeText(instance.activity, "请安装抖音或通过相册分享", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The path must be set before showShareBoard, because onclick reads
                        // videoUrl when the video share button is tapped.
                        UMeng.getInstance().videoUrl = instance.srHelper.getRecordFilePath();
                        UMeng.getInstance().showShareBoard(UMengConsts.SHARE_BOARD_TYPE_VIDEO);
                    }

                    @Override
                    public void onChangeFailed() {
                    }
                });
            }
        });
    }
}

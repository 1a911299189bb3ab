/*
 * Loads a rewarded video on request and plays it as soon as it has loaded, then tells the game
 * script whether it was watched to the end. show creates a fresh ad object and clears videoState,
 * and onVideoComplete sets it. onADClose passes "1" or "0" to the script's adVideoComplete, and
 * onError calls adVideoFail. Both calls go through the Cocos2d-x JS bridge on the GL thread.
 */
package org.cocos2dx.javascript.advert.gdt;

import android.os.SystemClock;
import android.widget.Toast;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class gdtVideo implements RewardVideoADListener {

    private AppActivity activity = null;

    private RewardVideoAD video = null;

    /**
     * True only after the current video has played to completion; onADClose reads it to report the
     * outcome.
     */
    private boolean videoState = false;

    public void init(AppActivity activity) {
        this.activity = activity;
    }


    public void show() {
        video = new RewardVideoAD(this.activity, gdtConsts.APP_ID, gdtConsts.POSITION_VIDEO_ID, this);
        video.loadAD();
        // Cleared for each request, so a completion from an earlier video does not count for this
        // one.
        videoState = false;
    }

    /**
     * 视频缓存成功回调
     */
    @Override
    public void onVideoCached() {
    }

    /**
     * 广告页面展示回调
     */
    @Override
    public void onADShow() {
    }

    /**
     * 广告曝光回调
     */
    @Override
    public void onADExpose() {
    }

    /**
     * 奖赏回调
     */
    @Override
    public void onReward() {
    }

    /**
     * 广告点击回调
     */
    @Override
    public void onADClick() {
    }

    /**
     * 激励视频广告播放完成回调
     */
    @Override
    public void onVideoComplete() {
        videoState = true;
    }

    /**
     * 激励视频被用户关闭时的回调
     */
    @Override
    public void onADClose() {
        final String state = videoState ? "1" : "0";
        // The script call is posted to the GL thread, the thread Cocos2d-x runs its JavaScript on.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.vv.SDKMgr.adVideoComplete(\"" + state + "\")");
            }
        });

    }

    /**
     * 广告加载失败的回调
     *
     * @param error 里面包含了加载广告失败的错误码和错误信息
     */
    @Override
    public void onError(AdError error) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.vv.SDKMgr.adVideoFail()");
            }
        });
    }

    /**
     * 广告加载成功，可在此回调后进行广告展示
     */
    @Override
    public void onADLoad() {
        // An ad object that has already been shown is never shown again; a new one needs another
        // show() call.
        if (!video.hasShown()) {
            long delta = 1000; //给广告过期时间加个buffer，单位ms
            // The ad plays only if at least 1000 ms remain before it expires. For example, with an
            // expire timestamp of 50000 and elapsedRealtime at 48500, 48500 < 49000, so it shows.
            // At 49200 the user gets the expired toast instead.
            if (SystemClock.elapsedRealtime() < (video.getExpireTimestamp() - delta)) {
                video.showAD();
            } else {
                Toast.makeText(activity, "激励视频广告已过期，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, "此条广告已经展示过，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
        }
    }
}

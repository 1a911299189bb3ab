/*
 * Static entry points for showing and hiding ads. init stores this object as the shared instance
 * along with the activity, then creates and initializes the banner, gdtInstl and video helpers.
 * Each static method posts the matching helper call onto the activity's UI thread. init must run
 * before any static method, because they all dereference instance.
 */
package org.cocos2dx.javascript.advert.gdt;

import org.cocos2dx.javascript.AppActivity;

public class gdt {

    /**
     * Set only by init; until then it is null and every static method throws NullPointerException.
     */
    protected static gdt instance = null;
    private AppActivity activity = null;

    // banner广告
    private gdtBanner banner = null;

    // 激励广告
    private gdtVideo video = null;

    // 插屏广告
    private gdtInstl instl = null;

    public void init(AppActivity activity) {
        instance = this;
        this.activity = activity;

        banner = new gdtBanner();
        banner.init(activity);

        instl = new gdtInstl();
        instl.init(activity);

        video = new gdtVideo();
        video.init(activity);
    }

    // 展示视频广告
    public static void showVideo() {
        // The call is posted with runOnUiThread instead of running on the caller's thread, because
        // Android views may only be touched on the UI thread.
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.video.show();
            }
        });
    }

    // 显示banner广告
    public static void showBanner(final int eventLocation) {
        // eventLocation is final so the anonymous Runnable can capture it; it should be one of the
        // gdtConsts banner position codes.
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.banner.show(eventLocation);
            }
        });
    }

    // 删除banner广告
    public static void hideBanner() {
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.banner.hide();
            }
        });
    }

    // 显示插屏广告
    public static void showInstl() {
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.instl.show();
            }
        });
    }
}

/*
 * Places a banner ad view in the activity. show discards any earlier banner and builds a new view
 * from the app and banner placement IDs. It aligns the view along the bottom according to a
 * gdtConsts position code, adds it to the activity and requests an ad. The SDK reports back
 * through the listener methods here, and only the load-failure one acts, by logging the message.
 */
package org.cocos2dx.javascript.advert.gdt;

import android.util.Log;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.cocos2dx.javascript.AppActivity;

public class gdtBanner implements UnifiedBannerADListener{

    /**
     * Must be set by init before show, since the banner view is constructed with this activity and
     * added to it.
     */
    private AppActivity activity = null;
    private UnifiedBannerView banner = null;

    public void init(AppActivity activity) {
        this.activity = activity;
    }

    public void show(int eventLocation) {
        // Every call replaces the previous view, so hide() always reaches the one shown.
        hide();
        banner = new UnifiedBannerView(this.activity,gdtConsts.APP_ID, gdtConsts.POSITION_BANNER_ID, this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Codes map as follows: 1 to bottom-center, 4 to bottom-left and 5 to bottom-right. Any
        // other value adds no alignment rule, so the view keeps the parent layout's default
        // placement.
        switch (eventLocation) {
            case gdtConsts.BANNER_POSITION_B:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case gdtConsts.BANNER_POSITION_LB:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case gdtConsts.BANNER_POSITION_RB:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
        }
        this.activity.addView(banner, layoutParams);
        // The result of this request is reported later through onADReceive on success or onNoAD on
        // failure.
        banner.loadAD();
    }

    public void hide() {
        // Before the first show there is no view to destroy.
        if (banner == null) {
            return;
        }
        banner.destroy();
    }

    /**
     * banner2.0规范中新增的两个方法，开发者可以不关注具体细节
     */
    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClosed() {
    }

    /**
     * 拉取广告成功的回调
     */
    @Override
    public void onADReceive() {
    }

    /**
     * 广告点击回调
     */
    @Override
    public void onADClicked() {
    }

    /**
     * 广告离开应用时的回调
     */
    @Override
    public void onADLeftApplication() {
    }

    /**
     * 广告加载失败的回调
     *
     * @param error 里面包含了加载广告失败的错误码和错误信息
     */
    @Override
    public void onNoAD(AdError error) {
        // Only the SDK's error message is logged under the BANNER tag; the game is not notified
        // and no retry is made.
        Log.i("BANNER", error.getErrorMsg());
    }

    /**
     * 弹出全屏广告页
     */
    @Override
    public void onADOpenOverlay() {
    }


    /**
     * 关闭全屏广告页
     */
    @Override
    public void onADCloseOverlay() {
    }
}

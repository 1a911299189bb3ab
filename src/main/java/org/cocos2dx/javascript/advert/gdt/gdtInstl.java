/*
 * Loads and shows an interstitial ad. show() builds a new UnifiedInterstitialAD with this object
 * as its listener and starts the load, and onADReceive then shows it at once. A failed load is
 * only logged under INSTL. init must come first, since show() hands the stored activity to the ad.
 */
package org.cocos2dx.javascript.advert.gdt;

import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.cocos2dx.javascript.AppActivity;

public class gdtInstl implements UnifiedInterstitialADListener {

    private AppActivity activity = null;
    private UnifiedInterstitialAD instl = null;

    public void init(AppActivity activity) {
        this.activity = activity;
    }

    public void show() {
        instl = new UnifiedInterstitialAD(this.activity, gdtConsts.APP_ID, gdtConsts.POSITION_INSTL_ID, this);
        instl.loadAD();
    }

    // 拉取广告成功，收到后即展示
    @Override
    public void onADReceive() {
        instl.show();
    }

    // 广告加载失败，只记日志
    @Override
    public void onNoAD(AdError error) {
        Log.i("INSTL", error.getErrorMsg());
    }

    @Override
    public void onADClosed() {
    }
}

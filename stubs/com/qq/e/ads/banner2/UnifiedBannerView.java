// Plain stand-in for the Tencent ad SDK (com.qq.e): a banner that shows a solid box once loaded.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        // Only network connectivity decides the outcome here; no ad is fetched, and the same box
        // is added on every load.
        new Handler(Looper.getMainLooper()).post(() -> {
            AdError error = AdError.ofLoad(getContext());
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            View box = new View(getContext());
            box.setBackgroundColor(Color.rgb(255, 152, 0));
            float dp = getResources().getDisplayMetrics().density;
            addView(box, new LayoutParams((int) (320 * dp), (int) (50 * dp)));
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}

// Plain stand-in for the Tencent ad SDK (com.qq.e): an interstitial shown as a placeholder dialog.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    private final Activity activity;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdError error = AdError.ofLoad(activity);
            if (error != null) {
                listener.onNoAD(error);
            } else {
                listener.onADReceive();
            }
        });
    }

    // A solid box that shows until the player dismisses it.
    public void show() {
        View box = new View(activity);
        box.setBackgroundColor(Color.rgb(33, 150, 243));
        box.setMinimumHeight(activity.getResources().getDisplayMetrics().widthPixels / 2);
        new AlertDialog.Builder(activity).setView(box).setOnDismissListener(dialog -> listener.onADClosed()).show();
    }
}

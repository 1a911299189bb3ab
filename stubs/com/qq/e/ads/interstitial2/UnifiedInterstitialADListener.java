// Plain stand-in for the Tencent ad SDK (com.qq.e): the interstitial's listener.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();
    void onNoAD(AdError error);
    void onADClosed();
}

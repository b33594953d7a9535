// Stand-in for the Tencent ad SDK's UnifiedInterstitialADListener: what an insert ad reports
// while it loads and plays.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADExposure();

    void onADClicked();

    void onADClosed();
}

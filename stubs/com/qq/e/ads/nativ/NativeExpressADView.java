// Stand-in for the Tencent ad SDK's NativeExpressADView: a feed ad view that reports exposure
// when rendered, a click on a tap and close on its "×".
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.peltenor.stub.StandInAd;

public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(StandInAd.view(context, "腾讯信息流 " + posId, () -> listener.onADClicked(this), () -> listener.onADClosed(this)));
    }

    public void render() {
        listener.onADExposure(this);
    }
}

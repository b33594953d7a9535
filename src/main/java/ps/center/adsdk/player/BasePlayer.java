/*
 * Base for players that put one cached ad into a FrameLayout and pass its show, click and close
 * events on to an optional PlayerEventListener, dropping any event while no listener is set.
 */
package ps.center.adsdk.player;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import ps.center.adsdk.adm.AdInfo;
import ps.center.utils.LogUtils;

/**
 * Plays one loaded ad and reports show, click and close to its listener; close is reported once.
 */
public abstract class BasePlayer {

    public final Context context;
    public final AdInfo adInfo;
    public PlayerEventListener playerEventListener;
    /**
     * Set by the first callOnClose; later calls, whether for a finish or a failure, are ignored.
     */
    public boolean closed;

    public BasePlayer(Context context, AdInfo adInfo) {
        this.context = context;
        this.adInfo = adInfo;
    }

    public abstract void show(FrameLayout layout);

    public void setPlayerEventListener(PlayerEventListener playerEventListener) {
        this.playerEventListener = playerEventListener;
    }

    /**
     * Events that arrive before a listener is set are lost, not queued.
     */
    public final void callOnShow() {
        if (playerEventListener != null) playerEventListener.onShow();
    }

    public final void callOnClick() {
        if (playerEventListener != null) playerEventListener.onClick();
    }

    public final void callOnClose(boolean isFinish) {
        if (closed) return;
        closed = true;
        if (playerEventListener != null) playerEventListener.onClose(isFinish);
    }

    public final void printAdInfo(MediationAdEcpmInfo info) {
        // Logs only the slot id from the mediation ecpm info.
        LogUtils.e("展示的广告位：%s", info.getSlotId());
    }
}

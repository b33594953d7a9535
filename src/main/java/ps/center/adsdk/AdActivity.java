package ps.center.adsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 热启动开屏: shows the splash ad through DefaultAdManager, reports show and over through
 * AdDataSource and closes when the ad is over or fails.
 */
public class AdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DefaultAdManager().loadSplashAd(this, new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
                // A start or load failure still goes through close, so the opener's callback hears
                // over.
                close();
            }
        }, new ADTask.CallBack() {
            @Override
            public void show() {
                AdDataSource.show();
            }

            @Override
            public void over() {
                close();
            }
        });
    }

    /**
     * Reached from both fail and over. AdDataSource.over reports only once, and the isFinishing
     * check keeps a second call from finishing again.
     */
    public final void close() {
        AdDataSource.over();
        if (!isFinishing()) {
            finish();
            // Zero resources mean no exit animation.
            overridePendingTransition(0, 0);
        }
    }
}

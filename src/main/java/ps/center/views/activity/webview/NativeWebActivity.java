package ps.center.views.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebViewClient;

import ps.center.application.databinding.BusinessActivityAgreementBinding;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

/**
 * A web page by URL under a title bar (the agreement page's layout); links open in the page.
 */
public class NativeWebActivity extends BaseActivityVB<BusinessActivityAgreementBinding> {

    /**
     * type 0 is the plain page, the only kind there is.
     */
    public static void jump(Context context, String title, int type, String url) {
        // type is not put in the intent; only title and url travel.
        context.startActivity(new Intent(context, NativeWebActivity.class)
                .putExtra("title", title)
                .putExtra("url", url));
    }

    @Override
    public BusinessActivityAgreementBinding getLayout() {
        return BusinessActivityAgreementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        // getIntent() is the same intent that intentGet wraps.
        binding.title.setText(getIntent().getStringExtra("title"));
        // A plain WebViewClient keeps link navigation inside the WebView instead of handing it to
        // a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void setListener() {
        // Closes the page outright; the page's own history is not walked back.
        binding.backBtn.setOnClickListener(v -> finish());
    }
}

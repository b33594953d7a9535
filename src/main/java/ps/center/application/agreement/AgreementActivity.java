/*
 * Shows one agreement document. It reads a title and an id from the launching Intent, asks
 * BusHttp.config() for the document by id, and renders the returned HTML string in a WebView.
 * Links tapped in the page are not followed; each one opens BusinessJumpUrlTipsDialog with the
 * target URL. The back button finishes the activity.
 */
package ps.center.application.agreement;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ps.center.application.databinding.BusinessActivityAgreementBinding;
import ps.center.application.dialog.BusinessJumpUrlTipsDialog;
import ps.center.business.bean.config.AgreementUrl;
import ps.center.business.http.base.BusHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.ToastUtils;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

public class AgreementActivity extends BaseActivityVB<BusinessActivityAgreementBinding> {

    @Override
    public BusinessActivityAgreementBinding getLayout() {
        return BusinessActivityAgreementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        String title = getIntent().getStringExtra("title");
        String id = getIntent().getStringExtra("id");
        // Both extras are required; if either is missing, a toast names it and the screen stays
        // without title or content.
        if (null == title) {
            ToastUtils.show("not title.");
            return;
        }
        if (null == id) {
            ToastUtils.show("not id.");
            return;
        }
        binding.title.setText(title);
        BusHttp.config().getAgreementData(id, new Result<AgreementUrl>() {
            @Override
            public void success(AgreementUrl data) {
                loadHtml(data.content);
            }

            @Override
            public void err(int code, String msg) {
                // On failure only the server message is shown, and the WebView stays empty.
                ToastUtils.show(msg);
            }
        });
    }

    private void onBackClick(View view){
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadHtml(String content) {
        try {
            WebSettings settings = binding.webView.getSettings();
            settings.setDomStorageEnabled(true);
            // LOAD_NO_CACHE makes resources referenced by the HTML load fresh from the network
            // each time.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            settings.setLoadWithOverviewMode(true);
            //放大缩小
            settings.setDisplayZoomControls(true);
            settings.setDefaultFontSize(12);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setJavaScriptEnabled(true);
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    BusinessJumpUrlTipsDialog dialog = new BusinessJumpUrlTipsDialog(AgreementActivity.this, url);
                    dialog.show();
                    return true;
                }
            });
            binding.webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Consuming the long click keeps the WebView's default long-press handling,
                    // such as text selection, from starting.
                    return true;
                }
            });
            // The content is loaded as a string with no base or history URL, so no page is fetched
            // from a server.
            binding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        binding.backBtn.setOnClickListener(this::onBackClick);
    }
}

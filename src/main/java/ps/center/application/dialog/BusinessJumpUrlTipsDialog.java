/*
 * Shows a URL in a small dialog with two actions: copy it to the system clipboard, or dismiss.
 * getLayout supplies the view binding that initData and setListener then use through binding. Both
 * read the url fixed in the constructor.
 */
package ps.center.application.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import ps.center.application.databinding.BusinessDialogJumpUrlTipsBinding;
import ps.center.utils.ToastUtils;
import ps.center.views.dialog.BaseDialogVB2;

/**
 * Shown for a link tapped in an agreement page instead of leaving the app: the link can be
 * copied, or the dialog closed.
 */
public class BusinessJumpUrlTipsDialog extends BaseDialogVB2<BusinessDialogJumpUrlTipsBinding> {

    private final String url;

    public BusinessJumpUrlTipsDialog(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    public BusinessDialogJumpUrlTipsBinding getLayout() {
        return BusinessDialogJumpUrlTipsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        binding.url.setText(url);
    }

    @Override
    public void setListener() {
        binding.copy.setOnClickListener(v -> {
            // The URL goes on the clipboard as plain text labeled "url", and a toast confirms the
            // copy before the dialog closes. The dialog closes on either button.
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
            ToastUtils.show("链接已复制");
            dismiss();
        });
        binding.cancel.setOnClickListener(v -> dismiss());
    }
}

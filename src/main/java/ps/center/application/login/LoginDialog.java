/*
 * Shows a login dialog that offers WeChat login and, when showNumberLogin is set, a switch to
 * phone-number login, both behind an agreement checkbox whose start state comes from the remote
 * config. The dialog registers itself with DataChangeManager in initData and unregisters in
 * dismiss, and between those it receives broadcasts through change. Key 2 carries a code string
 * that CenterHttp.weChatLogin exchanges, followed by getUserInfo and
 * LoginManager.checkUploadBindPhone; notifyLoginSuccess then broadcasts keys 3 and 1. When forced,
 * Back, outside touches and cancel calls cannot close it.
 */
package ps.center.application.login;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ps.center.application.config.ApplicationConfig;
import ps.center.application.databinding.BusinessLoginDialogBinding;
import ps.center.application.manager.WeChat;
import ps.center.business.BusinessConstant;
import ps.center.centerinterface.bean.CreateApp;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.ManifestUtils;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;
import ps.center.utils.UIUtils;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.webview.NativeWebActivity;
import ps.center.views.dialog.BaseDialogVB2;

public class LoginDialog extends BaseDialogVB2<BusinessLoginDialogBinding> implements DataChangeCallBack {
    /**
     * Kept as an Activity, not just a Context: it is checked with isFinishing before dismissing
     * and passed on to LoginNumberDialog and checkUploadBindPhone.
     */
    private Activity activity;
    private boolean showNumberLogin;
    /**
     * When true, the user cannot cancel the dialog, and the flag is passed on to LoginNumberDialog
     * so that dialog is forced too.
     */
    private boolean forced;

    public LoginDialog(@NonNull Activity context, boolean showNumberLogin, boolean forced) {
        super(context);
        this.activity = context;
        this.showNumberLogin = showNumberLogin;
        this.forced = forced;
    }

    @Override
    public void initData() {
        setCancelable(!forced);
        setCanceledOnTouchOutside(!forced);
        // As wide as the phone-login dialog; its own content would leave it too narrow for its text.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Registration must happen here for change to hear key 2 or key 3 at all; dismiss, or
        // change when the activity is finishing, is the matching unregister.
        DataChangeManager.get().registerChangCallBack(this);
        // The checkbox starts ticked only when is_check is exactly "1"; any other value starts it
        // unticked.
        isAgreed = BusinessConstant.getConfig().standard_conf.login_mode.func.is_check.equals("1");
        // The icon is found by resource name: the ICON_R meta-data value is resolved as a mipmap
        // resource of the app.
        binding.appIcon.setImageResource(UIUtils.stringToResourceId(Super.getContext(), "mipmap", ManifestUtils.getMetaDataValue(Super.getContext(), "ICON_R")));
        binding.appName.setText(ManifestUtils.getMetaDataValue(Super.getContext(), "APP_NAME", ""));
        if (isAgreed) {
            binding.checkbox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxSelectImage);
        } else {
            binding.checkbox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxDefaultImage);
        }
        binding.numberLoginBtn.setVisibility(showNumberLogin ? View.VISIBLE : View.GONE);
        initAgreementText();
    }

    @Override
    public void setListener() {
        // WeChat login starts only with the box ticked; its result comes back later as a key 2
        // broadcast to change.
        binding.loginBtn.setOnClickListener(view -> {
            if (!isAgreed) {
                ToastUtils.show(getContext(), "请先勾选同意协议和条款");
                return;
            }
            WeChat.getInstance().login(WeChat.Type.LOGIN_DEFAULT);
        });
        binding.checkbox.setOnClickListener(new ps.center.utils.ui.OnClickListener() {
            @Override
            public void click(View view) {
                // 勾选框改变
                isAgreed = !isAgreed;
                if (isAgreed) {
                    binding.checkbox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxSelectImage);
                } else {
                    binding.checkbox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxDefaultImage);
                }
            }
        });
        // The LoginNumberDialog built below passes showReturn true, so its return button reopens a
        // LoginDialog with the number button visible.
        binding.numberLoginBtn.setOnClickListener(view -> {
            // A dialog attached to a finishing activity is not dismissed; the new dialog is still
            // created and shown.
            if (!activity.isFinishing()) {
                dismiss();
            }
            new LoginNumberDialog(activity, false, forced, true).show();
        });
    }

    /**
     * Starts false and is overwritten from the config in initData before any click can read it.
     */
    private boolean isAgreed = false;

    @Override
    public BusinessLoginDialogBinding getLayout() {
        return BusinessLoginDialogBinding.inflate(getLayoutInflater());
    }

    /**
     * The span offsets below depend on the lengths of these four pieces: 13, 6, 1 and 6
     * characters.
     */
    private void initAgreementText() {
        SpannableString one = new SpannableString("登录即同意并已阅读本产品的");
        SpannableString two = new SpannableString("《用户协议》");
        SpannableString thre = new SpannableString("和");
        SpannableString for_ = new SpannableString("《隐私政策》");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(one);
        spannableStringBuilder.append(two);
        spannableStringBuilder.append(thre);
        spannableStringBuilder.append(for_); // 如果此处改变位置需要修改spannableStringBuilder.setSpan的相应的序号
        ClickableSpan click = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NativeWebActivity.jump(getContext(), "用户协议", 0, BusinessConstant.getConfig().standard_conf.agreement_content.func.user_agreement);
            }
        };
        ClickableSpan click2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NativeWebActivity.jump(getContext(), "隐私政策", 0, BusinessConstant.getConfig().standard_conf.agreement_content.func.privacy_policy);
            }
        };
        // The first link covers the 13-character lead-in end to the end of the 6-character
        // user-agreement title: 13 + 6 = 19, so the range is 13 to 19.
        spannableStringBuilder.setSpan(click, 13, 19, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // After one character at index 19, the privacy title runs from 20 to 20 + 6 = 26, the end
        // of the text.
        spannableStringBuilder.setSpan(click2, 20, 26, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpans are drawn but never receive taps.
        binding.tipsText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tipsText.setText(spannableStringBuilder);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super lets no key reach the default handling, so Back
        // cannot dismiss a forced dialog.
        if (forced) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void change(int key, Object value) {
        // Key 3 is the login-success broadcast sent by notifyLoginSuccess and by
        // LoginNumberDialog, so this dialog closes whichever path finished the login; with the
        // activity finishing it is only unregistered.
        if (key == 3) {//登录成功通知
            if (!activity.isFinishing()) {
                dismiss();
            } else {
                DataChangeManager.get().unregisterChangCallBack(this);
            }
            ToastUtils.show("登录成功");
        } else if (key == 2) {//微信登录
            // Key 2 values are cast to String, so any other type sent under key 2 throws a
            // ClassCastException.
            String code = (String) value;
            CenterHttp.get().weChatLogin(code, new Result<CreateApp>() {
                @Override
                public void success(CreateApp createApp) {
                    CenterHttp.get().getUserInfo(new Result<User>() {
                        @Override
                        public void success(User user) {
                            // Login is reported only after the bind-phone check answers; the
                            // check's result is handed on but does not change what is broadcast.
                            LoginManager.checkUploadBindPhone(activity, isSuccess -> notifyLoginSuccess(isSuccess));
                        }
                    });
                }

                @Override
                public void err(int code, String err) {
                    // An error reported with code 200 is shown with no toast.
                    if (code != 200) {
                        ToastUtils.show(err);
                    }
                }
            });
        }
    }

    private static void notifyLoginSuccess(boolean isSuccessNow) {
        // Key 3 triggers this dialog's own change branch, which closes it and shows the success
        // toast; key 1 is also broadcast for other listeners.
        DataChangeManager.get().change(3, "");
        DataChangeManager.get().change(1, "");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering on every dismiss, including the switch to phone login, keeps a closed
        // dialog from acting on later broadcasts.
        DataChangeManager.get().unregisterChangCallBack(this);
    }
}

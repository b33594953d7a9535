/*
 * Shows a phone-number dialog that either logs in with an SMS code or, in bind mode, binds a phone
 * number, behind an agreement checkbox like LoginDialog's. Sending a code calls getPhoneCode, and
 * on success a 60-second CodeCountDownTimer is stored in countDownTimer; while it is set, new
 * requests are refused until it finishes or the dialog is dismissed. Submitting validates the
 * fields, disables the button and runs LoginManager.checkUploadBindPhone; in login mode it then
 * calls codeLogin, saves the uid and calls getUserInfo. The static callback classes reach the
 * dialog through explicit references, and they all end in onLoginSuccess or in re-enabling the
 * button.
 */
package ps.center.application.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import ps.center.application.config.ApplicationConfig;
import ps.center.application.databinding.BusinessLoginNumberDialogBinding;
import ps.center.business.BusinessConstant;
import ps.center.centerinterface.bean.CreateApp;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.Save;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;
import ps.center.utils.interfaces.BoolResultListener;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.webview.NativeWebActivity;
import ps.center.views.dialog.BaseDialogVB2;

public class LoginNumberDialog extends BaseDialogVB2<BusinessLoginNumberDialogBinding> {
    private boolean forced;
    /**
     * Chooses the labels and how attemptCodeLogin finishes: bind mode skips codeLogin entirely.
     */
    private boolean bindMode;
    private Activity activity;
    private boolean showReturn;

    /**
     * Set only by the five-argument constructor; it stays null otherwise, and onLoginSuccess
     * checks it for null.
     */
    private BoolResultListener listener;

    public LoginNumberDialog(@NonNull Activity context, boolean bindMode, boolean forced, boolean showReturn) {
        super(context);
        this.forced = forced;
        this.bindMode = bindMode;
        this.activity = context;
        this.showReturn = showReturn;
    }

    public LoginNumberDialog(@NonNull Activity context, boolean bindMode, boolean forced, boolean showReturn, BoolResultListener listener) {
        super(context);
        this.forced = forced;
        this.bindMode = bindMode;
        this.activity = context;
        this.listener = listener;
        this.showReturn = showReturn;
    }

    @Override
    public void initData() {
        setCancelable(!forced);
        setCanceledOnTouchOutside(!forced);
        if (bindMode) {
            binding.title.setText("绑 定");
            binding.loginBtn.setText("绑定");
        } else {
            binding.title.setText("登录");
            binding.loginBtn.setText("登录");
        }
        // Both blocks set the same button, and the showReturn block runs last, so showReturn alone
        // decides what is finally shown.
        if (forced) {
            binding.returnBtn.setVisibility(View.VISIBLE);
        } else {
            binding.returnBtn.setVisibility(View.GONE);
        }
        if (showReturn) {
            binding.returnBtn.setVisibility(View.VISIBLE);
        } else {
            binding.returnBtn.setVisibility(View.GONE);
        }
        // The box starts ticked only when is_check equals "1".
        isAgreed = BusinessConstant.getConfig().standard_conf.login_mode.func.is_check.equals("1");
        if (isAgreed) {
            binding.checkbox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxSelectImage);
        } else {
            binding.checkbox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxDefaultImage);
        }
        initAgreementText();
    }

    @Override
    public void setListener() {
        binding.loginBtn.setOnClickListener(view -> {
            if (!isAgreed) {
                ToastUtils.show(getContext(), "请先勾选同意协议和条款");
                return;
            }
            attemptCodeLogin();
        });
        // Goes back to LoginDialog with the number button visible and the same forced flag; the
        // current dialog is dismissed only while the activity is not finishing.
        binding.returnBtn.setOnClickListener(view -> {
            if (!activity.isFinishing()) {
                dismiss();
            }
            new LoginDialog(activity, true, forced).show();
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
        binding.sendCode.setOnClickListener(view -> onSendCodeClick());
    }

    /**
     * Non-null while a countdown runs; onSendCodeClick uses that to refuse another request, and
     * CodeCountDownTimer.onFinish resets it to null.
     */
    private CountDownTimer countDownTimer;

    /**
     * Uses the phone and code fields stored by attemptCodeLogin, not fresh text from the inputs.
     */
    private void requestCodeLogin(boolean isSuccess) {
        CenterHttp.get().codeLogin(code, phone, new CodeLoginCallback(this));
    }

    private void attemptCodeLogin() {
        String code = binding.code.getText().toString().trim();
        String phone = binding.phone.getText().toString().trim();
        this.code = code;
        this.phone = phone;
        // The phone must be exactly 11 characters after trimming and the code must not be empty; a
        // 10-digit entry, for example, fails with a toast and sends nothing.
        if (phone.equals("") || phone.length() != 11 || code.equals("")) {
            ToastUtils.show(getContext(), "请输入正确的手机号或验证码");
            return;
        }
        // The button stays disabled until onLoginSuccess or the err of CodeLoginCallback or its
        // UserInfoCallback re-enables it, which blocks double submission.
        binding.loginBtn.setEnabled(false);
        // Bind mode finishes right after checkUploadBindPhone, closing only when the bind
        // succeeded; login mode still sends codeLogin afterwards.
        if (bindMode) {
            LoginManager.checkUploadBindPhone(
                    code,
                    phone,
                    isSuccess -> onLoginSuccess(isSuccess)
            );
        } else {
            LoginManager.checkUploadBindPhone(
                    code,
                    phone,
                    isSuccess -> requestCodeLogin(isSuccess)
            );
        }
    }

    private void onSendCodeClick() {
        String phones = binding.phone.getText().toString().trim();
        // Only an exactly 11-character number passes; the check does not test whether the
        // characters are digits.
        if (phones.equals("") || binding.phone.getText().toString().trim().length() != 11) {
            ToastUtils.show(getContext(), "请输入正确的手机号码");
            return;
        }
        if (countDownTimer == null) {
            // The countdown starts only when PhoneCodeCallback.success runs, so a failed request
            // leaves the timer null and allows an immediate retry.
            CenterHttp.get().getPhoneCode(phones, new PhoneCodeCallback(this));
        } else {
            ToastUtils.show(Super.getContext(), "请稍后再次发送");
        }
    }

    /**
     * 取消倒计时
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling stops onTick and onFinish from writing to this dialog's views after it has
        // closed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Written by attemptCodeLogin before validation, so they hold the last submitted values even
     * when validation rejected them.
     */
    private String phone, code;
    private boolean isAgreed = false;

    @Override
    public BusinessLoginNumberDialogBinding getLayout() {
        return BusinessLoginNumberDialogBinding.inflate(getLayoutInflater());
    }

    /**
     * The offsets 13–19 and 20–26 come from the piece lengths 13, 6, 1 and 6; changing any of
     * these strings means recomputing them.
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
        spannableStringBuilder.setSpan(click, 13, 19, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(click2, 20, 26, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the two ClickableSpans receive taps.
        binding.tipsText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tipsText.setText(spannableStringBuilder);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When forced, super is skipped, so Back never reaches the default dismiss.
        if (forced) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 账号登录成功回调
     * The listener hears the result; a failed bind (false) leaves the dialog open for another try.
     */
    private void onLoginSuccess(boolean isSuccessNow) {
        binding.loginBtn.setEnabled(true);
        if (listener != null) {
            listener.result(isSuccessNow);
        }
        if (!isSuccessNow) {
            return;
        }
        if (!activity.isFinishing()) {
            dismiss();
        }
        // Key 3 is the login-success broadcast that an open LoginDialog listens for; key 1 goes to
        // other listeners.
        DataChangeManager.get().change(1, "login success");
        DataChangeManager.get().change(3, "login success");
    }

    /**
     * Countdown shown on the send-code button until a new code may be requested.
     */
    private static class CodeCountDownTimer extends CountDownTimer {

        private final PhoneCodeCallback callback;

        CodeCountDownTimer(PhoneCodeCallback callback, long millisInFuture, long countDownInterval) {
            // The dialog passes 60000 ms and 1000 ms, giving about sixty ticks.
            super(millisInFuture, countDownInterval);
            this.callback = callback;
        }

        @Override
        public void onFinish() {
            // The button is shown again only if a phone number is still entered; an empty field
            // hides it.
            if (callback.dialog.binding.phone.getText().toString().trim().equals("")) {
                callback.dialog.binding.sendCode.setVisibility(View.GONE);
            } else {
                callback.dialog.binding.sendCode.setVisibility(View.VISIBLE);
            }
            callback.dialog.binding.sendCode.setText("发送验证码");
            // Clearing the field reopens onSendCodeClick for the next request.
            callback.dialog.countDownTimer = null;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            // Whole seconds are shown by integer division: 59400 ms left gives "(59)".
            callback.dialog.binding.sendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }
    }

    private static class PhoneCodeCallback extends Result<Object> {

        private final LoginNumberDialog dialog;

        public PhoneCodeCallback(LoginNumberDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void success(Object o) {
            // A second tap before the first reply brings a second success: its timer replaces
            // the first, which is cancelled so that its finish cannot clear the running one.
            if (dialog.countDownTimer != null) {
                dialog.countDownTimer.cancel();
            }
            CodeCountDownTimer timer = new CodeCountDownTimer(this, 60000, 1000);
            timer.start();
            dialog.countDownTimer = timer;
        }

        @Override
        public void err(int code, String err) {
            // Codes 200 and 0 are reported with no toast; any other code shows the server's
            // message.
            if (code != 200 && code != 0) {
                ToastUtils.show(dialog.getContext(), err);
            }
        }
    }

    private static class CodeLoginCallback extends Result<CreateApp> {

        private final LoginNumberDialog dialog;

        public CodeLoginCallback(LoginNumberDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void success(CreateApp createApp) {
            // The uid is saved before getUserInfo, so that request runs after the new id is
            // stored.
            Save.instance.put("uid", createApp.uid);
            CenterHttp.get().getUserInfo(new UserInfoCallback(this));
        }

        @Override
        public void err(int code, String err) {
            // Re-enabling here undoes the disable in attemptCodeLogin, so a code login that failed
            // can be tried again.
            dialog.binding.loginBtn.setEnabled(true);
            ToastUtils.show(dialog.getContext(), "请检查手机号和验证码是否正确");
        }

        private static class UserInfoCallback extends Result<User> {

            private final CodeLoginCallback callback;

            public UserInfoCallback(CodeLoginCallback callback) {
                this.callback = callback;
            }

            @Override
            public void success(User user) {
                // Sends true without reading the returned User, so any successful user-info
                // response closes the dialog and broadcasts success.
                callback.dialog.onLoginSuccess(true);
                ToastUtils.show(callback.dialog.getContext(), "登录成功");
            }

            @Override
            public void err(int code, String err) {
                // The button is enabled again so the login can be retried.
                callback.dialog.binding.loginBtn.setEnabled(true);
                ToastUtils.show(callback.dialog.getContext(), err);
            }
        }
    }
}

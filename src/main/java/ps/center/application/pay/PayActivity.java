/*
 * Loads the plans for the intent's "type" extra, keeps one plan selected, and on submit creates an
 * order for it and hands that order to WeChat pay. Two fields carry state between steps: selected
 * decides how each row is drawn and which plan is ordered, and order is what the key-4 callback
 * checks. When WeChat returns, the order's status is fetched from the user centre. Only status 1
 * reloads the user, sends key 1 and closes the page. showClock shows or hides a clock icon for the
 * base class.
 */
package ps.center.application.pay;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ps.center.application.R;
import ps.center.application.clock.clockReceiveVip.BaseClockPayActivity;
import ps.center.application.config.ApplicationConfig;
import ps.center.application.databinding.BusinessActivityPayBinding;
import ps.center.application.login.LoginDialog;
import ps.center.application.manager.WeChat;
import ps.center.centerinterface.bean.PayOrder;
import ps.center.centerinterface.bean.PayPlan;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.ToastUtils;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.IntentGet;

/**
 * The pay flow that PayManager opens: the plans of the pay page (extra "type"), an order for the
 * chosen one (extra "from" says who asked), WeChat pay, then the user centre's word on the order.
 * Only a paid order refreshes the user; paying needs someone signed in.
 */
public class PayActivity extends BaseClockPayActivity<BusinessActivityPayBinding> {

    /**
     * Compared by reference in convert, so it must be one of the adapter's current objects; null
     * means nothing is chosen, and pay then does nothing.
     */
    private PayPlan selected;
    /**
     * The last order created here. It stays null until getOrder succeeds, which makes the key-4
     * callback ignore a return that comes before any order.
     */
    private PayOrder order;

    private final BaseQuickAdapter<PayPlan, BaseViewHolder> adapter =
            new BaseQuickAdapter<PayPlan, BaseViewHolder>(R.layout.business_item_pay_plan) {
                @Override
                protected void convert(BaseViewHolder helper, PayPlan plan) {
                    ApplicationConfig config = ApplicationConfig.getSettingConfig();
                    // A row is highlighted only when it is the very object held in selected, so
                    // new plan data needs selected reset, as initData's success does.
                    boolean on = plan == selected;
                    helper.itemView.setBackgroundResource(on ? config.pay1ItemSelectBackRes : config.pay1ItemDefaultBackRes);
                    text(helper, R.id.title, plan.title, on ? config.pay1ItemSelectTitleTextColor : config.pay1ItemDefaultTitleTextColor);
                    // The price is shown as sent with a yuan sign in front, e.g. "30" becomes
                    // "¥30"; nothing is formatted or rounded.
                    text(helper, R.id.price, "¥" + plan.price, on ? config.pay1ItemSelectPriceTextColor : config.pay1ItemDefaultPriceTextColor);
                    text(helper, R.id.desc, plan.desc, on ? config.pay1ItemSelectBottomTextColor : config.pay1ItemDefaultBottomTextColor);
                }
            };

    private static void text(BaseViewHolder helper, int id, String text, String color) {
        TextView view = helper.getView(id);
        view.setText(text);
        // color must parse as a colour string, or binding the row throws.
        view.setTextColor(Color.parseColor(color));
    }

    @Override
    public BusinessActivityPayBinding getLayout() {
        return BusinessActivityPayBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        ApplicationConfig config = ApplicationConfig.getSettingConfig();
        binding.rootView.setBackgroundColor(Color.parseColor(config.payPageDefaultBackColor));
        binding.submitBtn.setBackgroundResource(config.paySubmitBtnDrawable);
        binding.submitBtn.setTextColor(Color.parseColor(config.paySubmitBtnTextColor));
        binding.plans.setAdapter(adapter);
        // A missing "type" extra falls back to 0.
        CenterHttp.get().getPayPage(getIntent().getIntExtra("type", 0), new Result<List<PayPlan>>() {
            @Override
            public void success(List<PayPlan> plans) {
                // The first plan is preselected so submit works without a tap; an empty list
                // leaves nothing selected, and submit then does nothing.
                selected = plans.isEmpty() ? null : plans.get(0);
                adapter.setNewData(plans);
            }

            @Override
            public void err(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public void setListener() {
        binding.returnBtn.setOnClickListener(v -> finish());
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = adapter.getItem(position);
            // The whole list is redrawn because both the previous and the new selected row change
            // how they look.
            adapter.notifyDataSetChanged();
        });
        binding.submitBtn.setOnClickListener(v -> pay());
    }

    private void pay() {
        if (selected == null) return;
        // uid 0 is the signed-out user from CenterConstant, so the sign-in dialog opens and no
        // order is requested.
        if (CenterConstant.getUser().uid == 0) {
            new LoginDialog(this, true, false).show();
            return;
        }
        CenterHttp.get().getOrder(selected.id, getIntent().getStringExtra("from"), new Result<PayOrder>() {
            @Override
            public void success(PayOrder payOrder) {
                order = payOrder;
                // The order is stored before WeChat opens so the key-4 callback knows which
                // order_no to check.
                WeChat.getInstance().pay(payOrder);
            }

            @Override
            public void err(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Key 4: WeChat is back from paying. What WeChat says is not taken; the order's status is.
     */
    @Override
    public void change(int key, Object value) {
        // Any other key, or a return with no order created, is ignored.
        if (key != 4 || order == null) return;
        CenterHttp.get().checkOrderStatus(order.order_no, new Result<PayOrder>() {
            @Override
            public void success(PayOrder payOrder) {
                // Any status but 1 counts as unpaid; the page stays open with the same order.
                if (payOrder.status != 1) {
                    ToastUtils.show("支付未完成");
                    return;
                }
                // The user is reloaded first, and getUserInfo saves it in CenterConstant, so key-1
                // listeners see the new VIP state.
                CenterHttp.get().getUserInfo(new Result<User>() {
                    @Override
                    public void success(User user) {
                        DataChangeManager.get().change(1, "");
                        ToastUtils.show("支付成功");
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void showClock(boolean isClock, String icon) {
        // With no clock the icon view is hidden and Glide is not called.
        binding.clockIcon.setVisibility(isClock ? View.VISIBLE : View.GONE);
        if (isClock) {
            Glide.with(this).load(icon).into(binding.clockIcon);
        }
    }
}

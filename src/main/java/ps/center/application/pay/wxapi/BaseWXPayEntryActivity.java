package ps.center.application.pay.wxapi;

import android.app.Activity;
import android.os.Bundle;

import ps.center.views.DataChanger.DataChangeManager;

/**
 * Where WeChat comes back after paying: its errCode goes on as DataChangeManager key 4 to the pay
 * page, which asks the user centre whether the order is paid.
 */
public class BaseWXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is -1 when no errCode came. The pay page goes by the order status, not by this
        // value.
        DataChangeManager.get().change(4, getIntent().getIntExtra("errCode", -1));
        finish();
    }
}

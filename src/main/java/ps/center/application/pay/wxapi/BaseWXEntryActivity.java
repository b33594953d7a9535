package ps.center.application.pay.wxapi;

import android.app.Activity;
import android.os.Bundle;

import ps.center.views.DataChanger.DataChangeManager;

/**
 * Where WeChat comes back after sign-in: the code it hands over goes on as DataChangeManager key
 * 2, which LoginDialog waits for. Without a code (sign-in refused) nothing goes on.
 */
public class BaseWXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A refused or cancelled sign-in comes back without code.
        String code = getIntent().getStringExtra("code");
        if (code != null) {
            DataChangeManager.get().change(2, code);
        }
        // Finishes at once either way; this screen shows nothing.
        finish();
    }
}

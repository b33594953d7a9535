/*
 * Puts BaseWXPayEntryActivity's WeChat payment result handling under this package's wxapi path.
 */
package com.elvazo.quyou.wxapi;

import ps.center.application.pay.wxapi.BaseWXPayEntryActivity;

public class WXPayEntryActivity extends BaseWXPayEntryActivity {
}

/*
 * Puts BaseWXEntryActivity's WeChat callback handling under this package's wxapi path.
 */
package com.elvazo.quyou.wxapi;

import ps.center.application.pay.wxapi.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {
}

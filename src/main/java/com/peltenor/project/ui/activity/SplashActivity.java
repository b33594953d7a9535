/*
 * Chains start-up steps through callbacks. First it fetches the app config, then the ability
 * switches, which are stored in Save. Next it runs the ad flow, and when its callback fires it
 * opens MainActivity and closes itself. Each step starts only in the success callback of the step
 * before, so a failed request shows a toast and goes no further.
 */
package com.peltenor.project.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import ps.center.adsdk.ADManager;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.business.http.base.BusHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.Save;
import ps.center.utils.ToastUtils;

/**
 * The launcher: loads the app config and the ability switches from the config API, runs the
 * start-up ad flow and, when it is over, opens the home screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set; this screen only drives the requests, and any splash content comes
        // from the theme or the ad flow.
        BusHttp.config().getConfig(new Result<AppConfig>() {
            @Override
            public void success(AppConfig config) {
                // The ability request waits for a successful config response.
                loadAbility();
            }

            @Override
            public void err(int code, String msg) {
                // An error shows the server message and ends the chain, so the app stays on this
                // screen.
                ToastUtils.show(SplashActivity.this, msg);
            }
        });
    }

    private void loadAbility() {
        BusHttp.config().getAbility(new Result<JsonObject>() {
            @Override
            public void success(JsonObject ability) {
                // The switches are stored as raw JSON text under the key "ability", before the ad
                // flow starts.
                Save.instance.put("ability", ability.toString());
                ADManager adManager = new ADManager(SplashActivity.this);
                // The callback's argument is ignored: openMain runs whenever the callback fires,
                // whether or not an ad loaded.
                adManager.setAdCallback(loaded -> openMain());
                // The ad flow starts only after the callback is set, so its result cannot be
                // missed.
                adManager.execute(BusinessConstant.getConfig());
            }

            @Override
            public void err(int code, String msg) {
                // As with the config request, a failure leaves the chain stopped after a toast.
                ToastUtils.show(SplashActivity.this, msg);
            }
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes this screen so that Back from the home screen does not return here.
        finish();
    }
}

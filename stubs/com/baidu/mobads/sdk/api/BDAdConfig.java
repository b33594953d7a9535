// Stand-in for the Baidu ad SDK's BDAdConfig: init starts the SDK with the app id (appsid) and
// fails without one.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {

    private final Builder builder;

    private BDAdConfig(Builder builder) {
        this.builder = builder;
    }

    public void init() {
        if (builder.appsid == null || builder.appsid.isEmpty()) builder.listener.fail();
        else builder.listener.success();
    }

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public static class Builder {
        private String appsid;
        private BDAdInitListener listener;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}

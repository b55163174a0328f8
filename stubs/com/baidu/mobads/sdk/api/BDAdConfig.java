// Stand-in for the Baidu ad SDK's BDAdConfig: app name, app sid and dialog params; init() marks the SDK ready.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private static boolean inited;

    private final String appName;
    private final String appsid;
    private final BDDialogParams dialogParams;

    private BDAdConfig(Builder builder) {
        appName = builder.appName;
        appsid = builder.appsid;
        dialogParams = builder.dialogParams;
    }

    /**
     * Only records whether an app sid was given; Baidu's init sets up the SDK, and this stub does
     * no such setup.
     */
    public void init() {
        inited = appsid != null;
    }

    public static class Builder {
        private String appName;
        private String appsid;
        private BDDialogParams dialogParams;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setDialogParams(BDDialogParams dialogParams) {
            this.dialogParams = dialogParams;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}

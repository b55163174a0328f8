/*
 * Chooses between a first-run consent panel and going straight on. Agreeing clears the first-run
 * flag and continues; disagreeing closes this screen. goOn stores the device ids and the opening
 * day in SpUtils. It then either shows a splash ad whose end calls openMain or calls openMain
 * directly, which opens the main tab and finishes this screen.
 */
package com.xq.qyad.ui;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import app.data.ActivityLauncher;
import app.data.Logger;
import app.data.SpUtils;
import app.util.DeviceUtils;
import lib.app.core.ad.SplashManager;
import lib.ui.core.style.ActivityStyler;

import com.xy.hlzz.R;


/**
 * The launcher: asks consent on first open, stores the device ids and today's day, shows the
 * splash ad when one is loaded, then opens MainActivity on tab 0.
 */
public class LoadingActivity extends BaseActivity {

    public View consentLayout;
    public ViewGroup splashContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        ActivityStyler.apply(this);
        consentLayout = findViewById(R.id.consent_layout);
        splashContainer = findViewById(R.id.splash_container);
        // isFirst stays true until the agree button is tapped, so the panel comes back on every
        // launch until then.
        if (SpUtils.isFirst()) {
            showConsent();
        } else {
            goOn();
        }
    }

    public final void showConsent() {
        consentLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.agreement_link).setOnClickListener(v -> ActivityLauncher.startUserAgreementWeb(this));
        findViewById(R.id.privacy_link).setOnClickListener(v -> ActivityLauncher.startPrivacyWeb(this));
        // Declining only closes this screen and stores nothing, so the next launch asks again.
        findViewById(R.id.disagree_button).setOnClickListener(v -> finish());
        findViewById(R.id.agree_button).setOnClickListener(v -> {
            consentLayout.setVisibility(View.GONE);
            // ADApplication's delayed start sees this and runs initSdks.
            SpUtils.setFirst(false);
            goOn();
        });
    }

    public final void goOn() {
        String imei = DeviceUtils.getDeviceId(this);
        // A null id leaves any stored value untouched.
        if (imei != null) {
            SpUtils.setDeviceImei(imei);
        }
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null) {
            SpUtils.setDeviceAndroidId(androidId);
        }
        // Stamped on every launch past consent, not only the first.
        SpUtils.setOpenDay(SpUtils.today());
        SplashManager.getInstance().load(false);
        // Checked right after load, so only a splash that is already available is shown; otherwise
        // the main screen opens without waiting.
        if (SplashManager.getInstance().isReady()) {
            Logger.log("LoadingActivity", "show splash");
            // openMain is passed as the splash's end callback, so the main screen opens only after
            // the splash.
            SplashManager.getInstance().show(this, splashContainer, this::openMain);
        } else {
            openMain();
        }
    }

    public final void openMain() {
        ActivityLauncher.startMainActivityTab0(this);
        // Finishing keeps this launcher screen out of the back stack.
        finish();
    }
}

/*
 * Keeps one loading dialog per screen and counts the requests that asked for it. Each
 * ResultCallback built with showLoading adds one when it is created and removes one in onFinish.
 * The dialog stays up until the count returns to zero. getRequestBody encodes the bodies for those
 * requests.
 */
package com.xq.qyad.ui;

import androidx.fragment.app.FragmentActivity;

import com.xy.hlzz.R;

import app.core.base.net.HttpClient;
import app.data.Logger;
import app.shared.core.net.RequestUtils;
import lib.app.core.common.LoadingDialog;
import okhttp3.RequestBody;

/**
 * Base of the app's screens: encodes request bodies and shows a loading dialog while requests
 * that ask for one are under way.
 */
public class BaseActivity extends FragmentActivity {
    public LoadingDialog requestLoadingDialog;
    /**
     * Number of requests currently holding the loading dialog; it never drops below zero.
     */
    public int loadingCount;

    public RequestBody getRequestBody(Object bean) {
        return RequestUtils.toRequestBody(bean);
    }

    public void showLoading() {
        // Counted even while the screen is finishing, so a later hideLoading still pairs with this
        // call.
        loadingCount++;
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (requestLoadingDialog == null) {
            // Created on first use and reused for later requests.
            requestLoadingDialog = new LoadingDialog(this, R.style.CustomDialog);
        }
        if (!requestLoadingDialog.isShowing()) {
            requestLoadingDialog.show();
        }
    }

    public void hideLoading() {
        // With two requests under way, the first finish takes the count from 2 to 1 and keeps the
        // dialog; the second takes it to 0 and dismisses it. Extra calls stay at 0.
        loadingCount = Math.max(0, loadingCount - 1);
        if (loadingCount == 0 && requestLoadingDialog != null) {
            requestLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog's window does not outlive the activity.
        if (requestLoadingDialog != null) {
            requestLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * A request's answer for this screen; with showLoading the loading dialog covers the request.
     */
    public class ResultCallback<T> implements HttpClient.Callback<T> {
        public final boolean showLoading;

        public ResultCallback() {
            this(true);
        }

        public ResultCallback(boolean showLoading) {
            this.showLoading = showLoading;
            // Shown when the callback is created, which is before the request it is passed with is
            // sent.
            if (showLoading) {
                showLoading();
            }
        }

        @Override
        public void onFinish() {
            if (showLoading) {
                hideLoading();
            }
        }

        @Override
        public void onSuccess(T result) {
        }

        @Override
        public void onError(Throwable e) {
            Logger.error(getClass().getSimpleName(), "request failed: " + e);
        }
    }
}

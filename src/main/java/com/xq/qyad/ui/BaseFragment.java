/*
 * Gives tabs the same request helpers as BaseActivity but no dialog of their own. showLoading and
 * hideLoading forward to the host activity's counted dialog, so a tab's requests and its
 * activity's requests share one count. ApiCallback pairs a show at creation with a hide in
 * onFinish.
 */
package com.xq.qyad.ui;

import androidx.fragment.app.Fragment;

import app.core.base.net.HttpClient;
import app.data.Logger;
import app.shared.core.net.RequestUtils;
import okhttp3.RequestBody;

/**
 * Base of the app's tabs: encodes request bodies and uses its activity's loading dialog.
 */
public class BaseFragment extends Fragment {

    public RequestBody toRequestBody(Object bean) {
        return RequestUtils.toRequestBody(bean);
    }

    public void showLoading() {
        // A detached tab (null activity) or a host that is not a BaseActivity shows nothing;
        // hideLoading skips in the same cases.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    /**
     * A request's answer for this tab; with showLoading the loading dialog covers the request.
     */
    public class ApiCallback<T> implements HttpClient.Callback<T> {
        public final boolean showLoading;

        public ApiCallback() {
            this(true);
        }

        public ApiCallback(boolean showLoading) {
            this.showLoading = showLoading;
            if (showLoading) {
                // Raised at construction, before the request is sent.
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

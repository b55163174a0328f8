/*
 * Logs the user in by sending the device fields to the login API. A successful reply that carries
 * data puts the login object into SdkManager and its uid into SpUtils, then closes the screen so
 * the caller's page shows again. Any other reply toasts the server's message and leaves the screen
 * open for another try.
 */
package com.xq.qyad.ui.login;

import android.os.Bundle;

import app.core.base.common.util.ToastUtil;
import app.core.base.net.ApiService;
import app.core.base.net.HttpClient;
import app.data.Logger;
import app.data.SdkManager;
import app.data.SpUtils;
import app.shared.core.net.RequestUtils;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.MLogin;
import com.xq.qyad.ui.BaseActivity;
import com.xy.hlzz.R;

/**
 * 登录：以设备信息登录服务器，保存登录信息后回到调用页
 */
public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.login_back).setOnClickListener(v -> finish());
        findViewById(R.id.login_wx).setOnClickListener(v -> login());
    }

    //登录
    private void login() {
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.login(getRequestBody(RequestUtils.deviceFields())), new ResultCallback<BaseResultBean<MLogin>>() {
            @Override
            public void onSuccess(BaseResultBean<MLogin> base) {
                // Both checks are needed: a success flag with no data counts as a failure, so
                // setLogin and getUid are never reached with null data.
                if (base.doesSuccess() && base.getData() != null) {
                    Logger.log(TAG, "login 成功");
                    SdkManager.getInstance().setLogin(base.getData());
                    SpUtils.setUserId(base.getData().getUid());
                    ToastUtil.show("登录成功");
                    finish();
                } else {
                    Logger.log(TAG, "login 失败");
                    ToastUtil.show(base.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base callback's error handling runs first; the toast then adds a generic
                // failure message on top.
                super.onError(e);
                ToastUtil.show("登录失败");
            }
        });
    }
}

/*
 * Shows the user's balances, name, login button and invite code on the mine tab, and links each
 * row to its record, login or agreement screen. The values come from SdkManager: bindView draws
 * whatever is cached at once, then loadMyCenter fetches the user center, stores it through
 * storeCenter and draws again. The fetch runs on resume, each time the tab is unhidden, and on a
 * pull to refresh; stopRefreshing ends the spinner on both the reply and the error path. The
 * invite code is kept in a field, so it carries over from one draw to the next.
 */
package com.xq.qyad.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.base.common.util.ToastUtil;
import app.core.base.net.ApiService;
import app.core.base.net.HttpClient;
import app.data.ActivityLauncher;
import app.data.Logger;
import app.data.SdkManager;

import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.MLogin;
import com.xq.qyad.bean.home.MMyCenter;
import com.xq.qyad.databinding.FragmentMineBinding;
import com.xq.qyad.ui.BaseAdActivity;
import com.xq.qyad.ui.BaseFragment;

/**
 * 我的：余额、登录状态、记录入口、协议与隐私、邀请码
 */
public class MineFragment extends BaseFragment {

    private static final String TAG = "MineFragment";

    private FragmentMineBinding binding;
    //邀请码
    private String inviteCode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.swipeRefreshLayout.setOnRefreshListener(this::loadMyCenter);
        binding.login.setOnClickListener(v -> ActivityLauncher.startLoginActivity(getContext()));
        binding.coinTodayLayout.setOnClickListener(v -> ActivityLauncher.startCoinMyActivity(getContext()));
        binding.coinAllLayout.setOnClickListener(v -> ActivityLauncher.startCoinMyActivity(getContext()));
        binding.txqLayout.setOnClickListener(v -> ActivityLauncher.startTxqMyActivity(getContext()));
        binding.xyLayout.setOnClickListener(v -> ActivityLauncher.startUserAgreementWeb(getContext()));
        binding.ysLayout.setOnClickListener(v -> ActivityLauncher.startPrivacyWeb(getContext()));
        binding.inviteCopy.setOnClickListener(v -> copyInviteCode());

        //原生广告
        if (getActivity() instanceof BaseAdActivity) {
            ((BaseAdActivity) getActivity()).setNativeAdView(binding.adContainer, binding.selfRenderView.getRoot());
            ((BaseAdActivity) getActivity()).loadNativeAd(3);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires while the fragment is hidden behind another tab; this check skips
        // the fetch then and leaves it to onHiddenChanged when the tab is shown.
        if (!isHidden()) {
            loadMyCenter();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadMyCenter();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Network callbacks can still arrive after this, which is why bindView and stopRefreshing
        // check the binding for null before drawing.
        binding = null;
    }

    //显示余额和登录状态
    private void bindView() {
        if (binding == null) {
            return;
        }
        SdkManager sdk = SdkManager.getInstance();
        binding.coinTodayShow.setText(String.valueOf(sdk.getCoins()));
        binding.coinAllCoin.setText(String.valueOf(sdk.getCash()));
        binding.coinAllMoney.setText("≈" + sdk.getCashText() + "元");
        binding.txqCoin.setText(String.valueOf(sdk.getTxqNum()));
        binding.txqMoney.setText("提现券");

        MLogin login = sdk.getLogin();
        if (login == null) {
            binding.name.setText("游客");
            binding.login.setVisibility(View.VISIBLE);
        } else {
            binding.name.setText(login.getNickname());
            binding.login.setVisibility(View.GONE);
            // A code already held, for example one from the center reply, wins over the login
            // object's code, which only fills an empty field.
            if (TextUtils.isEmpty(inviteCode)) {
                inviteCode = login.getInvite_code();
            }
        }
        // With no code the label is blank and the copy button is gone; copyInviteCode still checks
        // for an empty code itself.
        binding.invite.setText(TextUtils.isEmpty(inviteCode) ? "" : "邀请码：" + inviteCode);
        binding.inviteCopy.setVisibility(TextUtils.isEmpty(inviteCode) ? View.GONE : View.VISIBLE);
    }

    //复制邀请码
    private void copyInviteCode() {
        if (TextUtils.isEmpty(inviteCode)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("invite_code", inviteCode));
        ToastUtil.show("复制成功");
    }

    private void stopRefreshing() {
        if (binding != null && binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 获取用户信息
     */
    public void loadMyCenter() {
        // Cached values are drawn before the request goes out, so the tab shows numbers without
        // waiting on the network.
        bindView();
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.getMyCenter(toRequestBody(new BaseBean<>())), new ApiCallback<BaseResultBean<MMyCenter>>(false) {
            @Override
            public void onSuccess(BaseResultBean<MMyCenter> base) {
                if (base.doesSuccess()) {
                    Logger.log(TAG, "getMyCenter 成功");
                    MMyCenter data = base.getData();
                    storeCenter(data);
                    // An empty code in the reply keeps the code already held instead of clearing
                    // it.
                    if (!TextUtils.isEmpty(data.getInvite_code())) {
                        inviteCode = data.getInvite_code();
                    }
                    bindView();
                } else {
                    Logger.log(TAG, "getMyCenter 失败");
                }
                // Runs on failure replies too, so the pull-to-refresh spinner stops once any
                // answer arrives.
                stopRefreshing();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.log(TAG, "getMyCenter 失败");
                stopRefreshing();
            }
        });
    }

    /** The user's balances, kept in SdkManager for every screen that shows or checks them. */
    public static void storeCenter(MMyCenter data) {
        // Only these four values are written; the news tab calls this as well, so both tabs read
        // the same cached balances.
        SdkManager.getInstance().setCoins(data.getTodaycoin());
        SdkManager.getInstance().setCash(data.getCredits());
        SdkManager.getInstance().setBalanceText(data.getWelfare());
        SdkManager.getInstance().setTxqNum(data.getTxq_num());
    }
}

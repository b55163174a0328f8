/*
 * Runs the home tab: the header shows coins and money from SdkManager, buttons open the withdraw,
 * sign, task tab and voice packet, and a Baidu content feed fills the lower area. Balances are
 * drawn from the cache on creation and on resume, then refreshed from the server's user center.
 * The feed's callbacks post EventBus events as an article opens, scrolls or closes. After the red
 * packet's ad, reportAdEcpm claims the reward, adds it to the cached totals and asks the activity
 * to show the reward screen.
 */
package com.xq.qyad.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.MMyCenter;
import com.xq.qyad.bean.home.CBaseBEcpm;
import com.xq.qyad.bean.task.MAdSuccess;
import com.xq.qyad.databinding.FragmentNewsBinding;
import com.xq.qyad.ui.BaseFragment;
import com.xq.qyad.ui.MainActivity;
import com.xq.qyad.ui.mine.MineFragment;

import java.util.Map;

import app.core.base.common.util.ToastUtil;
import app.core.base.event.VoiceShowEvent;
import app.core.base.net.ApiService;
import app.core.base.net.HttpClient;
import app.data.ActivityLauncher;
import app.data.Logger;
import app.data.SdkManager;
import lib.app.core.event.PointEvent;
import lib.app.core.event.PointScrollEvent;
import lib.app.core.feed.CpuFeed;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab: the user's coins and money, the withdraw, sign, task and voice entries, the red
 * packet that plays the "fra_0" task ad, and the news feed whose detail page shows the ball.
 */
public class NewsFragment extends BaseFragment {
    private static final String TAG = "NewsFragment";
    /**
     * Channel id passed to CpuAdView when the feed view is built.
     */
    public static final int NEWS_CHANNEL = 1022;

    public FragmentNewsBinding binding;
    public CpuAdView adView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tx.setOnClickListener(v -> ActivityLauncher.startTixianActivity(getActivity()));
        binding.sign.setOnClickListener(v -> ActivityLauncher.startSignAdActivity(getActivity()));
        binding.zz.setOnClickListener(v -> ActivityLauncher.startMainActivityTab2(getActivity()));
        binding.taskLayout.setOnClickListener(v -> ActivityLauncher.startMainActivityTab2(getActivity()));
        binding.voiceTitle.setOnClickListener(v -> showVoice());
        binding.rp.setOnClickListener(v -> ((MainActivity) getActivity()).startTaskAd(0, "fra_0"));
        refreshCoins();
        loadFeed();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCoins();
        // refreshCoins has just drawn the cached values; loadMyCenter replaces them once the
        // server replies.
        loadMyCenter();
        if (adView != null) {
            // The feed view follows the fragment's lifecycle, being resumed, paused and destroyed
            // along with it.
            adView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adView != null) {
            adView.onDestroy();
        }
        // Both are cleared so late callbacks find null; refreshCoins and refreshFeed check for it.
        adView = null;
        binding = null;
    }

    public final void refreshCoins() {
        if (binding == null) {
            return;
        }
        binding.coinNum.setText(String.valueOf(SdkManager.getInstance().getCoins()));
        // Money uses the cache's formatted text rather than the raw cash number.
        binding.money.setText(SdkManager.getInstance().getCashText());
    }

    /** The coins and money shown here come from the user's center, loaded into SdkManager. */
    public void loadMyCenter() {
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.getMyCenter(toRequestBody(new BaseBean<>())), new ApiCallback<BaseResultBean<MMyCenter>>(false) {
            @Override
            public void onSuccess(BaseResultBean<MMyCenter> result) {
                if (result.doesSuccess()) {
                    // Uses MineFragment's store, so both tabs show the same balances; a failure
                    // reply leaves the cached values as they were.
                    MineFragment.storeCenter(result.getData());
                    refreshCoins();
                }
            }
        });
    }

    /**
     * The voice red packet lives on the task tab: that tab is shown, then told to load it.
     */
    public final void showVoice() {
        ((MainActivity) getActivity()).tabNavigator.setSelect(2);
        // Applies the pending tab switch right away, so the switch has taken effect before the
        // event is posted.
        getParentFragmentManager().executePendingTransactions();
        EventBus.getDefault().post(new VoiceShowEvent());
    }

    public final void loadFeed() {
        CPUWebAdRequestParam param = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR).setLpDarkMode(false)
                .setCustomUserId(CpuFeed.customUserId())
                .build();
        // Kept in a field so the lifecycle methods and refreshFeed can reach the same view.
        adView = new CpuAdView(getActivity(), "YOUR_BAIDU_APP_ID", NEWS_CHANNEL, param, new CpuFeed.Listener() {
            @Override
            public void loadDataError(String message) {
                Logger.log(TAG, "loadDataError: " + message);
            }

            @Override
            public void onExitLp() {
                // Counterpart of the jump event below, posted with false when the article page is
                // left.
                EventBus.getDefault().post(new PointEvent(false, 1, "news"));
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                // A null map or a missing act key gives null, which matches neither case, so
                // nothing is posted.
                Object act = map == null ? null : map.get("act");
                if ("jump".equals(act)) {
                    // 文章详情页显示浮球
                    EventBus.getDefault().post(new PointEvent(true, 1, "news"));
                } else if ("scroll".equals(act)) {
                    // Each scroll report posts its own PointScrollEvent.
                    EventBus.getDefault().post(new PointScrollEvent());
                }
            }
        });
        binding.rvLayout.addView(adView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adView.requestData();
    }

    public void refreshFeed() {
        if (adView != null) {
            // Reloads the same feed view; before loadFeed has run or after the view is destroyed,
            // this does nothing.
            adView.requestData();
        }
    }

    /**
     * Claims the home red packet's reward after its ad, then shows the reward screen.
     */
    public void reportAdEcpm(String ecpm) {
        CBaseBEcpm bean = new CBaseBEcpm();
        bean.setEcpm(ecpm);
        bean.setOriginal_ecpm(ecpm);
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.reportAdEcpm(toRequestBody(bean)), new ApiCallback<BaseResultBean<MAdSuccess>>(false) {
            @Override
            public void onSuccess(BaseResultBean<MAdSuccess> result) {
                // A success flag without data counts as a refusal: the server message is toasted
                // and nothing is credited.
                if (!result.doesSuccess() || result.getData() == null) {
                    ToastUtil.show(result.getMsg());
                    return;
                }
                MAdSuccess data = result.getData();
                Logger.log(TAG, "reportAdEcpm 成功 amount = " + data.getAmount());
                // The server's amounts are added to the cached totals at once, so the header
                // updates without a new center fetch; for example, 100 cached coins plus an amount
                // of 20 show as 120.
                SdkManager.getInstance().addCoins(data.getAmount());
                SdkManager.getInstance().addTxqNum(data.getTxq_num());
                refreshCoins();
                // Checked because the reply can arrive after the fragment has left its activity;
                // in that case only the cache changes.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).startRewardActivity(1, String.valueOf(data.getAmount()), String.valueOf(data.getTxq_num()));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.show("网络异常，请稍后再试");
            }
        });
    }
}

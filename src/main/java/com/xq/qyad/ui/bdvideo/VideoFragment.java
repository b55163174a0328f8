/*
 * Shows a CpuAdView feed for one of two channels and tracks two flags for the tab's floating ball
 * (scene 3). pointShown makes each show or hide post only once. detailOpen holds the ball back
 * while a video's detail page, which has its own scene 2 ball, is open. The ball is shown from
 * onResume, from a switch to tab 1 and when a detail page closes, and hidden from onPause. The
 * fragment stays registered with EventBus from onCreate to onDestroy, so events can arrive while
 * no view exists; selectChannel and refreshVideo check for that.
 */
package com.xq.qyad.ui.bdvideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.xq.qyad.databinding.FragmentVideoBinding;
import com.xq.qyad.ui.BaseFragment;
import com.xq.qyad.ui.MainActivity;
import com.xq.qyad.ui.task.NewsPointView;
import com.xy.hlzz.R;

import java.util.Map;

import app.core.base.common.util.ToastUtil;
import app.data.Logger;
import lib.app.core.common.util.DisplayUtils;
import lib.app.core.event.AdVideoEvent;
import lib.app.core.event.PointEvent;
import lib.app.core.event.PointScrollEvent;
import lib.app.core.event.TabSwitchEvent;
import lib.app.core.event.VideoRefreshEvent;
import lib.app.core.event.VideoRewardEvent;
import lib.app.core.feed.CpuFeed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Video tab: the short (d_video) and small (s_video) video feeds, the ball of scene 3 while the
 * tab shows, and a reward button that offers the reward overlay.
 */
public class VideoFragment extends BaseFragment {
    private static final String TAG = "VideoFragment";
    /**
     * Channel ids passed to CpuAdView; the selected one is kept in channel.
     */
    public static final int D_VIDEO_CHANNEL = 1085;
    public static final int S_VIDEO_CHANNEL = 1094;

    public FragmentVideoBinding binding;
    public CpuAdView adView;
    /**
     * Survives onDestroyView, so a recreated view returns to the last selected channel.
     */
    public int channel = D_VIDEO_CHANNEL;
    public TextView rewardView;
    /** True while the ball of scene 3 was asked for and not yet hidden. */
    public boolean pointShown;
    /** True while a video's detail page is open; the tab's ball waits until it closes. */
    public boolean detailOpen;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime, not just its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.dVideo.setOnClickListener(v -> selectChannel(D_VIDEO_CHANNEL));
        binding.sVideo.setOnClickListener(v -> selectChannel(S_VIDEO_CHANNEL));

        // The reward button is built in code and aligned right in the top layout. A tap only posts
        // VideoRewardEvent, and the event's subscribers handle the reward.
        rewardView = new TextView(getContext());
        rewardView.setText("领奖励");
        rewardView.setTextColor(getResources().getColor(R.color.color_normal));
        rewardView.setTextSize(14);
        int pad = DisplayUtils.dp2px(getContext(), 12);
        rewardView.setPadding(pad, 0, pad, 0);
        rewardView.setGravity(android.view.Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        binding.topLayout.addView(rewardView, params);
        rewardView.setOnClickListener(v -> EventBus.getDefault().post(new VideoRewardEvent()));

        // Loads the remembered channel, which is D_VIDEO_CHANNEL on the first view.
        selectChannel(channel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adView != null) {
            // The feed view is destroyed along with this view and the references are dropped, so
            // later events find adView and binding null.
            adView.onDestroy();
        }
        adView = null;
        rewardView = null;
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.onResume();
        }
        // A hidden tab or an open detail page keeps the ball down; setPointShown ignores a
        // repeated show.
        if (!isHidden() && !detailOpen) {
            setPointShown(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.onPause();
        }
        // The detail page opens over this screen: its own ball (scene 2) replaces this one.
        setPointShown(false);
    }

    /** Shown again as the selected tab (leaving it pauses this tab, which hides the ball). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitch(TabSwitchEvent event) {
        // While a detail page is open, its scene 2 ball stays in place of this one.
        if (event.index == 1 && !detailOpen) {
            setPointShown(true);
        }
    }

    /**
     * 视频页显示浮球（场景3），离开时隐藏. MainActivity calls onResume by hand besides showing the tab,
     * so each change is posted once.
     */
    public final void setPointShown(boolean show) {
        // Example: onResume posts one show (false to true). MainActivity's manual onResume then
        // asks again and returns here. onPause later posts a single hide.
        if (pointShown == show) {
            return;
        }
        pointShown = show;
        // The event carries the shown state, scene 3 and the "video" source.
        EventBus.getDefault().post(new PointEvent(show, 3, "video"));
    }

    /** Shows the feed of the channel and underlines its title. */
    public final void selectChannel(int newChannel) {
        // Events can call this after onDestroyView; with no view there is nothing to switch.
        if (binding == null) {
            return;
        }
        channel = newChannel;
        binding.dVideoLine.setVisibility(channel == D_VIDEO_CHANNEL ? View.VISIBLE : View.INVISIBLE);
        binding.sVideoLine.setVisibility(channel == S_VIDEO_CHANNEL ? View.VISIBLE : View.INVISIBLE);
        // Every selection rebuilds the feed, even a repeat of the current channel.
        loadFeed();
    }

    public final void loadFeed() {
        CPUWebAdRequestParam param = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR).setLpDarkMode(false)
                .setCustomUserId(CpuFeed.customUserId())
                .build();
        // The container is cleared first so only one feed fills it.
        binding.container.removeAllViews();
        adView = new CpuAdView(getActivity(), "YOUR_BAIDU_APP_ID", channel, param, new CpuFeed.Listener() {
            @Override
            public void loadDataError(String message) {
                Logger.log(TAG, "loadDataError: " + message);
            }

            @Override
            public void onExitLp() {
                // The detail page's scene 2 ball is hidden before this tab's ball may return.
                EventBus.getDefault().post(new PointEvent(false, 2, "video"));
                detailOpen = false;
                // The ball returns only if the tab is resumed and shown; otherwise the next
                // onResume or tab switch brings it back.
                if (isResumed() && !isHidden()) {
                    setPointShown(true);
                }
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                // A null map or a missing "act" matches no branch; comparing from the literal also
                // copes with values that are not strings.
                Object act = map == null ? null : map.get("act");
                if ("jump".equals(act)) {
                    detailOpen = true;
                    // 视频详情页显示浮球
                    EventBus.getDefault().post(new PointEvent(true, 2, "video"));
                } else if ("vstart".equals(act) || "vresume".equals(act) || "scroll".equals(act)) {
                    // Playback start, resume and scrolling each post PointScrollEvent; any other
                    // act is ignored.
                    EventBus.getDefault().post(new PointScrollEvent());
                }
            }
        });
        binding.container.addView(adView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adView.requestData();
    }

    public void refreshVideo() {
        if (adView != null) {
            // Skipped when there is no feed view, for example after onDestroyView.
            adView.requestData();
        }
    }

    /**
     * The tab's reward video has played: its reward (the scene's point type) is claimed with the
     * event's eCPM, as the ball claims its own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdVideo(AdVideoEvent event) {
        // The feed reloads first, then the reward is claimed.
        refreshVideo();
        // The cast requires the host activity to be MainActivity.
        int type = ((MainActivity) requireActivity()).getPointType();
        NewsPointView.claimVideoReward(event.ecpm, type, () -> ToastUtil.show("奖励已发放"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRefresh(VideoRefreshEvent event) {
        refreshVideo();
    }
}

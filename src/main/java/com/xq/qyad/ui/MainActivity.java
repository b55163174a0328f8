/*
 * Hosts the four-tab main screen, starts the startup network requests and ad preloads, and routes
 * ad rewards back to whichever part of the screen asked for them. Tab switches show and hide
 * fragments kept in one list whose order matches the tab order. A floating task ball is driven by
 * EventBus events: pointScene picks the cached ball slot and the container, which is this
 * activity's content root for scene 3 and the activity returned by AppActivity.getActivity()
 * otherwise. fragTag records who started an ad, and adInfo from onAdLoaded supplies the eCPM
 * reported when onAdRewarded fires.
 */
package com.xq.qyad.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import lib.app.core.ad.AdClickHandler;
import lib.app.core.ad.AdInitializer;
import lib.app.core.ad.InterstitialManager;
import lib.app.core.ad.SplashManager;
import lib.app.core.common.LoadingDialog;
import app.data.ActivityLauncher;
import lib.app.core.common.util.DisplayUtils;
import app.data.Logger;
import app.data.SpUtils;
import lib.app.core.event.AdVideoEvent;
import lib.app.core.event.PointEvent;
import lib.app.core.event.PointScrollEvent;
import lib.app.core.event.PointViewEvent;
import lib.app.core.event.RewardActivityEvent;
import lib.app.core.event.TabSwitchEvent;
import lib.app.core.event.VideoRefreshEvent;
import lib.app.core.event.VideoRewardEvent;
import lib.app.core.tab.TabItem;
import lib.app.core.ui.widget.AdOverlayView;
import lib.ui.core.style.ActivityStyler;
import app.core.base.net.ApiService;
import app.core.base.net.HttpClient;
import app.shared.core.event.ActivityStateEvent;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.baidu.mobads.sdk.api.AppActivity;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.dt.CTaskBall;
import com.xq.qyad.bean.dt.MTaskBall;
import com.xq.qyad.bean.task.CReportDaily;
import com.xq.qyad.databinding.ActivityMain2Binding;
import com.xq.qyad.ui.bdvideo.VideoFragment;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;
import com.xq.qyad.ui.mine.MineFragment;
import com.xq.qyad.ui.news.NewsFragment;
import com.xq.qyad.ui.task.NewsPointView;
import com.xq.qyad.ui.task.TaskFragment;
import com.xy.hlzz.R;


import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面Activity
 * 功能：底部导航、广告展示、任务系统、奖励发放
 */
public class MainActivity extends BaseAdActivity {

    public long lastBackPressTime = 0;
    public NavigationController tabNavigator; // 底部导航栏
    /**
     * Set from the "index" extra in onNewIntent and then used to pick the tab; it starts at 0, the
     * news tab.
     */
    public int selectedIndex = 0;
    /**
     * The position in this list must equal the tab index, because the tab listener and
     * onAdRewarded cast by position: 0 NewsFragment, 1 VideoFragment, 2 TaskFragment.
     */
    public ArrayList<Fragment> fragments; // 页面Fragment列表
    /**
     * Created only while the app is in the background and set back to null when it returns, so at
     * most one cover view is attached at a time.
     */
    public View backView; // 返回背景
    public long backTime; // 切到后台的时间

    /**
     * The scene of the last startTaskAd call; it is passed on to TaskFragment.onVideoLooked when
     * the reward arrives.
     */
    public int adScene;
    /**
     * Values used here are "fra_0", "fra_task", "point" and "fra_video", and dismissPoint resets
     * it to the empty string.
     */
    public String fragTag; // 标记是哪个页面在拉起广告，任务，奖励弹框 等
    public NewsPointView pointView; // 浮动任务
    /**
     * One cached ball per scene; loadTaskBall reuses a cached ball instead of requesting it again,
     * and the point view listener overwrites it with updates.
     */
    public MTaskBall firstBall; // 场景1的浮标数据
    public MTaskBall secondBall;
    public MTaskBall thirdBall;
    public ATAdInfo adInfo;
    /**
     * Expected values are 1, 2 or 3. Scene 3 places the ball, the overlay and the loading dialog
     * in this activity; other scenes place them in AppActivity's activity.
     */
    public int pointScene;

    public ActivityMain2Binding binding;

    /**
     * Held so that onAdDismissed can close the dialog opened after a reward.
     */
    public LoadingDialog loadingDialog;

    // 请求配置
    public final void requestBaseConfig() {
        // Every request method follows the same pattern: create the ApiService from the HttpClient
        // singleton, wrap a body bean with getRequestBody, and pass a dedicated callback that
        // handles the result.
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.getBaseConfig(getRequestBody(new BaseBean())), new BaseConfigCallback(this, false));
    }

    // 请求配置
    public final void requestDoubleConfig() {
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.getDoubleConfig(getRequestBody(new BaseBean())), new DoubleConfigCallback(this, false));
    }

    public final void requestTxTips() {
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.getTxTips(getRequestBody(new BaseBean())), new TxTipsCallback(this));
    }

    public final void requestVersion() {
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.getVersion(getRequestBody(new BaseBean())), new GetVersionCallback(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any event can be posted to this activity; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        binding = ActivityMain2Binding.inflate(getLayoutInflater());
        ActivityStyler.apply(this);

        // The binding must be the content view before initTabs runs, because the fragment
        // transactions target R.id.frameLayout inside it.
        setContentView(binding.getRoot());
        requestTxTips(); // 获取文案
        // initFragments must run before initTabs, because addFirstFragment and the tab listener
        // both read the fragments list.
        initFragments();
        initTabs();
        requestVersion(); // 请求版本
        requestBaseConfig();
        requestDoubleConfig();
        sendDailyReport();
        // Initialises the ad SDK and then preloads an interstitial and a splash ad, passing false
        // to each call.
        AdInitializer.getInstance().init(false, this);
        InterstitialManager.getInstance().load(false,this);
        SplashManager.getInstance().load(false);
    }

    public final void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new NewsFragment());
        fragments.add(new VideoFragment());
        fragments.add(new TaskFragment());
        fragments.add(new MineFragment());
    }

    public final void initTabs() {

        PageNavigationView.CustomBuilder pageNavigationBuilder = binding.navigationView.custom();
        // The order in which items are added sets the index that onSelected receives, so it must
        // stay in step with initFragments.
        pageNavigationBuilder.addItem(createTabItem(R.string.icon_home, "首页"));
        pageNavigationBuilder.addItem(createTabItem(R.string.icon_video, "视频"));
        pageNavigationBuilder.addItem(createTabItem(R.string.icon_task, "赚赚"));
        pageNavigationBuilder.addItem(createTabItem(R.string.icon_mine, "我的"));
        tabNavigator = pageNavigationBuilder.build();

        tabNavigator.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Shows the target fragment, adding it to frameLayout on its first visit, and
                // hides the old one. onResume and onPause are called by hand because showing or
                // hiding a fragment does not move its lifecycle. For example, the first switch
                // from 0 to 2 adds and shows TaskFragment, then pauses and hides NewsFragment.
                Fragment fragment = fragments.get(index);
                    if (fragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        if (fragment.isAdded()) {
                            transaction.show(fragment);  // 如果已经在Activity的FragmentManager中，则直接显示
                            fragment.onResume();
                        } else {
                            transaction.add(R.id.frameLayout, fragment);  // 否则添加到FragmentManager中
                            transaction.show(fragment);
                        }
                        fragments.get(old).onPause();
                        transaction.hide(fragments.get(old));
                        // commitAllowingStateLoss lets the switch go through even after the
                        // activity state has been saved.
                        transaction.commitAllowingStateLoss();
                }
                // Other components learn of the switch through TabSwitchEvent. The news and video
                // tabs also reload their content on every selection.
                EventBus.getDefault().post(new TabSwitchEvent(index, old));
                    if (index == 0) {
                        ((NewsFragment) fragments.get(0)).refreshFeed();
                    }
                    if (index == 1) {
                        ((VideoFragment) fragments.get(1)).refreshVideo();
                    }
            }

            @Override
            public void onRepeat(int index) {

            }
        });
        // 显示默认的 首页 fragment
        addFirstFragment();

    }

    public final void addFirstFragment() {
        // Adds only NewsFragment directly, without going through the tab listener. If the list or
        // its first entry is null, it falls back to selecting tab 0 through the navigator.
        if (fragments != null && fragments.get(0) != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, fragments.get(0));  // 该 Fragment 还没有被添加到 Activity 的 FragmentManager 中
            transaction.commitAllowingStateLoss();
        } else {
            tabNavigator.setSelect(0);
        }
    }

    // 显示浮球
    public final void showPoint(MTaskBall ball) {
        // With a null ball, nothing is shown and the current view stays as it is.
        if (ball == null) {
            return;
        }
        try {
            fragTag = "point";
            // Only one ball view exists at a time; an existing view is released and detached
            // through dismissPoint first.
            if (pointView != null) {
                dismissPoint();
            }
            Log.d("MainActivity", "showPoint2");

            pointView = new NewsPointView(this);
            // A 65 by 110 dp view, centred vertically and placed 20 dp from the right edge.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtils.dp2px(this, 65), DisplayUtils.dp2px(this, 110));
            params.addRule(RelativeLayout.CENTER_VERTICAL);//放置在父容器的垂直方向上的中央
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//放置在父容器的最右侧
            params.rightMargin = DisplayUtils.dp2px(this, 20);//设置右侧的偏移量
            pointView.setLayoutParams(params);
            // Both callbacks store the reported ball in the slot for the current pointScene, so a
            // later loadTaskBall shows the updated state without a request.
            pointView.setListener(new NewsPointView.PointListener() {
                @Override
                public void onBallUpdated(MTaskBall ball) {
                    if (pointScene == 1) {
                        firstBall = ball;
                    }
                    if (pointScene == 2) {
                        secondBall = ball;
                    }
                    if (pointScene == 3) {
                        thirdBall = ball;
                    }
                }

                @Override
                public void onRedPacketClick() {
                    MainActivity.this.onRedPacketClick();
                }

                @Override
                public void onBallClicked(MTaskBall ball) {
                    if (pointScene == 1) {
                        firstBall = ball;
                    }
                    if (pointScene == 2) {
                        secondBall = ball;
                    }
                    if (pointScene == 3) {
                        thirdBall = ball;
                    }
                }
            });
            // The root content view's first child is cast to RelativeLayout. If the cast fails or
            // there is no activity, the catch below only prints the error.
            if (pointScene == 3) {
                ViewGroup rootView = findViewById(android.R.id.content);
                ((RelativeLayout) rootView.getChildAt(0)).addView(pointView);
            } else {
                ViewGroup rootView = AppActivity.getActivity().findViewById(android.R.id.content);
                ((RelativeLayout) rootView.getChildAt(0)).addView(pointView);
            }
            // init runs after the view is attached and receives the scene, which dismissPoint
            // later reads back from the view.
            pointView.init(pointScene, ball);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取上次保存的开启时间是否今天
    public final boolean isSavedDayToday() {
        // True when the open day saved in SpUtils equals SpUtils.today(); showBackView uses it to
        // decide whether to start the loading activity.
        return SpUtils.today() == SpUtils.getOpenDay();
    }

    /**
     * Records which fragment asked for the ad and for which scene, so onAdRewarded can route the
     * reward back to it.
     */
    public void startTaskAd(int scene, String tag) {
        adScene = scene;
        fragTag = tag;
        // The ad is shown from this activity, with an empty string as the second argument and the
        // same scene.
        showAd(this, "", scene);
    }

    @Override
    public void onAdRewarded() {
        super.onAdRewarded();
        try {
            // With no ad info the reward is still reported, with an empty eCPM.
            String eCPMString = adInfo == null ? "" : String.valueOf(adInfo.getEcpm());
            // Every branch shares one eCPM string: for example, an ad loaded with an eCPM of 12.5
            // reports "12.5", and no loaded ad reports "".
            setAdLoading(true);
            // The reward goes to the requester recorded in fragTag: the news feed, the task
            // fragment with its adScene, the floating ball with the type for the current
            // pointScene, or the video page through AdVideoEvent.
            if (fragTag.equals("fra_0")) {
                ((NewsFragment) fragments.get(0)).reportAdEcpm(eCPMString);
            } else if (fragTag.equals("fra_task")) {
                // 如果是任务，回调给任务
                TaskFragment taskFragment = (TaskFragment) fragments.get(2);
                taskFragment.onVideoLooked(eCPMString, adScene);
            } else if (fragTag.equals("point")) {
                pointView.reportEcpm(eCPMString, getPointType());
            } else if (fragTag.equals("fra_video")) {
                EventBus.getDefault().post(new AdVideoEvent(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Clearing adInfo in the finally block means a later reward without a new onAdLoaded
            // reports an empty eCPM, even when dispatch threw.
            adInfo = null;
        }
    }

    // 创建底部菜单
    public final TabItem createTabItem(int resId, String title) {
        TabItem tabItem = new TabItem(this);
        tabItem.setContent(resId, title);
        return tabItem;
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so the activity is not finished; pressing it reveals the
        // native ad banner instead.
        showNativeAd();
    }

    public final void selectTab(int index) {
        // The range check reads selectedIndex, not index; onNewIntent sets both to the same value
        // before calling.
        if (selectedIndex >= 0 && selectedIndex < 4) {
            tabNavigator.setSelect(index);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            // Extras without an "index" key yield 0 from getInt; an intent with no extras keeps
            // the previous selectedIndex.
            selectedIndex = intent.getExtras().getInt("index");
        }
        selectTab(selectedIndex);
    }


    public final void onRedPacketClick(){
        Log.d("MainActivity", "onGetRedPClick");
        try {
            // Any exception while building or attaching the overlay is printed, and no reward is
            // granted.
            startRewardAd(); // 首页右边浮标    1
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startRewardAd(){
        // A full-screen overlay, sized from the display metrics. finalType is taken before
        // showing, so grantReward uses the type from when the overlay opened; for example,
        // pointScene 2 gives 11.
        AdOverlayView adView = new AdOverlayView(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int finalType = getPointType();
        adView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
        adView.show(new AdOverlayView.AdCallback() {
            @Override
            public void onClose() {
                if(pointScene == 3) {
                    ViewGroup rootView = findViewById(android.R.id.content);
                    ((RelativeLayout) rootView.getChildAt(0)).removeView(adView);
                }else{
                    ViewGroup rootView = AppActivity.getActivity().findViewById(android.R.id.content);
                    ((RelativeLayout) rootView.getChildAt(0)).removeView(adView);
                }
            }

            @Override
            public void onReward() {

                // Removes the overlay from the container for the current pointScene, grants the
                // reward, and then shows the loading dialog, which onAdDismissed closes.
                if(pointScene == 3) {
                    ViewGroup rootView = findViewById(android.R.id.content);
                    ((RelativeLayout) rootView.getChildAt(0)).removeView(adView);
                }else{
                    ViewGroup rootView = AppActivity.getActivity().findViewById(android.R.id.content);
                    ((RelativeLayout) rootView.getChildAt(0)).removeView(adView);
                }
                // 处理奖励发放
                grantReward(finalType);
                showLoadingDialog();
            }
        }, finalType);
        // The overlay is attached to the same container that showPoint uses for this scene, after
        // show has been given its callback.
        if(pointScene == 3) {
            ViewGroup rootView = findViewById(android.R.id.content);
            ((RelativeLayout) rootView.getChildAt(0)).addView(adView);
        }else{
            ViewGroup rootView = AppActivity.getActivity().findViewById(android.R.id.content);
            ((RelativeLayout) rootView.getChildAt(0)).addView(adView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRewardClick(VideoRewardEvent data) {
        // The video page uses scene 3, so the overlay goes into this activity and getPointType
        // gives 12; the "fra_video" tag steers later PointViewEvent handling to the video branch.
        fragTag = "fra_video";
        pointScene = 3;
        startRewardAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowPoint(PointEvent pointEvent) {
        // A show event delegates to showPointForScene with the event's scene; a hide event
        // detaches the ball.
        if (pointEvent.isShow()) {
            showPointForScene(pointEvent.getType(), pointEvent.getTag());
        } else {
            dismissPoint();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowPointScroll(PointScrollEvent event) {
        // pointView is null before the first showPoint and after dismissPoint.
        if (pointView != null) {
            pointView.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowPointView(PointViewEvent event) {
        // The event position is passed on as the isExcitation argument of startVideoAd or
        // rewardAfterAd.
        int isExcitation = event.getPosition();
        // For the video page, the page is refreshed and a video ad is started. Otherwise, a reward
        // runs only while the ball is visible, after it is collapsed.
        if (fragTag.equals("fra_video")) {
            // 请求刷新视频页面
            EventBus.getDefault().post(new VideoRefreshEvent());
            // 启动刷新广告
            startVideoAd(isExcitation);
        } else if (pointView != null && pointView.getVisibility() == View.VISIBLE) {
            pointView.setExpanded(false);
            rewardAfterAd(true, isExcitation);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRewardActivity(RewardActivityEvent data) {

        // Forwards the event's scene, coin and txq to the full-screen reward activity.
        startRewardActivity(data.getScene(), data.getCoin(), data.getTxq());
    }

    public final int getPointType(){
        // Maps scene 2 to 11 and scene 3 to 12; scene 1 and any other value give 10.
        int type = 10;
        if(pointScene == 3){
            type = 12;
        }else if(pointScene == 2){
            type = 11;
        }
        return type;
    }

    public void startRewardActivity(int scene, String coin, String txq) {
        Intent intent = new Intent();
        intent.setClass(this, RewardAdFullActivity.class);
        intent.putExtra("coin", coin);
        intent.putExtra("txq", txq);
        intent.putExtra("scene", scene);
        // Started for a result with request code 10086, carrying coin, txq and scene as extras.
        startActivityForResult(intent, 10086);
    }

    public final void showNativeAd() {
        // Each call reveals the banner, binds the native ad to the self-render view inside it, and
        // loads the banner scene. The click listeners are set again each time; close hides the
        // banner and the action view forwards to AdClickHandler.
        binding.bannerLayout.setVisibility(View.VISIBLE);
        // Binds the native ad to the self-render view inside the banner, then loads it for the
        // banner scene.
        setNativeAdView(binding.nativeAdView, binding.nativeAdView.findViewById(R.id.self_render_view));
        loadNativeAd(AdClickHandler.BANNER_SCENE);
        binding.closeView.setOnClickListener(this::hideBannerLayout);
        binding.actionView.setOnClickListener(v-> {
            AdClickHandler.getInstance().handleClick();
        });
    }

    private void hideBannerLayout(View v){
        binding.bannerLayout.setVisibility(View.GONE);
    }

    // 监听切换到前后台
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppBackOrFront(ActivityStateEvent event) {
        // event.isBack() is true when the app goes to the background and false when it comes back.
        showBackView(event.isBack());
    }

    @Override
    public void onAdLoaded(ATAdInfo adInfo) {
        super.onAdLoaded(adInfo);
        Logger.log("BaseAdActivity", "doDoubleReward fraTag = " + fragTag);
        // Kept so that onAdRewarded can read its eCPM; onAdRewarded clears it afterwards.
        this.adInfo = adInfo;
    }

    // 切到后台首先直接显示
    public final void showBackView(boolean show) {
        Logger.log("MainActivity", "showBackView isBack = " + show);
        // Going to the background adds a white full-screen cover once, because the backView null
        // check blocks a second one. Returning removes the cover and clears the field.
        if (show && backView == null) {
            backView = new View(this);
            backView.setBackgroundResource(R.color.white);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = displayMetrics.widthPixels;
            params.height = displayMetrics.heightPixels;
            params.format = PixelFormat.RGB_565;
            backView.setLayoutParams(params);

            ViewGroup rootView = findViewById(android.R.id.content);
            ((RelativeLayout) rootView.getChildAt(0)).addView(backView);
        }
        if (!show && backView != null) {
            ViewGroup rootView = findViewById(android.R.id.content);
            ((RelativeLayout) rootView.getChildAt(0)).removeView(backView);
            backView = null;
        }
        // Going to the background records the time. Returning starts the loading activity only
        // when the saved open day is not today; for example, a day saved yesterday and a return
        // today starts it.
        if (show) {
            backTime = System.currentTimeMillis();
        } else {
            if (isSavedDayToday()) {
                // 在保存日期内 直接过
            } else {
                ActivityLauncher.startLoadingActivity(this);
            }
        }
    }

    public final void sendDailyReport(){
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        // Sends a CReportDaily body; the callback only logs the outcome.
        HttpClient.getInstance().request(apiService.reportDaily(getRequestBody(new CReportDaily())), new SendDailyReportCallback(this));
    }
    // 显示 Loading 动画
    public final void showLoadingDialog() {
        // The dialog is attached to the same activity as the overlay: this one for scene 3,
        // AppActivity's activity for other scenes.
        Activity activity = (pointScene == 3) ? this : AppActivity.getActivity();
        loadingDialog = new LoadingDialog(activity, R.style.CustomDialog);
        loadingDialog.show();
    }

    // 隐藏 Loading 动画
    public final void dismissLoadingDialog() {
        // Clearing the field after dismissing makes repeated calls, such as several ad dismissals,
        // do nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    @Override
    public void onAdDismissed() {
        super.onAdDismissed();
        // 广告关闭时隐藏 Loading
        dismissLoadingDialog();
    }
    public final void loadTaskBall() {
        // A cached ball for the current scene is shown at once. Otherwise the ball is requested
        // with CTaskBall(pointScene, ""), and TaskBallCallback caches it and shows it.
        if (getCurrentBall() != null) {
            showPoint(getCurrentBall());
            return;
        }
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.getTaskBall(getRequestBody(new CTaskBall(pointScene, ""))), new TaskBallCallback(this));
    }

    public final MTaskBall getCurrentBall() {
        // Any scene other than 1, 2 or 3 returns null, and showPoint then shows nothing.
        if (pointScene == 1) {
            return firstBall;
        } else if (pointScene == 2) {
            return secondBall;
        } else if (pointScene == 3) {
            return thirdBall;
        }
        return null;
    }


    public final void showPointForScene(int scene, String tag) {
        // pointScene must be set first, because loadTaskBall, TaskBallCallback and showPoint all
        // read it. If a ball view already exists, it is only refreshed and not moved to the new
        // scene's container.
        pointScene = scene;

        if (pointView == null) {
            loadTaskBall();
        } else {
            pointView.refresh();
        }
    }

    /**
     * Removes the view from the container of the scene it was shown for. It skips non-3 scenes
     * when AppActivity has no activity.
     */
    public final void dismissPoint() {
        Log.d("MainActivity", "dismissPoint2");
        if (pointView == null) {
            return;
        }
        try {
            pointView.release();
            // Uses the scene the view was initialised with, not the current pointScene, so the
            // view is removed from the container it was added to.
            if (pointView.scene == 3) {
                ViewGroup rootView = findViewById(android.R.id.content);
                ((RelativeLayout) rootView.getChildAt(0)).removeView(pointView);
            } else if (AppActivity.getActivity() != null) {
                ViewGroup rootView = AppActivity.getActivity().findViewById(android.R.id.content);
                ((RelativeLayout) rootView.getChildAt(0)).removeView(pointView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The field is cleared even when release or removal throws, so the next showPoint
            // starts fresh.
            pointView = null;
        }
        fragTag = "";
    }

}

/*
 * Drives the task tab, which holds a seven-day sign-in strip, a list of daily tasks, a seven-day
 * challenge section, a rotating tip line and the user's coin and ticket totals. Each onResume
 * calls fetchTaskInfo, except the one right after jumpToScene starts an ad. The fetch callback
 * fills taskData and then runs refreshSignView, refreshTaskAdapter, refreshAwardTaskView and
 * startCountDown. Task rows dispatch by scene to other screens, ads or claims, and the Send*
 * callbacks update SdkManager totals and refetch. The timer and the tip handler belong to the
 * view: both are stopped in onPause, and the handler is dropped in onDestroyView.
 */
package com.xq.qyad.ui.task;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.ActivityLauncher;
import app.core.base.common.util.FormatUtil;
import app.data.Logger;
import app.data.SdkManager;
import app.core.base.common.util.ToastUtil;
import app.core.base.event.VoiceShowEvent;
import app.core.base.net.ApiService;
import app.core.base.net.HttpClient;

import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.entrance.SimpleVoiceAdListener;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.dt.CTaskBean;
import com.xq.qyad.bean.dt.CTaskRewardLogid;
import com.xq.qyad.bean.sign.MSignData;
import com.xq.qyad.bean.task.CTaskAward;
import com.xq.qyad.bean.task.CTaskVoiceAward;
import com.xq.qyad.bean.task.MTaskItem;
import com.xq.qyad.bean.task.MTaskListData;
import com.xq.qyad.bean.tx.MTXTips;
import com.xq.qyad.databinding.FragmentTaskBinding;
import com.xq.qyad.databinding.ItemTaskChangeBinding;
import com.xq.qyad.databinding.ItemTaskSignBinding;
import com.xq.qyad.ui.BaseFragment;
import com.xq.qyad.ui.MainActivity;
import com.xy.hlzz.R;


import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends BaseFragment {


    public FragmentTaskBinding binding;
    public TaskViewModel viewModel;
    /**
     * Holds the last successful reply and stays null until the first fetch succeeds. The refresh
     * methods and claimAwardTask read it without a null check, so they depend on that fetch having
     * succeeded.
     */
    public MTaskListData taskData;
    /**
     * Survives view recreation, unlike binding. It is created by the first refreshTaskAdapter and
     * reused after that.
     */
    public MyAdapter adapter;
    /**
     * Set by jumpToScene so that the next onResume skips one fetch; onResume clears it again.
     */
    public boolean returnedFromAd = false;
    /**
     * The row index saved by jumpToScene and read back by onVideoLooked.
     */
    public int selectedPosition;
    /**
     * Indexes into the daily list of the rows whose sy_time is above zero. Each timer tick lowers
     * these rows.
     */
    public ArrayList<Integer> pendingIndexes;
    /**
     * Seconds for the next countdown. Only the fetch callback writes it, and it only ever raises
     * it.
     */
    public int countdownSeconds;
    public CountDownTimer countDownTimer;
    /**
     * Guards startCountDown against a second timer. onFinish and stopCountDown reset it.
     */
    public boolean timerRunning;
    public ArrayList<ItemTaskSignBinding> signItems = new ArrayList<>();
    public ArrayList<ItemTaskChangeBinding> changeItems = new ArrayList<>();
    /**
     * Reward amounts of the latest voice or video claim. showRewardActivity shows them and then
     * sets both back to zero.
     */
    public long voiceCoin=0;
    public long voiceTxq=0;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentTaskBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Matches the register call in onViewCreated, so each view lifetime registers exactly
        // once.
        EventBus.getDefault().unregister(this);
        // The callbacks test binding for null to detect that the view is gone.
        binding = null;
        if (handler != null) {
            handler.removeCallbacks(tipRunnable);
            // Set to null so that initTips creates a fresh Handler for the next view.
            handler = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled, not paused. After resume, the fetch reply starts a new one from
        // countdownSeconds.
        stopCountDown();
        if (handler != null) {
            handler.removeCallbacks(tipRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the SdkManager totals at once, before any fetch reply arrives.
        if (binding != null) {
            binding.coinTodayShow.setText(SdkManager.getInstance().getCoins() + "");
            binding.coinAllCoin.setText("当前金币" + SdkManager.getInstance().getCash());
            binding.coinAllMoney.setText(SdkManager.getInstance().getCashText() + "元");
            binding.hongbaoMoney.setText(SdkManager.getInstance().getBalanceText() + "元");
            binding.txqMoney.setText(SdkManager.getInstance().getTxqNum() + "");
        }
        // Skips exactly one fetch after jumpToScene; the flag is cleared in both cases.
        if (!returnedFromAd) {
            fetchTaskInfo();
        }
        returnedFromAd = false;
        // Restarts the tip rotation that onPause stopped. It does nothing when the tip list is
        // empty.
        showNextTip();
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // Created per view, before any fetch reply can add to it.
        pendingIndexes = new ArrayList<>();
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(TaskViewModel.class);



        binding.signBtn.setOnClickListener(this::onWithdrawClick);
        binding.coinTodayLayout.setOnClickListener(this::onCoinClick);
        binding.coinAllLayout.setOnClickListener(this::onRuleClick);
        binding.txqLayout.setOnClickListener(this::onTxqClick);

        // Seven fixed sign-in slots of this view; refreshSignView indexes them by day, so the list
        // must hold exactly seven.
        signItems.clear();
        signItems.add(binding.dayLayout1);
        signItems.add(binding.dayLayout2);
        signItems.add(binding.dayLayout3);
        signItems.add(binding.dayLayout4);
        signItems.add(binding.dayLayout5);
        signItems.add(binding.dayLayout6);
        signItems.add(binding.dayLayout7);

        // The challenge section works the same way: refreshAwardTaskView loops over exactly seven
        // slots.
        changeItems.clear();
        changeItems.add(binding.changeLayout1);
        changeItems.add(binding.changeLayout2);
        changeItems.add(binding.changeLayout3);
        changeItems.add(binding.changeLayout4);
        changeItems.add(binding.changeLayout5);
        changeItems.add(binding.changeLayout6);
        changeItems.add(binding.changeLayout7);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new ItemSpaceDecoration());
        // With no item animator, the countdown's per-second notifyItemChanged redraws a row
        // without an animated change.
        binding.recyclerView.setItemAnimator(null);
        // A recreated view shows the adapter that the last fetch filled.
        if (adapter != null) {
            binding.recyclerView.setAdapter(adapter);
        }

        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchTaskInfo();
            }
        });
        // Each section is set visible only when its config flag is 1; nothing in this class hides
        // it again.
        if (SdkManager.getInstance().getBaseConfig().getIs_txq() == 1) {
            binding.txqLayout.setVisibility(View.VISIBLE);
        }
        if (SdkManager.getInstance().getBaseConfig().getIs_flhb() == 1) {
            binding.hongbaoLayout.setVisibility(View.VISIBLE);
        }
        // Must run after binding is set, because initTips writes to binding.tips.
        initTips();

    }

    /**
     * Runs on the main thread and looks for the first row with scene 13. Status 4 gives the done
     * toast, and any other status loads the voice ad. With no list yet it shows the same done
     * toast. If a list exists but has no scene-13 row, nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceShow(VoiceShowEvent messageEvent) {
        if (taskData != null&&taskData.getTask_list()!=null&&taskData.getTask_list().getDaily()!=null) {
            for (int x=0;x< taskData.getTask_list().getDaily().size();x++){
                MTaskItem task=taskData.getTask_list().getDaily().get(x);
                if (task.getScene()==13){
                    if (task.getTask_status() == 4) {
                        ToastUtil.show("今日语音红包已完成，明日再来哦！");
                    } else {
                        loadVoiceAd();
                    }
                    return;
                }
            }

        } else {
            ToastUtil.show("今日语音红包已完成，明日再来哦！");
        }


    }

    /**
     * Sends an empty BaseBean as the request body. FetchTaskInfoCallback handles the reply and
     * also stops the swipe spinner.
     */
    public final void fetchTaskInfo() {
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.getTaskInfo(toRequestBody(new BaseBean<>())), new FetchTaskInfoCallback(this));
    }


    /**
     * The first call builds the adapter with a click listener that reads its row from taskData at
     * click time. Later calls only pass the new list to the existing adapter.
     */
    public final void refreshTaskAdapter() {
        if (adapter == null) {
            adapter = new MyAdapter(taskData.getTask_list().getDaily(), getContext(), new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Clicks are handled in this order. A done row (4) ignores the click and a
                    // claimable row (3) sends the finish claim. A row still counting down ignores
                    // the click, and only then does the scene pick a screen. Scenes not listed in
                    // the switch do nothing.
                    MTaskItem item = taskData.getTask_list().getDaily().get(position);
                    if (item.getTask_status() == 4) {
                        return;
                    }
                    if (item.getTask_status() == 3) {
                        sendTaskFinish(item.getId(), position, item.getScene());
                        return;
                    }
                    if (item.getSy_time() > 0) {
                        return;
                    }
                    int scene = item.getScene();

                    switch (scene) {
                        case 1:
                            ActivityLauncher.startKanzhuanActivity(getContext(), item.getId());
                            break;
                        case 2:
                            ActivityLauncher.startCCYAdActivity(getContext(), item.getId());
                            break;
                        case 3:
                            ActivityLauncher.startDatiAdActivity(getContext(), item.getId());
                            break;
                        case 6:
                            ActivityLauncher.startTixianActivity(getContext());
                            break;
                        case 7:
                        // Scenes 7 and 16 go through the host activity's task ad and record the
                        // position for onVideoLooked.
                        case 16:
                            jumpToSceneAt(scene, position);
                            break;
                        case 8:
                            handleUnlockTask(item);
                            break;
                        case 9:
                            ActivityLauncher.startLahuoDialog(getContext(), item.getLogid(), item.getPackagename(), String.valueOf(item.getAmount()), String.valueOf(item.getTxq_num()));
                            break;
                        case 10:
                            ActivityLauncher.startMainActivityTab0(getContext());
                            break;
                        case 11:
                            ActivityLauncher.startMainActivityTab1(getContext());
                            break;
                        case 13:
                            //语音红包
                            loadVoiceAd();
                            break;
                        case 14:
                            ActivityLauncher.startZixunActivity(getContext(), item.getId(), item.getTimes(), item.getVtimes(), item.getJg_time());
                            break;
                        case 15:
                            ActivityLauncher.startZpAdActivity(getContext(), item.getId());
                            break;
                        case 17:
                            ActivityLauncher.startZixunVideoCountActivity(getContext(), item.getId(), item.getTimes(), item.getVtimes(), item.getJg_time());
                            break;
                        case 18:
                            ActivityLauncher.startZixunVideoTimeActivity(getContext(), item.getId(), item.getTimes(), item.getVtimes(), item.getJg_time());
                            break;
                    }
                }
            });
            // The adapter is attached here only when it is first built; onViewCreated reattaches
            // it for later views.
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.updateTasks(taskData.getTask_list().getDaily());
        }
    }

    /**
     * Loads the voice ad and shows it on success, hiding the loading indicator in both listener
     * branches. voiceCoin and voiceTxq are zeroed first, so the showRewardActivity(13) run on
     * close shows only this ad's reward.
     */
    public final void loadVoiceAd() {
        Logger.log("TaskFragment", "initYuyin");
        showLoading();
        voiceCoin=0;
        voiceTxq=0;

        SpeechVoiceSdk.getAdManger().loadVoiceAd(getContext(), new AdSlot.Builder()
                .resourceId("1913514782")
                .build(), new VoiceAdLoadListener() {
            @Override
            public void onAdLoadError(int what, String message) {
                Logger.log("TaskFragment", "onAdLoadError: errorCode = " + what + ", errorMsg = " + message);
                ToastUtil.show("请稍后再试");
                hideLoading();

            }

            @Override
            public void onAdLoadSuccess(float eCPM, int maxReadNum, int surplusReadNum) {
                Logger.log("TaskFragment", "onAdLoadSuccess: eCPM = " + eCPM + " , maxReadNum = " + maxReadNum + ",surplusReadNum" + surplusReadNum);
                // surplusReadNum is the remaining count reported by the SDK. At zero no ad is
                // shown, only a toast.
                if (surplusReadNum > 0) {
                    showVoiceAd();
                } else {
                    ToastUtil.show("任务已完成，请明天重试");
                }
                hideLoading();
            }


        });
    }


    /**
     * Scene 8 rows unlock once vtimes reaches times. For example, times 5 and vtimes 3 give the
     * toast asking for 2 more videos.
     */
    public final void handleUnlockTask(MTaskItem item) {
        if (item.getVtimes() >= item.getTimes()) {
            ActivityLauncher.startLaxinDialog(getContext(), item.getLogid(), String.valueOf(item.getAmount()), String.valueOf(item.getTxq_num()));
        } else {
            ToastUtil.show("还未解锁，继续看" + (item.getTimes() - item.getVtimes()) + "个视频进行解锁该任务");
        }
    }

    /**
     * Counts one watched ad on the row saved by jumpToScene. The row becomes claimable (3) once
     * vtimes reaches times, for example times 3 and vtimes 2 gives 3 and status 3. The view is
     * then reported to the server. The size check skips a saved position that a refetch has moved
     * past the end of the list.
     */
    public void onVideoLooked(String adId, int scene) {
        if (taskData != null && taskData.getTask_list() != null) {
            if (selectedPosition < taskData.getTask_list().getDaily().size()) {
                MTaskItem item = taskData.getTask_list().getDaily().get(selectedPosition);
                item.setVtimes(item.getVtimes() + 1);
                if (item.getVtimes() >= item.getTimes()) {
                    item.setTask_status(3);
                }
                sendVideoLooked(item.getId(), adId, scene);
            }

        }
    }

    public void showRewardActivity(int scene) {
        // Shows nothing when both rewards are zero, or once the tab has left its activity; a failed
        // or repeated callback shows no empty reward screen.
        if ((voiceCoin>0||voiceTxq>0) && getActivity() != null){

            ((MainActivity) getActivity()).startRewardActivity(scene, String.valueOf(voiceCoin), String.valueOf(voiceTxq));
        }
        // Always zeroed, so the same amounts are never shown twice.
        voiceCoin=0;
        voiceTxq=0;

    }

    private void onWithdrawClick(View view) {
        ActivityLauncher.startTixianActivity(getContext());

    }

    private void onCoinClick(View view) {
        ActivityLauncher.startCoinMyActivity(getContext());
    }

    private void onRuleClick(View view) {
        ActivityLauncher.startTixianActivity(getContext());
    }

    private void onTxqClick(View view) {
        ActivityLauncher.startTxqMyActivity(getContext());
    }

    private void onAwardClick(View view) {
        claimAwardTask();
    }

    public final void jumpToSceneAt(int scene, int position) {
        jumpToScene(scene, position);
    }

    public final void sendTaskFinish(long id, int position, int scene) {
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        // Sends the row id with status 4 in the body. The callback gets position and scene so it
        // can update that row and open the reward screen.
        HttpClient.getInstance().request(apiService.sendFinish(toRequestBody(new CTaskRewardLogid(id, 4))), new SendFinishCallback(this, position, scene));
    }


    //领取七日挑战功能
    public final void claimAwardTask() {
        // Only challenge status 3 sends a claim, using the challenge's user_task_id. Any other
        // status opens the startTixianActivity screen instead.
        if (taskData.getAward_task().getStatus() != 3) {
            ActivityLauncher.startTixianActivity(getContext());
            return;
        }
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.sendGetAward(toRequestBody(new CTaskAward(taskData.getAward_task().getUser_task_id()))), new SendGetAwardCallback(this));
    }

    public final void sendVideoLooked(long logId, String adId, int scene) {
        // Cleared before the request so that the reward screen can only show amounts from this
        // reply.
        voiceCoin=0;
        voiceTxq=0;
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.sendVideoLooked(toRequestBody(new CTaskBean(logId, adId))), new SendVideoLookedCallback(this, scene));
    }


    public final void sendVoiceReward(String tagid, float ecpm, int stepnum) {
        Logger.log("TaskFragment", "sendVoiceReward == > tagId = " + tagid + ",iCPM = " + ecpm + ",stepNum = " + stepnum);
        // The SDK value is divided by 100 before it is sent as a string; for example, 1234.0
        // becomes 12.34.
        ecpm = ecpm / 100f;
        Logger.log("TaskFragment", "sendVoiceReward == > tagId = " + tagid + ",ecpm = " + ecpm + ",stepNum = " + stepnum);
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.sendVoiceReward(toRequestBody(new CTaskVoiceAward(String.valueOf(ecpm), tagid, stepnum))), new SendVoiceRewardCallback(this, false));
    }


    public final void refreshAwardTaskView() {
        // A reply without a challenge hides the whole section.
        if (taskData.getAward_task() == null) {
            binding.changeLayout.setVisibility(View.GONE);
            return;
        }
        binding.changeDays.setText("已完成" + taskData.getAward_task().getSuccess_count() + "天");
        // All seven slots are redrawn. A slot whose log entry is missing, or whose sign_status is
        // not 2, is drawn as not done.
        for (int x = 0; x < 7; x++) {
            changeItems.get(x).dayText.setText("第" + (x + 1) + "天");
            if (taskData.getAward_task().getLog_list() != null && taskData.getAward_task().getLog_list().size() > x && taskData.getAward_task().getLog_list().get(x).getSign_status() == 2) {
                changeItems.get(x).dayText.setTextColor(getContext().getResources().getColor(R.color.color_normal));
                changeItems.get(x).status.setTextColor(getContext().getResources().getColor(R.color.color_normal));
                changeItems.get(x).icon.setTextColor(getContext().getResources().getColor(R.color.color_normal));
                changeItems.get(x).status.setText("已提");
                changeItems.get(x).icon.setText(R.string.icon_task_do);
            } else {
                changeItems.get(x).dayText.setTextColor(getContext().getResources().getColor(R.color.c_normal));
                changeItems.get(x).status.setTextColor(getContext().getResources().getColor(R.color.c_normal));
                changeItems.get(x).icon.setTextColor(getContext().getResources().getColor(R.color.color_task_un));
                changeItems.get(x).status.setText("未提");
                changeItems.get(x).icon.setText(R.string.icon_task_un);
            }
        }

        // The status picks the button art. Status 1 and unknown values share one image, and 3 and
        // 4 also change the background. Only status 3 makes the button send a claim, in
        // claimAwardTask.
        if (taskData.getAward_task().getStatus() == 1) {
            binding.changeGet.setBackgroundResource(R.mipmap.ic_task_change_info);
        } else if (taskData.getAward_task().getStatus() == 2) {
            binding.changeGet.setBackgroundResource(R.mipmap.ic_task_change_fail);
        } else if (taskData.getAward_task().getStatus() == 3) {
            binding.changeGetBg.setBackgroundResource(R.drawable.dw_task_seven_success_bg);
            binding.changeGet.setBackgroundResource(R.mipmap.ic_task_change_get);
        } else if (taskData.getAward_task().getStatus() == 4) {
            binding.changeGetBg.setBackgroundResource(R.drawable.dw_task_seven_get_bg);
            binding.changeGet.setBackgroundResource(R.mipmap.ic_task_change_success);
        } else {
            binding.changeGet.setBackgroundResource(R.mipmap.ic_task_change_info);
        }
        binding.changeLayout.setVisibility(View.VISIBLE);
        // These listeners are set on every redraw, and each set replaces the earlier listener.
        binding.changeGet.setOnClickListener(this::onAwardClick);
        binding.changeLayoutSignLayout.setOnClickListener(this::onSevenDayClick);
    }

    public final void refreshSignView() {


        // Draws at most seven entries; slots past the end of a shorter list are left untouched.
        int signNum = taskData.getSigns().getInfo().size();

        //总连续签到7天
        if (signNum > 7) {
            signNum = 7;
        }
        int signDays = taskData.getSigns().getUser().getIsSignDays();
        int sevenSignDays = taskData.getSigns().getUser().getSevenSignDays();
        // Counts down from 365: with 300 signed days the text asks for 65 more.
        binding.signDay.setText("还需连续签到" + (365 - signDays) + "天，直接到账");

        for (int x = 0; x < signNum; x++) {
            MSignData.Info info = taskData.getSigns().getInfo().get(x);
            // The first sevenSignDays slots are drawn as signed; a value of 3 marks slots 0 to 2.
            if (x < sevenSignDays) {
                if (info.getType() == 3) {
                    signItems.get(x).icon.setBackgroundResource(R.mipmap.icon_txj_do);
                } else {
                    if (info.getIs_ecpm() == 1){
                        signItems.get(x).icon.setBackgroundResource(R.mipmap.ic_task_coin_sign);
                    }else {
                        signItems.get(x).icon.setBackgroundResource(R.mipmap.ic_tx_icon_do);
                    }
                }
                signItems.get(x).signed.setVisibility(View.VISIBLE);
                signItems.get(x).day.setVisibility(View.INVISIBLE);

                signItems.get(x).rightIcon.setVisibility(View.INVISIBLE);
                signItems.get(x).amount.setTextColor(getResources().getColor(R.color.color_sign_do));
            } else {
                if (info.getType() == 3) {
                    signItems.get(x).icon.setBackgroundResource(R.mipmap.icon_txj);
                } else {
                    if (info.getIs_ecpm() == 1){
                        signItems.get(x).icon.setBackgroundResource(R.mipmap.ic_task_coin_un);
                    }else {
                        signItems.get(x).icon.setBackgroundResource(R.mipmap.ic_tx_icon_un);
                    }
                }
                signItems.get(x).signed.setVisibility(View.INVISIBLE);
                signItems.get(x).day.setVisibility(View.VISIBLE);
                signItems.get(x).day.setText((x + 1) + "天");
                signItems.get(x).amount.setTextColor(getResources().getColor(R.color.color_sign_undo));

                if (TextUtils.isEmpty(info.getRight_icon())) {
                    signItems.get(x).rightIcon.setVisibility(View.INVISIBLE);
                } else {
                    signItems.get(x).rightIcon.setText(info.getRight_icon());
                    // The seventh slot uses a different badge background from the rest.
                    if (x == 6) {
                        signItems.get(x).rightIcon.setBackgroundResource(R.mipmap.ic_sign_bg_more);
                    } else {
                        signItems.get(x).rightIcon.setBackgroundResource(R.mipmap.ic_sign_bg_normal);
                    }
                    signItems.get(x).rightIcon.setVisibility(View.VISIBLE);
                }

            }

            // Amount text is shown only for entries that are neither type 3 nor is_ecpm 1.
            if (info.getType() == 3||info.getIs_ecpm()==1) {
                signItems.get(x).amount.setVisibility(View.GONE);
            } else {
                signItems.get(x).amount.setText(info.getAct_min_amount());
                signItems.get(x).amount.setVisibility(View.VISIBLE);
            }
        }
        binding.signLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Saves the row and sets returnedFromAd before the ad starts, so the resume that follows the
     * ad does not refetch. The host activity must be a MainActivity, or the cast throws.
     */
    public final void jumpToScene(int scene, int position) {
        selectedPosition = position;
        returnedFromAd = true;
        ((MainActivity) getActivity()).startTaskAd(scene, "fra_task");
    }


    private void onSevenDayClick(View view) {
        ActivityLauncher.startTixianActivity(getContext());
    }

    /**
     * Tip rotation state: tipList comes from SdkManager, tipIndex is the entry whose nickname
     * shows next, and handler posts tipRunnable every 2 seconds.
     */
    public Handler handler;
    public ArrayList<MTXTips.MTXTipBean> tipList;
    public int tipIndex;
    public Runnable tipRunnable = new Runnable() {
        @Override
        public void run() {
            showNextTip();
        }
    };

    public final void showNextTip() {
        if (tipList != null && tipList.size() > 0) {
            int nextPosition = tipIndex + 1;
            if (nextPosition >= tipList.size()) {
                nextPosition = 0;
            }
            // Pairs one entry's nickname with the next entry's title, wrapping around. With three
            // tips and tipIndex 2, it shows entry 2's nickname with entry 0's title.
            binding.tips.setText(tipList.get(tipIndex).getNickname() + tipList.get(nextPosition).getTitle());
            tipIndex += 1;
            if (tipIndex >= tipList.size()) {
                tipIndex = 0;
                // After a full pass the list is reloaded from SdkManager, which picks up any new
                // tips.
                tipList = SdkManager.getInstance().getTxTips();
            }
            // Removing the pending post first keeps exactly one queued, so calls from onResume and
            // from the runnable never stack.
            handler.removeCallbacks(tipRunnable);
            handler.postDelayed(tipRunnable, 2000);
        }
    }


    public final void initTips() {
        tipList = SdkManager.getInstance().getTxTips();
        // Keeps an existing handler. onDestroyView nulls it, so each new view gets a new one.
        if (handler == null) {
            handler = new Handler();
        }
        tipIndex = 0;
        // An empty list hides the tip line; tipList must not be null at this point.
        if (tipList.size() > 0) {
            showNextTip();
            binding.tips.setVisibility(View.VISIBLE);
        } else {
            binding.tips.setVisibility(View.GONE);
        }

    }

    public final void showVoiceAd() {
        Logger.log("TaskFragment", "showYuyin");
        SpeechVoiceSdk.getAdManger().showVoiceAd(getContext(), new SimpleVoiceAdListener() {
            @Override
            public AdReward getRewardInfo(float eCPM, AdReward reward, int stepNum, boolean isMultipleReward) {
                Logger.log("TaskFragment", "getRewardInfo: iCPM = " + eCPM + ", stepNum = " + stepNum);
                // eCPM / 1000 * 10000 equals eCPM * 10. For example, 12.5 gives 125 and a reward
                // count of 62.5. With tickets on, the name shows (int)(125 * 0.5 * 0.1) = 6.
                float oCpm = eCPM / 1000f * 10000;
                if (SdkManager.getInstance().getBaseConfig().getIs_txq() == 1) {

                    reward.setRewardName("金币+" + (int)(oCpm * 0.5f * 0.1) + "提现券");
                }else {
                    reward.setRewardName("金币");
                }


                reward.setRewardCount((oCpm *0.5f));
                return reward;
            }

            @Override
            public void onAdClose() {
                Logger.log("TaskFragment", "onAdClose");
                super.onAdClose();
                // Shows the amounts set by SendVoiceRewardCallback if its reply has already
                // arrived; zero amounts show nothing.
                showRewardActivity(13);
            }

            @Override
            public void onAdError(int errorCode) {
                Logger.log("TaskFragment", "onAdError: errorCode = " + errorCode);
                super.onAdError(errorCode);
                // Error 8011 starts a fresh load; any other error is only logged.
                if (errorCode ==8011){
                    loadVoiceAd();
                }

            }

            @Override
            public void onRewardVerify(String tagId, float iCPM, int stepNum, boolean isMultipleReward) {
                super.onRewardVerify(tagId, iCPM, stepNum, isMultipleReward);
                Logger.log("TaskFragment", "onRewardVerify: tagId = " + tagId + ", iCPM = " + iCPM + ", stepNum = " + stepNum + ", isMultipleReward = " + isMultipleReward);
                // Reports the verified reward. The reply fills voiceCoin and voiceTxq and adds
                // them to the totals.
                sendVoiceReward(tagId, iCPM, stepNum);
            }

        });
    }

    /**
     * Argument is in milliseconds. Runs at most one timer at a time; a second call while running
     * is ignored until the timer finishes or stopCountDown.
     */
    public final void startCountDown(long millis) {
        // The running flag is set before the timer is built, so any reentrant call is already
        // blocked.
        if (timerRunning) return;
        timerRunning = true;
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick lowers sy_time by 1 for every pending row and redraws it. Rows are
                // found by index, so pendingIndexes must match the current list.
                for (int x = 0; x < pendingIndexes.size(); x++) {
                    taskData.getTask_list().getDaily().get(pendingIndexes.get(x)).setSy_time(taskData.getTask_list().getDaily().get(pendingIndexes.get(x)).getSy_time() - 1);
                    adapter.notifyItemChanged(pendingIndexes.get(x));
                }
            }

            @Override
            public void onFinish() {
                // Clears the pending list and lets the next fetch start a new countdown; the
                // finished rows keep their last drawn sy_time until that fetch.
                pendingIndexes.clear();
                timerRunning = false;
            }
        };
        countDownTimer.start();
    }

    /**
     * Does not clear pendingIndexes; the next fetch reply rebuilds that list.
     */
    public final void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            timerRunning = false;
            countDownTimer = null;
        }
    }


    // 定义接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Adds 10 pixels of space below each task row.
     */
    public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.set(0, 0, 0, 10);
        }
    }

    /**
     * Adapter over the daily task list. It holds the same list object as taskData, so the
     * fragment's in-place edits appear after a notify call.
     */
    public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.TaskViewHolder> {
        public List<MTaskItem> tasks;
        public OnItemClickListener listener;
        public Context context;

        public MyAdapter(List<MTaskItem> tasks, Context context, OnItemClickListener listener) {
            this.tasks = tasks;
            this.context = context;
            this.listener = listener;
        }

        @NonNull
        @Override
        public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_task, parent, false);
            return new TaskViewHolder(view);
        }

        /**
         * Replaces the list and redraws every row.
         */
        public void updateTasks(List<MTaskItem> tasks) {
            this.tasks = tasks;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
            MTaskItem task = tasks.get(position);
            holder.titleView.setText(task.getTitle());

            // Scene 8 text shows the unlock state: times 5 and vtimes 2 ask for 3 more videos.
            if (task.getScene() == 8) {
                holder.contentView.setTextColor(context.getResources().getColor(R.color.light_blue_A400));
                if (task.getVtimes() >= task.getTimes()) {
                    holder.contentView.setText("任务已解锁，可以做该任务了");
                } else {
                    holder.contentView.setText("还未解锁，继续看" + (task.getTimes() - task.getVtimes()) + "个视频进行解锁该任务");
                }
            } else {
                holder.contentView.setText(task.getDesc());
            }


            // Button precedence: done, then claimable, then the remaining seconds, then to-do.
            if (task.getTask_status() == 4) {
                holder.signBtn.setText("已完成");
                holder.signBtn.setBackgroundResource(R.drawable.dw_home_btn_undo);
                if (task.getScene() == 8) {
                    holder.contentView.setText("今天已完成该任务，明日可继续！");
                }
            } else if (task.getTask_status() == 3) {
                holder.signBtn.setText("领取");
                holder.signBtn.setBackgroundResource(R.drawable.dw_home_btn_do);
            } else if (task.getSy_time() > 0) {
                holder.signBtn.setText(task.getSy_time() + "S");
                holder.signBtn.setBackgroundResource(R.drawable.dw_home_btn_undo);
            } else {
                holder.signBtn.setText("去完成");
                holder.signBtn.setBackgroundResource(R.drawable.dw_home_btn_do);
            }

            // Progress is drawn only when times is non-zero, which also prevents a division by
            // zero, and the scene is not 8. vtimes is capped at times, so vtimes 7 and times 5
            // show 5/5 and a bar at 100.
            if (task.getTimes() != 0 && task.getScene() != 8) { // 任务8特殊处理，无需设置进度条
                int progress = task.getVtimes();
                if (task.getVtimes() > task.getTimes()) {
                    progress = task.getTimes();
                }
                // 设置进度条
                if (task.getShow_style() == 2) {

                    // With show style 2 the count moves into the title, and the bar and number are
                    // hidden.
                    holder.titleView.setText(task.getTitle() + "(" + progress + "/" + task.getTimes() + ")");

                    holder.progressNumView.setVisibility(View.INVISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);

                } else {
                    holder.progressBar.setProgress(progress * 100 / task.getTimes());
                    holder.progressBar.setVisibility(View.VISIBLE);

                    if (task.getScene() == 18) {
                        // Scene 18 formats both numbers through FormatUtil; the other scenes print
                        // them raw.
                        String times = FormatUtil.formatNumber(task.getTimes());
                        String vtimes = FormatUtil.formatNumber(progress);
                        holder.progressNumView.setText(vtimes + "/" + times);


                        holder.progressNumView.setVisibility(View.VISIBLE);
                    } else {
                        holder.progressNumView.setText(progress + "/" + task.getTimes());

                        holder.progressNumView.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                holder.progressNumView.setVisibility(View.INVISIBLE);
                holder.progressBar.setVisibility(View.INVISIBLE);
            }

            holder.countView.setText(task.getShow_amount());

            if (task.getHigh_icon() == 1) {
                holder.iconHighView.setVisibility(View.VISIBLE);
            } else {
                holder.iconHighView.setVisibility(View.INVISIBLE);
            }

            // All ticket views are hidden when show_txq_num is empty or "0".
            if (TextUtils.isEmpty(task.getShow_txq_num()) || "0".equals(task.getShow_txq_num())) {
                holder.txjHighView.setVisibility(View.INVISIBLE);
                holder.txjView.setVisibility(View.INVISIBLE);
                holder.txjCountView.setVisibility(View.INVISIBLE);
            } else {
                holder.txjCountView.setText(task.getShow_txq_num());
                holder.txjView.setVisibility(View.VISIBLE);
                holder.txjCountView.setVisibility(View.VISIBLE);
                if (task.getHigh_icon() == 1) {
                    holder.txjHighView.setVisibility(View.VISIBLE);
                } else {
                    holder.txjHighView.setVisibility(View.INVISIBLE);
                }
            }
            // The listener is set on every bind, so a reused holder reports its current position.
            holder.signBtn.setOnClickListener(view -> dispatchItemClick(position, view));
        }

        @Override
        public int getItemCount() {
            return tasks == null ? 0 : tasks.size();
        }

        private void dispatchItemClick(int position, View itemView) {
            if (listener != null) {
                listener.onItemClick(position);
            }
        }

        public static class TaskViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView, contentView, signBtn, countView, progressNumView, iconHighView, txjHighView, txjCountView;
            public ProgressBar progressBar;
            public ImageView txjView;


            /**
             * Looks up the row views once per holder, so binding does no view searches.
             */
            public TaskViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title);
                contentView = itemView.findViewById(R.id.content);
                signBtn = itemView.findViewById(R.id.sign_btn);
                countView = itemView.findViewById(R.id.count);
                progressNumView = itemView.findViewById(R.id.progress_num);
                progressBar = itemView.findViewById(R.id.progress);
                iconHighView = itemView.findViewById(R.id.icon_high);
                txjView = itemView.findViewById(R.id.txj);
                txjCountView = itemView.findViewById(R.id.txj_count);
                txjHighView = itemView.findViewById(R.id.txj_high);
            }
        }
    }
}

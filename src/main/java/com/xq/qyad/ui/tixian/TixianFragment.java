/*
 * Runs the cash-out screen: it loads withdrawal data from the server, fills up to six amount
 * tiles, and enables or greys out the submit button. The button state depends on today's remaining
 * count, the coin balance, withdrawal-ticket progress and whether a reward video is required.
 * Submitting goes through a WeChat-binding check, then the video gate, then the cashOut request.
 * After the request it reloads the data and asks the hosting TixianActivity to show the result.
 * Reward-video callbacks share the rewarded and videoWatched flags with onResume and the submit
 * path. A Handler rotates promotional tips every two seconds while the view is resumed.
 */
package com.xq.qyad.ui.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.base.ad.AdManager;
import app.core.base.net.ApiService;
import app.core.base.net.HttpClient;
import app.core.base.ui.widget.TipDialogView;
import app.data.ActivityLauncher;
import app.data.Logger;
import app.data.SdkManager;
import app.data.SpUtils;
import app.core.base.common.util.ToastUtil;

import com.anythink.core.api.ATAdInfo;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.dt.CTaskSceneBean;
import com.xq.qyad.bean.home.CTxBean;
import com.xq.qyad.bean.home.MLogin;
import com.xq.qyad.bean.home.MMyCenter;
import com.xq.qyad.bean.task.CAdreportError;
import com.xq.qyad.bean.task.CAdreportReward;
import com.xq.qyad.bean.task.MAdSuccess;
import com.xq.qyad.bean.tx.MTXData;
import com.xq.qyad.bean.tx.MTXTips;
import com.xq.qyad.databinding.FragmentTixianBinding;
import com.xq.qyad.ui.BaseFragment;
import com.xq.qyad.ui.mine.MineFragment;
import com.xq.qyad.ui.mine.TxRecordActivity;
import com.xy.hlzz.R;

import java.util.ArrayList;

/**
 * 提现界面
 */
public class TixianFragment extends BaseFragment {

    /**
     * Tag passed to Logger for every request outcome in this fragment.
     */
    private static final String TAG = "TixianFragment";

    /**
     * Set in onCreateView and cleared in onDestroyView, so async callbacks must check it for null
     * before touching views.
     */
    private FragmentTixianBinding binding;
    //是否显示返回按钮
    private boolean needBack = false;
    //是否已获得激励视频奖励
    private boolean rewarded;

    //当前选中的金额索引
    private int selectedIndex = 0;
    //是否显示任务
    private boolean showTask = false;
    //tips
    private Handler handler;
    /**
     * Tip list cycled by showNextTip; it is fetched again from SdkManager each time the rotation
     * wraps around.
     */
    private ArrayList<MTXTips.MTXTipBean> txTips;
    /**
     * Position in txTips of the tip whose nickname is shown; it wraps back to 0 at the end of the
     * list.
     */
    private int tipIndex;

    /**
     * 提现金额数据bean
     */
    private MTXData txData;

    /**
     * 提现视频类型 1：首次提现 2：每天一次 3：每次提现 4：无需观看
     * 默认 4，其他值不强制观看
     */
    private int tixianVideoType = 4;
    //是否需要观看视频
    private boolean needVideo;
    //视频是否完成
    private boolean videoWatched;

    //grid0 click
    private void onGrid0Click(View view) {
        // Each tile handler passes a zero-based index: tile txGrid1 maps to 0, and so on up to
        // txGrid6, which maps to 5.
        selectCash(0);
    }

    //grid1 click
    private void onGrid1Click(View view) {
        selectCash(1);
    }

    //grid2 click
    private void onGrid2Click(View view) {
        selectCash(2);
    }

    //grid3 click
    private void onGrid3Click(View view) {
        selectCash(3);
    }

    //grid4 click
    private void onGrid4Click(View view) {
        selectCash(4);
    }

    //grid5click
    private void onGrid5Click(View view) {
        selectCash(5);
    }

    //提现点击
    private void onTxClickView(View view) {
        submitTxOrTip();
    }

    /**
     * 提交提现或提示
     */
    private void submitTxOrTip() {
        //检查是否绑定微信
        if (TextUtils.isEmpty(txData.getWeixin())) {
            //没绑定
            ActivityLauncher.startLoginActivity(getContext());
        } else {
            //已绑定

            //检查是否需要视频
            if (needVideo && !videoWatched) {
                // Scene 19 is the same scene number used for ad reports and result dialogs;
                // confirming the dialog starts the reward video.
                showTipDialog("视频提现", "看完视频", "即可提现成功", 19);
            } else {
                //提交提现
                submitTx();
            }
        }
    }

    //提现记录
    private void onRecordClick(View view) {
        // Opens the withdrawal record screen with an explicit intent and no extras.
        Intent intent = new Intent();
        intent.setClass(getContext(), TxRecordActivity.class);
        startActivity(intent);
    }

    //金币余额点击
    private void onCoinClick(View view) {
        // Opens the coin detail screen through the shared launcher.
        ActivityLauncher.startCoinMyActivity(getContext());
    }

    //提现券点击
    private void onTxqBtnClick(View view) {
        ActivityLauncher.startTxqMyActivity(getContext());
    }

    //观看视频
    private void onWatchVideoClick(View view) {
        watchVideoForTx();
    }

    //观看视频获取提现权益
    private void watchVideoForTx() {
        // The loading indicator shown here is hidden by the listener when the ad starts playing or
        // fails.
        showRewardVideo(true);
        showLoading();
    }

    //去赚提现券
    private void onGetTxqClick(View view) {
        ActivityLauncher.startMainActivityTab2(getContext());
    }

    //显示提示布局
    private void onShowTipsClick(View view) {
        setTipLayoutVisible(true);
    }

    //隐藏掉提示布局
    private void onHideTipsClick(View view) {
        setTipLayoutVisible(false);
    }

    //返回键
    private void onBackClick(View view) {
        // Only wired up when needBack is true, so the back button never finishes an activity it is
        // not shown for.
        getActivity().finish();
    }

    //绑定数据
    private void bindTxData(MTXData data) {

        //缓存值
        this.txData = data;

        //金币余额
        binding.txCoinCoin.setText(String.valueOf(data.getCredit()));
        //提现券余额
        binding.txCoinTxq.setText(SdkManager.getInstance().getTxqNum() + "");
        //普通余额
        String credit_content = data.getCredit_content();
        // Only the text after the first ≈ is shown; for example, "1000≈0.1元" displays "0.1元". Text
        // without ≈ shows "0元".
        if (credit_content.contains("≈")) {
            String cashValue = credit_content.split("≈")[1];
            binding.txCoinXj.setText(cashValue);
        } else {
            binding.txCoinXj.setText("0元");
        }
        //福利余额
        binding.txCoinCoinZs.setText(data.getWelfare() + "元");

        //今日剩余提现次数
        binding.txGridCount.setText("【今天还能提现" + (data.getTxflag() - data.getToday_txflag()) + "次】");

        //客服微信
        binding.txWxAccount.setText("微信客服：" + data.getWxkf());
        // Cached in SdkManager so other screens can read the customer-service account.
        SdkManager.getInstance().setWxkf(data.getWxkf());

        //价格列表
        if (data.getCash() != null && data.getCash().size() > 0) {
            // Only the first six cash entries get a tile; any entries after index 5 are skipped by
            // the if-chain.
            int size = data.getCash().size();
            for (int i = 0; i < size; i++) {
                MTXData.Cash cash = data.getCash().get(i);
                if (i == 0) {
                    binding.txGrid1.gridMoney.setText(cash.getAmount_rmb() + "元");
                    binding.txGrid1.gridCoin.setText("约" + cash.getAmount() + "金币");
                    binding.txGrid1.gridContent.setText(cash.getContent());
                    binding.txGrid1.getRoot().setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    binding.txGrid2.gridMoney.setText(cash.getAmount_rmb() + "元");
                    binding.txGrid2.gridCoin.setText("约" + cash.getAmount() + "金币");
                    binding.txGrid2.gridContent.setText(cash.getContent());
                    binding.txGrid2.getRoot().setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    binding.txGrid3.gridMoney.setText(cash.getAmount_rmb() + "元");
                    binding.txGrid3.gridCoin.setText("约" + cash.getAmount() + "金币");
                    binding.txGrid3.gridContent.setText(cash.getContent());
                    binding.txGrid3.getRoot().setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    binding.txGrid4.gridMoney.setText(cash.getAmount_rmb() + "元");
                    binding.txGrid4.gridCoin.setText("约" + cash.getAmount() + "金币");
                    binding.txGrid4.gridContent.setText(cash.getContent());
                    binding.txGrid4.getRoot().setVisibility(View.VISIBLE);
                } else if (i == 4) {
                    binding.txGrid5.gridMoney.setText(cash.getAmount_rmb() + "元");
                    binding.txGrid5.gridCoin.setText("约" + cash.getAmount() + "金币");
                    binding.txGrid5.gridContent.setText(cash.getContent());
                    binding.txGrid5.getRoot().setVisibility(View.VISIBLE);
                } else if (i == 5) {
                    binding.txGrid6.gridMoney.setText(cash.getAmount_rmb() + "元");
                    binding.txGrid6.gridCoin.setText("约" + cash.getAmount() + "金币");
                    binding.txGrid6.gridContent.setText(cash.getContent());
                    binding.txGrid6.getRoot().setVisibility(View.VISIBLE);
                }
            }

            //默认选中第一个
            selectCash(0);

            //微信昵称
            MLogin login = SdkManager.getInstance().getLogin();
            // When no login is cached, the nickname view keeps whatever visibility it already had.
            if (login != null) {
                if (login.getIs_wx_bind() == 1) {
                    binding.wxName.setText("微信昵称：" + login.getNickname());
                    binding.wxName.setVisibility(View.VISIBLE);
                } else {
                    binding.wxName.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Updates every tile and the bottom panel for the amount at index i. The index must exist in
     * txData's cash list, because the entry is read without a bounds check. showTask is cleared
     * first and set again by the ticket and video sections below.
     */
    private void selectCash(int i) {
        selectedIndex = i;
        showTask = false;
        binding.txGrid1.gridLayout.setBackgroundResource(R.drawable.dw_tx_grid_un);
        binding.txGrid2.gridLayout.setBackgroundResource(R.drawable.dw_tx_grid_un);
        binding.txGrid3.gridLayout.setBackgroundResource(R.drawable.dw_tx_grid_un);
        binding.txGrid4.gridLayout.setBackgroundResource(R.drawable.dw_tx_grid_un);
        binding.txGrid5.gridLayout.setBackgroundResource(R.drawable.dw_tx_grid_un);
        binding.txGrid6.gridLayout.setBackgroundResource(R.drawable.dw_tx_grid_un);
        binding.txGrid1.gridMoney.setTextColor(getResources().getColor(R.color.black));
        binding.txGrid2.gridMoney.setTextColor(getResources().getColor(R.color.black));
        binding.txGrid3.gridMoney.setTextColor(getResources().getColor(R.color.black));
        binding.txGrid4.gridMoney.setTextColor(getResources().getColor(R.color.black));
        binding.txGrid5.gridMoney.setTextColor(getResources().getColor(R.color.black));
        binding.txGrid6.gridMoney.setTextColor(getResources().getColor(R.color.black));

        // Only the chosen tile is switched to the highlighted background and colour, after all six
        // were reset above.
        if (i == 0) {
            binding.txGrid1.gridLayout.setBackgroundResource(R.drawable.dw_tx_grid_do);
            binding.txGrid1.getRoot().setVisibility(View.VISIBLE);
            binding.txGrid1.gridMoney.setTextColor(getResources().getColor(R.color.color_normal));
        } else if (i == 1) {
            binding.txGrid2.gridLayout.setBackgroundResource(R.drawable.dw_tx_grid_do);
            binding.txGrid2.getRoot().setVisibility(View.VISIBLE);
            binding.txGrid2.gridMoney.setTextColor(getResources().getColor(R.color.color_normal));
        } else if (i == 2) {
            binding.txGrid3.gridLayout.setBackgroundResource(R.drawable.dw_tx_grid_do);
            binding.txGrid3.getRoot().setVisibility(View.VISIBLE);
            binding.txGrid3.gridMoney.setTextColor(getResources().getColor(R.color.color_normal));
        } else if (i == 3) {
            binding.txGrid4.gridLayout.setBackgroundResource(R.drawable.dw_tx_grid_do);
            binding.txGrid4.getRoot().setVisibility(View.VISIBLE);
            binding.txGrid4.gridMoney.setTextColor(getResources().getColor(R.color.color_normal));
        } else if (i == 4) {
            binding.txGrid5.gridLayout.setBackgroundResource(R.drawable.dw_tx_grid_do);
            binding.txGrid5.getRoot().setVisibility(View.VISIBLE);
            binding.txGrid5.gridMoney.setTextColor(getResources().getColor(R.color.color_normal));
        } else if (i == 5) {
            binding.txGrid6.gridLayout.setBackgroundResource(R.drawable.dw_tx_grid_do);
            binding.txGrid6.getRoot().setVisibility(View.VISIBLE);
            binding.txGrid6.gridMoney.setTextColor(getResources().getColor(R.color.color_normal));
        }

        //当前选择的去提现信息
        MTXData.Cash cash = txData.getCash().get(i);

        binding.txBottomMoney.setText(cash.getAmount_rmb() + "元");
        // When the welfare-bonus flag is on, the actual credited amount appears under the
        // requested amount; otherwise the line stays INVISIBLE so the layout keeps its space.
        if (SdkManager.getInstance().getBaseConfig().getIs_flhb() == 1) {
            binding.txBottomMoneyAll.setText("实际到账" + cash.getActual_rmb() + "元");
            binding.txBottomMoneyAll.setVisibility(View.VISIBLE);
        } else {
            binding.txBottomMoneyAll.setVisibility(View.INVISIBLE);
        }

        if (SdkManager.getInstance().getBaseConfig().getIs_flhb() == 1) {
            // If the welfare amount equals the actual amount, txMoreLayout shows the actual value;
            // otherwise txMoreEmptyLayout shows the welfare value. Exactly one of the two is
            // visible while the flag is on.
            if (cash.getWelfare_rmb().equals(cash.getActual_rmb())) {
                binding.txMoreLayoutNum.setText(String.valueOf(cash.getActual_rmb()));
                binding.txMoreLayout.setVisibility(View.VISIBLE);
                binding.txMoreEmptyLayout.setVisibility(View.GONE);
            } else {
                binding.txMoreEmptyLayoutNum.setText(String.valueOf(cash.getWelfare_rmb()));
                binding.txMoreEmptyLayout.setVisibility(View.VISIBLE);
                binding.txMoreLayout.setVisibility(View.GONE);
            }
        } else {
            binding.txMoreEmptyLayout.setVisibility(View.GONE);
            binding.txMoreLayout.setVisibility(View.GONE);
        }

        //提现券
        if (SdkManager.getInstance().getBaseConfig().getIs_txq() == 1 && cash.getTxq_task() != null) {

            //有进度
            long now = SdkManager.getInstance().getTxqNum(); //用户已获取
            binding.txTaskTxqNum.setText(cash.getTxq_task().getName());
            // The owned count is clamped to the target for display: owning 5 with a target of 3
            // shows "3/3".
            if (now > cash.getTxq_task().getNum()) {
                now = cash.getTxq_task().getNum();
            }
            binding.txTaskTxqCount.setText(now + "/" + cash.getTxq_task().getNum());
            // Integer percentage: 2 owned with a target of 3 gives 200 / 3 = 66.
            binding.txTaskTxqProgress.setProgress((int) (now * 100 / cash.getTxq_task().getNum()));

            if (now >= cash.getTxq_task().getNum()) {

                //已达标
                binding.txTaskTxqGet.setText("已达标");
                binding.txTaskTxqGet.setBackgroundResource(R.drawable.dw_home_btn_undo);
                // An empty listener replaces any earlier "claim tickets" listener, so a tile that
                // has reached its target no longer navigates.
                binding.txTaskTxqGet.setOnClickListener((v) -> {
                });

            } else {

                //需要获取用户领提现券
                binding.txTaskTxqGet.setTextColor(getResources().getColor(R.color.white));
                binding.txTaskTxqGet.setText("领提现券");
                binding.txTaskTxqGet.setBackgroundResource(R.drawable.dw_home_btn_do);
                binding.txTaskTxqGet.setOnClickListener(this::onGetTxqClick);

            }
            //需要提现券
            showTask = true;

            binding.txTxqLayout.setVisibility(View.VISIBLE);
        } else {
            binding.txTxqLayout.setVisibility(View.GONE);
        }

        //提现视频
        //检查是否需要视频
        updateNeedVideo();
        if (needVideo) {
            showTask = true;
        }

        //先不显示视频部分
        if (needVideo) {
            // The video row stays hidden in both cases; a required video still makes the task area
            // visible through showTask.
            binding.txVideoLayout.setVisibility(View.GONE);
        } else {
            binding.txVideoLayout.setVisibility(View.GONE);
        }

        if (showTask) {
            binding.txTaskLayout.setVisibility(View.VISIBLE);
        } else {
            binding.txTaskLayout.setVisibility(View.GONE);
        }

        //检查能提现最大次数
        if (txData.getTxflag() - txData.getToday_txflag() <= 0) {
            binding.txBottomMoneyBtn.setText("次数不足");
            binding.txBottomMoneyBtn.setBackgroundResource(R.drawable.dw_tx_btn_get_gray);
            // Disabling the button means onTxClickView never runs for an amount the user cannot
            // withdraw.
            binding.txBottomMoneyBtn.setClickable(false);
            return;
        }

        //检查余额是否足够
        if (SdkManager.getInstance().getCash() < cash.getAmount()) {
            binding.txBottomMoneyBtn.setText("余额不足");
            binding.txBottomMoneyBtn.setBackgroundResource(R.drawable.dw_tx_btn_get_gray);
            binding.txBottomMoneyBtn.setClickable(false);
            return;
        }

        //提现券不足
        if (SdkManager.getInstance().getBaseConfig().getIs_txq() == 1 && cash.getTxq_task() != null && SdkManager.getInstance().getTxqNum() < cash.getTxq_task().getNum()) {
            binding.txBottomMoneyBtn.setText("提现券不足");
            binding.txBottomMoneyBtn.setBackgroundResource(R.drawable.dw_tx_btn_get_gray);
            binding.txBottomMoneyBtn.setClickable(false);

            return;
        }

        //可以提现
        binding.txBottomMoneyBtn.setText("提现");
        binding.txBottomMoneyBtn.setBackgroundResource(R.drawable.dw_tx_btn_get_red);
        binding.txBottomMoneyBtn.setClickable(true);
    }

    /**
     * Called when the reward video closes. If a reward was granted, the withdrawal is submitted
     * without another tap.
     */
    private void showRewardDone() {
        updateTaskProgress();
        //检查是否自动提现
        if (videoWatched) {
            submitTx();
        }
    }

    //上报广告奖励或点击
    private void reportAdReward(int type) {
        // Type 1 is sent when a reward is granted and type 2 when the ad is clicked, both under
        // scene 19.
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.adReportReward(toRequestBody(new CAdreportReward(19, type))), new ApiCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean base) {
                if (base.doesSuccess()) {
                    Logger.log(TAG, "sendAdReportShow 成功");
                } else {
                    Logger.log(TAG, "sendAdReportShow 失败");
                    // A server-side rejection is shown to the user as a toast; network errors are
                    // only logged.
                    ToastUtil.show(base.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.log(TAG, "sendAdReportShow 失败");
            }
        });
    }

    //上报广告错误
    private void reportAdError(int showAdObject, String adPlacementId, String errorMessage) {
        // Reports a failed ad show with object type and error text; the outcome is only logged.
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.adReportError(toRequestBody(new CAdreportError(adPlacementId, showAdObject, errorMessage))), new ApiCallback<BaseResultBean>(false) {
            @Override
            public void onSuccess(BaseResultBean base) {
                if (base.doesSuccess()) {
                    Logger.log(TAG, "sendAdReportError 成功");
                } else {
                    Logger.log(TAG, "sendAdReportError 失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.log(TAG, "sendAdReportError 失败");
            }
        });
    }

    //提交提现请求
    private void submitTx() {

        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        // Sends the cash_id of the currently selected entry, so selectedIndex must still point
        // into the loaded list.
        HttpClient.getInstance().request(apiService.cashOut(toRequestBody(new CTxBean(txData.getCash().get(selectedIndex).getCash_id()))), new ApiCallback<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean base) {
                //视频提现逻辑
                if (needVideo) {
                    saveTxVideoDay();
                }

                if (base.doesSuccess()) {
                    Logger.log(TAG, "onTxClick 成功");

                    // Both reloads run before the success dialog, so balances and remaining counts
                    // refresh behind it.
                    loadTxData();
                    loadMyCenter();
                    // The fragment may have been detached while the request was in flight; without
                    // an activity no dialog can be shown.
                    if (getActivity() == null) {
                        return;
                    }
                    ((TixianActivity) getActivity()).showTxSuccess("提现成功", "恭喜你，提现成功！", txData.getCash().get(selectedIndex).getActual_rmb(), 19);
                } else {
                    Logger.log(TAG, "onTxClick 失败");
                    if (getActivity() == null) {
                        return;
                    }
                    ((TixianActivity) getActivity()).showTxFail(base.getMsg(), 19);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.log(TAG, "onTxClick 失败");
            }
        });
    }

    //上报视频观看
    private void reportVideoLooked(String ecpm) {
        // Reports the completed video with the eCPM string under scene 19; the result is only
        // logged.
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.videoLooked(toRequestBody(new CTaskSceneBean(19, ecpm))), new ApiCallback<BaseResultBean<MAdSuccess>>(false) {
            @Override
            public void onSuccess(BaseResultBean<MAdSuccess> base) {
                if (base.doesSuccess()) {
                    Logger.log(TAG, "sendVideoLooked 成功");
                } else {
                    Logger.log(TAG, "sendVideoLooked 失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.log(TAG, "sendVideoLooked 失败");
            }
        });
    }

    private void saveTxVideoDay() {
        // The saved day is read by isTxVideoDayToday for type 2, and its non-zero value marks type
        // 1 as done.
        SpUtils.setTxVideoDay(SpUtils.today());
    }

    //显示提示Dialog
    private void showTipDialog(String title, String str, String money, int scene) {
        // The dialog is a full-screen view added to rootLayout, not a window, so it is sized to
        // the display in pixels.
        TipDialogView dialog = new TipDialogView(getContext());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        dialog.setLayoutParams(layoutParams);
        dialog.setCallback(new TipDialogView.Callback() {
            @Override
            public void onClose() {
                // Removing the view is the only way the overlay goes away; close and confirm both
                // do it.
                binding.rootLayout.removeView(dialog);
            }

            @Override
            public void onConfirm() {
                binding.rootLayout.removeView(dialog);

                // Confirming goes straight to the reward video, whose close callback can then
                // submit automatically.
                watchVideoForTx();
            }
        }, scene);

        dialog.setContent(title, str, money);
        binding.rootLayout.addView(dialog);
    }

    //显示下一个tips
    private void showNextTip() {
        // With an empty or null list nothing is posted, so the rotation stops until initTips runs
        // again.
        if (txTips != null && txTips.size() > 0) {
            // The title comes from the next position, wrapping around: with 3 tips and tipIndex 2,
            // index becomes 0.
            int index = tipIndex + 1;
            if (index >= txTips.size()) {
                index = 0;
            }
            binding.tips.setText(txTips.get(tipIndex).getNickname() + txTips.get(index).getTitle());
            tipIndex++;
            // After the last tip, the counter returns to 0 and the list is reloaded so updated
            // tips are picked up.
            if (tipIndex >= txTips.size()) {
                tipIndex = 0;
                txTips = SdkManager.getInstance().getTxTips();
            }
            // Removing first keeps at most one pending runnable, because onResume, initTips and
            // the runnable itself all call this method.
            handler.removeCallbacks(tipRunnable);
            // Schedules the next tip two seconds later, which makes the rotation self-repeating.
            handler.postDelayed(tipRunnable, 2000);
        }
    }

    //Tips
    private Runnable tipRunnable = new Runnable() {
        @Override
        public void run() {
            showNextTip();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned root view.
        binding = FragmentTixianBinding.inflate(inflater, container, false);
        // Arguments must be supplied; a missing needBack key reads as false.
        needBack = getArguments().getBoolean("needBack");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding lets pending network callbacks detect a destroyed view and return.
        binding = null;
        if (handler != null) {
            // Stops the tip loop so the runnable cannot touch a binding that no longer exists.
            handler.removeCallbacks(tipRunnable);
            handler = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            // Stops the rotation while the screen is hidden; onResume starts it again.
            handler.removeCallbacks(tipRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //打开后刷新页面
        if (binding != null) {
            //更新金币余额
            binding.txCoinCoin.setText(String.valueOf(SdkManager.getInstance().getCash()));
            //更新普通余额
            binding.txCoinXj.setText(SdkManager.getInstance().getCashText() + "元");
        }

        // After a reward video the reload is skipped once; resetting the flag makes the next
        // resume reload again.
        if (!rewarded) {
            loadTxData();
        }
        rewarded = false;

        // Restarts the tip rotation stopped in onPause; the handler already exists because
        // initTips ran in onViewCreated.
        showNextTip();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets up tips, listeners and the first data load before the config-based visibility
        // below.
        initView();

        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the data; both load callbacks stop the spinner.
                loadTxData();
            }
        });

        // Ticket and welfare-bonus views are only ever made visible here, so they stay in their
        // layout state when the flags are off.
        if (SdkManager.getInstance().getBaseConfig().getIs_txq() == 1) {
            binding.txCoinTxqLayout.setVisibility(View.VISIBLE);
        }
        if (SdkManager.getInstance().getBaseConfig().getIs_flhb() == 1) {
            binding.txCoinZsLayout.setVisibility(View.VISIBLE);
            binding.flhbTipLayout.setVisibility(View.VISIBLE);
        }

        //是否需要观看视频
        tixianVideoType = SdkManager.getInstance().getTixianVideoType();
    }

    private void initTips() {
        // The list is used without a null check below, so SdkManager must return a non-null list.
        txTips = SdkManager.getInstance().getTxTips();
        // One Handler is kept across pause and resume and is released only in onDestroyView.
        if (handler == null) {
            handler = new Handler();
        }
        tipIndex = 0;
        if (txTips.size() > 0) {
            //显示
            showNextTip();
            binding.tips.setVisibility(View.VISIBLE);
        } else {
            binding.tips.setVisibility(View.GONE);
        }
    }

    //更新任务进度
    private void updateTaskProgress() {

        //视频
        if (videoWatched) {
            // Shows the single video task as done (1/1) or pending (0/1), based only on
            // videoWatched.
            binding.txTaskVideoProgress.setProgress(100);
            binding.txTaskVideoCount.setText("1/1");
            binding.txTaskVideoGet.setText("已完成");
            binding.txTaskVideoGet.setClickable(false);
        } else {
            binding.txTaskVideoProgress.setProgress(0);
            binding.txTaskVideoCount.setText("0/1");
            binding.txTaskVideoGet.setText("去完成");
            binding.txTaskVideoGet.setClickable(true);
        }
    }

    private void setTipLayoutVisible(boolean visible) {
        // Toggles the welfare-rules panel opened from the bonus balance and closed from its close
        // button.
        binding.hbGzLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取用户信息
     */
    public void loadMyCenter() {
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.getMyCenter(toRequestBody(new BaseBean<>())), new ApiCallback<BaseResultBean<MMyCenter>>() {
            @Override
            public void onSuccess(BaseResultBean<MMyCenter> base) {
                if (base.doesSuccess()) {
                    Logger.log(TAG, "getMyCenter 成功");
                    // Stores the user centre data through MineFragment so other screens read the
                    // refreshed values.
                    MineFragment.storeCenter(base.getData());
                } else {
                    Logger.log(TAG, "getMyCenter 失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.log(TAG, "getMyCenter 失败");
            }
        });
    }

    public void initView() {
        // Tips start first; loadTxData comes last so the listeners exist before data can arrive.
        initTips();

        binding.back.setVisibility(needBack ? View.VISIBLE : View.INVISIBLE);
        if (needBack) {
            binding.back.setOnClickListener((v) -> onBackClick(v));
        }
        // Tile listeners are set on gridLayout, the same inner view whose background selectCash
        // changes.
        binding.txGrid1.gridLayout.setOnClickListener((v) -> onGrid0Click(v));
        binding.txGrid2.gridLayout.setOnClickListener((v) -> onGrid1Click(v));
        binding.txGrid3.gridLayout.setOnClickListener((v) -> onGrid2Click(v));
        binding.txGrid4.gridLayout.setOnClickListener((v) -> onGrid3Click(v));
        binding.txGrid5.gridLayout.setOnClickListener((v) -> onGrid4Click(v));
        binding.txGrid6.gridLayout.setOnClickListener((v) -> onGrid5Click(v));
        binding.txRecord.setOnClickListener((v) -> onRecordClick(v));
        binding.txCoinLayout.setOnClickListener((v) -> onCoinClick(v));
        binding.txCoinTxqLayout.setOnClickListener((v) -> onTxqBtnClick(v));
        binding.txBottomMoneyBtn.setOnClickListener((v) -> onTxClickView(v));
        binding.txTaskVideoGet.setOnClickListener((v) -> onWatchVideoClick(v));
        binding.txCoinZsLayout.setOnClickListener((v) -> onShowTipsClick(v));
        binding.hbGzClose.setOnClickListener((v) -> onHideTipsClick(v));

        loadTxData();
    }

    public void loadTxData() {
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.getTxData(toRequestBody(new BaseBean<>())), new ApiCallback<BaseResultBean<MTXData>>() {
            @Override
            public void onSuccess(BaseResultBean<MTXData> base) {
                // A reply after onDestroyView has no view to show; the next view loads again.
                if (binding == null) {
                    return;
                }
                if (base.doesSuccess()) {
                    Logger.log(TAG, "getTxData 成功");

                    bindTxData(base.getData());

                    // Caches the welfare value in SdkManager after the views are bound.
                    SdkManager.getInstance().setBalanceText(base.getData().getWelfare());
                } else {
                    Logger.log(TAG, "getTxData 失败");
                }
                // Stops the refresh spinner after both success and server failure, so a failed
                // pull does not spin forever.
                if (binding.refresh.isRefreshing()) {
                    binding.refresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.log(TAG, "getTxData 失败");
                // The binding is checked here too, since an error can arrive after the view is
                // destroyed.
                if (binding != null && binding.refresh.isRefreshing()) {
                    binding.refresh.setRefreshing(false);
                }
            }
        });
    }

    //显示激励视频
    private void showRewardVideo(boolean isExcChange) {
        // Plays the video for scene 19; the listener callbacks drive loading, reporting and the
        // auto-submit.
        AdManager.getInstance().showRewardVideo(getActivity(), new AdManager.RewardVideoListener() {
            @Override
            public void onAdError(int scene, String errorCode, String mErrorMsg) {
                hideLoading();
                //上报错误
                reportAdError(9, errorCode, mErrorMsg);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                hideLoading();
            }

            @Override
            public void onReward(ATAdInfo entity) {
                //激励回调
                reportAdReward(1);

                // rewarded makes the next onResume skip a reload, and videoWatched lets the close
                // callback submit.
                rewarded = true;
                videoWatched = true;

                // The eCPM is cached in SdkManager and reported to the server as text.
                String ecpm = String.valueOf(entity.getEcpm());
                SdkManager.getInstance().setRewardEcpm(ecpm);
                reportVideoLooked(ecpm);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                //激励视频关闭
                showRewardDone();
                // Loads the next video right away so a later request has an ad ready.
                AdManager.getInstance().loadRewardVideo();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                // Reported as type 2, separate from the reward report.
                reportAdReward(2);
            }
        }, 19);
    }

    //今天是否已看过提现视频
    private boolean isTxVideoDayToday() {
        // True when the saved day equals today's value from SpUtils.
        return SpUtils.today() == SpUtils.getTxVideoDay();
    }

    /**
     * Sets needVideo from tixianVideoType and saved history. Types 1 to 3 also clear videoWatched,
     * so a required video must be watched after the selection that needs it.
     */
    private void updateNeedVideo() {

        //1：首次提现 2：每天一次 3：每次提现 4：无需观看，其他值不强制观看
        if (tixianVideoType == 4) {
            //无需观看
            needVideo = false;
        } else if (tixianVideoType == 3) {
            //每次都需要观看
            needVideo = true;
            videoWatched = false;
        } else if (tixianVideoType == 2) {
            //每天看一次
            needVideo = !isTxVideoDayToday();
            // Type 2 needs a video only when the saved day is not today.
            videoWatched = false;
        } else if (tixianVideoType == 1) {
            //判断是否首次
            needVideo = SpUtils.getTxVideoDay() == 0;
            videoWatched = false;
        } else {
            //不提示
            needVideo = false;
        }
    }
}

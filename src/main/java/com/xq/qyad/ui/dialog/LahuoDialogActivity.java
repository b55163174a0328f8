/*
 * Shows a dialog that asks the user to open another installed app and then lets them claim a
 * reward. The package name, log id and reward amounts come from the launching intent. Opening the
 * app records openAppTime. When this screen resumes, onResume measures the time spent away and
 * shows the claim button if it reached minStayMillis. Claiming sends status 1 through
 * reportStatus, a missing app sends status 3, and ClaimCallback handles the reply.
 */
package com.xq.qyad.ui.dialog;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.data.Logger;
import app.core.base.common.util.ToastUtil;
import app.core.base.net.ApiService;
import app.core.base.net.HttpClient;

import com.xq.qyad.bean.dt.MLHBean;
import com.xq.qyad.databinding.ActivityLhBinding;
import com.xq.qyad.ui.BaseActivity;
import com.xy.hlzz.R;

import java.util.List;

public class LahuoDialogActivity extends BaseActivity {

    public ActivityLhBinding binding;
    public long openAppTime;
    public long returnTime;

    public String packageName;
    public String logId;
    public String coinValue;
    public String cashValue;
    /**
     * Minimum time away, in milliseconds, for a visit to count; leaving at 10000 and resuming at
     * 14000 gives 4000, which is too short.
     */
    public long minStayMillis = 5000; //5s

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lh);
        binding = ActivityLhBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        logId = getIntent().getStringExtra("logId");
        packageName = getIntent().getStringExtra("packageName");
        coinValue = getIntent().getStringExtra("coinValue");
        cashValue = getIntent().getStringExtra("txjValue");
        binding.openAppButton.setOnClickListener(this::onOpenAppClicked);

        binding.claimButton.setOnClickListener(this::onClaimClicked);


        binding.closeButton.setOnClickListener(this::onCloseClicked);
        binding.coinText.setText(coinValue);
        // The cash row is hidden when the amount is null, empty or exactly "0"; otherwise it is
        // shown with a "+" prefix, so "0.3" displays as "+0.3".
        if (TextUtils.isEmpty(cashValue) || "0".equals(cashValue)) {
            binding.cashText.setVisibility(View.GONE);
            binding.cashIcon.setVisibility(View.GONE);
        } else {
            binding.cashText.setText("+" + cashValue);
            binding.cashText.setVisibility(View.VISIBLE);
            binding.cashIcon.setVisibility(View.VISIBLE);
        }
    }

    private void onOpenAppClicked(View view) {
        // Unclickable while the app opens; openTargetApp re-enables the button, so the user can
        // open the app again.
        binding.openAppButton.setClickable(false);
        openTargetApp();
    }

    private void onClaimClicked(View view) {
        reportStatus(1);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    public final void openTargetApp() {
        Logger.info("LaxinDialogActivity", "doOpenApp === ");
        // Recorded before the install check, so even a failed attempt sets the start time that
        // onResume measures from.
        this.openAppTime=System.currentTimeMillis();
        if(isAppInstalled(packageName)){
            PackageManager packageManager = getPackageManager();
            // Null for a package with no launcher activity, which has nothing to open.
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                startActivity(intent);
            }
        }else {
            ToastUtil.show("找不到当前应用");
            reportStatus(3);
        }
        binding.openAppButton.setClickable(true);
    }


    public final boolean isAppInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        // Each installed package name is compared without regard to case; the method returns true
        // on the first match and false if none match.
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfoList.size(); i++) {
            PackageInfo packageInfo = packageInfoList.get(i);
            if (packageInfo.packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    public final void reportStatus(int status) {
        Logger.info("LaxinDialogActivity", "sendToServer === ");
        ApiService service = HttpClient.getInstance().create(ApiService.class);
        // Each report creates the service and sends logId with the status; the reply goes to a new
        // ClaimCallback bound to this activity.
        HttpClient.getInstance().request(service.submitLahuo(getRequestBody(new MLHBean(logId, status))), new ClaimCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.returnTime = System.currentTimeMillis();
        Logger.info("LaxinDialogActivity", "openBackAppTime === " + returnTime);
        // the target app only counts as opened after staying there long enough
        if (this.openAppTime != 0) {
            long milliseconds = returnTime - openAppTime;
            // For example, 6000 ms away meets the 5000 ms threshold: the claim button appears and
            // the tip text is hidden.
            if (milliseconds >= minStayMillis) {
                Logger.info("LaxinDialogActivity", "拉活成功");
                binding.claimButton.setVisibility(View.VISIBLE);
                binding.tipText.setVisibility(View.INVISIBLE);
            } else {
                Logger.info("LaxinDialogActivity", "时长不够");
            }
        }
    }
}

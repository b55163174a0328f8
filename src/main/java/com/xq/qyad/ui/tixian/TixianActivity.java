/*
 * Hosts the withdraw fragment, created with needBack set, and draws result dialogs over it. Each
 * result becomes a TipDialogView that is added to the container and removed again by either close
 * or confirm.
 */
package com.xq.qyad.ui.tixian;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.core.base.ui.widget.TipDialogView;

import com.xq.qyad.ui.BaseActivity;
import com.xy.hlzz.R;

/**
 * 提现页：承载带返回键的 TixianFragment，并显示提现结果
 */
public class TixianActivity extends BaseActivity {

    private FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        container = findViewById(R.id.tixian_container);
        // Only on first creation: after a restore the fragment manager brings the fragment back,
        // and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            TixianFragment fragment = new TixianFragment();
            Bundle args = new Bundle();
            args.putBoolean("needBack", true);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.tixian_container, fragment).commit();
        }
    }

    //提现成功
    public void showTxSuccess(String title, String content, String money, int scene) {
        // The unit is appended to money, so a money of 10 shows as 10元.
        showTipDialog(title, content, money + "元", scene);
    }

    //提现失败
    public void showTxFail(String msg, int scene) {
        // A failure shows no amount.
        showTipDialog("提现失败", msg, "", scene);
    }

    private void showTipDialog(String title, String text, String money, int scene) {
        TipDialogView dialog = new TipDialogView(this);
        dialog.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCallback(new TipDialogView.Callback() {
            @Override
            public void onClose() {
                container.removeView(dialog);
            }

            @Override
            public void onConfirm() {
                container.removeView(dialog);
            }
        }, scene);
        dialog.setContent(title, text, money);
        // Added last, on top of the fragment that fills the same container, at match-parent size.
        container.addView(dialog);
    }
}

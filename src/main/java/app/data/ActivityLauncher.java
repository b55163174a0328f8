/*
 * Starts the app's screens by building an explicit Intent for one target activity, attaching the
 * extras that screen reads, and calling startActivity on the passed Context. Each method stands
 * alone: nothing is shared between calls and no Intent flags are set, so the caller's Context
 * supplies the task. Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
 * Context, and none of these methods add it. Extra keys and value types are the contract with each
 * target, so a renamed key or a changed type reaches that screen as a missing extra.
 */
package app.data;

import android.content.Context;
import android.content.Intent;

import com.xq.qyad.ui.LoadingActivity;
import com.xq.qyad.ui.MainActivity;
import com.xq.qyad.ui.ccy.CCYAdActivity;
import com.xq.qyad.ui.dati.DatiAdActivity;
import com.xq.qyad.ui.dialog.LahuoDialogActivity;
import com.xq.qyad.ui.dialog.LaxinDialogActivity;
import com.xq.qyad.ui.dialog.VersionDialogExActivity;
import com.xq.qyad.ui.kanzhuan.KanzhuanActivity;
import com.xq.qyad.ui.login.LoginActivity;
import com.xq.qyad.ui.mine.CoinMyActivity;
import com.xq.qyad.ui.mine.TxqMyActivity;
import com.xq.qyad.ui.sign.SignAdActivity;
import com.xq.qyad.ui.tixian.TixianActivity;
import com.xq.qyad.ui.webview.QYWebActivity;
import com.xq.qyad.ui.zhuanpan.ZpAdActivity;
import com.xq.qyad.ui.zixun.ZixunActivity;
import com.xq.qyad.ui.zixun.ZixunVideoCountActivity;
import com.xq.qyad.ui.zixun.ZixunVideoTimeActivity;

public class ActivityLauncher {
    /**
     * Passes the task id as a long under "task_id", with an underscore. DatiAdActivity and
     * ZpAdActivity use the same key, while KanzhuanActivity and the Zixun screens use "taskId", so
     * the key must follow the target rather than the neighbouring methods.
     */
    public static void startCCYAdActivity(Context mContext, long taskId) {
        Intent intent = new Intent();
        intent.setClass(mContext, CCYAdActivity.class);
        intent.putExtra("task_id", taskId);
        mContext.startActivity(intent);
    }

    public static void startCoinMyActivity(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, CoinMyActivity.class);
        mContext.startActivity(intent);
    }

    public static void startDatiAdActivity(Context mContext, long taskId) {
        Intent intent = new Intent();
        intent.setClass(mContext, DatiAdActivity.class);
        intent.putExtra("task_id", taskId);
        mContext.startActivity(intent);
    }

    /**
     * Uses the key "taskId", unlike the ad screens' "task_id". The value is a long, so the target
     * must read it as a long, because a Bundle read with another type returns the default.
     */
    public static void startKanzhuanActivity(Context mContext, long taskId) {
        Intent intent = new Intent();
        intent.setClass(mContext, KanzhuanActivity.class);
        intent.putExtra("taskId", taskId);
        mContext.startActivity(intent);
    }

    /**
     * All four extras are Strings, amounts included, so the caller formats coinValue and txjValue
     * before passing them.
     */
    public static void startLahuoDialog(Context mContext, String logId, String packageName, String coinValue, String txjValue) {
        Intent intent = new Intent();
        intent.setClass(mContext, LahuoDialogActivity.class);
        intent.putExtra("logId", logId);
        intent.putExtra("packageName", packageName);
        intent.putExtra("coinValue", coinValue);
        intent.putExtra("txjValue", txjValue);
        mContext.startActivity(intent);
    }

    /**
     * Same pattern as startLahuoDialog without a package name. The third key here is "txqValue",
     * not "txjValue".
     */
    public static void startLaxinDialog(Context mContext, String logId, String coinValue, String txqValue) {
        Intent intent = new Intent();
        intent.setClass(mContext, LaxinDialogActivity.class);
        intent.putExtra("logId", logId);
        intent.putExtra("coinValue", coinValue);
        intent.putExtra("txqValue", txqValue);
        mContext.startActivity(intent);
    }

    public static void startLoadingActivity(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, LoadingActivity.class);
        mContext.startActivity(intent);
    }

    public static void startLoginActivity(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }

    public static void startSignAdActivity(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, SignAdActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The three startMainActivityTab methods differ only in the int extra "index" (0, 1 or 2)
     * handed to MainActivity. It is stored as an int, so it must be read as one.
     */
    public static void startMainActivityTab2(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        intent.putExtra("index", 2);
        mContext.startActivity(intent);
    }

    public static void startTixianActivity(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, TixianActivity.class);
        mContext.startActivity(intent);
    }

    public static void startTxqMyActivity(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, TxqMyActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Three String extras are passed unchecked, so a null argument reaches the dialog as a null
     * extra.
     */
    public static void startVersionDialog(Context mContext, String url, String content, String version) {
        Intent intent = new Intent();
        intent.setClass(mContext, VersionDialogExActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("content", content);
        intent.putExtra("version", version);
        mContext.startActivity(intent);
    }

    public static void startMainActivityTab1(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        intent.putExtra("index", 1);
        mContext.startActivity(intent);
    }

    /**
     * ZixunVideoCountActivity, ZixunVideoTimeActivity and ZixunActivity receive the same four
     * extras under the same keys. taskId is a long and allNum, num and time are ints, so each
     * target must read them with matching types.
     */
    public static void startZixunVideoCountActivity(Context mContext, long taskId, int allNum, int num, int time) {
        Intent intent = new Intent();
        intent.setClass(mContext, ZixunVideoCountActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("allNum", allNum);
        intent.putExtra("num", num);
        intent.putExtra("time", time);
        mContext.startActivity(intent);
    }

    public static void startZixunVideoTimeActivity(Context mContext, long taskId, int allNum, int num, int time) {
        Intent intent = new Intent();
        intent.setClass(mContext, ZixunVideoTimeActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("allNum", allNum);
        intent.putExtra("num", num);
        intent.putExtra("time", time);
        mContext.startActivity(intent);
    }

    /**
     * Both web methods open QYWebActivity with a fixed URL under "qy_web_url" and qy_web_noToolbar
     * set to false. Only the URL string differs between them.
     */
    public static void startUserAgreementWeb(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, QYWebActivity.class);
        intent.putExtra("qy_web_url", "https://openapi.example/Treaty/fwxy?appid=YOUR_APP_ID");
        intent.putExtra("qy_web_noToolbar", false);
        mContext.startActivity(intent);
    }

    public static void startPrivacyWeb(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, QYWebActivity.class);
        intent.putExtra("qy_web_url", "https://openapi.example/Treaty/ystk?appid=YOUR_APP_ID");
        intent.putExtra("qy_web_noToolbar", false);
        mContext.startActivity(intent);
    }

    public static void startZpAdActivity(Context mContext, long taskId) {
        Intent intent = new Intent();
        intent.setClass(mContext, ZpAdActivity.class);
        intent.putExtra("task_id", taskId);
        mContext.startActivity(intent);
    }

    public static void startMainActivityTab0(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        intent.putExtra("index", 0);
        mContext.startActivity(intent);
    }

    public static void startZixunActivity(Context mContext, long taskId, int allNum, int num, int time) {
        Intent intent = new Intent();
        intent.setClass(mContext, ZixunActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("allNum", allNum);
        intent.putExtra("num", num);
        intent.putExtra("time", time);
        mContext.startActivity(intent);
    }
}

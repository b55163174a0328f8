/*
 * Holds process-wide session state in one lazily created instance: the login, coin and cash
 * balances, daily video and double counters, and the server configs. Login, base config and double
 * config are saved as JSON through SpUtils when set, and read back lazily while the in-memory copy
 * is null, so they survive a restart. Getters that depend on the base config call loadBaseConfig
 * first, which runs applyConfig to copy config values into plain fields. init must run before any
 * SpUtils access, because those helpers take their context from here.
 */
package app.data;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xq.qyad.bean.config.MBaseConfig;
import com.xq.qyad.bean.config.MDoubleConfig;
import com.xq.qyad.bean.home.MLogin;
import com.xq.qyad.bean.tx.MTXTips;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

public class SdkManager {
    /**
     * Uses double-checked locking: volatile makes the instance built inside the synchronized block
     * visible to threads that skip the lock.
     */
    public static volatile SdkManager instance;
    public static Context appContext;

    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    public void init(@NonNull Application application) {
        // Keeps the application context so it outlives any activity. Until this runs, appContext
        // is null: SpUtils writes are dropped, and its getters throw when they call toString or
        // unbox a null result.
        appContext = application.getApplicationContext();
    }

    public Context getContext() {
        return appContext;
    }

    public MLogin login;
    public Long coins = 0L;
    public Long cash = 0L;
    public String balanceText = "0";
    public Boolean blackListed = false;
    public Boolean tipShown = false;
    public int todayVideoCount;
    /**
     * These defaults for allVideoLimit, tixianVideoType and doubleLimitNum hold until a base
     * config is applied.
     */
    public int allVideoLimit = 50;
    public boolean insertScreenEnabled = true;
    public Long txqNum = 0L;
    public String wxkf;
    public String rewardEcpm;
    public ArrayList<MTXTips.MTXTipBean> txTips;
    public int tixianVideoType = 4;
    public MBaseConfig baseConfig;
    public MDoubleConfig doubleConfig;
    public int todayDoubleNum;
    public int doubleLimitNum = 1;


    public void setDoubleLimitNum(int num) {
        this.doubleLimitNum = num;
    }

    public Long getCoins() {
        return coins;
    }


    public double round(Double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b = v == null ? new BigDecimal("0.0") : new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one at the given scale with ROUND_DOWN truncates toward zero instead of
        // rounding: at scale 2, 1.239 gives 1.23 and -1.239 gives -1.23. Double.toString keeps the
        // short decimal text, so 0.1 is not read as its long binary expansion.
        return b.divide(one, scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public String getCashText() {
        // cash is kept in units of 1/10000, so 12345 becomes 1.2345 and is truncated to 1.23.
        // Concatenating with "" prints a double, so 10000 gives "1.0", not "1.00".
        Double d = cash / 10000.0;
        return round(d, 2) + "";
    }

    public void setCoins(String coins) {
        try {
            // A null or non-numeric string leaves the old value in place and only prints the stack
            // trace.
            this.coins = Long.parseLong(coins);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addCoins(long val) {
        try {
            // Both totals grow by the same amount. Long addition wraps on overflow without an
            // exception, so the catch only sees a null field.
            coins += val;
            cash += val;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Long getCash() {
        return cash;
    }

    public void setCash(String cash) {
        try {
            this.cash = Long.parseLong(cash);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Boolean getTipShown() {
        return tipShown;
    }

    public void setTixianVideoType(int tixianVideoType) {
        this.tixianVideoType = tixianVideoType;
    }

    public int getTixianVideoType() {
        loadBaseConfig();
        return tixianVideoType;
    }

    public void setTipShown(Boolean tipShown) {
        this.tipShown = tipShown;
    }

    public String getRewardEcpm() {
        return rewardEcpm;
    }

    public void setRewardEcpm(String rewardEcpm) {
        this.rewardEcpm = rewardEcpm;
    }

    public void setInsertScreenEnabled(boolean enabled) {
        insertScreenEnabled = enabled;
    }

    public void setAllVideoLimit(int allVideoLimit) {
        this.allVideoLimit = allVideoLimit;
    }

    public void setTodayVideoCount(int todayVideoCount) {
        this.todayVideoCount = todayVideoCount;
    }

    public void setBlackListed(Boolean blackListed) {
        this.blackListed = blackListed;
    }

    public Boolean getBlackListed() {
        loadBaseConfig();
        return blackListed;
    }

    public SdkManager() {
    }

    public final void applyConfig() {
        // Needs a non-null baseConfig. It overwrites todayVideoCount and todayDoubleNum with the
        // config's values, discarding counts raised in memory since the last apply.
        setBlackListed(baseConfig.getIs_black() == 1);
        setAllVideoLimit(baseConfig.getToday_all_video());
        setTodayVideoCount(baseConfig.getToday_video());
        setWxkf(baseConfig.getWxkf());
        setInsertScreenEnabled(baseConfig.getInsert_screen() == 1);
        setTixianVideoType(baseConfig.getTixian_video_type());
        setDoubleLimitNum(baseConfig.getDouble_limit_num());
        setTodayDoubleNum(baseConfig.getToday_double_num());
    }

    public void setTodayDoubleNum(int val) {
        todayDoubleNum = val;
    }

    public void setLogin(MLogin login) {
        this.login = login;
        SpUtils.setLoginData(JsonUtils.toJson(this.login));
    }

    public void setWxkf(String wxkf) {
        this.wxkf = wxkf;
    }

    public void setBaseConfig(MBaseConfig baseConfig) {
        this.baseConfig = baseConfig;
        // Persists before applying, so the stored copy matches what loadBaseConfig would restore
        // on a later start.
        SpUtils.setBaseConfig(JsonUtils.toJson(this.baseConfig));
        applyConfig();
    }

    public void setDoubleConfig(MDoubleConfig doubleConfig) {
        this.doubleConfig = doubleConfig;
        SpUtils.setDoubleConfig(JsonUtils.toJson(this.doubleConfig));
    }


    public void setTxqNum(Long txqNum) {
        this.txqNum = txqNum;
    }

    public void addTxqNum(long val) {
        try {
            txqNum += val;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTxTips(ArrayList<MTXTips.MTXTipBean> txTips) {
        this.txTips = txTips;
    }

    public void setBalanceText(String str) {
        balanceText = str;
    }

    public MBaseConfig getBaseConfig() {
        loadBaseConfig();
        return baseConfig;
    }

    public MDoubleConfig getDoubleConfig() {
        if (doubleConfig == null) {
            String json = SpUtils.getDoubleConfig();
            if (!TextUtils.isEmpty(json)) {
                doubleConfig = JsonUtils.fromJson(json, MDoubleConfig.class);
            }
        }
        return doubleConfig;
    }

    public String getBalanceText() {
        return balanceText;
    }

    public ArrayList<MTXTips.MTXTipBean> getTxTips() {
        // Reloads from storage while the list is null or empty, so an empty in-memory list
        // triggers a read on each call.
        if (txTips == null || txTips.isEmpty()) {
            String json = SpUtils.getTxTipsData();
            if (!TextUtils.isEmpty(json)) {
                MTXTips bean = JsonUtils.fromJson(json, MTXTips.class);
                txTips = bean.getList();
            }
        }
        if (txTips != null) {
            if (txTips.size() < 2) {
                return txTips;
            }
            // Shuffles the shared list in place, so each call can reorder a list that earlier
            // callers still hold. A list with fewer than two entries is returned as is.
            Collections.shuffle(txTips);
            return txTips;
        }
        // With nothing stored, an empty list is kept and returned, so this method never returns
        // null.
        txTips = new ArrayList<>();
        return txTips;
    }

    public final void loadBaseConfig() {
        // Runs only while baseConfig is null and stored JSON exists, so after that each call costs
        // just the null check.
        if (baseConfig == null) {
            String json = SpUtils.getBaseConfig();
            if (!TextUtils.isEmpty(json)) {
                baseConfig = JsonUtils.fromJson(json, MBaseConfig.class);
                applyConfig();
            }
        }
    }

    public Long getTxqNum() {
        return txqNum;
    }

    public String getWxkf() {
        loadBaseConfig();
        return wxkf;
    }


    public void incrementTodayVideoCount() {
        todayVideoCount++;
    }

    public boolean canWatchVideo() {
        loadBaseConfig();
        // With the default limit of 50, counts 0 to 49 allow a video and 50 blocks it.
        return todayVideoCount < allVideoLimit;
    }

    public boolean isInsertScreenEnabled() {
        loadBaseConfig();
        return insertScreenEnabled;
    }

    public boolean isVerified() {
        MLogin login = getLogin();
        if (login == null) return false;
        return login.getTag() == 1;
    }

    public long lastActiveTime;

    public boolean isActiveRecently() {
        // lastActiveTime starts at 0, so this is false until updateLastActiveTime runs. After that
        // it is true for 50 seconds: true at 49999 ms elapsed, false at 50000.
        return lastActiveTime > 0 && System.currentTimeMillis() - lastActiveTime < 50 * 1000;
    }

    public boolean isTestMode() {
        return false;
    }

    public MLogin getLogin() {
        if (login == null) {
            String json = SpUtils.getLoginData();
            if (!TextUtils.isEmpty(json)) {
                login = JsonUtils.fromJson(json, MLogin.class);
            }
        }
        return login;
    }

    /**
     * Returns true once todayDoubleNum has reached doubleLimitNum.
     */
    public boolean isDoubleLimitReached() {
        loadBaseConfig();
        return todayDoubleNum >= doubleLimitNum;
    }

    public void increaseTodayDoubleNum() {
        // Does not call loadBaseConfig, so baseConfig must already be set or loaded, or this line
        // throws. The count is written into the config and saved, so it survives a restart.
        todayDoubleNum++;
        baseConfig.setToday_double_num(todayDoubleNum);
        SpUtils.setBaseConfig(JsonUtils.toJson(baseConfig));
    }

    public void updateLastActiveTime() {
        lastActiveTime = System.currentTimeMillis();
    }
}

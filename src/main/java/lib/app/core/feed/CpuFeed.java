package lib.app.core.feed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;
import java.util.UUID;

import app.data.SpUtils;

/**
 * What the content feeds share: the custom user id, made once and kept, and a feed listener whose
 * callbacks do nothing unless a screen needs them.
 */
public class CpuFeed {

    public static String customUserId() {
        // A stored id is reused by every feed. Only an empty or missing one creates a new id.
        String id = SpUtils.getBaiduOutId();
        if (TextUtils.isEmpty(id)) {
            // A random UUID without dashes has 32 hex digits; its first 16 are kept and stored.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            SpUtils.setBdOutId(id);
        }
        return id;
    }

    /**
     * Every callback is empty, so a feed overrides only the ones it uses.
     */
    public static class Listener implements CpuAdView.CpuAdViewInternalStatusListener {
        @Override
        public void loadDataError(String message) {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdImpression(String impressionAdNums) {
        }

        @Override
        public void onContentClick() {
        }

        @Override
        public void onContentImpression(String impressionContentNums) {
        }

        @Override
        public void onExitLp() {
        }

        @Override
        public void onLpContentStatus(Map<String, Object> map) {
        }
    }
}

// Stand-in for the Baidu ad SDK's CPUWebAdRequestParam: request options of a CpuAdView content feed.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class CPUWebAdRequestParam {
    private final CpuLpFontSize lpFontSize;
    private final boolean lpDarkMode;
    private final String customUserId;
    private final Map<String, String> extras;
    private final String subChannelId;

    private CPUWebAdRequestParam(Builder builder) {
        lpFontSize = builder.lpFontSize;
        lpDarkMode = builder.lpDarkMode;
        customUserId = builder.customUserId;
        extras = builder.extras;
        subChannelId = builder.subChannelId;
    }

    public CpuLpFontSize getLpFontSize() {
        return lpFontSize;
    }

    public boolean isLpDarkMode() {
        return lpDarkMode;
    }

    public static class Builder {
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private boolean lpDarkMode;
        private String customUserId;
        private final Map<String, String> extras = new HashMap<>();
        private String subChannelId;

        public Builder setLpFontSize(CpuLpFontSize size) {
            lpFontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            lpDarkMode = dark;
            return this;
        }

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder setSubChannelId(String id) {
            subChannelId = id;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}

// Stand-in for the Baidu ad SDK's CpuLpFontSize: font size of the content feed and detail page.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL(14), REGULAR(16), LARGE(18), EXTRA_LARGE(20);

    private final int sp;

    CpuLpFontSize(int sp) {
        this.sp = sp;
    }

    /** Text size in sp. */
    public int getSp() {
        return sp;
    }
}

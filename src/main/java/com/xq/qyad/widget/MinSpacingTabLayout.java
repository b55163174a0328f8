package com.xq.qyad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The home tab's row of titles; the home tab shows a single feed, so it has no titles to set.
 */
public class MinSpacingTabLayout extends HorizontalScrollView {
    /**
     * Only the layout-inflation constructor exists; building it from code needs an AttributeSet.
     */
    public MinSpacingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

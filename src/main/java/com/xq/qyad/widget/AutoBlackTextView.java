/*
 * A TextView built only through the XML constructor, adding nothing of its own.
 */
package com.xq.qyad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoBlackTextView extends TextView {

    public AutoBlackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the bottom tab bar library's PageNavigationView: h() gives a builder (c_2) that takes tab items
// (a) and builds (b) a d.a.a.c_2 controller with the items laid out in equal widths.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class PageNavigationView extends FrameLayout {
    public PageNavigationView(Context context) {
        super(context);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public c_2 h() {
        return new c_2();
    }

    /** Builder of the tab bar. */
    public class c_2 {
        private final List<BaseTabItem> items = new ArrayList<>();

        public c_2 a(BaseTabItem item) {
            items.add(item);
            return this;
        }

        public d.a.a.c_2 b() {
            removeAllViews();
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (BaseTabItem item : items) {
                row.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final d.a.a.c_2 controller = new d.a.a.c_2(items);
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                items.get(i).setOnClickListener(v -> controller.setSelect(index));
            }
            return controller;
        }
    }
}

/*
 * One bottom-navigation item: a glyph, set from a string resource, above a title. Both take the
 * same colour, and setChecked swaps that colour between the checked and normal resources as the
 * strip selects tabs.
 */
package lib.app.core.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.xy.hlzz.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab: an icon glyph (from a string resource) over a title, coloured by its checked
 * state.
 */
public class TabItem extends BaseTabItem {
    public final TextView iconView;
    public final TextView titleView;

    public TabItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_tab_item, this, true);
        iconView = findViewById(R.id.tab_icon);
        titleView = findViewById(R.id.tab_title);
        // Applies the normal colour at creation, since the strip calls setChecked only when the
        // selection changes.
        setChecked(false);
    }

    public void setContent(int iconStringRes, String title) {
        // The icon is text, so the int is read as a string resource and its characters are shown
        // in the icon view.
        iconView.setText(iconStringRes);
        titleView.setText(title);
    }

    @Override
    public void setChecked(boolean checked) {
        int color = getResources().getColor(checked ? R.color.home_tab_checked : R.color.home_tab_normal);
        iconView.setTextColor(color);
        titleView.setTextColor(color);
    }
}

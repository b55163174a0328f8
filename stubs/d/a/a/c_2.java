// Stand-in for the bottom tab bar library's controller (d.a.a.c_2): keeps the selected tab, checks its item and
// tells the listeners about a selection (a) or a reselection (b).
package d.a.a;

import java.util.ArrayList;
import java.util.List;

import d.a.a.f.a_2;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class c_2 {
    private final List<BaseTabItem> items;
    private final List<a_2> listeners = new ArrayList<>();
    private int selected;

    public c_2(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == 0);
        }
    }

    public void a(a_2 listener) {
        listeners.add(listener);
    }

    public void setSelect(int index) {
        if (index == selected) {
            for (a_2 listener : listeners) {
                listener.b(index);
            }
            return;
        }
        int old = selected;
        items.get(old).setChecked(false);
        items.get(index).setChecked(true);
        selected = index;
        for (a_2 listener : listeners) {
            listener.a(index, old);
        }
    }

    public int getSelected() {
        return selected;
    }
}

/*
 * A full-screen overlay inflated from view_tip_dialog, with a title, a text and a money line set
 * through setContent. The close and confirm buttons forward their clicks to the Callback given to
 * setCallback; clicks made before a callback is set do nothing.
 */
package app.core.base.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xy.hlzz.R;

/**
 * 提示弹窗：铺满父布局的遮罩上一张卡片，显示标题、说明和金额，带确定和关闭
 */
public class TipDialogView extends RelativeLayout {

    public interface Callback {
        void onClose();

        void onConfirm();
    }

    private Callback callback;
    private int scene;
    private final TextView title;
    private final TextView text;
    private final TextView money;

    public TipDialogView(Context context) {
        super(context);
        // attachToRoot true puts the layout's views inside this view, so the findViewById calls
        // below must come after the inflate.
        LayoutInflater.from(context).inflate(R.layout.view_tip_dialog, this, true);
        title = findViewById(R.id.tip_title);
        text = findViewById(R.id.tip_text);
        money = findViewById(R.id.tip_money);
        // 遮罩吃掉点击，不透到下面的页面
        setClickable(true);
        findViewById(R.id.tip_close).setOnClickListener(v -> {
            // A null check keeps a tap on a dialog that has no callback yet from crashing.
            if (callback != null) {
                callback.onClose();
            }
        });
        findViewById(R.id.tip_confirm).setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm();
            }
        });
    }

    public void setCallback(Callback callback, int scene) {
        this.callback = callback;
        this.scene = scene;
    }

    public void setContent(String title, String text, String money) {
        this.title.setText(title);
        this.text.setText(text);
        this.money.setText(money);
    }
}

package lib.app.core.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xy.hlzz.R;

/**
 * Full-screen reward offer over a dim background: the reward button takes the reward (after an
 * ad), the close button gives it up.
 */
public class AdOverlayView extends FrameLayout {

    public interface AdCallback {
        void onClose();

        void onReward();
    }

    public AdOverlayView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_ad_overlay, this, true);
    }

    /** Type 10, 11 or 12: the ball's reward of reading, of a video detail page or of the video tab. */
    public void show(AdCallback callback, int type) {
        TextView desc = findViewById(R.id.overlay_desc);
        if (type == 10) {
            desc.setText("阅读资讯奖励");
        } else if (type == 11) {
            desc.setText("观看视频奖励");
        } else {
            desc.setText("刷视频奖励");
        }
        // Listeners are replaced on each show, so only the latest callback fires. Neither button
        // removes the overlay here; that is left to the callback.
        findViewById(R.id.overlay_reward).setOnClickListener(v -> callback.onReward());
        findViewById(R.id.overlay_close).setOnClickListener(v -> callback.onClose());
    }
}

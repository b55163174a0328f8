package lib.app.core.common;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * A spinner shown while a request or an ad is under way.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity, int style) {
        super(activity, style);
        // Back presses and outside touches leave it up; only code dismisses it.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
    }
}

package app.shared.core.event;

/**
 * Posted by ADApplication: back is true when the app went to the background, false when an
 * activity started again.
 */
public class ActivityStateEvent {
    public boolean back;

    /**
     * The flag is fixed by whoever posts the event; isBack just returns it.
     */
    public ActivityStateEvent(boolean back) {
        this.back = back;
    }

    public boolean isBack() {
        return back;
    }
}

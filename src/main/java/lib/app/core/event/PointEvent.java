package lib.app.core.event;

/**
 * Shows (show true) or hides the floating task ball for a scene: 1 article detail, 2 video detail,
 * 3 the video tab.
 */
public class PointEvent {
    public boolean show;
    /**
     * 1, 2 or 3 as in the class comment; nothing here checks the value.
     */
    public int type;
    public String tag;

    public PointEvent(boolean show, int type, String tag) {
        this.show = show;
        this.type = type;
        this.tag = tag;
    }

    public boolean isShow() {
        return show;
    }

    public int getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }
}

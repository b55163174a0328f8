package lib.app.core.event;

/**
 * Posted by MainActivity when a video-tab reward ad has paid out; VideoFragment hears it.
 */
public class AdVideoEvent {
    /**
     * Kept as a String; nothing here parses it.
     */
    public String ecpm;

    public AdVideoEvent(String ecpm) {
        this.ecpm = ecpm;
    }
}

package lib.app.core.event;

/**
 * Posted by the floating ball's extra-reward button; position is the excitation flag.
 */
public class PointViewEvent {
    /**
     * The excitation flag, passed on as given.
     */
    public int position;

    public PointViewEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

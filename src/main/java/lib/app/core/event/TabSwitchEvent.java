package lib.app.core.event;

/**
 * Posted by MainActivity when the bottom tab changes from old to index.
 */
public class TabSwitchEvent {
    public int index;
    public int old;

    /**
     * The new index comes first and the previous one second.
     */
    public TabSwitchEvent(int index, int old) {
        this.index = index;
        this.old = old;
    }
}

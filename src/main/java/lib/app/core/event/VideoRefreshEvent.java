package lib.app.core.event;

/**
 * Asks the video tab to reload its channel.
 */
public class VideoRefreshEvent {
}

package lib.app.core.event;

/**
 * Posted when the content under the floating ball scrolls or plays on, so the ball can advance.
 */
public class PointScrollEvent {
}

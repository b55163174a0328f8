package lib.app.core.event;

/**
 * Posted by the video tab's reward button; MainActivity offers the reward overlay.
 */
public class VideoRewardEvent {
}

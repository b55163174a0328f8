package app.core.base.event;

/**
 * Posted by the home tab's voice entry; TaskFragment loads the voice red packet.
 */
public class VoiceShowEvent {
}

package jp.co.ralnotra.android.event;

/**
 * Carries no data; receivers need only its type.
 */
public class VMobInitializedEvent extends BaseEvent {
    /**
     * Event to tell that Vmob has been initialized
     */
}

/*
 * Empty BaseEvent subclass that adds no fields or methods.
 */
package jp.co.ralnotra.android.event;

public class ActivityOnResumeEvent extends BaseEvent {
}

/*
 * Carries no data beyond what BaseEvent holds; its type alone is the signal.
 */
package jp.co.ralnotra.android.event;

public class CloseRestrictedModeDialogEvent extends BaseEvent {
}

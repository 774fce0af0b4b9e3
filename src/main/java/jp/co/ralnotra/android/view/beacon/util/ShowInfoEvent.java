/*
 * Carries no data, so subscribers react to its type alone.
 */
package jp.co.ralnotra.android.view.beacon.util;

import jp.co.ralnotra.android.event.BaseEvent;

public class ShowInfoEvent extends BaseEvent {
}

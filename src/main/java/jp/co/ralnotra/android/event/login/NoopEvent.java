/*
 * Event holding nothing beyond what BaseEvent holds.
 */
package jp.co.ralnotra.android.event.login;

import jp.co.ralnotra.android.event.BaseEvent;
import lombok.Data;

@Data
public class NoopEvent extends BaseEvent {
}

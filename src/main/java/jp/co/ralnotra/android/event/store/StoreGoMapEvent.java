/*
 * Signal-only event with no fields; posting it carries no data beyond its type.
 */
package jp.co.ralnotra.android.event.store;

import jp.co.ralnotra.android.event.BaseEvent;

public class StoreGoMapEvent extends BaseEvent {

    public StoreGoMapEvent() {

    }
}

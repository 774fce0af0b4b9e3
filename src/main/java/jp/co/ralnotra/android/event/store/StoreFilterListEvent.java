package jp.co.ralnotra.android.event.store;

/**
 * The stores that the selected features filter in (StoreJob.filterStore).
 */
public class StoreFilterListEvent extends StoreListEvent {
}

package jp.co.ralnotra.android.event.store;

/**
 * The stores a text search found (StoreJob.searchStoreMain).
 */
public class StoreSearchListEvent extends StoreListEvent {
}

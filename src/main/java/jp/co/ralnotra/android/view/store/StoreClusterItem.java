package jp.co.ralnotra.android.view.store;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import jp.co.ralnotra.android.model.Store;

/**
 * An implementation of ClusterItem for rendering {@link Store} Markers using
 * {@link com.google.maps.android.clustering.ClusterManager} in the Maps SDK.
 */
public class StoreClusterItem implements ClusterItem {

	private final LatLng position;
	private Store store;

	public StoreClusterItem(Store store) {
		this.store = store;
		if (store.getLatitude() != null && store.getLongitude() != null) {
			this.position = new LatLng(store.getLatitude(), store.getLongitude());
		} else {
			this.position = null;
		}
	}

	@Override
	public LatLng getPosition() {
		return position;
	}

	public Store getStore() {
		return store;
	}

	/** The marker's title: the store's name. */
	@Override
	public String getTitle() {
		return store.getName();
	}

	/** The marker's snippet: the store's address. */
	@Override
	public String getSnippet() {
		return store.getAddress();
	}

}

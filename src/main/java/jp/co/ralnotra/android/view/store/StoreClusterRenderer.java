/*
 * Draws store markers on the map through the maps-utils cluster manager, deciding when nearby
 * stores merge and which icon each marker gets. The cluster manager calls shouldRenderAsCluster
 * for each group, then the matching onBefore hook, which styles the marker before it is added to
 * the map.
 */
package jp.co.ralnotra.android.view.store;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import jp.co.ralnotra.android.R;

/**
 * Renderer for clustering store markers on the map.
 * Sets the default clustering behaviour.
 * Sets the icons for the markers and clusters.
 */
public class StoreClusterRenderer extends DefaultClusterRenderer<StoreClusterItem> {
	private static final int CLUSTER_ITEM_SIZE = 4;

	public StoreClusterRenderer(Context context, GoogleMap map, ClusterManager<StoreClusterItem> clusterManager) {
		super(context, map, clusterManager);
	}

	@Override
	protected boolean shouldRenderAsCluster(Cluster<StoreClusterItem> cluster) {
		// Groups of five or more become one cluster marker; a group of exactly four is still drawn
		// as four separate store pins.
		return cluster.getSize() > CLUSTER_ITEM_SIZE;   // if cluster size is bigger than 4
	}

	@Override
	protected void onBeforeClusterItemRendered(StoreClusterItem item, MarkerOptions markerOptions) {
		super.onBeforeClusterItemRendered(item, markerOptions);
		markerOptions.title(item.getStore().getName());
		// This runs after super so the red pin replaces the default marker icon, and the title
		// shows the store's name.
		markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_store_pin_red));
	}

	@Override
	protected void onBeforeClusterRendered(Cluster<StoreClusterItem> cluster, MarkerOptions markerOptions) {
		super.onBeforeClusterRendered(cluster, markerOptions);
		// This is set after super so the default numbered cluster bubble is replaced, which makes
		// clusters use the same pin as single stores.
		markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_store_pin_red));
	}

}

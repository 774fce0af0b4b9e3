/*
 * Shows one store's detail screen. onCreate reads the Store from the launching intent, then places
 * a lite-mode map fragment and a StoreDetailFragment built from the same Store into two
 * containers. When the map is delivered asynchronously to onMapReady, it configures the map,
 * creates the cluster manager and draws the store marker. The go-map button, map taps, marker taps
 * and a StoreGoMapEvent all end in goMap. goMap finds the installed apps that handle a geo: intent
 * and keeps only two allowed packages. It shows a picker when several remain and otherwise opens
 * one directly through openMapApp. The store field must be set in onCreate before any of these
 * callbacks run.
 */
package jp.co.ralnotra.android.view.store;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.IntentPickerSheetView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.store.StoreGoMapEvent;
import jp.co.ralnotra.android.model.Store;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.view.ToolBarActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Implementing OnMapReadyCallback lets onCreate pass this activity to getMapAsync, so the ready
 * map arrives in onMapReady.
 */
public class StoreDetailActivity extends ToolBarActivity implements OnMapReadyCallback {

    private static final String TAG = StoreDetailActivity.class.getSimpleName();

    /**
     * Extra key under which the caller puts a Parcels-wrapped Store; onCreate reads it without a
     * null check, so every launching intent must carry it.
     */
    public static final String KEY_INTENT_STORE = "KEY_INTENT_STORE";

    @BindView(R.id.go_map_button)
    Button goMapButton;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomSheet;

    private Unbinder unbinder;
    private GoogleMap googleMap;
    /**
     * Stays null until onMapReady, so anything that adds items must run after the map is ready.
     */
    private ClusterManager<StoreClusterItem> clusterManager;
    private Store store;
    private LocationManager locationManager;

    /**
     * Matched against ComponentName.flattenToString(), which has the form "package/class". The ^
     * anchor and the trailing slash accept only these exact two packages, so
     * "com.google.android.apps.maps/X" matches while "com.google.android.apps.mapsfoo/X" does not.
     */
    Pattern pattern = Pattern.compile("^(com\\.google\\.android\\.apps\\.maps|jp\\.co\\.yahoo\\.android\\.apps\\.navi)/");

    /**
     * Adds the store as the single cluster item and calls cluster() so the renderer draws it.
     * Stores missing either coordinate get no marker. It dereferences clusterManager, so it is
     * only called at the end of onMapReady.
     */
    private void addMarker() {
        if (store.getLatitude() == null || store.getLongitude() == null) {
            return;
        }

        final StoreClusterItem clusterItem = new StoreClusterItem(store);
        clusterManager.addItem(clusterItem);
        clusterManager.cluster();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        unbinder = ButterKnife.bind(this);
        getNavigationView().setCheckedItem(R.id.nav_store);

        // The store is unwrapped first because the title, the detail fragment and every later
        // callback read it.
        store = Parcels.unwrap(getIntent().getParcelableExtra(KEY_INTENT_STORE));
        setTitle(store.getName());
        setToolbarNavigationBack();

        // Lite mode renders a static map, so interaction is limited to the click listeners set in
        // onMapReady.
        final SupportMapFragment mapFragment = SupportMapFragment.newInstance(new GoogleMapOptions().liteMode(true));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.store_detail_map_container, mapFragment);
        transaction.commit();

        // The fragment receives the same Store through its own arguments rather than reading this
        // activity's field.
        StoreDetailFragment fragment = StoreDetailFragment.newInstance(store);
        FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
        transaction2.replace(R.id.store_detail_container, fragment);
        transaction2.commit();

        // The callback fires after the fragment is attached, which is why marker setup is deferred
        // to onMapReady instead of being done here.
        mapFragment.getMapAsync(this);

        goMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMap();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws IllegalStateException when the bindings were already cleared; that case is
        // swallowed so destruction always completes.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException ignore) {}
    }

    /**
     * Returns true only for components in one of the two packages allowed by pattern. It is used
     * both to pre-count candidates in goMap and as the picker's filter, so the two lists agree.
     */
    private boolean goMapInclude(ComponentName component) {
        Matcher m = pattern.matcher(component.flattenToString());
        return m.find();
    }

    /**
     * Builds the view intent from latlon. An empty latlon gives a bare ACTION_VIEW with no data.
     * The car-navigation package gets its own URI with lat, lon, the encoded store name and a
     * fixed referer. Any other target gets a geo: URI whose query repeats the coordinates; for
     * example "35.0,139.0" becomes "geo:35.0,139.0?q=35.0%2C139.0". A null component restricts the
     * intent to the maps package, and a non-null one targets that exact activity. Launch failures
     * are logged, not thrown.
     */
    private void openMapApp(ComponentName componentName, String latlon) {
        try {
            Logger.error("~!MCD(Yahoo)", "componentName: " + (componentName != null ? componentName.flattenToString() : null));
            Intent locationIntent;
            if (latlon.isEmpty()) {
                locationIntent = new Intent(Intent.ACTION_VIEW);
            } else if (componentName != null && componentName.flattenToString().startsWith("jp.co.yahoo.android.apps.navi/")) {
                locationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("yjcarnavi://navi/select?lat=" + store.getLatitude() + "&lon=" + store.getLongitude() + "&name=" + Uri.encode(store.getName()) + "&referer=mcdonalds"));
            } else {
                locationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latlon + "?q=" + Uri.encode(latlon)));
            }
            if (componentName == null) {
                locationIntent.setPackage("com.google.android.apps.maps");
            } else {
                locationIntent.setComponent(componentName);
            }
            startActivity(locationIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Logger.error("", "", ex);
        } catch (Exception ex) {
            Logger.error("", "", ex);
        }
    }

    /**
     * Logs two analytics events, then builds latlon as "lat,lon", or "" when either coordinate is
     * missing. It queries the activities that handle the geo intent and keeps only the allowed
     * packages. With two or more matches it shows the picker sheet. With exactly one match it
     * opens that app directly. With none it passes a null component, so openMapApp falls back to
     * the maps package.
     */
    protected void goMap() {
        try {
            ContentsManager.logEvent("Store Search - Map Link Used", null);
            new FirebaseEvent("executed_map", store, "detail").logEvent();

            String latlon = "";
            if (store.getLatitude() != null && store.getLongitude() != null) {
                latlon = store.getLatitude() + "," + store.getLongitude();
            }
            // An effectively final copy of latlon is needed so the anonymous pick listener can
            // capture it.
            final String pickedLatlon = latlon;

            final Intent locationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latlon));

            IntentPickerSheetView intentPickerSheet = new IntentPickerSheetView(this, locationIntent, "", new IntentPickerSheetView.OnIntentPickedListener() {
                @Override
                public void onIntentPicked(IntentPickerSheetView.ActivityInfo activityInfo) {
                    // The picked component is copied before the sheet is dismissed and then handed
                    // to openMapApp with the coordinates captured above.
                    final ComponentName componentName = activityInfo.componentName.clone();
                    bottomSheet.dismissSheet();
                    openMapApp(componentName, pickedLatlon);
                }
            });
            intentPickerSheet.setFilter(new IntentPickerSheetView.Filter() {
                @Override
                public boolean include(IntentPickerSheetView.ActivityInfo info) {
                    return goMapInclude(info.componentName);
                }
            });
            // Compares rhs to lhs, so labels sort in descending order; for labels "A" and "B", "B"
            // is listed first.
            intentPickerSheet.setSortMethod(new Comparator<IntentPickerSheetView.ActivityInfo>() {
                @Override
                public int compare(IntentPickerSheetView.ActivityInfo lhs, IntentPickerSheetView.ActivityInfo rhs) {
                    return rhs.label.compareTo(lhs.label);
                }
            });

            // This pre-count mirrors the picker's filter and decides whether a picker is shown at
            // all.
            List<ComponentName> goMapApps = new ArrayList<ComponentName>();
            List<ResolveInfo> list = this.getPackageManager().queryIntentActivities(locationIntent, 0);
            for (ResolveInfo item : list) {
                ComponentName component = new ComponentName(item.activityInfo.packageName, item.activityInfo.name);
                if (goMapInclude(component)) {
                    goMapApps.add(component);
                }
            }

            // A single candidate skips the sheet, since offering a one-item choice would add an
            // extra tap.
            if (goMapApps.size() > 1) {
                bottomSheet.showWithSheetView(intentPickerSheet);
            } else {
                ComponentName componentName = null;
                if (! goMapApps.isEmpty()) {
                    componentName = goMapApps.get(0);
                }
                openMapApp(componentName, latlon);
            }
        } catch (android.content.ActivityNotFoundException ex) {
            Logger.error("", "", ex);
        } catch (Exception ex) {
            Logger.error("", "", ex);
        }
    }

    /**
     * Delivered on the main thread when a StoreGoMapEvent is posted, for example from the
     * fragment's address row, so that tap opens the map the same way the button does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoMapEvent(StoreGoMapEvent event) {
        goMap();
    }


    /**
     * Turns off indoor maps and all on-map controls. It centres on the store at zoom 15 when both
     * coordinates exist and builds the cluster manager with the custom renderer and a
     * non-hierarchical distance algorithm. Both map and marker taps are routed to goMap, and the
     * marker is added last, once clusterManager exists.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Logger.error(TAG, "onMapReady()");

        // Kept in a field so the ready map is held by the activity after the callback returns.
        this.googleMap = googleMap;
        googleMap.setIndoorEnabled(false);
        UiSettings settings = googleMap.getUiSettings();
        settings.setMyLocationButtonEnabled(false);
        settings.setMapToolbarEnabled(false);
        settings.setIndoorLevelPickerEnabled(false);
        settings.setCompassEnabled(false);
        settings.setZoomControlsEnabled(false);

        if (store.getLatitude() != null && store.getLongitude() != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(store.getLatitude(), store.getLongitude()), 15.0f));
        }

        clusterManager = new ClusterManager<>(this, googleMap);
        clusterManager.setRenderer(new StoreClusterRenderer(getApplicationContext(), googleMap, clusterManager));
        clusterManager.setAlgorithm(new NonHierarchicalDistanceBasedAlgorithm<StoreClusterItem>());
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                goMap();
                // Returning true consumes the tap, so the map's default marker behaviour does not
                // run in addition to goMap.
                return true;
            }
        });
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                goMap();
            }
        });
        addMarker();
    }

    /**
     * Reports the current screen with the store's name, so it relies on store already being set by
     * onCreate.
     */
    @Override
    protected void sendEvent() {
        super.sendEvent();
        FirebaseEvent.setCurrentScreen(this, FirebaseEvent.ContentType.screen_store_detail, store.getName());
    }
}

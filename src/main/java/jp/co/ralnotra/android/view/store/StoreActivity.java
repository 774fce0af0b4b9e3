/*
 * Shows stores on a map with clustered markers and, in a sliding panel, a list of the stores
 * inside the visible map area, with text search, feature filtering and an optional
 * follow-my-location mode. Background work runs through AsyncTaskLoaders started by startJob,
 * which call StoreJob; results come back as EventBus events handled on the main thread. storeList
 * holds the latest fetched stores. On each camera idle the visible bounds are saved, reloadList
 * narrows storeList to them, and addMarker rebuilds the clusters from that narrowed list. Map
 * setup needs a set order: onMapReady stores the map, sets enableGoNext to 1 and posts a
 * permission check, and the next onLocationGranted consumes that flag to configure the map and
 * create clusterManager.
 */
package jp.co.ralnotra.android.view.store;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import clickguard.ClickGuard;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.RestrictedModeEvent;
import jp.co.ralnotra.android.event.coachmark.CoachMarkListEvent;
import jp.co.ralnotra.android.event.login.InitEvent;
import jp.co.ralnotra.android.event.store.StoreFilterEvent;
import jp.co.ralnotra.android.event.store.StoreFilterListEvent;
import jp.co.ralnotra.android.event.store.StoreListEvent;
import jp.co.ralnotra.android.event.store.StoreSearchHistoryEvent;
import jp.co.ralnotra.android.event.store.StoreSearchHistoryListEvent;
import jp.co.ralnotra.android.job.CoachMarkJob;
import jp.co.ralnotra.android.job.StoreJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.CoachMark;
import jp.co.ralnotra.android.model.Store;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.CoachMarkUtil;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.SystemFeatureUtil;
import jp.co.ralnotra.android.view.BaseActivity;
import jp.co.ralnotra.android.view.ToolBarActivity;
import jp.co.ralnotra.android.view.beacon.util.LocationProviderEvent;
import jp.co.ralnotra.android.view.common.DividerItemDecoration;
import jp.co.ralnotra.android.view.common.WrapperDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class StoreActivity extends ToolBarActivity
    implements OnMapReadyCallback, WrapperDialogFragment.OnCreateDialogListener {
  /**
   * Used as the log tag and passed as the first argument to the adapters and to every StoreJob and
   * CoachMarkJob call made here.
   */
  private static final String TAG = StoreActivity.class.getSimpleName();

  @BindView(R.id.sliding_up_panel) SlidingUpPanelLayout slidingUpPanelLayout;

  @BindView(R.id.store_location_toggle) ToggleButton locationToggle;

  @BindView(R.id.store_list) RecyclerView recyclerView;

  @BindView(R.id.store_filter_container) LinearLayout storeFilterContainer;

  @BindView(R.id.store_filter_list) LinearLayout storeFilterList;

  @BindView(R.id.store_list_button) LinearLayout storeListButton;

  /**
   * Null until onMapReady; the location listener drops fixes while it is null.
   */
  private GoogleMap googleMap;

  private Unbinder unbinder;

  /**
   * Created only in the enableGoNext == 1 branch of onLocationGranted; addMarker returns early
   * while it is null.
   */
  private ClusterManager<StoreClusterItem> clusterManager;

  /**
   * Visible map bounds saved on each camera idle; null before the first idle, and reloadList then
   * produces an empty list.
   */
  private LatLngBounds currentVisible;

  /**
   * Full result of the latest StoreListEvent or StoreFilterListEvent; only the part inside
   * currentVisible reaches the adapter.
   */
  private List<Store> storeList;

  /**
   * Replaced whenever a StoreSearchHistoryListEvent arrives; onQueryTextSubmit appends to it and
   * saves a copy.
   */
  private List<String> storeSearchHistoryList;

  /**
   * Latest typed or submitted query, reused to rerun the search when a filter result arrives while
   * search is open.
   */
  private String storeSearchQuery;

  private StoreAdapter storeAdapter = new StoreAdapter(TAG);

  private StoreFilterAdapter storeFilterAdapter = new StoreFilterAdapter(TAG);

  /**
   * One-shot latch: requestPermissions4Location asks only while this is false, and a toggle click
   * sets it back to false.
   */
  private boolean disableRequestPermissions = false;

  /**
   * 1 only from onMapReady until the next onLocationGranted, which reads and clears it; 1 selects
   * the one-time map setup and suppresses the location dialog.
   */
  private int enableGoNext = 0;

  /**
   * Created in onStart and set to null in onStop, so it is null while the activity is stopped.
   */
  private LocationListener locationListener;

  private LocationManager locationManager;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_store);
    // Must follow setContentView, since the bound views live in that layout.
    unbinder = ButterKnife.bind(this);

    getNavigationView().setCheckedItem(R.id.nav_store);

    // The map fragment fills store_map_container, and getMapAsync later delivers the map to
    // onMapReady.
    SupportMapFragment mapFragment = SupportMapFragment.newInstance();
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.replace(R.id.store_map_container, mapFragment);
    fragmentTransaction.commit();
    mapFragment.getMapAsync(this);

    // Tapping the filter bar clears every selected feature and posts a StoreFilterEvent with the
    // now empty selection; onStoreFilterEvent then reruns the filter.
    final ClickGuard.GuardedOnClickListener guardedOnClickListener = McdClickGuard.wrap(
        new View.OnClickListener() {
          @Override
          public void onClick(final View v) {
            storeFilterAdapter.reset();
            StoreFilterEvent event = new StoreFilterEvent();
            event.setFeatureTypeList(storeFilterAdapter.getSelectedItem());
            EventBus.getDefault().post(event);
          }
        });
    // Taps go through the guarded listener so rapid repeats are filtered by the click guard.
    storeFilterContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        guardedOnClickListener.onClick(v);
      }
    });

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext(),
        LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(storeAdapter);

    DividerItemDecoration decoration = new DividerItemDecoration(getBaseContext(), R.drawable
        .common_list_divider, true, true);
    recyclerView.addItemDecoration(decoration);

    // Moves the location toggle with the panel so it stays just above the panel's top edge.
    slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
      @Override
      public void onPanelSlide(
          final View panel, final float slideOffset) {
        Logger.debug(TAG, "onPanelSlide, offset " + slideOffset);
        // Example: panel Y 1000, toggle height 100, bottom margin 150, panel height 120 gives y
        // 900 and diff 30, so the toggle sits at Y 870.
        float y = panel.getY() - locationToggle.getHeight();
        ViewGroup.MarginLayoutParams layoutParams =
            (ViewGroup.MarginLayoutParams) locationToggle.getLayoutParams();
        int diff = layoutParams.bottomMargin - slidingUpPanelLayout.getPanelHeight();
        locationToggle.setY(y - diff);
      }

      @Override
      public void onPanelStateChanged(
          final View panel, final SlidingUpPanelLayout.PanelState previousState,
          final SlidingUpPanelLayout.PanelState newState) {
        Logger.debug(TAG, "onPanelStateChanged " + newState);
      }
    });

    // Registers loader id 0 with a job that does nothing; startJob reuses id 0 through
    // restartLoader, so each new job supersedes the loader held under that id.
    LoaderManager.LoaderCallbacks<Object> callbacks = new LoaderManager
        .LoaderCallbacks<Object>() {
      @Override
      public Loader<Object> onCreateLoader(
          final int id, final Bundle args) {
        AsyncTaskLoader<Object> job = new AsyncTaskLoader<Object>(getBaseContext()) {
          @Override
          public Object loadInBackground() {
            return null;
          }
        };
        job.forceLoad();
        return job;
      }

      @Override
      public void onLoadFinished(
          final Loader<Object> loader, final Object data) {
        //no op.
      }

      @Override
      public void onLoaderReset(final Loader<Object> loader) {
        //no op.
      }
    };
    getSupportLoaderManager().initLoader(0, null, callbacks);
    List<CoachMark> coachMarkList = CoachMarkJob.getCoachMark();
    // When hasShots returns non-null for the store coach mark, loading is locked; the coach-mark
    // hide handler in onCoachMarkListEvent calls setLoadingLock(false) to release it.
    if (CoachMarkUtil.hasShots(MyApplication.getContext(), coachMarkList, Collections
        .singletonList(R.array.coachmark_store_01)) != null) {
      setLoadingLock(true);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    // super runs first so the tray, search and filter menu items exist before their visibility is
    // set here.
    boolean result = super.onCreateOptionsMenu(menu);
    getMenuItemTray().setVisible(false);
    getMenuItemSearch().setVisible(true);
    getMenuItemFilter().setVisible(true);

    // Ties the search view to the search menu item so opening and closing follow that item.
    getSearchView().setMenuItem(getMenuItemSearch());
    getSearchView().setVoiceSearch(false);
    getSearchView().setCursorDrawable(R.drawable.search_cursor);
    getSearchView().setHint("どこのマクドナルドを探す？");

    getSearchView().setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
      @Override
      public void onSearchViewShown() {
        // While searching, the map panel and location toggle are hidden and StoreSearchFragment
        // takes over its container.
        getSearchView().setVisibility(View.VISIBLE);
        slidingUpPanelLayout.setVisibility(View.GONE);
        locationToggle.setVisibility(View.GONE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        String storeSearchTag = StoreSearchFragment
            .TAG;
        Fragment fragment = fragmentManager.findFragmentByTag(storeSearchTag);
        // The tag lookup keeps a second StoreSearchFragment from being added when the view is
        // shown again before the first is removed.
        if (fragment == null) {
            StoreSearchFragment storeSearchFragment = StoreSearchFragment.newInstance();
          FragmentTransaction storeSearchFragmentTransaction = getSupportFragmentManager()
              .beginTransaction();
          storeSearchFragmentTransaction.add(R.id.store_search_fragment, storeSearchFragment,
              storeSearchTag);
          storeSearchFragmentTransaction.commit();
        }
      }

      @Override
      public void onSearchViewClosed() {
        // Reverses onSearchViewShown: panel and toggle come back and the search fragment, if
        // present, is removed.
        getSearchView().setVisibility(View.GONE);
        slidingUpPanelLayout.setVisibility(View.VISIBLE);
        locationToggle.setVisibility(View.VISIBLE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        String storeSearchTag = StoreSearchFragment
            .TAG;
        Fragment fragment = fragmentManager.findFragmentByTag(storeSearchTag);
        if (fragment != null) {
          FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
          transaction.remove(fragment).commit();
        }
      }
    });

    getSearchView().setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(final String query) {
        // A submitted query becomes the current query and a new history entry, and the history is
        // saved in the background.
        storeSearchQuery = query;
        storeSearchHistoryList.add(query);
        // The loader thread gets its own copy, so later changes to storeSearchHistoryList cannot
        // alter the list being saved.
        final List<String> historyToSave = new ArrayList<>(storeSearchHistoryList);
        AsyncTaskLoader<Object> job = new AsyncTaskLoader<Object>(getBaseContext()) {
          @Override
          public Object loadInBackground() {
            StoreJob.saveStoreSearchHistory(StoreActivity.TAG, historyToSave);
            return null;
          }
        };
        startJob(job);
        return true;
      }

      @Override
      public boolean onQueryTextChange(final String newText) {
        // Empty text loads the saved search history; any other text searches stores with the
        // currently selected filter features.
        storeSearchQuery = newText;
        if (TextUtils.isEmpty(newText)) {
          AsyncTaskLoader<Object> job = new AsyncTaskLoader<Object>(getBaseContext()) {
            @Override
            public Object loadInBackground() {
                StoreJob.getStoreSearchHistory(StoreActivity.TAG);
              return null;
            }
          };
          startJob(job);
        } else {
          AsyncTaskLoader<Object> job = new AsyncTaskLoader<Object>(getBaseContext()) {
            @Override
            public Object loadInBackground() {
              StoreJob.searchStore(StoreActivity.TAG, newText, storeFilterAdapter
                  .getSelectedItem());
              return null;
            }
          };
          startJob(job);
        }
        return false;
      }
    });

    // Requests the coach mark list; onCoachMarkListEvent shows the store coach mark if it has not
    // been shown yet.
    CoachMarkJob.getCoachMark(TAG);

    return result;
  }

  @Override
  public void onStart() {
    super.onStart();
    // A new listener is built on every start, so currentBestLocation starts out null each time;
    // updates are registered only later, from onLocationGranted.
    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    locationListener = new LocationListener() {
      // Two minutes in milliseconds (120000), compared against differences of Location.getTime
      // values.
      private static final int TWO_MINUTES = 1000 * 60 * 2;
      private Location currentBestLocation;

      @Override
      public void onLocationChanged(final Location location) {
        String lcd = location == null ? "null" : location.toString();
        Logger.debug(TAG, "onLocationChanged() " + lcd);
        // Fixes that arrive before the map is ready are dropped and do not become
        // currentBestLocation.
        if (googleMap == null || location == null) {
          return;
        }
        // Only an accepted fix is saved as the last location and pans the camera; the zoom stays
        // as it is.
        if (isBetterLocation(location, currentBestLocation)) {
          currentBestLocation = location;
          LatLng latLng = new LatLng(currentBestLocation.getLatitude(), currentBestLocation
              .getLongitude());
          ContentsManager.Preference.setLastLocation(latLng);

          CameraUpdate cameraUpdate = CameraUpdateFactory
              .newLatLng(latLng);
          googleMap.animateCamera(cameraUpdate);
        }
      }

      @Override
      public void onStatusChanged(
          final String provider, final int status, final Bundle extras) {

      }

      @Override
      public void onProviderEnabled(final String provider) {
      }

      @Override
      public void onProviderDisabled(final String provider) {

        // Handled only in the foreground: onLocationGranted(false) unchecks a checked toggle,
        // saves auto-location as off and removes the updates. Camera gestures and
        // LocationProviderEvent also call this with a null provider.
        if (isForeground) {
          onLocationGranted(false);
        }
      }

      /** いい感じの位置情報か */
      private boolean isBetterLocation(
          final Location location, final Location currentBestLocation
      ) {
        // The first fix for this listener is always accepted.
        if (currentBestLocation == null) {
          return true;
        }
        final long timeDelta = location.getTime() - currentBestLocation.getTime();
        boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
        boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
        boolean isNewer = timeDelta > 0;
        // Example: a fix 3 minutes newer is accepted at any accuracy, and one 3 minutes older is
        // always rejected.
        if (isSignificantlyNewer) {
          // 2分更新されている
          return true;
        } else if (isSignificantlyOlder) {
          // 2分更新されていない
          return false;
        }
        // The cast truncates toward zero, so a fix 0.7 m worse gives 0 and counts as neither more
        // nor less accurate.
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        final boolean isLessAccurate = accuracyDelta > 0;
        final boolean isMoreAccurate = accuracyDelta < 0;
        final boolean isSignificantlyLessAccurate = accuracyDelta > 200;
        boolean isFromSameProvider = isSameProvider(location
            .getProvider(), currentBestLocation.getProvider());
        // Example: a fix 90 s newer, 30 m against 20 m, same provider: delta 10 means less
        // accurate but not by over 200, so it is accepted; from another provider it is rejected.
        if (isMoreAccurate) {
          // より正確
          return true;
        } else if (isNewer && !isLessAccurate) {
          // より正確ではないが最新
          return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
          // 精度は低いがデータプロバイダが同じ
          return true;
        }
        // その他
        return false;
      }

      /** 同じプロバイダからの位置か */
      private boolean isSameProvider(final String provider1, final String provider2) {
        // Two null providers count as the same; a null and a non-null provider do not.
        if (provider1 == null) {
          return provider2 == null;
        }
        return provider1.equals(provider2);
      }
    };

    // The toggle starts from the saved auto-location preference; onLocationGranted may later
    // uncheck it and save the result.
    boolean isAuto = ContentsManager.Preference.isAutoLocation();
    locationToggle.setChecked(isAuto);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Read by the provider-disabled handler, which reacts only while this is true.
    isForeground = true;
    // Without a selected filter, the full store list is fetched under a loading indicator;
    // otherwise the filter is rerun with the current selection and the filter bar stays visible.
    if (storeFilterAdapter == null
        || storeFilterAdapter.getSelectedItem() == null
        || storeFilterAdapter.getSelectedItem().isEmpty()
    ) {
      storeFilterContainer.setVisibility(View.GONE);
      AsyncTaskLoader<Object> job = new AsyncTaskLoader<Object>(getBaseContext()) {
        @Override
        public Object loadInBackground() {
          StoreJob.getStore(StoreActivity.TAG);
          return null;
        }

        @Override
        protected void onStartLoading() {
          super.onStartLoading();
          // Shows loading when the loader starts; onStoreListEvent hides it once an event reports
          // isFinish.
          showLoading(Boolean.TRUE);
        }
      };
      startJob(job);
    } else {
      storeFilterContainer.setVisibility(View.VISIBLE);
      AsyncTaskLoader<Object> job = new AsyncTaskLoader<Object>(getBaseContext()) {
        @Override
        public Object loadInBackground() {
          StoreJob.filterStore(StoreActivity.TAG, null, storeFilterAdapter
              .getSelectedItem());
          return null;
        }
      };
      startJob(job);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    isForeground = false;
    // Clears the loading state when leaving the screen.
    showLoading(null);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Updates are removed before the references are dropped, since locationManagerRemoveUpdates
    // needs both to be non-null.
    locationManagerRemoveUpdates();
    locationListener = null;
    locationManager = null;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unbind is attempted once; an IllegalStateException from an already released unbinder is
    // ignored.
    try {
      if (unbinder != null) {
        unbinder.unbind();
      }
    } catch (IllegalStateException e) {
      // 解除済みのUnbinderは無視する
    }
  }

  @Override
  public void onMapReady(final GoogleMap googleMap) {
    Logger.error(TAG, "onMapReady()");

    // A toggle tap resets the permission latch and posts a permission check, so the user can be
    // asked again.
    locationToggle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        disableRequestPermissions = false;
        EventBus.getDefault().post(new InitEvent(InitEvent.EventId.checkPermission, new Bundle()));
      }
    });
    // From here on, location fixes move the camera.
    StoreActivity.this.googleMap = googleMap;
    googleMap.setIndoorEnabled(false);

    // Marks the next onLocationGranted as the one that performs the initial map setup.
    enableGoNext = 1;
    EventBus.getDefault().post(new InitEvent(InitEvent.EventId.checkPermission, new Bundle()));
  }

  /**
   * True between onResume and onPause.
   */
  private boolean isForeground;

  /**
   * Any exception from removeUpdates is swallowed, so it can be called repeatedly, including when
   * nothing is registered.
   */
  void locationManagerRemoveUpdates() {
    if (locationManager != null && locationListener != null) {
      try {
        locationManager.removeUpdates(locationListener);
      } catch (Exception ignore) {
      }
    }
  }

  /**
   * Removes any earlier registration first so the listener is not registered twice, then asks each
   * enabled provider among network and gps for updates at least 2000 ms and 50 m apart; with
   * neither enabled, no updates come.
   */
  @SuppressLint("MissingPermission")
  void locationManagerRequestLocationUpdates() {
    locationManagerRemoveUpdates();
    List<String> providers = Arrays.asList("network", "gps");
    for (String provider : providers) {
      if (locationManager.isProviderEnabled(provider)) {
        locationManager.requestLocationUpdates(provider, 2000, 50, locationListener);
      }
    }
  }

  @Override
  protected void onLocationGranted(final boolean granted) {
    super.onLocationGranted(granted);
    // A local copy is read and the field cleared at once, so the setup branch below runs once per
    // onMapReady.
    int enableGoNext = this.enableGoNext;
    this.enableGoNext = 0;

    // A disabled toggle is re-enabled in the unchecked state when GPS permission is missing or GPS
    // is switched off.
    if (!locationToggle.isEnabled()) {
      if (!SystemFeatureUtil.isGrantedGPS(this) || !SystemFeatureUtil.isEnabledGPS(this)) {
        locationToggle.setChecked(false);
        locationToggle.setEnabled(true);
      }
    }
    if (locationToggle.isChecked()) {
      // ON
      if (!granted) {
        locationToggle.setChecked(false);
      } else if (!SystemFeatureUtil.isGrantedGPS(this) || !SystemFeatureUtil.isEnabledGPS(this)) {
        // GPSが利用不可 /GPSの設定が無効
        locationToggle.setChecked(false);
        // The dialog is skipped during initial map setup, and the tag lookup keeps a second copy
        // from stacking on one already shown.
        if (enableGoNext == 0) {
          String parentDialogTag = "Dialog_Location";
          Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag(parentDialogTag);
          if (dialogFragment == null) {
            showLocationDialog(parentDialogTag);
          }
        }
      }
    }
    if (locationToggle.isChecked()) {
      // Any failure while registering, including a null locationManager after onStop, unchecks the
      // toggle instead of crashing.
      try {
        locationManagerRemoveUpdates();
        locationManagerRequestLocationUpdates();
      } catch (Exception e) {
        locationToggle.setChecked(false);
      }
    }
    // The final toggle state is saved as the auto-location preference, and updates stop whenever
    // it ends up unchecked.
    ContentsManager.Preference.setAutoLocation(locationToggle.isChecked());
    if (!locationToggle.isChecked()) {
      locationManagerRemoveUpdates();
    }

    // One-time map setup: built-in map controls are turned off and the camera, listeners and
    // clustering are installed.
    if (enableGoNext == 1) {
      UiSettings settings = googleMap.getUiSettings();
      settings.setMyLocationButtonEnabled(false);
      settings.setMapToolbarEnabled(false);
      settings.setIndoorLevelPickerEnabled(false);
      settings.setCompassEnabled(false);
      settings.setZoomControlsEnabled(false);

      // The my-location layer is enabled only when permission was granted and the toggle is still
      // on after the checks above.
      if (granted && locationToggle.isChecked()) {
        googleMap.setMyLocationEnabled(true);
      }

      // Starts at the last saved location, which camera idle and accepted fixes keep updating, at
      // zoom level 15.
      LatLng defaultLatLng = ContentsManager.Preference.getLastLocation();
      Logger.debug(TAG, "defaultLocation " + defaultLatLng.toString());

      CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(defaultLatLng, 15);
      googleMap.moveCamera(cameraUpdate);

      googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
          // The order matters: bounds must be saved before reloadList filters by them, and
          // addMarker runs last because it reads the list reloadList just set.
          ContentsManager.Preference.setLastLocation(googleMap.getCameraPosition().target);

          clusterManager.onCameraIdle();

          VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();
          currentVisible = visibleRegion.latLngBounds;
          // 店舗が取得されていない時はリストを更新しない
          if (storeList != null && !storeList.isEmpty()) {
            reloadList(storeList);
          }

          addMarker();
        }
      });

      googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
        @Override
        public void onCameraMoveStarted(final int i) {
          // ジェスチャーでカメラが動かされたときは現在地の追従をやめる
          if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            locationListener.onProviderDisabled(null);
          }
        }
      });

      // Initialize the manager with the context and the map.
      clusterManager = new ClusterManager<StoreClusterItem>(this, googleMap);

      StoreClusterRenderer renderer = new StoreClusterRenderer(getApplicationContext(), googleMap,
          clusterManager);
      clusterManager.setRenderer(renderer);

      NonHierarchicalDistanceBasedAlgorithm<StoreClusterItem> algorithm = new
          NonHierarchicalDistanceBasedAlgorithm<>();
      clusterManager.setAlgorithm(algorithm);

      clusterManager
          .setOnClusterItemInfoWindowClickListener(new ClusterManager.OnClusterItemInfoWindowClickListener<StoreClusterItem>() {
        @Override
        public void onClusterItemInfoWindowClick(final StoreClusterItem storeClusterItem) {
            // Tapping a single store's info window logs the selection and opens
            // StoreDetailActivity with the store wrapped by Parcels under KEY_INTENT_STORE.
            ContentsManager.logEvent("Store - store selected", null);
            new FirebaseEvent("selected_pin", storeClusterItem.getStore(), "map").logEvent();

            Intent intent = new Intent(StoreActivity.this, StoreDetailActivity.class);
            intent.putExtra("KEY_INTENT_STORE", Parcels.wrap(storeClusterItem.getStore
                ()));
            startActivity(intent);
        }
      });
      clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<StoreClusterItem>() {
        @Override
        public boolean onClusterClick(Cluster<StoreClusterItem> cluster) {
          CameraPosition cameraPosition = googleMap.getCameraPosition();
          // Zooms one level into the tapped cluster, for example from 15 to 16, centered on it;
          // returning true stops the default handling.
          CameraUpdate update = CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), cameraPosition
              .zoom + 1);
          googleMap.animateCamera(update);
          return true;
        }
      });
      // Routes marker and info window taps through clusterManager so its cluster and item
      // listeners above receive them.
      googleMap.setOnMarkerClickListener(clusterManager);
      googleMap.setOnInfoWindowClickListener(clusterManager);
      googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(final Marker marker) {
          // Returning a view here replaces the whole info window frame; it shows only the marker
          // title, so getInfoContents is not used.
          View view = View.inflate(getBaseContext(), R.layout.content_store_marker_info_contents,
              null);
          TextView name = (TextView) view.findViewById(R.id.store_marker_info_name);
          name.setText(marker.getTitle());
          return view;
        }

        @Override
        public View getInfoContents(final Marker marker) {
          return null;
        }
      });

      // Places markers for whatever the adapter already holds, since stores may have arrived
      // before the map was ready.
      addMarker();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCoachMarkListEvent(final CoachMarkListEvent event) {
    List<CoachMark> coachMarkList = event.getCoachMarkList();
    // Shown only when the store coach mark has not been seen; it points at the filter menu's
    // action view.
    if (!CoachMarkUtil.hasShot(MyApplication.getContext(), coachMarkList, R.array.coachmark_store_01)) {
      ViewTarget target = new ViewTarget(getMenuItemFilter().getActionView());
      final ClickGuard.GuardedOnClickListener guardedOnClickListener = McdClickGuard.wrap(
          new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
              // On hide, the mark is recorded as seen and the loading lock set in onCreate is
              // released.
              CoachMarkJob.addCoachMarkId(TAG, CoachMarkUtil.getCoachMarkId(MyApplication
                  .getContext(), R.array.coachmark_store_01));

              setLoadingLock(false);
              // The permission check is posted only on API 23 and above, where location permission
              // is requested at runtime.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                EventBus.getDefault().post(new InitEvent(InitEvent.EventId.checkPermission,
                    new Bundle()));
              }
            }
          });
      CoachMarkUtil.show(this, target, CoachMarkUtil.getCoachMarkMessage(MyApplication.getContext(), R
          .array.coachmark_store_01), new SimpleShowcaseEventListener() {
        @Override
        public void onShowcaseViewDidHide(final ShowcaseView showcaseView) {
          guardedOnClickListener.onClick(null);
        }
      });
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRestrictedModeEvent(final RestrictedModeEvent event) {
    // In restricted mode a dialog is shown and the screen closes when it is dismissed.
    if (event.isRestrictedMode()) {
      showRestrictedModeDialog(new BaseActivity.OnRestrictedModeDialogDismissListener() {
        @Override
        public void onRestrictedModeDialogDismiss() {
          finish();
        }
      });
    }
  }

  /**
   * Subscriber priority 290 orders this handler against other subscribers of the same event.
   */
  @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
  public void onLocationProviderEvent(final LocationProviderEvent event) {
    // Ignored while stopped, when locationListener is null.
    if (locationListener != null) {
      if (event.getEnabledGPS()) {
        locationListener.onProviderEnabled(null);
      } else {
        locationListener.onProviderDisabled(null);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStoreListEvent(final StoreListEvent event) {
    try {
      if (event.getStoreList() == null) {
        return;
      }
      // While any filter feature is selected, unfiltered results are ignored so they cannot
      // replace the filtered list.
      if (storeFilterAdapter.getSelectedItem().size() > 0) {
        return;
      }
      storeList = event.getStoreList();
      reloadList(storeList);
      addMarker();
    } finally {
      // Loading is hidden on a finishing event even when the early returns above skip the update.
      if (event.isFinish()) {
        showLoading(Boolean.FALSE);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStoreFilterEvent(final StoreFilterEvent event) {
    // The filter bar is hidden until onStoreFilterListEvent rebuilds it from the selection.
    storeFilterContainer.setVisibility(View.GONE);
    AsyncTaskLoader<Object> job = new AsyncTaskLoader<Object>(getBaseContext()) {
      @Override
      public Object loadInBackground() {
        StoreJob.filterStore(StoreActivity.TAG, null, event.getFeatureTypeList());
        return null;
      }
    };
    startJob(job);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStoreFilterListEvent(final StoreFilterListEvent event) {

    // Unlike onStoreListEvent, this always replaces the list, even when it came from a filter with
    // no selection.
    storeList = event.getStoreList();
    reloadList(storeList);
    addMarker();

    // With search open, the search is rerun so its results also reflect the new filter.
    if(getSearchView().isSearchOpen()) {
      AsyncTaskLoader<Object> job = new AsyncTaskLoader<Object>(getBaseContext()) {
        @Override
        public Object loadInBackground() {
          StoreJob.searchStore(StoreActivity.TAG, storeSearchQuery, storeFilterAdapter
              .getSelectedItem());
          return null;
        }
      };
      startJob(job);
    }

    // Each selected feature gets an icon with an 8 dp left margin in the filter bar.
    int px = (int) MyApplication.getContext().dpToPx(8);
    storeFilterList.removeAllViews();
    for (Store.FeatureType featureType : storeFilterAdapter.getSelectedItem()) {
      ImageView imageView = new ImageView(this);
      ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams
          (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.leftMargin = px;
      imageView.setLayoutParams(layoutParams);
      imageView.setImageResource(featureType.getDrawableResId());
      storeFilterList.addView(imageView);
    }
    // The filter bar is visible only when at least one feature is selected.
    if (storeFilterAdapter == null
        || storeFilterAdapter.getSelectedItem() == null
        || storeFilterAdapter.getSelectedItem().isEmpty()
        ) {
      storeFilterContainer.setVisibility(View.GONE);
    } else {
      storeFilterContainer.setVisibility(View.VISIBLE);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStoreSearchHistoryListEvent(final StoreSearchHistoryListEvent event) {

    storeSearchHistoryList = event.getStoreSearchHistoryList();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStoreSearchHistoryEvent(final StoreSearchHistoryEvent event) {
    // The text is only placed in the search view; false means it is not submitted.
    getSearchView().setQuery(event.getText(), false);
  }

  /**
   * Keeps only stores with both coordinates inside currentVisible, so the list matches the map.
   * Example: with 10 stores, 3 inside the bounds and 1 lacking a latitude, the adapter gets 3;
   * with no bounds yet, it gets an empty list.
   */
  private void reloadList(final List<Store> storeList) {
    List<Store> list = new ArrayList<>();
    for (Store store : storeList) {
      if (currentVisible == null) {
        break;
      }
      if (store.getLatitude() != null && store.getLongitude() != null) {
        if (currentVisible.contains(new LatLng(store.getLatitude(), store.getLongitude()))) {
          list.add(store);
        }
      }
    }
    storeAdapter.setStoreList(list);
    storeAdapter.notifyDataSetChanged();
  }

  /**
   * Markers are rebuilt from the adapter's list, not storeList, so only stores shown in the list
   * get markers.
   */
  private void addMarker() {
    if (clusterManager == null || storeAdapter == null) {
      return;
    }
    // Items are cleared first and cluster() always runs, so an empty list removes the old markers
    // from the map.
    clusterManager.clearItems();
    List<Store> list = this.storeAdapter.getStoreList();
    if (list != null && !list.isEmpty()) {
      for (Store store : list) {
        if (store.getLatitude() != null && store.getLongitude() != null) {
          StoreClusterItem item = new StoreClusterItem(store);
          clusterManager.addItem(item);
        }
      }
    }
    clusterManager.cluster();
  }

  @Override
  protected void sendEvent() {
    // Logs the screen load, page impression and current screen for analytics.
    ContentsManager.logEvent("Store Search - Store screen loaded", null);
    ContentsManager.logPageImpression("store - map", null, null, null, null);
    FirebaseEvent.setCurrentScreen(this, FirebaseEvent.ContentType.screen_store_map, null);
  }

  @Override
  protected void onLocationDenied() {
    // Goes through the latch below, so a denial triggers at most one new request until the toggle
    // is tapped.
    requestPermissions4Location();
  }

  @Override
  protected void requestPermissions4Location() {
    // Sets the latch before asking, so repeated denials do not loop into further requests.
    if (!disableRequestPermissions) {
      disableRequestPermissions = true;
      super.requestPermissions4Location();
    }
  }

  /**
   * Builds the dialog that showLocationDialog shows through WrapperDialogFragment: a message and
   * one negative button that dismisses it.
   */
  @Override
  public Dialog onCreateDialog(final WrapperDialogFragment dialogFragment, final Bundle savedInstanceState) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(contextThemeWrapper);
    builder.content(R.string.dialog_store_location_text);
    builder.negativeText(R.string.dialog_store_location_negative);
    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
      @Override
      public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
        dialog.dismiss();
      }
    });
    return builder.build();
  }

  private void showLocationDialog(final String parentDialogTag) {
    // Shown under the given tag, which onLocationGranted checks to avoid showing a second copy.
    WrapperDialogFragment dialogFragment = WrapperDialogFragment.newInstance(this);
    dialogFragment.show(getSupportFragmentManager(), parentDialogTag);
  }

  @Override
  public void onSearchClick() {

    getSearchView().showSearch();
  }

  @Override
  public void onFilterClick() {
    // The filter dialog lists storeFilterAdapter's features; Apply posts the current selection and
    // Clear resets it before posting.
    final MaterialDialog.Builder builder = new MaterialDialog.Builder(contextMDV0720);
    builder.title("絞り込み");
    builder.adapter(storeFilterAdapter, null);
    builder.negativeText("クリア");
    builder.positiveText("適用");
    builder.positiveColorRes(R.color.btn_border);
    builder.negativeColorRes(R.color.btn_border);
    builder.showListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(final DialogInterface dialog) {
        ContentsManager.logPageImpression("store - filter", null, null, null, null);
        new FirebaseEvent(FirebaseEvent.ContentType.screen_store_filter,"shown").logEvent();
      }
    });
    final MaterialDialog materialDialog = builder.build();
    TextView actionButton = materialDialog.getActionButton(DialogAction.POSITIVE);
    // These listeners replace the button handling the dialog set up, so each one dismisses the
    // dialog itself.
    actionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        StoreFilterEvent event = new StoreFilterEvent();
        event.setFeatureTypeList(storeFilterAdapter.getSelectedItem());
        EventBus.getDefault().post(event);
        materialDialog.dismiss();
      }
    });
    // Guards both buttons against rapid repeated taps.
    McdClickGuard.guard(actionButton);
    TextView actionButton2 = materialDialog.getActionButton(DialogAction.NEGATIVE);
    actionButton2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        storeFilterAdapter.reset();
        StoreFilterEvent event = new StoreFilterEvent();
        event.setFeatureTypeList(storeFilterAdapter.getSelectedItem());
        EventBus.getDefault().post(event);
        materialDialog.dismiss();
      }
    });
    McdClickGuard.guard(actionButton2);
    materialDialog.show();
  }

  /**
   * Runs the given loader under the shared id 0; restartLoader creates it through onCreateLoader,
   * which starts it at once with forceLoad. Jobs return null and report their results through
   * EventBus, so the finish callback does nothing.
   */
  private void startJob(final AsyncTaskLoader<Object> storeRequestJob) {
    LoaderManager.LoaderCallbacks<Object> callback = new LoaderManager.LoaderCallbacks<Object>() {
      @Override
      public Loader<Object> onCreateLoader(final int id, final Bundle args) {
        storeRequestJob.forceLoad();
        return storeRequestJob;
      }

      @Override
      public void onLoadFinished(final Loader<Object> loader, final Object data) {
        //no op.
      }

      @Override
      public void onLoaderReset(final Loader<Object> loader) {
        //no op.
      }
    };
    getSupportLoaderManager().restartLoader(0, null, callback);
  }
}

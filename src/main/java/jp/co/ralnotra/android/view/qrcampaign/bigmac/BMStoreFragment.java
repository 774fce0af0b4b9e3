/*
 * Shows a map of stores with clustered markers limited to the area in view, plus a search box that
 * switches a list between saved search history and search results. Loaders run StoreJob calls in
 * the background, and data comes back through EventBus subscribers on the main thread, which
 * update the full store list, the visible subset and the markers. The map is added in
 * onViewCreated, and onMapReady arms a one-time flag. The first onLocationGranted call after that
 * flag is set configures the map's controls, camera listeners and cluster manager. The location
 * listener exists only between onStart and onStop, and choosing a store saves it to preferences
 * and posts a goConfirm click event.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.store.StoreListEvent;
import jp.co.ralnotra.android.event.store.StoreSearchHistoryEvent;
import jp.co.ralnotra.android.event.store.StoreSearchHistoryListEvent;
import jp.co.ralnotra.android.event.store.StoreSearchListEvent;
import jp.co.ralnotra.android.job.StoreJob;
import jp.co.ralnotra.android.model.Store;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.SystemFeatureUtil;
import jp.co.ralnotra.android.view.beacon.util.LocationProviderEvent;
import jp.co.ralnotra.android.view.common.DividerItemDecoration;
import jp.co.ralnotra.android.view.common.WrapperDialogFragment;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacStoreSearchEvent;
import jp.co.ralnotra.android.view.store.StoreClusterItem;
import jp.co.ralnotra.android.view.store.StoreClusterRenderer;
import jp.co.ralnotra.android.view.store.StoreSearchHistoryAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BMStoreFragment extends BMBaseFragment implements OnMapReadyCallback {

    private static final String TAG = BMStoreFragment.class.getSimpleName();

    private Unbinder unbinder;

    @BindView(R.id.btn_back)
    ImageButton btnBack;

    @BindView(R.id.layout_store)
    PercentRelativeLayout layoutStore;

    @BindView(R.id.search_view)
    EditText searchView;

    @BindView(R.id.store_location_toggle)
    ToggleButton locationToggle;

    @BindView(R.id.btn_search_cancel)
    Button btnSearchCancel;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * locationListener and locationManager are created in onStart and set to null in onStop;
     * provider names the provider currently registered for updates, or null when none is.
     */
    private LocationListener locationListener;
    private LocationManager locationManager;
    private String provider;
    private GoogleMap googleMap;
    /**
     * storeList holds the latest list from onStoreListEvent, visibleStoreList the subset inside
     * currentVisible, and currentVisible the bounds from the last camera idle (null until the
     * first idle).
     */
    private List<Store> storeList;
    private List<Store> visibleStoreList;
    private LatLngBounds currentVisible;

    /**
     * Created only in the first-run branch of onLocationGranted, so addMarker does nothing before
     * the map is set up.
     */
    private ClusterManager<StoreClusterItem> clusterManager;

    /**
     * Both adapters are swapped in and out of the same recyclerView, depending on whether history
     * or search results are being shown.
     */
    private BMStoreSearchAdapter storeSearchAdapter = new BMStoreSearchAdapter(TAG);
    private StoreSearchHistoryAdapter storeSearchHistoryAdapter = new StoreSearchHistoryAdapter(TAG);

    /**
     * Replaced wholesale by onStoreSearchHistoryListEvent and appended to by search.
     */
    private List<String> storeSearchHistoryList;
    /**
     * True between onResume and onPause; onProviderDisabled only reacts while it is true.
     */
    private boolean isForeground;
    /**
     * Set by onBigMacStoreSearchEvent and read by BigMacStoreClusterRenderer to decide whether the
     * stored BigMac store number is kept after its info window opens.
     */
    private boolean isTransition = false;

    // マップ、ロケーションの初期化済みのステートチェック
    private int enableGoNext = 0;


    public BMStoreFragment() {
    }

    /**
     * Rebuilds every marker from visibleStoreList: all items are cleared, one item is added per
     * store with both coordinates, then cluster() redraws. An empty visible list still reaches
     * cluster(), which removes the markers left from the previous area.
     */
    private void addMarker() {

        if(clusterManager != null && visibleStoreList != null) {

            clusterManager.clearItems();

            if(!visibleStoreList.isEmpty()) {
                for (Store store : visibleStoreList) {
                    if (store.getLatitude() == null || store.getLongitude() == null) {
                        continue;
                    }
                    StoreClusterItem storeClusterItem = new StoreClusterItem(store);
                    clusterManager.addItem(storeClusterItem);
                }
            }
            clusterManager.cluster();
        }
    }

    /**
     * The loader's own result is null and the callbacks ignore it; store lists reach this fragment
     * only through onStoreListEvent.
     */
    private void getStore() {

        AsyncTaskLoader<Object> asyncTaskLoader = new AsyncTaskLoader<Object>(getContext()) {
            @Override
            public Object loadInBackground() {
                StoreJob.getStore(TAG);
                return null;
            }
            @Override
            protected void onStartLoading() {
                super.onStartLoading();
            }
        };

        startJob(asyncTaskLoader);
    }

    /**
     * キーボードの非表示
     */
    private void hideSoftKeyboard(Context context, View editText) {
        if (editText != null) {
            // Flag 0 hides the keyboard for the window that owns the view. Clearing focus
            // afterwards lets a later tap focus the field again and fire onFocusChange(true),
            // which reopens the list.
            InputMethodManager imm= (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(),
                    0);
            editText.clearFocus();
        }
    }

    public static BMStoreFragment newInstance() {
        BMStoreFragment fragment = new BMStoreFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 現在の表示範囲内にある店舗だけを抽出
     */
    private void reloadList(List<Store> list) {
        // One list instance is reused and cleared on each call, so stores from a previous camera
        // area never linger.
        if(visibleStoreList == null) {
            visibleStoreList = new ArrayList<>();
        }

        visibleStoreList.clear();

        for(Store store : list) {
            // Until the first camera idle the bounds are unknown, and the list stays empty.
            // Example: bounds spanning latitudes 10 to 20 keep a store at latitude 15 only if its
            // longitude is also inside; a store with a null coordinate is skipped.
            if(currentVisible == null) {
                break;
            }

            if(store.getLatitude() == null || store.getLongitude() == null) {
                continue;
            }

            if(currentVisible.contains(new LatLng(store.getLatitude(), store.getLongitude()))) {
                visibleStoreList.add(store);
            }
        }
    }

    private void search(final String query) {
        if(storeSearchHistoryList == null) {
            storeSearchHistoryList = new ArrayList<>();
        }
        // Each query is appended, so searching the same text again stores it again.
        storeSearchHistoryList.add(query);
        // The copy is made on the main thread so the background save writes a fixed list, even if
        // onStoreSearchHistoryListEvent later replaces storeSearchHistoryList.
        final List<String> historyToSave = new ArrayList<>(storeSearchHistoryList);

        // 更新された履歴リストを保存して検索
        AsyncTaskLoader<Object> asyncTaskLoader = new AsyncTaskLoader<Object>(getContext()) {
            @Override
            public Object loadInBackground() {
                // History is saved before the search runs, in the same background call.
                StoreJob.saveStoreSearchHistory(TAG, historyToSave);
                StoreJob.searchStoreMain(TAG, query, null);
                return null;
            }
        };

        startJob(asyncTaskLoader);
    }

    /**
     * Saving the store's coordinates as the last location makes the next map setup in
     * onLocationGranted centre the camera there.
     */
    private void showConfirm(Store store) {
        showRecyclerView(false);
        // The last location is saved only when the store has both coordinates.
        if (store.getLatitude() != null && store.getLongitude() != null) {
            ContentsManager.Preference.setLastLocation(new LatLng(store.getLatitude(), store.getLongitude()));
        }
        ContentsManager.Preference.setBigMacStoreInfo(store);
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goConfirm, store));
    }

    private void showLocationDialog(String tag) {
        WrapperDialogFragment wrapperDialogFragment = WrapperDialogFragment.newInstance(this);
        // The dialog is shown in the activity's fragment manager under the given tag.
        wrapperDialogFragment.show(getActivity().getSupportFragmentManager(), tag);
    }

    /**
     * The list and the cancel button take the place of the location toggle. The display event is
     * logged only when the list goes from hidden to shown, so repeated calls with true log once;
     * hiding also closes the keyboard.
     */
    private void showRecyclerView(boolean show) {
        if(show) {
            if(recyclerView.getVisibility() != View.VISIBLE) {
                ContentsManager.logEvent("BIGMac50th-storeSearch-Display", null); // analytics
            }
            btnSearchCancel.setVisibility(View.VISIBLE);
            locationToggle.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            btnSearchCancel.setVisibility(View.GONE);
            locationToggle.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            hideSoftKeyboard(getContext(), searchView);
        }
    }

    /**
     * Every job uses loader id 0 with restartLoader, so starting a job replaces the previous id-0
     * loader, including the empty one from onViewCreated. onCreateLoader calls forceLoad before
     * returning, so the work starts at once.
     */
    private void startJob(final AsyncTaskLoader<Object> asyncTaskLoader) {
        LoaderManager.LoaderCallbacks<Object> loaderCallbacks = new LoaderManager.LoaderCallbacks<Object>() {
            @NonNull
            @Override
            public Loader<Object> onCreateLoader(int id, @Nullable Bundle args) {
                asyncTaskLoader.forceLoad();
                return asyncTaskLoader;
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Object> loader, Object data) {
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Object> loader) {

            }
        };

        getLoaderManager().restartLoader(0, null, loaderCallbacks);

    }

    @Override
    public boolean onBackKey() {
        // Back first closes an open list; otherwise it acts like the back button. Returning true
        // in both cases consumes the key.
        if(recyclerView.getVisibility() == View.VISIBLE) {
            showRecyclerView(false);
        } else {
            onClickBackButton();
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacStoreSearchEvent(BigMacStoreSearchEvent event) {
        Store store = (event != null) ? event.getStoreInfo() : null;
        if (store != null) {
            // isTransition is set before the camera moves, so markers rendered at the new position
            // keep the stored store number. The camera jumps to zoom 15 only when both coordinates
            // exist, but the store is confirmed either way.
            isTransition = true;
            if (store.getLatitude() != null && store.getLongitude() != null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(store.getLatitude(), store.getLongitude()),
                        15f));
            }
            showConfirm(store);
        }
    }

    @OnClick(R.id.search_view)
    void onClick(View v) {
        // Opens the list and requests history only when it is hidden; the history itself is shown
        // by onStoreSearchHistoryListEvent.
        if(recyclerView.getVisibility() != View.VISIBLE) {
            showRecyclerView(true);
            StoreJob.getStoreSearchHistory(TAG);
        }
    }

    @OnClick(R.id.btn_back)
    void onClickBackButton() {
        // The list is closed first so the keyboard is hidden before the goBack event is posted.
        if(recyclerView.getVisibility() == View.VISIBLE) {
            showRecyclerView(false);
        }
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBack));
    }

    @OnClick(R.id.btn_search_cancel)
    void onClickSearchCancelButton() {
        searchView.setText("");
        showRecyclerView(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_bm_store, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if the view was never bound. ButterKnife throws
        // IllegalStateException when bindings are already cleared, and that exception is ignored
        // here.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException ise) {
        }
    }

    @OnEditorAction(R.id.search_view)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled, and blank text starts no search. Returning true
        // consumes every editor action, including the ones that are ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = (searchView.getText() != null) ? searchView.getText().toString() : "";
            if(!text.isEmpty()) {
                hideSoftKeyboard(getContext(), searchView);
                search(text);
            }
        }
        return true;
    }

    @OnFocusChange(R.id.search_view)
    void onFocusChange(View v, boolean hasFocus) {
        // Unlike onClick, this runs on every focus gain, even when the list is already visible.
        if(hasFocus) {
            showRecyclerView(true);
            StoreJob.getStoreSearchHistory(TAG);
        }
    }

    public void onLocationGranted(boolean granted) {
        // マップ初期化直後の呼び出しかどうか (1: 初期化直後)
        int flag = enableGoNext;
        // The flag is reset at once, so only the first call after onMapReady does the map setup
        // below. Later calls, such as those from onProviderDisabled, skip it.
        enableGoNext = 0;

        // トグルが無効で位置情報が使えない場合はトグルを戻す
        if (!((locationToggle.isEnabled() || (SystemFeatureUtil.isGrantedGPS(getContext()) &&
                SystemFeatureUtil.isEnabledGPS(getContext())))))
        {
            locationToggle.setChecked(false);
            locationToggle.setEnabled(true);
        }

        // トグルにより「位置情報を利用」へ変更された時
        if (locationToggle.isChecked()) {
            // 位置情報の権限が無い
            if (!granted) {
                // Without permission the toggle is simply unchecked, and no dialog is shown.
                locationToggle.setChecked(false);
            } else {
                // 位置情報がOFFの場合のチェック
                if (!(SystemFeatureUtil.isGrantedGPS(getContext()) && SystemFeatureUtil.isEnabledGPS(getContext()))) {
                    locationToggle.setChecked(false);
                    // マップ初期化直後の呼び出しではダイアログを表示しない
                    if (flag == 0) {
                        // すでにエラーダイアログを表示済みの場合はダイアログの制御は不要
                        if (getChildFragmentManager().findFragmentByTag("Dialog_Location") == null) {
                            showLocationDialog("Dialog_Location");
                        }
                    }
                }
            }
        }

        // 「位置情報を利用」OK
        if (locationToggle.isChecked()) {
            try {
                // The network provider is tried before GPS, and the first enabled one wins.
                // Example: with "gps" registered and network now enabled, the loop removes the gps
                // updates and registers network at 2000 ms / 50 m. If the enabled provider equals
                // the current one, nothing is re-registered. If neither provider is enabled, the
                // existing registration stays as it is.
                for (String tmp : Arrays.asList(
                        LocationManager.NETWORK_PROVIDER,
                        LocationManager.GPS_PROVIDER
                ))
                {
                    if (locationManager.isProviderEnabled(tmp)) {
                        // 2パターン
                        // 1.前回と同じ場合(変わっていない場合)
                        // 2.変わった場合
                        if (tmp.equals(provider)) {
                            break;
                        }
                        if (provider != null) {
                            locationManager.removeUpdates(locationListener);
                            provider = null;
                        }
                        locationManager.requestLocationUpdates(
                                tmp,    // プロバイダ
                                2000,   // 通知のインターバル（ミリ秒）
                                50,     // 位置情報が変化する最低距離（メートル)
                                locationListener // コールバック
                        );
                        provider = tmp;
                        break;
                    }
                }
            } catch (Exception e) {
                // Any failure while registering, such as a SecurityException, unchecks the toggle,
                // and the code below then removes updates.
                locationToggle.setChecked(false);
            }
        }

        // onStart reads this saved value back into the toggle the next time the fragment starts.
        ContentsManager.Preference.setAutoLocation(locationToggle.isChecked());

        // 位置情報がOFFの場合最新のlistenerを削除する
        if (!locationToggle.isChecked()) {
            try {
                locationManager.removeUpdates(locationListener);
                provider = null;
            } catch (Exception ex) {
            }
        }

        // One-time map setup: the built-in controls are turned off, and the my-location layer is
        // enabled only when permission was granted and the toggle is still checked.
        if (flag == 1) {
            UiSettings settings = googleMap.getUiSettings();

            // 現在位置ボタンを非表示
            settings.setMyLocationButtonEnabled(false);

            // マップのツールバーを非表示
            settings.setMapToolbarEnabled(false);

            // インドア表示のボタン表示OFF
            settings.setIndoorLevelPickerEnabled(false);

            // コンパス表示OFF
            settings.setCompassEnabled(false);

            // zoomButton非表示
            settings.setZoomControlsEnabled(false);

            if (granted &&locationToggle.isChecked()) {
                // 現在位置表示
                googleMap.setMyLocationEnabled(true);
            }

            // マップの表示中箇所、表示可能範囲の変更処理
            LatLng defaultLocation = ContentsManager.Preference.getLastLocation();

            // The camera starts at the last saved location at zoom 15. That value is updated by
            // camera idle, by location changes and by showConfirm.
            Logger.debug(TAG, "defaultLocation " + defaultLocation.toString());

            // センターを設定
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    defaultLocation,
                    15f));

            // On each idle the camera centre is saved and the cluster manager is notified, then
            // the visible bounds are recomputed and markers redrawn. While storeList is null or
            // empty, reloadList is skipped and addMarker redraws whatever visibleStoreList already
            // holds.
            googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {

                    ContentsManager.Preference.setLastLocation(googleMap.getCameraPosition().target);
                    clusterManager.onCameraIdle();

                    // 現在マップで表示中のエリアを取得
                    VisibleRegion region = googleMap.getProjection().getVisibleRegion();
                    currentVisible = region.latLngBounds;

                    if(storeList != null && !storeList.isEmpty()) {
                        reloadList(storeList);
                    }
                    addMarker();

                }
            });

            // A user drag calls onProviderDisabled. In the foreground that runs
            // onLocationGranted(false), which unchecks the toggle, removes location updates and
            // saves auto-location as off, so the camera stops following the device once the user
            // pans.
            googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
                @Override
                public void onCameraMoveStarted(int i) {
                    if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                        locationListener.onProviderDisabled(null);
                    }
                }
            });

            // マーカータップされた時
            clusterManager = new ClusterManager<>(getContext(), googleMap);
            // The renderer is the inner subclass below, which opens the info window of the stored
            // BigMac store.
            clusterManager.setRenderer(new BigMacStoreClusterRenderer(ContentsManager.getApplicationContext(), googleMap, clusterManager));
            clusterManager.setAlgorithm(new NonHierarchicalDistanceBasedAlgorithm<StoreClusterItem>());
            // Tapping a store's info window confirms that store, just as a search selection does.
            clusterManager.setOnClusterItemInfoWindowClickListener(new ClusterManager.OnClusterItemInfoWindowClickListener<StoreClusterItem>() {
                @Override
                public void onClusterItemInfoWindowClick(StoreClusterItem storeClusterItem) {
                    Store store = storeClusterItem.getStore();
                    if (store != null) {
                        showConfirm(store);
                    }
                }
            });
            // Tapping a cluster zooms in one level around it, for example from 15 to 16. Returning
            // true stops the default cluster handling.
            clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<StoreClusterItem>() {
                @Override
                public boolean onClusterClick(Cluster<StoreClusterItem> cluster) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(),
                            googleMap.getCameraPosition().zoom + 1));
                    return true;
                }
            });

            // Marker and info-window events from the map go to the cluster manager, which
            // dispatches them to the listeners set above.
            googleMap.setOnMarkerClickListener(clusterManager);
            googleMap.setOnInfoWindowClickListener(clusterManager);
            // getInfoWindow always returns a full custom view showing the marker title. The maps
            // library uses getInfoContents only when getInfoWindow returns null, so its null is
            // never used here.
            googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    View view = View.inflate(getContext(), R.layout.content_store_marker_info_contents, null);
                    TextView txt = view.findViewById(R.id.store_marker_info_name);
                    txt.setText(marker.getTitle());
                    return view;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });

            // マーカー描画
            addMarker();
        }
    }

    /**
     * The null check covers events arriving outside onStart to onStop. Enabling does nothing
     * because onProviderEnabled is empty, while disabling leads to onLocationGranted(false) in the
     * foreground.
     */
    @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
    public void onLocationProviderEvent(LocationProviderEvent event) {
        if (locationListener != null) {
            if (event.getEnabledGPS()) {
                locationListener.onProviderEnabled(null);
            } else {
                locationListener.onProviderDisabled(null);
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // 現在位置のボタン処理
        locationToggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                FragmentActivity activity = getActivity();
                if (activity instanceof BMEntryActivity) {
                    ((BMEntryActivity) activity).setDisableRequestPermissions(false);
                    ((BMEntryActivity) activity).checkPermissionSuper();
                }
            }
        });

        this.googleMap = googleMap;
        // インドア表示
        googleMap.setIndoorEnabled(false);

        // Armed before the permission check below, so the next onLocationGranted call performs the
        // one-time map setup.
        enableGoNext = 1;

        FragmentActivity activity = getActivity();
        if (activity instanceof BMEntryActivity) {
            ((BMEntryActivity) activity).checkPermissionSuper();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
        // Stores are fetched again on every resume, not only the first time.
        getStore();
        ContentsManager.logEvent("BIGMac50th-store-Display", null); // analytics
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is hidden on each start, so a returning user sees the map first.
        showRecyclerView(false);

        locationManager = (LocationManager)getContext().getSystemService(Context.LOCATION_SERVICE);
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Logger.debug(TAG, "onLocationChanged() " + ((location == null) ? "null" : location.toString()));
                if(googleMap != null && location != null) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    ContentsManager.Preference.setLastLocation(latLng);

                    // The camera pans to the new position without changing the zoom, and that
                    // position is saved as the last location.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                }
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {
            }

            @Override
            public void onProviderDisabled(String s) {
                if (isForeground) {
                    onLocationGranted(false);
                }
            }
        };

        // The toggle is restored from the saved auto-location setting; onLocationGranted later
        // checks it against permission and provider state.
        locationToggle.setChecked(ContentsManager.Preference.isAutoLocation());
    }

    @Override
    public void onStop() {
        super.onStop();

        // Updates are removed only when a provider was registered; all three fields are then
        // cleared, so location callbacks stop until the next onStart.
        if (locationManager != null && locationListener != null
                && provider != null)
        {
            locationManager.removeUpdates(locationListener);
        }
        provider = null;
        locationListener = null;
        locationManager = null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreListEvent(StoreListEvent event) {
        try {
            // A null list means the fetch failed. The dialog's OK button retries getStore, its
            // other button posts goClose, and nothing on the map changes.
            if (event.getStoreList() == null)
            {
                showBigMacRetryDialog(R.string.dialog_bm_failure_connection,
                        R.string.common_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getStore();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goClose));
                            }
                        });
                return;
            }


            storeList = event.getStoreList();
            reloadList(storeList);
            addMarker();
        } finally {
            // Runs on the failure path too, because the early return still passes through finally.
            event.isFinish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreSearchHistoryEvent(StoreSearchHistoryEvent event) {
        String text = event.getText();
        // A chosen history entry fills the box and is searched again, which appends it to the
        // history once more.
        searchView.setText(text);
        search(text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreSearchHistoryListEvent(StoreSearchHistoryListEvent event) {
        // The history adapter is put back in place, because a previous search may have switched
        // the list to results.
        storeSearchHistoryList = event.getStoreSearchHistoryList();
        showRecyclerView(true);
        recyclerView.setAdapter(storeSearchHistoryAdapter);
        storeSearchHistoryAdapter.setStoreSearchHistoryList(event.getStoreSearchHistoryList());
        storeSearchHistoryAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreSearchListEvent(StoreSearchListEvent event) {
        // Search results replace whatever adapter the list was showing, usually the history.
        recyclerView.setAdapter(storeSearchAdapter);
        storeSearchAdapter.setStoreList(event.getStoreList());
        storeSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, since the map setup and the list setup below use them.
        unbinder = ButterKnife.bind(this, view);

        McdClickGuard.guard(btnBack);

        // Setup Map
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.store_map_container, mapFragment);
        fragmentTransaction.commit();
        // onMapReady runs later, once the child map fragment's map is available.
        mapFragment.getMapAsync(this);

        // Setup Store Search Recycler
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(storeSearchHistoryAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), null, true, true));

        LoaderManager.LoaderCallbacks<Object> loaderCallbacks = new LoaderManager.LoaderCallbacks<Object>() {
            @NonNull
            @Override
            public Loader<Object> onCreateLoader(int id, @Nullable Bundle args) {
                AsyncTaskLoader<Object> asyncTaskLoader = new AsyncTaskLoader<Object>(getContext()) {
                    @Override
                    public Object loadInBackground() {
                        return null;
                    }

                };
                asyncTaskLoader.forceLoad();

                return asyncTaskLoader;
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Object> loader, Object data) {

            }

            @Override
            public void onLoaderReset(@NonNull Loader<Object> loader) {

            }
        };

        // initLoader keeps an existing id-0 loader, while startJob's restartLoader replaces it;
        // this loader's background work returns null.
        getLoaderManager().initLoader(0, null, loaderCallbacks);

    }

    /**
     * マーカー描画
     */
    private class BigMacStoreClusterRenderer extends StoreClusterRenderer {

        BigMacStoreClusterRenderer(Context context, GoogleMap map, ClusterManager<StoreClusterItem> clusterManager) {
            super(context, map, clusterManager);
        }

        @Override
        protected void onClusterItemRendered(StoreClusterItem clusterItem, Marker marker) {
            // After the default rendering, a store whose id equals the stored BigMac store number
            // gets its info window opened; only a non-negative stored number can match. When
            // isTransition is false the stored number is cleared, so the window opens once; when
            // it is true the number is kept.
            super.onClusterItemRendered(clusterItem, marker);

            int bmStoreNumber = ContentsManager.Preference.getBigMacStoreNumber();
            if (bmStoreNumber >= 0 &&
                clusterItem.getStore().getId() == bmStoreNumber)
            {
                getMarker(clusterItem).showInfoWindow();
                if (!isTransition) {
                    ContentsManager.Preference.setBigMacStoreNumber(null);
                    isTransition = false;
                }
            }
        }
    }

}

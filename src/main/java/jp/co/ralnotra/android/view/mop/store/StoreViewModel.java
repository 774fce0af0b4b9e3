package jp.co.ralnotra.android.view.mop.store;

import android.location.Location;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.dorreria.orderandpay.sdk.DorreriaOrderPay;
import com.dorreria.orderandpay.sdk.orders.models.FullOrder;
import com.dorreria.orderandpay.sdk.stores.models.AdditionalProperties;
import com.dorreria.orderandpay.sdk.stores.models.OpeningHours;
import com.dorreria.orderandpay.sdk.stores.models.Store;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.cache.StoreCache;
import jp.co.ralnotra.android.model.Store.FeatureType;
import jp.co.ralnotra.android.overflow.model.McdDirExtKt;
import jp.co.ralnotra.android.overflow.model.ServiceHours;
import jp.co.ralnotra.android.util.MopUtil;
import jp.co.ralnotra.android.view.mop.Cart.Cart;
import jp.co.ralnotra.android.view.mop.adapter.FeaturesListAdapter;
import jp.co.ralnotra.android.view.mop.adapter.OpeningHoursListAdapter;
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager;
import jp.co.ralnotra.android.view.mop.base.BaseViewModel;
import jp.co.ralnotra.android.view.mop.commons.Constants;
import jp.co.ralnotra.android.view.mop.commons.DateFormat;
import jp.co.ralnotra.android.view.mop.utils.Utils;

import unnamed.StoreExtKt;

/**
 * One store of the order-and-pay SDK as the store list, the map pins and the order screens show
 * it. Getters read {@code store} on each call and give empty text, zero or false while it is null.
 */
public class StoreViewModel extends BaseViewModel {

    /** Why a store heads the list; NORMAL stores carry no label. */
    public enum StoreType {
        NORMAL(0),
        NEAREST(R.string.store_type_nearest),
        LASTORDER(R.string.store_type_last_order);

        @StringRes
        private final int labelResId;

        StoreType(@StringRes int labelResId) {
            this.labelResId = labelResId;
        }
    }

    private static final String FEATURE_CURB_SIDE = "CURB_SIDE_DELIVERY";
    private static final String FEATURE_FRONT_COUNTER_EAT_IN = "FRONT_COUNTER_EAT_IN";

    private Store store;
    private StoreType storeType = StoreType.NORMAL;
    /** Metres from the location given to loadDistance; 0 until then. */
    private float distance = 0f;
    private final MutableLiveData<LatLng> currentLocation = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isShowStoreOperatingState = new MutableLiveData<>(true);
    private final MutableLiveData<StringBuffer> openHourDay = new MutableLiveData<>();
    private final MutableLiveData<StringBuffer> openHourTime = new MutableLiveData<>();
    private final MutableLiveData<StringBuffer> drivethroughOpenHourTime = new MutableLiveData<>();

    public static StoreViewModel newInstance(Store store) {
        StoreViewModel model = new StoreViewModel();
        model.setStore(store);
        return model;
    }

    /**
     * The store the user saved as default, or null when none is saved.
     */
    @Nullable
    public static StoreViewModel newInstanceOfDefaultStore() {
        Store defaultStore = DorreriaOrderPay.Companion.sharedInstance().getConfigurationProvider().getUserDefaultStore();
        return defaultStore == null ? null : newInstance(defaultStore);
    }

    public Store getStore() {
        return store;
    }

    /**
     * Also refreshes today's opening-hours texts.
     */
    public void setStore(Store store) {
        this.store = store;
        OpeningHours today = MopUtil.INSTANCE.getTodaysOpeningHoursOfStore(store);
        String day = "";
        if (today != null) {
            day = MopUtil.INSTANCE.formatDate(today.getDate(), DateFormat.SERVER_DATE_TIME_NO_Z.getRaw(),
                    DateFormat.MONTH_DAY.getRaw(), Constants.DEFAULT_LOCALE) + " " + today.getDay();
        }
        openHourDay.setValue(new StringBuffer(day));
        openHourTime.setValue(new StringBuffer(MopUtil.INSTANCE.getStoreTimingToDisplay(today)));
        ServiceHours driveThruHours = store == null ? null : McdDirExtKt.getDriveThruServiceHours(store);
        String driveThruText = driveThruHours == null ? null : driveThruHours.getWeekdayHours();
        drivethroughOpenHourTime.setValue(new StringBuffer(driveThruText == null ? "" : driveThruText));
    }

    public StoreType getStoreType() {
        return storeType;
    }

    public void setStoreType(StoreType storeType) {
        this.storeType = storeType;
    }

    public String getStoreTypeValue() {
        return storeType == StoreType.NORMAL ? "" : MopUtil.INSTANCE.getString(storeType.labelResId);
    }

    public MutableLiveData<LatLng> getCurrentLocation() {
        return currentLocation;
    }

    /**
     * False hides the opening state label of the store row.
     */
    public MutableLiveData<Boolean> getIsShowStoreOperatingState() {
        return isShowStoreOperatingState;
    }

    public boolean isShowOperatingState() {
        return !Boolean.FALSE.equals(isShowStoreOperatingState.getValue());
    }

    public MutableLiveData<StringBuffer> getOpenHourDay() {
        return openHourDay;
    }

    public MutableLiveData<StringBuffer> getOpenHourTime() {
        return openHourTime;
    }

    public MutableLiveData<StringBuffer> getDrivethroughOpenHourTime() {
        return drivethroughOpenHourTime;
    }

    /**
     * Measures from the given point to the store. It only computes, so list builders may call it
     * off the main thread.
     */
    public void loadDistance(LatLng location) {
        if (store == null || location == null) return;
        distance = distanceTo(location);
    }

    public float getDistance() {
        return distance;
    }

    /**
     * From the current location when one is set, else from the point given to loadDistance; empty
     * when neither is known.
     */
    public String getDistanceStr() {
        LatLng location = currentLocation.getValue();
        if (store != null && location != null) {
            return MopUtil.INSTANCE.formatDistance(distanceTo(location));
        }
        return distance > 0f ? MopUtil.INSTANCE.formatDistance(distance) : "";
    }

    private float distanceTo(LatLng location) {
        float[] results = new float[1];
        Location.distanceBetween(location.latitude, location.longitude, store.getLatitude(), store.getLongitude(), results);
        return results[0];
    }

    public int getStoreId() {
        return store == null ? 0 : store.getId();
    }

    public String getStoreName() {
        return store == null ? "" : store.getName();
    }

    public String getStoreAddress() {
        return store == null ? "" : Utils.Companion.getValueOrNone(store.getAddress());
    }

    public String getPhoneNumber() {
        return store == null ? "" : Utils.Companion.getValueOrNone(store.getPhone());
    }

    public String getStoreImage() {
        return store == null ? "" : StoreExtKt.getImageUrl(store);
    }

    public LatLng getStoreLatLang() {
        return store == null ? new LatLng(0.0, 0.0) : new LatLng(store.getLatitude(), store.getLongitude());
    }

    public int getStorePinIcon() {
        return store != null && StoreExtKt.isFavorite(store) ? R.drawable.ic_store_pin_favorite : R.drawable.ic_store_pin_normal;
    }

    public String getNumberOfCarParks() {
        AdditionalProperties properties = store == null ? null : store.getAdditionalProperties();
        return properties != null && properties.getNumCarparks() > 0 ? String.valueOf(properties.getNumCarparks()) : "0";
    }

    public String getNumberOfSeats() {
        AdditionalProperties properties = store == null ? null : store.getAdditionalProperties();
        return properties != null && properties.getNumSeats() > 0 ? String.valueOf(properties.getNumSeats()) : "0";
    }

    /**
     * The id of the order placed last, shown on the check-in screens; empty when there is none.
     */
    public String getOrderID() {
        FullOrder fullOrder = DorreriaOrderPay.Companion.sharedInstance().getConfigurationProvider().getFullOrder();
        return fullOrder == null ? "" : fullOrder.getOrderId();
    }

    private boolean hasFeature(String key) {
        return store != null && store.getFeatureList() != null && store.getFeatureList().contains(key);
    }

    public boolean isSupportDrivethr() {
        return hasFeature(FeatureType.DRIVETHR.getKey());
    }

    /**
     * Table delivery needs the feature and today's table delivery hours to hold now.
     */
    public boolean isTableServiceAvailable() {
        OpeningHours today = MopUtil.INSTANCE.getTodaysOpeningHoursOfStore(store);
        return hasFeature(FeatureType.TABLE_DELIVERY.getKey()) && today != null
                && MopUtil.INSTANCE.isMenuOrServiceAvailableNow(today.getTableDeliveryHours(), true);
    }

    /**
     * Curbside pickup needs the feature and today's curbside hours to hold now.
     */
    public boolean isCurbSideAvailable() {
        OpeningHours today = MopUtil.INSTANCE.getTodaysOpeningHoursOfStore(store);
        return hasFeature(FEATURE_CURB_SIDE) && today != null
                && MopUtil.INSTANCE.isMenuOrServiceAvailableNow(today.getCurbSideDeliveryHours(), true);
    }

    public boolean isFrontCounterEatInAvailable() {
        return hasFeature(FEATURE_FRONT_COUNTER_EAT_IN);
    }

    /**
     * False for no store, today's hours unknown, or outside today's breakfast menu hours.
     */
    public boolean isBreakfastMenuEnabled() {
        OpeningHours today = MopUtil.INSTANCE.getTodaysOpeningHoursOfStore(store);
        return today != null && MopUtil.INSTANCE.isMenuOrServiceAvailableNow(today.getBreakfastMenuHours(), true);
    }

    /**
     * The store's own mobile-order hours decide when it has them; otherwise today's day menu hours.
     */
    public boolean isRegularMenuEnabled() {
        if (store == null) return false;
        Boolean inMopHours = StoreExtKt.isInMopOpeningHours(store);
        if (inMopHours != null) return inMopHours;
        OpeningHours today = MopUtil.INSTANCE.getTodaysOpeningHoursOfStore(store);
        return today != null && MopUtil.INSTANCE.isMenuOrServiceAvailableNow(today.getDayMenuHours(), true);
    }

    /**
     * Open for mobile orders: not switched off, and the breakfast or the regular menu is served now.
     */
    public boolean isStoreEnabled() {
        return store != null && !Boolean.FALSE.equals(store.isEnabled())
                && (isRegularMenuEnabled() || isBreakfastMenuEnabled());
    }

    /**
     * Features in the store's order, each with its icon and label; keys the app does not know show
     * the key itself.
     */
    public FeaturesListAdapter getFeaturesListAdapter() {
        List<FeatureListItemViewModel> items = new ArrayList<>();
        if (store != null && store.getFeatureList() != null) {
            for (String key : store.getFeatureList()) {
                String name = key;
                for (FeatureType type : FeatureType.values()) {
                    if (key.equals(type.getKey())) {
                        name = MopUtil.INSTANCE.getString(type.getStringResId());
                        break;
                    }
                }
                items.add(FeatureListItemViewModel.Companion.newInstance(key, name));
            }
        }
        FeaturesListAdapter adapter = new FeaturesListAdapter();
        adapter.updateItems(items);
        return adapter;
    }

    public OpeningHoursListAdapter getOpeningHoursListAdapter() {
        List<OpeningHoursListItemViewModel> items = new ArrayList<>();
        if (store != null && store.getOpeningHours() != null) {
            for (OpeningHours hours : store.getOpeningHours()) {
                items.add(OpeningHoursListItemViewModel.Companion.newInstance(hours));
            }
        }
        OpeningHoursListAdapter adapter = new OpeningHoursListAdapter();
        adapter.updateItems(items);
        return adapter;
    }

    /**
     * Saved locally always, on the server for a logged-in user, and as the cart's store.
     */
    public void saveThisAsADefaultStore() {
        StoreCache.INSTANCE.cacheDefaultStore(store);
        if (store == null) return;
        if (AuthenticationManager.Companion.isLoggedIn()) {
            DorreriaOrderPay.Companion.sharedInstance().getConfigurationProvider().setUserDefaultStore(store);
        }
        Cart.Companion.sharedInstance().setSelectedStore(store);
    }
}

/*
 * Shows a list of Store entries in a RecyclerView, one content_store row per store, with the name,
 * postcode plus address, and an icon for each recognised feature. A tap on the row view or on its
 * store_container view posts a ScreenEvent on the default EventBus that opens StoreDetailActivity,
 * with the store wrapped by Parceler under KEY_INTENT_STORE; only the row tap also logs a
 * FirebaseEvent. onCreateViewHolder builds StoreHolder instances whose views ButterKnife binds,
 * and onBindViewHolder resets and fills them for each position. The list is held by reference and
 * can be swapped with setStoreList.
 */
package jp.co.ralnotra.android.view.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.ScreenEvent;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.Store;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.McdClickGuard;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreHolder> {

    private static final String TAG = StoreAdapter.class.getSimpleName();

    private List<Store> storeList;
    /**
     * Handed unchanged to each StoreHolder built in onCreateViewHolder.
     */
    private final String tag;

    /**
     * Starts with an empty, non-null list, so getItemCount is zero until setStoreList is called or
     * a caller adds to the list returned by getStoreList.
     */
    public StoreAdapter(String tag) {
        this(new ArrayList<>(), tag);
    }

    /**
     * Returns the live list, so a caller's changes show up on the next bind.
     */
    public List<Store> getStoreList() {
        return storeList;
    }

    /**
     * Stores the reference without copying it and without notifying the adapter; the caller owns
     * the list and any refresh.
     */
    public void setStoreList(List<Store> storeList) {
        this.storeList = storeList;
    }

    public StoreAdapter(List<Store> storeList, String tag) {
        this.storeList = storeList;
        this.tag = tag;
    }

    @Override
    public void onBindViewHolder(final StoreHolder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount()-1, so if the list shrinks
        // without the adapter being notified, get can throw IndexOutOfBoundsException.
        final Store store = storeList.get(position);

        // The listener captures this position's store, and a recycled holder gets a new listener
        // on each bind, so a tap never opens the store of an earlier bind.
        holder.storeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The receiving screen must read this exact key and unwrap it with Parcels.unwrap
                // to get the Store back.
                bundle.putParcelable("KEY_INTENT_STORE", Parcels.wrap(store));

                ScreenEvent event = new ScreenEvent();
                event.setActivityClass(StoreDetailActivity.class);
                event.setBundleData(bundle);
                event.setFinish(false);
                EventBus.getDefault().post(event);
            }
        });
        McdClickGuard.guard(holder.storeContainer);

        /* 店舗名 */
        holder.storeName.setText(store.getName());

        /* 住所 */
        holder.storeAddress.setText(MyApplication.getContext().getString(R.string.store_address, store.getPostCode(), store.getAddress()));

        // This listener repeats the storeContainer navigation but also logs a FirebaseEvent first.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the row tap logs this event, with "selected_list" and "map"; a tap on
                // storeContainer posts the same ScreenEvent without it.
                new FirebaseEvent("selected_list", store, "map").logEvent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_INTENT_STORE", Parcels.wrap(store));

                ScreenEvent screenEvent = new ScreenEvent();
                screenEvent.setActivityClass(StoreDetailActivity.class);
                screenEvent.setBundleData(bundle);
                screenEvent.setFinish(false);
                EventBus.getDefault().post(screenEvent);
            }
        });
        McdClickGuard.guard(holder.itemView);

        /* サービス表示 */
        holder.serviceWifi.setVisibility(View.GONE);
        // Together with serviceWifi above, all ten icons are hidden first, because a recycled
        // holder may still show the icons of the store it bound before.
        holder.service24h.setVisibility(View.GONE);
        holder.serviceBreakfast.setVisibility(View.GONE);
        holder.serviceMccafe.setVisibility(View.GONE);
        holder.serviceThrough.setVisibility(View.GONE);
        holder.serviceParking.setVisibility(View.GONE);
        holder.servicePlayland.setVisibility(View.GONE);
        holder.serviceBig.setVisibility(View.GONE);
        holder.serviceBirthdayparty.setVisibility(View.GONE);
        holder.serviceMcadventure.setVisibility(View.GONE);

        // Each feature string is compared with FeatureType enum names through TextUtils.equals,
        // which accepts nulls. For example, ["MCCAFE", "PARK"] shows only serviceMccafe and
        // serviceParking. Unknown strings are ignored, and a duplicate entry just sets the same
        // icon VISIBLE again.
        for( String feature : store.getFeaturesAsList() ) {

            if( TextUtils.equals(feature, Store.FeatureType.FREE_WIFI.name()) ) {
                holder.serviceWifi.setVisibility(View.VISIBLE);
            }
            else if( TextUtils.equals(feature, Store.FeatureType.OPEN_HOUR_24H.name()) ) {
                holder.service24h.setVisibility(View.VISIBLE);
            }
            else if( TextUtils.equals(feature, Store.FeatureType.BF.name()) ) {
                holder.serviceBreakfast.setVisibility(View.VISIBLE);
            }
            else if( TextUtils.equals(feature, Store.FeatureType.MCCAFE.name()) ) {
                holder.serviceMccafe.setVisibility(View.VISIBLE);
            }
            else if( TextUtils.equals(feature, Store.FeatureType.DRIVETHR.name()) ) {
                holder.serviceThrough.setVisibility(View.VISIBLE);
            }
            else if( TextUtils.equals(feature, Store.FeatureType.PARK.name()) ) {
                holder.serviceParking.setVisibility(View.VISIBLE);
            }
            else if( TextUtils.equals(feature, Store.FeatureType.PLAYLAND.name()) ) {
                holder.servicePlayland.setVisibility(View.VISIBLE);
            }
            else if( TextUtils.equals(feature, Store.FeatureType.SEATS_100S.name()) ) {
                holder.serviceBig.setVisibility(View.VISIBLE);
            }
            else if( TextUtils.equals(feature, Store.FeatureType.BP.name()) ) {
                holder.serviceBirthdayparty.setVisibility(View.VISIBLE);
            }
            else if( TextUtils.equals(feature, Store.FeatureType.MCADVENT.name()) ) {
                holder.serviceMcadventure.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public StoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_store, parent, false);
        return new StoreHolder(view, tag);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called with it.
        return storeList == null ? 0 : storeList.size();
    }

    /**
     * Holds one row's views, which ButterKnife assigns into these package-visible fields; the
     * adapter reads them directly in onBindViewHolder.
     */
    public static class StoreHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.store_container)
        ViewGroup storeContainer;
        @BindView(R.id.store_name)
        TextView storeName;
        @BindView(R.id.store_address)
        TextView storeAddress;

        @BindView(R.id.store_service_wifi)
        ImageView serviceWifi;
        @BindView(R.id.store_service_24h)
        ImageView service24h;
        @BindView(R.id.store_service_breakfast)
        ImageView serviceBreakfast;
        @BindView(R.id.store_service_mccafe)
        ImageView serviceMccafe;
        @BindView(R.id.store_service_through)
        ImageView serviceThrough;
        @BindView(R.id.store_service_parking)
        ImageView serviceParking;
        @BindView(R.id.store_service_playland)
        ImageView servicePlayland;
        @BindView(R.id.store_service_big)
        ImageView serviceBig;
        @BindView(R.id.store_service_birthdayparty)
        ImageView serviceBirthdayparty;
        @BindView(R.id.store_service_mcadventure)
        ImageView serviceMcadventure;

        private final String tag;

        /**
         * Delegates with a null tag.
         */
        public StoreHolder(View itemView) {
            this(itemView, null);
        }

        public StoreHolder(View itemView, String tag) {
            super(itemView);
            // Fills the @BindView fields through StoreAdapter$StoreHolder_ViewBinding, so a
            // missing id in content_store throws here, when the holder is created.
            ButterKnife.bind(this, itemView);
            this.tag = tag;
        }
    }
}

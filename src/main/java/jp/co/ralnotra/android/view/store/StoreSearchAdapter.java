/*
 * Shows a list of Store objects as rows of name, address and service icons, and turns a row tap
 * into a navigation request. onCreateViewHolder inflates a row and wraps it in a
 * StoreSearchHolder, and onBindViewHolder fills that holder from storeList at the given position.
 * A tap logs an analytics event and posts a ScreenEvent on the default EventBus that carries the
 * parcel-wrapped store, aimed at StoreDetailActivity. The list can be swapped with setStoreList,
 * and the caller must then notify the adapter itself.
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

public class StoreSearchAdapter extends RecyclerView.Adapter<StoreSearchAdapter.StoreSearchHolder> {
    private static final String TAG = "StoreSearchAdapter";

    /**
     * May be replaced wholesale by setStoreList. getItemCount treats a null list as empty.
     */
    private List<Store> storeList;

    /**
     * Passed to every holder this adapter creates.
     */
    private final String tag;

    public StoreSearchAdapter(String tag) {
        // Starts with an empty list, so getItemCount returns 0 until a list is set.
        this(new ArrayList<Store>(), tag);
    }

    @Override
    public int getItemCount() {
        if (storeList == null) {
            return 0;
        }
        return storeList.size();
    }

    public List<Store> getStoreList() {
        // Returns the field itself, so changes made through this reference change what the adapter
        // shows.
        return storeList;
    }

    public void setStoreList(List<Store> storeList) {
        // Does not notify RecyclerView, so callers follow this with notifyDataSetChanged, as
        // StoreSearchFragment does.
        this.storeList = storeList;
    }

    public StoreSearchAdapter(List<Store> storeList, String tag) {
        this.storeList = storeList;
        this.tag = tag;
    }

    @Override
    public void onBindViewHolder(StoreSearchHolder holder, int position) {
        final Store store = storeList.get(position);
        holder.storeName.setText(store.getName());
        // The store_address string resource formats two arguments, the post code and then the
        // address.
        holder.storeAddress.setText(MyApplication.getContext().getString(R.string.store_address, store.getPostCode(), store.getAddress()));

        // A new listener is set on each bind, so a recycled row always opens the store it
        // currently shows.
        holder.itemView.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new FirebaseEvent("selected_list", store, "search").logEvent();

                Bundle bundle = new Bundle();
                // The store travels wrapped by Parceler under KEY_INTENT_STORE, and the receiving
                // screen must read it back with that same key.
                bundle.putParcelable("KEY_INTENT_STORE", Parcels.wrap(store));

                ScreenEvent event = new ScreenEvent();
                event.setActivityClass(StoreDetailActivity.class);
                event.setBundleData(bundle);
                // Passes false for the finish flag, and the rest of the navigation is left to
                // whoever handles ScreenEvent.
                event.setFinish(false);
                EventBus.getDefault().post(event);
            }

        });
        McdClickGuard.guard(holder.itemView);

        // Every icon is hidden first because holders are reused. Without this, a row that showed a
        // wifi store would keep the wifi icon when rebound to a store without it.
        holder.serviceWifi.setVisibility(View.GONE);
        holder.service24h.setVisibility(View.GONE);
        holder.serviceBreakfast.setVisibility(View.GONE);
        holder.serviceMccafe.setVisibility(View.GONE);
        holder.serviceThrough.setVisibility(View.GONE);
        holder.serviceParking.setVisibility(View.GONE);
        holder.servicePlayland.setVisibility(View.GONE);
        holder.serviceBig.setVisibility(View.GONE);
        holder.serviceBirthdayparty.setVisibility(View.GONE);
        holder.serviceMcadventure.setVisibility(View.GONE);
        // Each feature string is matched against the FeatureType enum names, and unknown strings
        // are ignored. For example, features FREE_WIFI and SEATS_100S show serviceWifi and
        // serviceBig and leave the other eight icons hidden.
        for (String feature : store.getFeaturesAsList()) {
            if (TextUtils.equals(feature, Store.FeatureType.FREE_WIFI.name())) {
                holder.serviceWifi.setVisibility(View.VISIBLE);
                continue;
            }
            if (TextUtils.equals(feature, Store.FeatureType.OPEN_HOUR_24H.name())) {
                holder.service24h.setVisibility(View.VISIBLE);
                continue;
            }
            if (TextUtils.equals(feature, Store.FeatureType.BF.name())) {
                holder.serviceBreakfast.setVisibility(View.VISIBLE);
                continue;
            }
            if (TextUtils.equals(feature, Store.FeatureType.MCCAFE.name())) {
                holder.serviceMccafe.setVisibility(View.VISIBLE);
                continue;
            }
            if (TextUtils.equals(feature, Store.FeatureType.DRIVETHR.name())) {
                holder.serviceThrough.setVisibility(View.VISIBLE);
                continue;
            }
            if (TextUtils.equals(feature, Store.FeatureType.PARK.name())) {
                holder.serviceParking.setVisibility(View.VISIBLE);
                continue;
            }
            if (TextUtils.equals(feature, Store.FeatureType.PLAYLAND.name())) {
                holder.servicePlayland.setVisibility(View.VISIBLE);
                continue;
            }
            if (TextUtils.equals(feature, Store.FeatureType.SEATS_100S.name())) {
                holder.serviceBig.setVisibility(View.VISIBLE);
                continue;
            }
            if (TextUtils.equals(feature, Store.FeatureType.BP.name())) {
                holder.serviceBirthdayparty.setVisibility(View.VISIBLE);
                continue;
            }
            if (TextUtils.equals(feature, Store.FeatureType.MCADVENT.name())) {
                holder.serviceMcadventure.setVisibility(View.VISIBLE);
                continue;
            }
        }
    }

    @Override
    public StoreSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_store_search, parent, false);
        return new StoreSearchHolder(view, tag);
    }

    public static class StoreSearchHolder extends RecyclerView.ViewHolder {

        private final String tag;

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

        public StoreSearchHolder(View itemView) {
            // Builds a holder with a null tag.
            this(itemView, null);
        }

        public StoreSearchHolder(View itemView, String tag) {
            super(itemView);
            // Fills the @BindView fields from itemView, so the fields are usable once the
            // constructor returns.
            ButterKnife.bind(this, itemView);
            this.tag = tag;
        }
    }
}

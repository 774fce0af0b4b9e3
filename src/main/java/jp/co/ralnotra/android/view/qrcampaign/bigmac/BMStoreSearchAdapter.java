/*
 * Supplies RecyclerView rows for a list of Store objects. Each row shows the name, the post code
 * with address, and one icon per matching store feature. onCreateViewHolder inflates a row and
 * wraps it in a BMStoreSearchHolder, whose fields ButterKnife fills. onBindViewHolder then fills
 * that holder for one position. Tapping a row posts a BigMacStoreSearchEvent carrying that row's
 * Store to the default EventBus, so whatever subscribes to that event handles the selection.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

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
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.Store;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacStoreSearchEvent;

import org.greenrobot.eventbus.EventBus;

public class BMStoreSearchAdapter extends RecyclerView.Adapter<BMStoreSearchAdapter.BMStoreSearchHolder> {

    @SuppressWarnings("unused")
    private static final String TAG = "BMStoreSearchAdapter";

    /**
     * Passed to each holder created in onCreateViewHolder.
     */
    private final String tag;
    
    /**
     * Can be replaced through setStoreList or set to null. A null list is counted as zero rows.
     */
    private List<Store> storeList;

    public static class BMStoreSearchHolder extends RecyclerView.ViewHolder {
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

        public BMStoreSearchHolder(View itemView) {
            // The one-argument form leaves the holder's tag null.
            this(itemView, null);
        }

        public BMStoreSearchHolder(View itemView, String tag) {
            super(itemView);
            // Fills the @BindView fields from itemView. It throws if any of the twelve ids is
            // missing from the row layout.
            ButterKnife.bind(this, itemView);
            this.tag = tag;
        }
    }

    public BMStoreSearchAdapter(String tag) {
        // Starts with an empty, growable list, so getItemCount returns 0 until stores are added.
        this(new ArrayList<>(), tag);
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder is never asked to read from a null
        // storeList.
        return storeList == null ? 0 : storeList.size();
    }

    public List<Store> getStoreList() {

        // Returns the adapter's own list object, so changes made through it change what the
        // adapter shows.
        return storeList;
    }

    public void setStoreList(List<Store> storeList) {

        // Only the reference is replaced. Callers that need the rows redrawn must notify the
        // adapter themselves.
        this.storeList = storeList;
    }

    public BMStoreSearchAdapter(List<Store> storeList, String tag) {
        this.storeList = storeList;
        this.tag = tag;
    }

    @Override
    public void onBindViewHolder(BMStoreSearchHolder holder, int position) {
        // position comes from RecyclerView and falls in the range 0 to getItemCount() - 1.
        final Store store = storeList.get(position);
        holder.storeName.setText(store.getName());
        // The store_address string resource is formatted with the post code and the address as its
        // two arguments.
        holder.storeAddress.setText(
                MyApplication.getContext().getString(R.string.store_address, store.getPostCode(), store.getAddress())
        );
        // The listener captures this row's store. It is set again on every bind, so a recycled
        // holder never posts the store it showed before.
        holder.itemView.setOnClickListener(v -> {
            EventBus.getDefault().post(new BigMacStoreSearchEvent(store));
        });
        McdClickGuard.guard(holder.itemView);

        // All icons are hidden first because a recycled holder may still show icons from an
        // earlier store. Only the current store's features are shown again below.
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
        // Each feature string is compared with FeatureType constant names, and strings that match
        // none are ignored. For example, ["FREE_WIFI", "PARK", "XYZ"] makes only the wifi and
        // parking icons visible. A repeated feature just sets the same icon visible again.
        for (String feature : store.getFeaturesAsList()) {
            if (TextUtils.equals(feature, Store.FeatureType.FREE_WIFI.name())) {
                holder.serviceWifi.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(feature, Store.FeatureType.OPEN_HOUR_24H.name())) {
                holder.service24h.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(feature, Store.FeatureType.BF.name())) {
                holder.serviceBreakfast.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(feature, Store.FeatureType.MCCAFE.name())) {
                holder.serviceMccafe.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(feature, Store.FeatureType.DRIVETHR.name())) {
                holder.serviceThrough.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(feature, Store.FeatureType.PARK.name())) {
                holder.serviceParking.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(feature, Store.FeatureType.PLAYLAND.name())) {
                holder.servicePlayland.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(feature, Store.FeatureType.SEATS_100S.name())) {
                holder.serviceBig.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(feature, Store.FeatureType.BP.name())) {
                holder.serviceBirthdayparty.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(feature, Store.FeatureType.MCADVENT.name())) {
                holder.serviceMcadventure.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public BMStoreSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout parameters, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_store_search, parent, false);
        return new BMStoreSearchHolder(v, tag);
    }
}

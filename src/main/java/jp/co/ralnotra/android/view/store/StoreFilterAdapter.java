/*
 * Shows the store feature filters as rows with an icon, a label and a checkbox, and records which
 * ones the user ticks. The constructor seeds ten unselected items, and binding wires each checkbox
 * straight back to its item. getSelectedItem reads the ticked features and reset unticks them all.
 * The same rows are also offered through a BaseAdapter delegate for widgets that take a list
 * adapter, and both paths read one shared item list, so they share one selection state.
 */
package jp.co.ralnotra.android.view.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.Store;

/**
 * An adapter delegate to mimic list view behavior.
 * For store filtering exclusively.
 * It is the list of the filter's MaterialDialog, whose version takes the support library's RecyclerView adapter.
 */
public class StoreFilterAdapter extends RecyclerView.Adapter<StoreFilterAdapter.StoreFilterHolder> {

	private static final String TAG = "StoreFilterAdapter";

	@Override
	public void onBindViewHolder(StoreFilterHolder holder, int position) {
		final StoreFilterItem storeFilterItem = storeFilterItemList.get(position);

		// The feature type supplies both the icon and the label resource, so a row's look depends
		// only on its type.
		holder.icon.setImageResource(StoreFilterItem.getFeatureType(storeFilterItem).getDrawableResId());
		holder.name.setText(StoreFilterItem.getFeatureType(storeFilterItem).getStringResId());
		// The old listener is detached first because a recycled holder still carries the previous
		// item's listener; without this, setChecked would write this row's state into that other
		// item.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(StoreFilterItem.isSelected(storeFilterItem));
		// The listener closes over this row's item, so toggling the box changes only that item's
		// selection flag.
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				StoreFilterItem.setSelected(storeFilterItem, isChecked);
			}
		});   // set state of checkbox
	}

	@Override
	public StoreFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.content_store_filter, parent, false);
		return new StoreFilterHolder(v, tag);
	}

	private final String tag;
	private List<StoreFilterItem> storeFilterItemList;
	
	public StoreFilterAdapter(final String tag) {
		this.storeFilterItemList = new ArrayList<>();
		// Indexes run from 0 to 9 in list order and are used as item ids by the delegate, and
		// every item starts unchecked.
		this.storeFilterItemList.add(new StoreFilterItem(0, Store.FeatureType.FREE_WIFI, false));
		this.storeFilterItemList.add(new StoreFilterItem(1, Store.FeatureType.OPEN_HOUR_24H, false));
		this.storeFilterItemList.add(new StoreFilterItem(2, Store.FeatureType.DRIVETHR, false));
		this.storeFilterItemList.add(new StoreFilterItem(3, Store.FeatureType.SEATS_100S, false));
		this.storeFilterItemList.add(new StoreFilterItem(4, Store.FeatureType.BF, false));
		this.storeFilterItemList.add(new StoreFilterItem(5, Store.FeatureType.MCCAFE, false));
		this.storeFilterItemList.add(new StoreFilterItem(6, Store.FeatureType.BP, false));
		this.storeFilterItemList.add(new StoreFilterItem(7, Store.FeatureType.PLAYLAND, false));
		this.storeFilterItemList.add(new StoreFilterItem(8, Store.FeatureType.MCADVENT, false));
		this.storeFilterItemList.add(new StoreFilterItem(9, Store.FeatureType.PARK, false));
		this.tag = tag;
	} // end constructor

	/**
	 * Mirrors this RecyclerView adapter for list-style widgets: counts and items come from the
	 * same list, so ticks made in either view show up in the other.
	 */
	private BaseAdapter delegateAdapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return getItemCount();
		}

		@Override
		public Object getItem(int position) {
			return getStoreFilterItemList().get(position);
		}

		@Override
		public long getItemId(int position) {
			// Returns the item's own index rather than the position; with the default list the two
			// are equal.
			return StoreFilterItem.getIndex(getStoreFilterItemList().get(position));
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is ignored, so every call inflates and binds a fresh row instead of
			// reusing one.
			StoreFilterHolder holder = onCreateViewHolder(parent, getItemViewType(position));
			onBindViewHolder(holder, position);
			return holder.itemView;
		}
	};

	public BaseAdapter getDelegateAdapter() {
		return delegateAdapter;
	}

	@Override
	public int getItemCount() {
		// A list set to null counts as empty.
		return storeFilterItemList == null ? 0 : storeFilterItemList.size();
	}

	/**
	 * Collects the ticked features in list order. For example, with items 0 and 2 ticked it
	 * returns FREE_WIFI then DRIVETHR, and with none ticked it returns an empty list.
	 */
	public List<Store.FeatureType> getSelectedItem() {
		List<Store.FeatureType> storeFeatureTypeList = new ArrayList<>();
		for (final StoreFilterItem storeFilterItem: storeFilterItemList) {
			if (StoreFilterItem.isSelected(storeFilterItem)) {
				storeFeatureTypeList.add(StoreFilterItem.getFeatureType(storeFilterItem));
			}
		}
		return storeFeatureTypeList;
	}

	/**
	 * Returns the adapter's own list, not a copy, so changes made through it show up on the next
	 * bind.
	 */
	public List<StoreFilterItem> getStoreFilterItemList() {
		return storeFilterItemList;
	}

	/**
	 * Unticks every item, then tells RecyclerView observers to rebind so the visible checkboxes
	 * match the cleared state.
	 */
	public void reset() {
		new ArrayList<>();
		for (final StoreFilterItem storeFilterItem: storeFilterItemList) {
			StoreFilterItem.setSelected(storeFilterItem, false);
		}
		notifyDataSetChanged();
	}

	public void setDelegateAdapter(BaseAdapter delegateAdapter) {
		this.delegateAdapter = delegateAdapter;
	}

	/**
	 * Replaces the list without notifying observers, so callers must refresh the display
	 * themselves.
	 */
	public void setStoreFilterItemList(List<StoreFilterItem> storeFilterItemList) {
		this.storeFilterItemList = storeFilterItemList;
	}

	/**
	 * Model class.
	 * Data structure saves the state of the checkbox selection.
	 */
	private static class StoreFilterItem {

		/**
		 * Position in the default list, reported by the delegate as the item id.
		 */
		private int index;
		private Store.FeatureType featureType;
		private boolean isSelected;

		/**
		 * Leaves featureType null and isSelected false; such an item cannot be bound, because
		 * binding reads its resources from the type.
		 */
		public StoreFilterItem() {

		}

		public StoreFilterItem(int index, Store.FeatureType featureType, boolean isSelected) {
			this.index = index;
			this.featureType = featureType;
			this.isSelected = isSelected;
		}

		static Store.FeatureType getFeatureType(StoreFilterItem storeFilterItem) {
			return storeFilterItem.featureType;
		}

		static int getIndex(StoreFilterItem storeFilterItem) {
			return storeFilterItem.index;
		}

		static boolean isSelected(StoreFilterItem storeFilterItem) {
			return storeFilterItem.isSelected;
		}

		static void setSelected(StoreFilterItem storeFilterItem, boolean isSelected) {
			storeFilterItem.isSelected = isSelected;
		}
	}

	/**
	 * Custom View holder class.
	 * Maps resource id's to View components.
	 */
	public static class StoreFilterHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.store_filter_icon)
		ImageView icon;
		@BindView(R.id.store_filter_name)
		TextView name;
		@BindView(R.id.store_filter_checkbox)
		CheckBox checkBox;

		private final String tag;

		public StoreFilterHolder(View v) {
			this(v,null);
		}

		public StoreFilterHolder(View v, String tag) {
			super(v);
			// Fills the @BindView fields from this row view through the generated binding class,
			// so the three views must exist in the inflated layout.
			ButterKnife.bind(this, v);
			this.tag = tag;
		}
	} // end StoreFilterHolder

} // end StoreFilterAdapter

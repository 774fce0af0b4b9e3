/*
 * Binds a product-details layout to a ProductDetailsViewModel using the AndroidX data binding
 * library. The constructor pulls 41 views out of the layout with mapBindings. It passes most of
 * them to the superclass and keeps five as private fields, then calls invalidateAll to schedule
 * the first full bind. Seven LiveData values of the view model are observed in local slots 0 to 6.
 * When one changes, onFieldChange sets its bit in mDirtyFlags, and executeBindings later re-reads
 * and pushes into the views only the values whose masks match. The minus and plus image views send
 * clicks through two OnClickListener instances to _internalCallbackOnClick, which calls
 * deductQuantity or addQuantity on the current view model. mDirtyFlags is shared by all these
 * paths and is read and written only inside synchronized(this).
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that both click callbacks created in the constructor
 * route back here with a source id.
 */
public class FragmentPocProductDetailsBindingImpl extends FragmentPocProductDetailsBinding implements OnClickListener.Listener {

	/**
	 * No included layouts are bound, so mapBindings gets null for them.
	 */
	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids that have no binding expressions to their slot in the bindings array. Slots 0
	 * to 7 hold the root and the views with bound expressions, which mapBindings finds through
	 * their layout tags instead.
	 */
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
	static {
		sViewsWithIds.put(R.id.product_details_root_rl, 8);
		sViewsWithIds.put(R.id.mcdToolBar, 9);
		sViewsWithIds.put(R.id.scroll_view, 10);
		sViewsWithIds.put(R.id.imageLayout, 11);
		sViewsWithIds.put(R.id.product_details_image_view, 12);
		sViewsWithIds.put(R.id.introductionLayout, 13);
		sViewsWithIds.put(R.id.tvMenuShortDescription, 14);
		sViewsWithIds.put(R.id.tvMenuProductNotes, 15);
		sViewsWithIds.put(R.id.tvMenuInfo, 16);
		sViewsWithIds.put(R.id.rainforestMenuDetailsTips, 17);
		sViewsWithIds.put(R.id.ivCertifiedType, 18);
		sViewsWithIds.put(R.id.tvCertified, 19);
		sViewsWithIds.put(R.id.tvRALearnMore, 20);
		sViewsWithIds.put(R.id.mscMenuDetailsTips, 21);
		sViewsWithIds.put(R.id.ivMscCertified, 22);
		sViewsWithIds.put(R.id.mscLink, 23);
		sViewsWithIds.put(R.id.product_details_top_divider_view, 24);
		sViewsWithIds.put(R.id.product_combo_recyclerView, 25);
		sViewsWithIds.put(R.id.grillLayoutBottomMargin, 26);
		sViewsWithIds.put(R.id.product_detials_fl_container_layout, 27);
		sViewsWithIds.put(R.id.product_details_tv_select_label, 28);
		sViewsWithIds.put(R.id.product_detials_fl_container, 29);
		sViewsWithIds.put(R.id.llProductDetailsUpsellSets, 30);
		sViewsWithIds.put(R.id.productDetailsUpsellRv, 31);
		sViewsWithIds.put(R.id.lineBetweenUpsellSet, 32);
		sViewsWithIds.put(R.id.pdpPairedUpSellContainer, 33);
		sViewsWithIds.put(R.id.bottom_buttons_layout, 34);
		sViewsWithIds.put(R.id.llTotal, 35);
		sViewsWithIds.put(R.id.llOperate, 36);
		sViewsWithIds.put(R.id.btGoToCartScreen, 37);
		sViewsWithIds.put(R.id.tvAddToOrder, 38);
		sViewsWithIds.put(R.id.loading_container, 39);
		// Slot 40 is the highest index used, which is why the constructor asks mapBindings for an
		// array of 41.
		sViewsWithIds.put(R.id.loading_image, 40);
	}
	// views
	@NonNull
	private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
	/**
	 * mboundView4 shows the minus drawable and sends its clicks to deductQuantity through
	 * mCallback3.
	 */
	@NonNull
	private final android.widget.ImageView mboundView4;
	/**
	 * mboundView5 shows the quantity as text.
	 */
	@NonNull
	private final android.widget.TextView mboundView5;
	/**
	 * mboundView6 shows the plus drawable and sends its clicks to addQuantity through mCallback4.
	 */
	@NonNull
	private final android.widget.ImageView mboundView6;
	/**
	 * mboundView7 shows the product price, while the order total goes to
	 * productDetailsPriceTextView.
	 */
	@NonNull
	private final android.widget.TextView mboundView7;
	// click callbacks
	@Nullable
	private final android.view.View.OnClickListener mCallback4;
	/**
	 * mCallback3 carries source id 1 (minus) and mCallback4 above carries source id 2 (plus). Both
	 * are attached to their views only when the full-rebind bit is set.
	 */
	@Nullable
	private final android.view.View.OnClickListener mCallback3;

	/**
	 * Bits 0x1 to 0x40 mark the seven LiveData slots, 0x80 marks a new vm and 0x100 a full rebind.
	 * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
	 * constructor's invalidateAll runs.
	 */
	private long mDirtyFlags = -1L;

	public FragmentPocProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the inflated tree once and returns a 41-slot array, which the private
		// constructor casts into typed views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
	}
	private FragmentPocProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 7 is the number of local observable slots, matching ids 0 to 6 used with
		// updateLiveDataRegistration and onFieldChange.
		super(bindingComponent, root, 7
				, (android.widget.LinearLayout) bindings[34]
				, (android.widget.TextView) bindings[37]
				, (android.widget.RelativeLayout) bindings[1]
				, (android.view.View) bindings[26]
				, (android.widget.LinearLayout) bindings[11]
				, (android.widget.LinearLayout) bindings[13]
				, (android.widget.ImageView) bindings[18]
				, (android.widget.ImageView) bindings[22]
				, (android.view.View) bindings[32]
				, (android.widget.LinearLayout) bindings[36]
				, (android.widget.LinearLayout) bindings[30]
				, (android.widget.LinearLayout) bindings[35]
				, (jp.co.ralnotra.android.view.common.AnimatingLayout) bindings[39]
				, (jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView) bindings[40]
				, (jp.co.ralnotra.android.view.common.McdToolBar) bindings[9]
				, (android.widget.TextView) bindings[23]
				, (android.widget.LinearLayout) bindings[21]
				, (android.widget.FrameLayout) bindings[33]
				, (androidx.recyclerview.widget.RecyclerView) bindings[25]
				, (android.widget.ImageView) bindings[12]
				, (android.widget.TextView) bindings[2]
				, (android.widget.RelativeLayout) bindings[8]
				, (android.view.View) bindings[24]
				, (android.widget.TextView) bindings[28]
				, (androidx.recyclerview.widget.RecyclerView) bindings[31]
				, (android.widget.FrameLayout) bindings[29]
				, (android.widget.LinearLayout) bindings[27]
				, (android.widget.LinearLayout) bindings[3]
				, (android.widget.LinearLayout) bindings[17]
				, (androidx.core.widget.NestedScrollView) bindings[10]
				, (android.widget.TextView) bindings[38]
				, (android.widget.TextView) bindings[19]
				, (android.widget.TextView) bindings[16]
				, (android.widget.TextView) bindings[15]
				, (android.widget.TextView) bindings[14]
				, (android.widget.TextView) bindings[20]
		);
		// Clears the tag that mapBindings used to find this bound view; the other tagged views
		// below are cleared the same way.
		this.grillLayout.setTag(null);
		this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView4 = (android.widget.ImageView) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView5 = (android.widget.TextView) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (android.widget.ImageView) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView7 = (android.widget.TextView) bindings[7];
		this.mboundView7.setTag(null);
		this.productDetailsPriceTextView.setTag(null);
		this.quantityLayout.setTag(null);
		// Stores this binding on the root view so the library can later find the binding from the
		// view.
		setRootTag(root);
		// listeners
		mCallback4 = new OnClickListener(this, 2);
		mCallback3 = new OnClickListener(this, 1);
		// Must come after all views and callbacks are assigned, because the rebind it schedules
		// reads them.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs. Nothing is lost, because 0x100 is part of every mask
				// tested in executeBindings, so all values are re-read and the click listeners are
				// set.
				mDirtyFlags = 0x100L;
		}
		// Schedules executeBindings instead of running it now.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 8: binding variable id of vm
		if (8 == variableId) {
			setVm((jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsViewModel) variable);
		}
		else {
			// Any id other than 8 (vm) is rejected, so callers can tell that this layout has no
			// such variable.
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setVm(@Nullable jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsViewModel Vm) {
		// The field is written before the flag so that the next executeBindings reads the new view
		// model. Since 0x80 is in every per-value mask, all seven LiveData are re-read and
		// re-registered against it.
		this.mVm = Vm;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		// Tells observers of this binding that its vm property, id 8, changed.
		notifyPropertyChanged(8);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so slot
		// n must stay paired with dirty bit 1 << n. A slot outside 0 to 6 returns false and causes
		// no rebind.
		switch (localFieldId) {
			case 0 :
				return onChangeVmOrderTotalPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeVmIsMinusButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 2 :
				return onChangeVmIsQuantityShowing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 3 :
				return onChangeVmIsPlusButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 4 :
				return onChangeVmQuantity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
			case 5 :
				return onChangeVmIsShowComboLayout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 6 :
				return onChangeVmProductPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
		}
		return false;
	}
	/**
	 * fieldId 0 means the LiveData value itself changed. Setting the bit and returning true lets
	 * the library schedule executeBindings, which then refreshes only the views that depend on
	 * this value. The six methods below follow the same pattern with bits 0x2 to 0x40.
	 */
	private boolean onChangeVmOrderTotalPrice(androidx.lifecycle.MutableLiveData<java.lang.String> VmOrderTotalPrice, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmIsMinusButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsMinusButtonEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmIsQuantityShowing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsQuantityShowing, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmIsPlusButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsPlusButtonEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmQuantity(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmQuantity, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmIsShowComboLayout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowComboLayout, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmProductPrice(androidx.lifecycle.MutableLiveData<java.lang.String> VmProductPrice, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copies and clears the flags under the lock, so a change that arrives during binding
			// sets fresh bits and triggers another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// field androidx.lifecycle.MutableLiveData<java.lang.String> vm.orderTotalPrice
		androidx.lifecycle.MutableLiveData<java.lang.String> vmOrderTotalPrice = null;
		// field androidx.lifecycle.MutableLiveData<java.lang.Boolean> vm.isMinusButtonEnabled
		androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsMinusButtonEnabled = null;
		// field androidx.lifecycle.MutableLiveData<java.lang.Boolean> vm.isQuantityShowing
		androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsQuantityShowing = null;
		// field androidx.lifecycle.MutableLiveData<java.lang.Boolean> vm.isPlusButtonEnabled
		androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsPlusButtonEnabled = null;
		// field androidx.lifecycle.MutableLiveData<java.lang.Integer> vm.quantity
		androidx.lifecycle.MutableLiveData<java.lang.Integer> vmQuantity = null;
		// field androidx.lifecycle.MutableLiveData<java.lang.Boolean> vm.isShowComboLayout
		androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowComboLayout = null;
		// field androidx.lifecycle.MutableLiveData<java.lang.String> vm.productPrice
		androidx.lifecycle.MutableLiveData<java.lang.String> vmProductPrice = null;
		// field vm.isPlusButtonEnabled.getValue()
		boolean vmIsPlusButtonEnabledGetValue = false;
		// field vm.isMinusButtonEnabled.getValue()
		boolean vmIsMinusButtonEnabledGetValue = false;
		// field vm.quantity.getValue()
		java.lang.Integer vmQuantityGetValue = null;
		// field vm.isQuantityShowing.getValue()
		boolean vmIsQuantityShowingGetValue = false;
		// field vm.isShowComboLayout.getValue()
		boolean vmIsShowComboLayoutGetValue = false;
		// These defaults matter only when their block is skipped, and in that case the matching
		// setter below is skipped too, since both use the same mask.
		int vmIsQuantityShowingViewVISIBLEViewGONE = 0;
		java.lang.String vmProductPriceGetValue = null;
		int vmIsShowComboLayoutViewVISIBLEViewGONE = 0;
		jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsViewModel vm = mVm;
		java.lang.String vmOrderTotalPriceGetValue = null;
		java.lang.String javaLangStringVmQuantityGetValue = null;
		android.graphics.drawable.Drawable vmIsMinusButtonEnabledDrawable = null;
		android.graphics.drawable.Drawable vmIsPlusButtonEnabledDrawable = null;

		// 0x1ff covers the input bits 0 to 8; the higher bits OR'd in later in this method are not
		// inputs.
		if ((dirtyFlags & 0x1ffL) != 0) {


			// 0x181 is the orderTotalPrice bit plus the vm and full-rebind bits. For example,
			// setVm sets 0x80, and 0x80 & 0x181 is nonzero, so a new view model always re-reads
			// this value.
			if ((dirtyFlags & 0x181L) != 0) {

					if (vm != null) {
						// read vm.orderTotalPrice
						vmOrderTotalPrice = vm.getOrderTotalPrice();
					}
					// Moves the slot-0 observer to the current LiveData, or drops it when vm or
					// the LiveData is null, so that later changes reach onFieldChange with id 0.
					updateLiveDataRegistration(0, vmOrderTotalPrice);

					if (vmOrderTotalPrice != null) {
						// read vm.orderTotalPrice.getValue()
						vmOrderTotalPriceGetValue = vmOrderTotalPrice.getValue();
					}
			}
			if ((dirtyFlags & 0x182L) != 0) {

					if (vm != null) {
						// read vm.isMinusButtonEnabled
						vmIsMinusButtonEnabled = vm.isMinusButtonEnabled();
					}
					updateLiveDataRegistration(1, vmIsMinusButtonEnabled);


					if ((dirtyFlags & 0x182L) != 0) {
						// A null LiveData or a null value leaves the flag false through safeUnbox,
						// which selects ic_order_item_minus_disable.
						if (vmIsMinusButtonEnabled != null) {
							// read vm.isMinusButtonEnabled.getValue()
							vmIsMinusButtonEnabledGetValue = safeUnbox(vmIsMinusButtonEnabled.getValue());
						}
						if((dirtyFlags & 0x182L) != 0) {
							if(vmIsMinusButtonEnabledGetValue) {
									dirtyFlags |= 0x10000L;
							}
							else {
									dirtyFlags |= 0x8000L;
							}
						}
							// read vm.isMinusButtonEnabled.getValue() ? @drawable/ic_order_item_minus : @drawable/ic_order_item_minus_disable
							vmIsMinusButtonEnabledDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView4.getContext(), ((vmIsMinusButtonEnabledGetValue) ? (R.drawable.ic_order_item_minus) : (R.drawable.ic_order_item_minus_disable)));
					}
			}
			if ((dirtyFlags & 0x184L) != 0) {

					if (vm != null) {
						// read vm.isQuantityShowing
						vmIsQuantityShowing = vm.isQuantityShowing();
					}
					updateLiveDataRegistration(2, vmIsQuantityShowing);


					if ((dirtyFlags & 0x184L) != 0) {
						// A null LiveData or value gives false, so quantityLayout becomes GONE.
						if (vmIsQuantityShowing != null) {
							// read vm.isQuantityShowing.getValue()
							vmIsQuantityShowingGetValue = safeUnbox(vmIsQuantityShowing.getValue());
						}
						if((dirtyFlags & 0x184L) != 0) {
							if(vmIsQuantityShowingGetValue) {
									dirtyFlags |= 0x1000L;
							}
							else {
									dirtyFlags |= 0x800L;
							}
						}
							// read vm.isQuantityShowing.getValue() ? View.VISIBLE : View.GONE
							vmIsQuantityShowingViewVISIBLEViewGONE = ((vmIsQuantityShowingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
					}
			}
			if ((dirtyFlags & 0x188L) != 0) {

					if (vm != null) {
						// read vm.isPlusButtonEnabled
						vmIsPlusButtonEnabled = vm.isPlusButtonEnabled();
					}
					updateLiveDataRegistration(3, vmIsPlusButtonEnabled);


					if ((dirtyFlags & 0x188L) != 0) {
						// As with the minus button, a null LiveData or value selects the disabled
						// plus drawable.
						if (vmIsPlusButtonEnabled != null) {
							// read vm.isPlusButtonEnabled.getValue()
							vmIsPlusButtonEnabledGetValue = safeUnbox(vmIsPlusButtonEnabled.getValue());
						}
						if((dirtyFlags & 0x188L) != 0) {
							if(vmIsPlusButtonEnabledGetValue) {
									dirtyFlags |= 0x400L;
							}
							else {
									dirtyFlags |= 0x200L;
							}
						}
							// read vm.isPlusButtonEnabled.getValue() ? @drawable/ic_order_item_plus : @drawable/ic_order_item_plus_disable
							vmIsPlusButtonEnabledDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView6.getContext(), ((vmIsPlusButtonEnabledGetValue) ? (R.drawable.ic_order_item_plus) : (R.drawable.ic_order_item_plus_disable)));
					}
			}
			if ((dirtyFlags & 0x190L) != 0) {

					if (vm != null) {
						// read vm.quantity
						vmQuantity = vm.getQuantity();
					}
					updateLiveDataRegistration(4, vmQuantity);


					if ((dirtyFlags & 0x190L) != 0) {
						// A null quantity unboxes to 0 and displays "0"; a value of 3 displays
						// "3".
						if (vmQuantity != null) {
							// read vm.quantity.getValue()
							vmQuantityGetValue = vmQuantity.getValue();
						}

							// read java.lang.Integer.toString(vm.quantity.getValue())
							javaLangStringVmQuantityGetValue = java.lang.Integer.toString(safeUnbox(vmQuantityGetValue));
					}
			}
			// 0x1a0 is the isShowComboLayout bit 0x20 plus 0x80 and 0x100; a null value hides
			// grillLayout.
			if ((dirtyFlags & 0x1a0L) != 0) {

					if (vm != null) {
						// read vm.isShowComboLayout
						vmIsShowComboLayout = vm.isShowComboLayout();
					}
					updateLiveDataRegistration(5, vmIsShowComboLayout);


					if ((dirtyFlags & 0x1a0L) != 0) {
						if (vmIsShowComboLayout != null) {
							// read vm.isShowComboLayout.getValue()
							vmIsShowComboLayoutGetValue = safeUnbox(vmIsShowComboLayout.getValue());
						}
						if((dirtyFlags & 0x1a0L) != 0) {
							if(vmIsShowComboLayoutGetValue) {
									dirtyFlags |= 0x4000L;
							}
							else {
									dirtyFlags |= 0x2000L;
							}
						}
							// read vm.isShowComboLayout.getValue() ? View.VISIBLE : View.GONE
							vmIsShowComboLayoutViewVISIBLEViewGONE = ((vmIsShowComboLayoutGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
					}
			}
			// 0x1c0 is the productPrice bit 0x40 plus 0x80 and 0x100, so a new vm or a full rebind
			// also refreshes the price.
			if ((dirtyFlags & 0x1c0L) != 0) {

					if (vm != null) {
						// read vm.productPrice
						vmProductPrice = vm.getProductPrice();
					}
					updateLiveDataRegistration(6, vmProductPrice);

					if (vmProductPrice != null) {
						// read vm.productPrice.getValue()
						vmProductPriceGetValue = vmProductPrice.getValue();
					}
			}
		}
		// Each view is written under the same mask that computed its value, so a view is touched
		// only when one of its inputs changed.
		if ((dirtyFlags & 0x1a0L) != 0) {

			this.grillLayout.setVisibility(vmIsShowComboLayoutViewVISIBLEViewGONE);
		}
		// Listeners are attached only on a full rebind, so setVm alone does not reattach them. The
		// click handler still reaches a new view model because it reads mVm at click time.
		if ((dirtyFlags & 0x100L) != 0) {

			this.mboundView4.setOnClickListener(mCallback3);
			this.mboundView6.setOnClickListener(mCallback4);
		}
		if ((dirtyFlags & 0x182L) != 0) {

			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, vmIsMinusButtonEnabledDrawable);
		}
		if ((dirtyFlags & 0x190L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringVmQuantityGetValue);
		}
		if ((dirtyFlags & 0x188L) != 0) {

			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, vmIsPlusButtonEnabledDrawable);
		}
		if ((dirtyFlags & 0x1c0L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmProductPriceGetValue);
		}
		if ((dirtyFlags & 0x181L) != 0) {

			// orderTotalPrice is shown here, while productPrice goes to mboundView7.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDetailsPriceTextView, vmOrderTotalPriceGetValue);
		}
		if ((dirtyFlags & 0x184L) != 0) {

			this.quantityLayout.setVisibility(vmIsQuantityShowingViewVISIBLEViewGONE);
		}
	}

	/**
	 * Reads mVm once at click time. Source id 1 comes from the minus view and 2 from the plus
	 * view; a click made while vm is null does nothing.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsViewModel vm = mVm;

		switch(sourceId) {
			case 1: {
				// vm.deductQuantity()
				if (vm != null) {
					vm.deductQuantity();
				}
				break;
			}
			case 2: {
				// vm.addQuantity()
				if (vm != null) {
					vm.addQuantity();
				}
				break;
			}
		}
	}
	/* flag mapping
		flag 0 (0x1L): vm.orderTotalPrice
		flag 1 (0x2L): vm.isMinusButtonEnabled
		flag 2 (0x4L): vm.isQuantityShowing
		flag 3 (0x8L): vm.isPlusButtonEnabled
		flag 4 (0x10L): vm.quantity
		flag 5 (0x20L): vm.isShowComboLayout
		flag 6 (0x40L): vm.productPrice
		flag 7 (0x80L): vm
		flag 8 (0x100L): null
		flag 9 (0x200L): vm.isPlusButtonEnabled.getValue() ? @drawable/ic_order_item_plus : @drawable/ic_order_item_plus_disable
		flag 10 (0x400L): vm.isPlusButtonEnabled.getValue() ? @drawable/ic_order_item_plus : @drawable/ic_order_item_plus_disable
		flag 11 (0x800L): vm.isQuantityShowing.getValue() ? View.VISIBLE : View.GONE
		flag 12 (0x1000L): vm.isQuantityShowing.getValue() ? View.VISIBLE : View.GONE
		flag 13 (0x2000L): vm.isShowComboLayout.getValue() ? View.VISIBLE : View.GONE
		flag 14 (0x4000L): vm.isShowComboLayout.getValue() ? View.VISIBLE : View.GONE
		flag 15 (0x8000L): vm.isMinusButtonEnabled.getValue() ? @drawable/ic_order_item_minus : @drawable/ic_order_item_minus_disable
		flag 16 (0x10000L): vm.isMinusButtonEnabled.getValue() ? @drawable/ic_order_item_minus : @drawable/ic_order_item_minus_disable
	flag mapping end*/
}

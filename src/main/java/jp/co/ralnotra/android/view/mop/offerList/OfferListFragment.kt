/*
 * Shows the view model's offer list in a RecyclerView, hides it behind a login prompt for
 * signed-out users, and can open the detail screen for one offer chosen before the fragment
 * opened. newInstance packs the category and chosen offer into arguments, and bindData copies them
 * into fields. onSupportVisible checks login and loads data only while offerList is null.
 * onDataReady then resolves the chosen offer and redraws the rows. The flags isGoDetail and
 * isShowDtAlert are each used once: the first redraws rows after returning from detail, and the
 * second allows one drive-through alert.
 */
package jp.co.ralnotra.android.view.mop.offerList

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorreria.orderandpay.sdk.stores.models.Offer
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentOfferListBinding
import jp.co.ralnotra.android.databinding.OfferListItemNewBinding
import jp.co.ralnotra.android.event.RefreshOfferListEvent
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.adapter.BaseAdapter
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import jp.co.ralnotra.android.view.mop.dialog.DtAlertDialog
import jp.co.ralnotra.android.view.mop.dialog.WithoutItemDialogFragment
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsActivity
import jp.co.ralnotra.android.view.mop.store.StoreViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OfferListFragment : BaseApiFragment<OfferListViewModel, FragmentOfferListBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_offer_list

    override fun getViewModelClass(): Class<OfferListViewModel> = OfferListViewModel::class.java

    /**
     * -1 means no pending selection. checkSelectedOffer resets it to -1 after one attempt, so
     * later data loads don't reopen the detail screen.
     */
    private var selectedOfferId: Int = -1

    private var selectedOfferInstanceUniqueId: String = ""

    /**
     * Passed to loadData. bindData falls back to "Coupons" only if the argument key is absent.
     */
    private var selectedCategoryName: String = ""

    /**
     * Set by toDetail and consumed in onSupportVisible, so all rows redraw once when the user
     * comes back.
     */
    private var isGoDetail: Boolean = false

    /**
     * One-shot flag, cleared after DtAlertDialog is shown and whenever the fragment becomes
     * invisible.
     */
    private var isShowDtAlert: Boolean = false

    /**
     * The adapter keeps no copy of the data and reads viewModel.offerList on every call, so each
     * change to that list needs a notify call.
     */
    private val adapter = object : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<OfferListItemNewBinding>(
                LayoutInflater.from(parent.context),
                R.layout.offer_list_item_new,
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount() = viewModel.offerList?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            viewModel.offerList?.let { list ->
                val offer: Offer = list[position]
                (holder as ViewHolder).bind(offer, position)
            }
        }
    }

    /**
     * Listeners are set again on every call, which is harmless because each call replaces the
     * previous listener.
     */
    private fun checkLoginStatus() {
        if (AuthenticationManager.isLoggedIn()) {
            binding.loginLayout.visibility = View.GONE
            // A null list means nothing has been loaded yet, so becoming visible again with data
            // already present does not reload.
            if (viewModel.offerList == null) {
                checkForNetworkConnection()
                viewModel.loadData(selectedCategoryName)
            }
        } else {
            binding.loginLayout.visibility = View.VISIBLE
            // Both buttons open LoginActivity and differ only in the AuthEvent id placed in the
            // bundle.
            binding.reLoginButton.setOnClickListener {
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goReLoginMail))
                startActivity(intent)
            }
            binding.registerButton.setOnClickListener {
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goRegisterMail))
                startActivity(intent)
            }
        }
    }

    private fun checkSelectedOffer() {
        if (selectedOfferId != -1) {
            // A match on the instance unique id takes precedence over a match on the code
            val offer: Offer? =
                viewModel.offerList?.firstOrNull {
                    it.offerInstanceUniqueId == selectedOfferInstanceUniqueId
                } ?: viewModel.offerList?.firstOrNull { it.code == selectedOfferId }
            // A missing offer and a disabled offer both end in the same without-item dialog.
            if (offer == null) {
                showWithoutItemDialog()
            } else {
                // A throwaway item view model is built only to run isOfferDisabled, the same check
                // that enables the use button in each row.
                val offerItemViewModel = OfferItemViewModel().apply { bind(offer) }
                if (!offerItemViewModel.isOfferDisabled()) {
                    val index = viewModel.offerList?.indexOfFirst {
                        it.code == selectedOfferId || it.offerInstanceUniqueId == selectedOfferInstanceUniqueId
                    } ?: -1
                    toDetail(offer, index)
                } else {
                    showWithoutItemDialog()
                }
            }
            // Reset whatever the outcome, so the selection is tried once per value that bindData
            // sets.
            selectedOfferId = -1
        }
    }

    /**
     * On continue, the drive-through alert appears only if remote config does not skip it, a
     * default store exists with isSupportDrivethr and isStoreEnabled both true, and isShowDtAlert
     * is still set. Showing the alert clears the flag.
     */
    private fun showWithoutItemDialog() {
        // With no fragmentManager, for example when the fragment is detached, no dialog is shown.
        fragmentManager?.let {
            WithoutItemDialogFragment.show(it, object : WithoutItemDialogFragment.OnButtonClickListener {
                override fun onContinueOrder() {
                    if (!RemoteConfigManager.skipDTAlert()) {
                        StoreViewModel.newInstanceOfDefaultStore()?.let {
                            if (it.isSupportDrivethr && it.isStoreEnabled && isShowDtAlert) {
                                fragmentManager?.let { manager ->
                                    DtAlertDialog.show(manager)
                                    isShowDtAlert = false
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Opens the product detail screen under the coupon category label and marks isGoDetail so the
     * rows refresh on return.
     */
    private fun toDetail(offer: Offer, position: Int) {
        val category = getString(R.string.product_category_coupon)
        ProductDetailsActivity.startOffer(context, offer, category)
        viewModel.offerList?.mapNotNull { it?.code?.toString() }?.toTypedArray()
        isGoDetail = true
    }

    companion object {
        private const val PARAM_NAME_CATEGORY_NAME = "PARAM_NAME_CATEGORY_NAME"
        private const val PARAM_NAME_SELECTED_OFFER_ID = "PARAM_NAME_SELECTED_OFFER_ID"
        private const val PARAM_NAME_SELECTED_OFFER_INSTANCEUNIQUEID = "PARAM_NAME_SELECTED_OFFER_INSTANCEUNIQUEID"
        private const val PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT = "PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT"

        /**
         * If selectedOfferInstanceUniqueId is passed as null, bindData's getString(key, "")
         * returns the default "", because Bundle returns the default for null values.
         */
        fun newInstance(
            categoryName: String,
            selectedOfferId: Int = -1,
            selectedOfferInstanceUniqueId: String? = "",
            isShowDtAlert: Boolean
        ): OfferListFragment {
            val fragment = OfferListFragment()
            val arguments = Bundle()
            arguments.putString(PARAM_NAME_CATEGORY_NAME, categoryName)
            arguments.putInt(PARAM_NAME_SELECTED_OFFER_ID, selectedOfferId)
            arguments.putString(PARAM_NAME_SELECTED_OFFER_INSTANCEUNIQUEID, selectedOfferInstanceUniqueId)
            arguments.putBoolean(PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT, isShowDtAlert)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Without an arguments bundle, the fields keep their defaults and no network check runs here.
     */
    override fun bindData() {
        super.bindData()
        arguments?.let {
            checkForNetworkConnection()
            selectedCategoryName = it.getString(PARAM_NAME_CATEGORY_NAME, "Coupons")
            selectedOfferId = it.getInt(PARAM_NAME_SELECTED_OFFER_ID, -1)
            selectedOfferInstanceUniqueId = it.getString(PARAM_NAME_SELECTED_OFFER_INSTANCEUNIQUEID, "")
            isShowDtAlert = it.getBoolean(PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT, false)
        }
    }

    override fun bindViewModel() {
        binding.vm = viewModel
    }

    override fun bindViews() {
        super.bindViews()
        binding.offersRecyclerView.adapter = adapter
        binding.offersRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * EventBus throws if the same subscriber registers twice, hence the isRegistered guard.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The chosen offer is resolved before the redraw, so the detail screen may open on this first
     * data delivery.
     */
    override fun onDataReady() {
        checkSelectedOffer()
        adapter.notifyDataSetChanged()
    }

    /**
     * Unregistering in onDestroy pairs with onCreate, so refresh events still arrive while the
     * fragment is hidden.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread because it touches the adapter. forEachIndexed doesn't stop early,
     * so the last matching row wins. For example, with ids [3, 8, 8] and orderItemId 8, index is
     * 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshOfferListEvent(event: RefreshOfferListEvent) {
        viewModel.offerList?.let { list ->
            var index = -1
            list.forEachIndexed { i, offer ->
                if (event.orderItemId != null && event.orderItemId == offer.id) {
                    index = i
                }
            }
            // A null orderItemId, no match, or a null list falls through to a full refresh.
            if (index != -1) {
                adapter.notifyItemChanged(index)
                return
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Clearing the flag here means the drive-through alert can only appear while the fragment is
     * first shown.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isShowDtAlert = false
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The redraw is posted to the view's queue, so checkLoginStatus below runs before it.
        binding.offersRecyclerView.post {
            if (isGoDetail) {
                adapter.notifyDataSetChanged()
                isGoDetail = false
            }
        }
        checkLoginStatus()
    }

    /**
     * Inner so it can reach viewModel, context and toDetail from the fragment.
     */
    inner class ViewHolder(private val itemBinding: OfferListItemNewBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * One item view model per holder, rebound on each bind because holders are reused for
         * different positions.
         */
        private val itemViewModel = OfferItemViewModel()

        fun bind(offer: Offer, position: Int) {
            itemViewModel.bind(offer)
            itemBinding.vm = itemViewModel

            // Listeners are set on every bind so they capture the offer now shown, not the one
            // from a recycled row.
            itemBinding.couponInfoButton.setOnClickListener {
                context?.let {
                    DialogUtils.showDetailsDialog(it, offer.termsAndConditions, offer.name)
                }
            }

            itemBinding.couponUseButton.setOnClickListener {
                toDetail(offer, position)
            }
            itemBinding.couponUseButton.isEnabled = !itemViewModel.isOfferDisabled()

            // Tapping the image opens detail only when the use button is enabled, which applies
            // the same disabled-offer rule.
            itemBinding.offerImg.setOnClickListener {
                if (itemBinding.couponUseButton.isEnabled) {
                    toDetail(offer, position)
                }
            }

            if (itemViewModel.getDailyTime().isEmpty()) {
                itemBinding.tvCouponDailyTime.visibility = View.GONE
            } else {
                itemBinding.tvCouponDailyTime.visibility = View.VISIBLE
            }

            // English shows the English expiry layout and a 16sp button; any other language shows
            // the default layout and 20sp.
            if (LanguageManager.isEnglish) {
                itemBinding.couponEnglishExpireLayout.visibility = View.VISIBLE
                itemBinding.couponExpireLayout.visibility = View.GONE
                itemBinding.couponUseButton.textSize = 16f
            } else {
                itemBinding.couponUseButton.textSize = 20f
                itemBinding.couponEnglishExpireLayout.visibility = View.GONE
                itemBinding.couponExpireLayout.visibility = View.VISIBLE
            }

            itemBinding.couponInfoButton.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            itemBinding.couponInfoButton.paint.isAntiAlias = true

            // Posted so the image view has been measured; before layout, width and height are 0.
            // getImage chooses a URL for that size, and a null URL loads nothing.
            itemBinding.offerImg.post {
                val imageUrl = itemViewModel.getImage(itemBinding.offerImg.width, itemBinding.offerImg.height)
                if (imageUrl != null) {
                    ImageUtil.load(imageUrl, itemBinding.offerImg)
                }
            }
            // Only the last row shows the bottom margin and tax layout. With a null or empty list
            // the target index is -1, which no position matches.
            if (position == (viewModel.offerList?.size
                    ?: 0) - 1) {
                itemBinding.bottomMargin.visibility = View.VISIBLE
                itemBinding.taxLayout.root.visibility = View.VISIBLE
            } else {
                itemBinding.bottomMargin.visibility = View.GONE
                itemBinding.taxLayout.root.visibility = View.GONE
            }
            viewModel.offerList?.mapNotNull { it?.code?.toString() }?.toTypedArray()
        }
    }
}

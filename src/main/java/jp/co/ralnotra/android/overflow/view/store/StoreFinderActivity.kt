/*
 * Hosts the store finder screen. It reads the launch options from the intent, passes them to
 * `StoreFinderFragment.newInstance` and loads that fragment into fl_container; the toolbar's back
 * action finishes this activity.
 */
package jp.co.ralnotra.android.overflow.view.store

import androidx.databinding.ViewDataBinding

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityStoreFinderBinding
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity

class StoreFinderActivity : BaseAppCompatActivity() {

    private lateinit var storeBinding: ActivityStoreFinderBinding
    override fun getLayoutResId() = R.layout.activity_store_finder

    override fun initViews(binding: ViewDataBinding) {
        // The cast throws if the given binding is not the one generated for this layout.
        storeBinding = binding as ActivityStoreFinderBinding
        storeBinding.mcdToolBar.setTitle(R.string.store_title).setSubTitle(R.string.store_subtitle)
            .setFinishActivity(this)

        // `as?` gives null both when the extra is missing and when it holds another type.
        val product: SelectedProduct? =
            intent.getSerializableExtra("PARAM_NAME_SELECTED_PRODUCT") as? SelectedProduct
        // -1 marks that no offline value was passed.
        val isOffline: Int = intent.getIntExtra(
            "PARAM_NAME_IS_OFFLINE", -1
        )
        // Missing extras fall back to 0, an empty string or false.
        val selectedCategoryId =
            intent?.getIntExtra("PARAM_NAME_SELECTED_CATEGORY_ID", 0) ?: 0
        val selectedStoreId =
            intent?.getIntExtra("PARAM_NAME_SELECTED_STORE_ID", 0) ?: 0
        val selectedStoreIds =
            intent?.getStringExtra("PARAM_NAME_SELECTED_STORE_IDS") ?: ""
        val isShowCouponTag =
            intent?.getBooleanExtra(
                "PARAM_NAME_IS_SHOW_COUPON_TAG",
                false
            ) ?: false
        val isFromCampaign =
            intent?.getBooleanExtra("PARAM_IS_FROM_CAMPAIGN", false) ?: false
        val mCampaignStoreId =
            intent?.getStringExtra("PARAM_NAME_CAMPAIGN_STORE_ID") ?: ""
        val autoExecuteMop =
            intent?.getBooleanExtra("AUTO_EXECUTE_MOP", false) ?: false

        val fragment = StoreFinderFragment.newInstance(
            selectedProduct = product,
            isOffLine = isOffline,
            selectedCategoryId = selectedCategoryId,
            selectedStoreId = selectedStoreId,
            isShowCouponTag = isShowCouponTag,
            selectedStores = selectedStoreIds,
            isFromCampaign = isFromCampaign,
            campaignStoreId = mCampaignStoreId,
        )

        // This flag is not a parameter of `newInstance`, so it is written into the fragment's
        // arguments afterwards. Only true is ever stored, and nothing is stored when the fragment
        // has no arguments bundle.
        if (autoExecuteMop) {
            fragment.arguments?.putBoolean("AUTO_EXECUTE_MOP", true)
        }

        loadRootFragment(R.id.fl_container, fragment)
    }
}

/*
 * Activity that hosts NewStoreChooseFragment. It sets the toolbar title, subtitle and close
 * action, reads the selection values from the launching intent, and hands them to the fragment it
 * loads into the container.
 */
package jp.co.ralnotra.android.view.mop.store

import androidx.databinding.ViewDataBinding
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityNewStoreChooseBinding
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity

class NewStoreChooseActivity : BaseAppCompatActivity() {
    private lateinit var storeBinding: ActivityNewStoreChooseBinding
    override fun getLayoutResId(): Int =
        R.layout.activity_new_store_choose

    override fun initViews(binding: ViewDataBinding) {
        storeBinding = binding as ActivityNewStoreChooseBinding
        storeBinding.mcdToolBar.setTitle(R.string.store_title).setSubTitle(R.string.store_subtitle).setFinishActivity(this)
        val selectedProduct: SelectedProduct? = intent.getSerializableExtra("PARAM_NAME_SELECTED_PRODUCT") as SelectedProduct?
        val deliveryId: Int = intent.getIntExtra("PARAM_NAME_IS_OFFLINE", -1)
        // When their extras are missing, the category and store ids default to 0 and the coupon
        // flag to false.
        val categoryId: Int = intent?.getIntExtra("PARAM_NAME_SELECTED_CATEGORY_ID", 0) ?: 0
        val storeId: Int = intent?.getIntExtra("PARAM_NAME_SELECTED_STORE_ID", 0) ?: 0
        val isShowCouponTag: Boolean = intent?.getBooleanExtra("PARAM_NAME_IS_SHOW_COUPON_TAG", false) ?: false
        loadRootFragment(R.id.fl_container, NewStoreChooseFragment.newInstance(selectedProduct, deliveryId, categoryId, storeId, isShowCouponTag))

    }
}

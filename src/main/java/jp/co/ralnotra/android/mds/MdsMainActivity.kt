/*
 * Hosts the MDS main screen. start() packs the selected product, coupon-tag flag and category ID
 * into the launch Intent. init() sets up the toolbar, reads the same extras back and loads
 * MdsMainFragment into the root container. A sticky EventBus subscription finishes the activity
 * when a CloseMdsMainActEvent arrives, and showLoadingView toggles the loading overlay in the
 * layout.
 */
package jp.co.ralnotra.android.mds

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityMdsMainBinding
import jp.co.ralnotra.android.event.CloseMdsMainActEvent
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.mop.SelectedProduct

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MdsMainActivity : KBaseV1Activity<ActivityMdsMainBinding>(ActivityMdsMainBinding::inflate) {

    companion object {
        /**
         * 启动页面入口
         */
        fun start(
            context: Context,
            selectedProduct: SelectedProduct? = null,
            isShowCouponTag: Boolean = false,
            categoryID: Int? = null,
        ) {
            // These literal extra keys must match the keys read back in init().
            val intent = Intent(context, MdsMainActivity::class.java).apply {
                putExtra("PARAM_NAME_SELECTED_PRODUCT", selectedProduct)
                putExtra("PARAM_NAME_IS_SHOW_COUPON_TAG", isShowCouponTag)
                putExtra("PARAM_NAME_SELECTED_CATEGORY_ID", categoryID)
            }
            context.startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.mcdToolBar
            .setTitle(getString(R.string.mds_main_title))
            .setFinishActivity(this@MdsMainActivity)

        // The as? cast yields null when the extra is missing or is not a SelectedProduct.
        val selectedProduct: SelectedProduct? = intent.getSerializableExtra(
            "PARAM_NAME_SELECTED_PRODUCT"
        ) as? SelectedProduct
        val isShowCouponTag: Boolean =
            intent?.getBooleanExtra("PARAM_NAME_IS_SHOW_COUPON_TAG", false) ?: false
        val categoryID: Int? =
            intent?.getIntExtra("PARAM_NAME_SELECTED_CATEGORY_ID", 0)
        // The three launch values are handed unchanged to the fragment, which is placed in
        // mdsRootContainer.
        loadRootFragment(R.id.mdsRootContainer, MdsMainFragment.newInstance(selectedProduct, isShowCouponTag,categoryID))
    }

    /**
     * MDSメイン画面を閉じるイベント受信
     *
     * @param event [CloseMdsMainActEvent]
     */
    @Subscribe(
        sticky = true, threadMode = ThreadMode.MAIN
    )
    /**
     * Because the subscription is sticky, an event posted before this activity subscribed is still
     * delivered on the main thread.
     */
    fun onCloseMdsMainActEvent(event: CloseMdsMainActEvent) {
        // stickyイベントを削除
        EventBus.getDefault().removeStickyEvent(event)
        finish()
    }

    /**
     * Lets other code, such as the hosted fragments, show or hide the loading view in this
     * activity's layout.
     */
    fun showLoadingView(show: Boolean) {
        binding.loadingView.visible(show)
    }
}

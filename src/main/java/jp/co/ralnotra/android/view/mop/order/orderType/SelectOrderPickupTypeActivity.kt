/*
 * Lets the user pick how an order is received, dimming and disabling the options the default store
 * does not offer and highlighting the current choice. The starting choice comes from the launching
 * intent's selectedOrderPickupType extra, which is also written to the Cart, or else from the Cart
 * itself. Tapping an option only updates the orderPickupType field. The submit button tracks the
 * change and saves it to the Cart, and only if that save succeeds does it return the type under
 * the same extra key with RESULT_OK.
 */
package jp.co.ralnotra.android.view.mop.order.orderType

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.firebase.crashlytics.FirebaseCrashlytics

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivitySelectOrderPickupTypeBinding
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.store.StoreViewModel

/**
 * 注文の受け取り方法を選択する画面
 */
class SelectOrderPickupTypeActivity : KBaseV1Activity<ActivitySelectOrderPickupTypeBinding>(ActivitySelectOrderPickupTypeBinding::inflate) {

    //　受け取り方法のタイプ
    private var orderPickupType: OrderPickupType? = null

    /**
     * Set once in init from the intent extra; a missing or non-matching extra leaves it null.
     */
    private var selectOrderPickupTypeFromIntent: OrderPickupType? = null

    private var storeViewModel: StoreViewModel? = null

    /**
     * 画面の初期化
     */
    override fun init(savedInstanceState: Bundle?) {
        binding.mcdToolBar.setTitle(R.string.checkin_receptions_title).setFinishActivity(this)
        // The store view model may be null, in which case every availability flag below is treated
        // as false.
        val storeViewModel = StoreViewModel.newInstanceOfDefaultStore()
        this.storeViewModel = storeViewModel
        val isTableService = storeViewModel?.isTableServiceAvailable ?: false
        binding.pickUpTypeLayoutInclude.run {
            tableDeliveryLayout.isEnabled = isTableService
            // Unavailable options are drawn at half opacity and, being disabled, do not run their
            // click listeners; the take-out option is never disabled here.
            tableDeliveryLayout.alpha = if (isTableService) 1.0f else 0.5f
            receiveCounterLayout.isEnabled = storeViewModel?.isFrontCounterEatInAvailable ?: false
            receiveCounterLayout.alpha = if (storeViewModel?.isFrontCounterEatInAvailable == true)1.0f else 0.5f
            curbsideLayout.isEnabled = storeViewModel?.isCurbSideAvailable ?: false
            curbsideLayout.alpha = if (storeViewModel?.isCurbSideAvailable == true) 1.0f else 0.5f
            tvReceptionCounter.text = MopUtil.getCheckoutReceptionCounterText()
        }

        selectOrderPickupTypeFromIntent = (intent.getSerializableExtra("selectedOrderPickupType") as? OrderPickupType)

        // Only the highlight is set here; from then on the option listeners keep the highlight and
        // orderPickupType in step.
        orderPickupType = getSelectedOrderPickupType()
        orderPickupType?.let { type ->
            when (type) {
                OrderPickupType.CURB_SIDE -> {
                    binding.pickUpTypeLayoutInclude.curbsideLayout.isSelected = true
                }
                OrderPickupType.TAKE_OUT -> {
                    binding.pickUpTypeLayoutInclude.takeOutLayout.isSelected = true
                }
                OrderPickupType.EAT_IN_TABLE_SERVICE -> {
                    // A stored table-service choice is highlighted only when the store offers
                    // table service.
                    if (isTableService) {
                        binding.pickUpTypeLayoutInclude.tableDeliveryLayout.isSelected = true
                    }
                }
                OrderPickupType.EAT_IN_FRONT_COUNTER -> {
                    binding.pickUpTypeLayoutInclude.receiveCounterLayout.isSelected = true
                }
                else -> {
                }
            }
        }

        // イベントのリスナー設定
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, not just the first display.
        TrackUtil.serviceMethodChange(this)
    }

    /**
     * 選択された受け取り方法を取得する
     * @return 選択された注文のタイプ
     */
    private fun getSelectedOrderPickupType(): OrderPickupType? {
        var orderPickupType: OrderPickupType? = null
        // The intent value wins over the cart and overwrites the cart's selection as a side
        // effect; the !! holds because the property was checked just above but cannot be
        // smart-cast as a mutable property.
        if (selectOrderPickupTypeFromIntent != null) {
            orderPickupType = selectOrderPickupTypeFromIntent
            Cart.sharedInstance().setSelectedOrderPickupType(orderPickupType!!)
        } else orderPickupType = Cart.sharedInstance().selectedOrderPickupType
        return orderPickupType
    }

    /**
     * イベントのリスナーを設定する
     */
    private fun initListener() {
        binding.btSubmit.setOnClickListener {

            // 受け取り方法が未選択の場合はそのまま閉じる
            val orderPickupType = orderPickupType ?: run {
                finish()
                return@setOnClickListener
            }
            // 受け取り方法の変更を記録する
            TrackUtil.serviceMethodChanged(Cart.sharedInstance().selectedOrderPickupType,
                orderPickupType)

            // 選択したタイプのカートへの保存に失敗
            if (!Cart.sharedInstance().setSelectedOrderPickupType(orderPickupType)) {
                // The screen stays open so the user can try again.
                showErrorMessageDialog(getString(R.string.something_went_wrong_please_try_again))
                FirebaseCrashlytics.getInstance().recordException(Throwable("ChangePickupType: Failed to save order pickup type"))
                return@setOnClickListener
            }

            // 選択したタイプを結果として返す
            val data = Intent()
            // This is the same key the screen reads in init, so the caller can pass the value back
            // when it reopens the screen.
            data.putExtra("selectedOrderPickupType", orderPickupType)
            setResult(Activity.RESULT_OK, data)
            finish()
        }

        binding.btCancel.setOnClickListener { finish() }

        binding.pickUpTypeLayoutInclude.run {
            tableDeliveryLayout.setOnClickListener(View.OnClickListener {
                // Tapping the already-selected option returns early and leaves the state
                // unchanged.
                if (tableDeliveryLayout.isSelected) {
                    return@OnClickListener
                }
                // Clears the other three options so that exactly one stays highlighted, then
                // selects this one and records it.
                setViewIsSelected(false, takeOutLayout, receiveCounterLayout,
                    curbsideLayout)
                setViewIsSelected(true, tableDeliveryLayout)
                tableDeliveryLayout.isSelected = true
                orderPickupType = OrderPickupType.EAT_IN_TABLE_SERVICE
            })

            takeOutLayout.setOnClickListener(View.OnClickListener {
                if (takeOutLayout.isSelected) {
                    return@OnClickListener
                }
                setViewIsSelected(false, tableDeliveryLayout, receiveCounterLayout,
                    curbsideLayout)
                setViewIsSelected(true, takeOutLayout)
                orderPickupType = OrderPickupType.TAKE_OUT
            })

            receiveCounterLayout.setOnClickListener(View.OnClickListener {
                if (receiveCounterLayout.isSelected) {
                    return@OnClickListener
                }
                setViewIsSelected(false, tableDeliveryLayout, takeOutLayout,
                    curbsideLayout)
                setViewIsSelected(true, receiveCounterLayout)
                orderPickupType = OrderPickupType.EAT_IN_FRONT_COUNTER
            })

            curbsideLayout.setOnClickListener(View.OnClickListener {
                if (curbsideLayout.isSelected) {
                    return@OnClickListener
                }
                setViewIsSelected(false, tableDeliveryLayout, takeOutLayout,
                    receiveCounterLayout)
                setViewIsSelected(true, curbsideLayout)
                orderPickupType = OrderPickupType.CURB_SIDE
            })
        }
    }

    /**
     * ビューの選択状態をまとめて設定する
     * @param isSelected 選択状態
     * @param views 対象のビュー
     */
    private fun setViewIsSelected(isSelected: Boolean, vararg views: View) {
        // Applies the same selection state to each view passed, in order.
        for (view in views) {
            view.isSelected = isSelected
        }
    }
}

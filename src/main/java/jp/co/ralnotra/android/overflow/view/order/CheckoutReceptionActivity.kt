/*
 * Shows the five pickup types a store can offer and returns the one the user picks. init asks
 * CheckoutReceptionViewModel which types are available now, greys out the rest, preselects the
 * type already held by the Cart singleton and then wires the click handlers. Each option handler
 * keeps exactly one row selected and stores its type in orderPickupType. Submit saves that type to
 * the Cart, logs the change through TrackUtil and returns it to the caller in a RESULT_OK intent.
 */
package jp.co.ralnotra.android.overflow.view.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.google.firebase.crashlytics.FirebaseCrashlytics

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivitySelectOrderPickupTypeBinding
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory

class CheckoutReceptionActivity : KBaseV1Activity<ActivitySelectOrderPickupTypeBinding>(ActivitySelectOrderPickupTypeBinding::inflate) {

    /**
     * Assigned in init. It is lateinit, so reading it before init runs throws.
     */
    private lateinit var viewModel: CheckoutReceptionViewModel

    /**
     * The pending choice, which the Cart does not hold until submit. Null means nothing is chosen,
     * and then submit only finishes.
     */
    private var orderPickupType: OrderPickupType? = null

    private fun initListener() {

        // With no choice, the activity finishes without calling setResult, so the caller gets the
        // default RESULT_CANCELED.
        binding.btSubmit.setOnClickListener {
            orderPickupType?.let {
                // The change is logged with the old and new type before the save, so it is logged
                // even if the save then fails.
                TrackUtil.serviceMethodChanged(Cart.sharedInstance().selectedOrderPickupType, it)
                // On a failed save the error is shown and sent to Crashlytics, and the handler
                // returns without finishing, so the user can try again.
                if (!Cart.sharedInstance().setSelectedOrderPickupType(it)) {
                    showErrorMessageDialog(getString(R.string.something_went_wrong_please_try_again))
                    FirebaseCrashlytics.getInstance()
                        .recordException(Throwable("ChangePickupType: Failed to save order pickup type"))
                    return@setOnClickListener
                }
                // The caller must read the result with this same extra key.
                val intent = Intent().apply {
                    putExtra("selectedOrderPickupType", it)
                }
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }

        // Cancel leaves the Cart untouched and sets no result.
        binding.btCancel.setOnClickListener {
            finish()
        }

        // All five option handlers follow one pattern: tapping the row that is already selected
        // does nothing; otherwise the other four rows are deselected, their check icons are
        // hidden, and this row and its icon are shown as chosen. The row's isSelected flag is the
        // only record of which option is on screen.
        binding.pickUpTypeLayoutInclude.tableDeliveryLayout.setOnClickListener {

            val last = binding.pickUpTypeLayoutInclude.tableDeliveryLayout.isSelected
            if (last) {
                return@setOnClickListener
            }

            setViewIsSelected(
                false,
                binding.pickUpTypeLayoutInclude.takeOutLayout,
                binding.pickUpTypeLayoutInclude.receiveCounterLayout,
                binding.pickUpTypeLayoutInclude.curbsideLayout,
                binding.pickUpTypeLayoutInclude.dtLayout
            )

            setViewIsSelected(true, binding.pickUpTypeLayoutInclude.tableDeliveryLayout)

            isVisiable(
                false,
                binding.pickUpTypeLayoutInclude.ivTakeOutState,
                binding.pickUpTypeLayoutInclude.ivCounterState,
                binding.pickUpTypeLayoutInclude.ivCurbSideState,
                binding.pickUpTypeLayoutInclude.ivDriveThruState
            )

            isVisiable(true, binding.pickUpTypeLayoutInclude.ivTableDeliveryState)

            // This is recorded only in the field. The Cart does not change until submit.
            orderPickupType = OrderPickupType.EAT_IN_TABLE_SERVICE
        }

        // Take-out row, using the same single-choice pattern.
        binding.pickUpTypeLayoutInclude.takeOutLayout.setOnClickListener {

            val last = binding.pickUpTypeLayoutInclude.takeOutLayout.isSelected
            if (last) {
                return@setOnClickListener
            }

            setViewIsSelected(
                false,
                binding.pickUpTypeLayoutInclude.tableDeliveryLayout,
                binding.pickUpTypeLayoutInclude.receiveCounterLayout,
                binding.pickUpTypeLayoutInclude.curbsideLayout,
                binding.pickUpTypeLayoutInclude.dtLayout
            )

            setViewIsSelected(true, binding.pickUpTypeLayoutInclude.takeOutLayout)

            isVisiable(
                false,
                binding.pickUpTypeLayoutInclude.ivTableDeliveryState,
                binding.pickUpTypeLayoutInclude.ivCounterState,
                binding.pickUpTypeLayoutInclude.ivCurbSideState,
                binding.pickUpTypeLayoutInclude.ivDriveThruState
            )

            isVisiable(true, binding.pickUpTypeLayoutInclude.ivTakeOutState)

            orderPickupType = OrderPickupType.TAKE_OUT
        }

        // Counter row, using the same pattern, which maps to EAT_IN_FRONT_COUNTER.
        binding.pickUpTypeLayoutInclude.receiveCounterLayout.setOnClickListener {

            val last = binding.pickUpTypeLayoutInclude.receiveCounterLayout.isSelected
            if (last) {
                return@setOnClickListener
            }

            setViewIsSelected(
                false,
                binding.pickUpTypeLayoutInclude.tableDeliveryLayout,
                binding.pickUpTypeLayoutInclude.takeOutLayout,
                binding.pickUpTypeLayoutInclude.curbsideLayout,
                binding.pickUpTypeLayoutInclude.dtLayout
            )

            setViewIsSelected(true, binding.pickUpTypeLayoutInclude.receiveCounterLayout)

            isVisiable(
                false, binding.pickUpTypeLayoutInclude.ivTableDeliveryState,
                binding.pickUpTypeLayoutInclude.ivTakeOutState,
                binding.pickUpTypeLayoutInclude.ivCurbSideState,
                binding.pickUpTypeLayoutInclude.ivDriveThruState
            )

            isVisiable(true, binding.pickUpTypeLayoutInclude.ivCounterState)

            orderPickupType = OrderPickupType.EAT_IN_FRONT_COUNTER

        }

        // Curbside row, using the same pattern.
        binding.pickUpTypeLayoutInclude.curbsideLayout.setOnClickListener {

            val last = binding.pickUpTypeLayoutInclude.curbsideLayout.isSelected
            if (last) {
                return@setOnClickListener
            }

            setViewIsSelected(
                false,
                binding.pickUpTypeLayoutInclude.tableDeliveryLayout,
                binding.pickUpTypeLayoutInclude.takeOutLayout,
                binding.pickUpTypeLayoutInclude.receiveCounterLayout,
                binding.pickUpTypeLayoutInclude.dtLayout
            )

            setViewIsSelected(true, binding.pickUpTypeLayoutInclude.curbsideLayout)

            isVisiable(
                false,
                binding.pickUpTypeLayoutInclude.ivTableDeliveryState,
                binding.pickUpTypeLayoutInclude.ivTakeOutState,
                binding.pickUpTypeLayoutInclude.ivCounterState,
                binding.pickUpTypeLayoutInclude.ivDriveThruState
            )

            isVisiable(true, binding.pickUpTypeLayoutInclude.ivCurbSideState)

            orderPickupType = OrderPickupType.CURB_SIDE
        }

        // Drive-thru row, using the same pattern.
        binding.pickUpTypeLayoutInclude.dtLayout.setOnClickListener {
            val last = binding.pickUpTypeLayoutInclude.dtLayout.isSelected
            if (last) {
                return@setOnClickListener
            }

            setViewIsSelected(
                false,
                binding.pickUpTypeLayoutInclude.tableDeliveryLayout,
                binding.pickUpTypeLayoutInclude.takeOutLayout,
                binding.pickUpTypeLayoutInclude.receiveCounterLayout,
                binding.pickUpTypeLayoutInclude.curbsideLayout
            )
            setViewIsSelected(true, binding.pickUpTypeLayoutInclude.dtLayout)

            isVisiable(
                false,
                binding.pickUpTypeLayoutInclude.ivTableDeliveryState,
                binding.pickUpTypeLayoutInclude.ivTakeOutState,
                binding.pickUpTypeLayoutInclude.ivCounterState,
                binding.pickUpTypeLayoutInclude.ivCurbSideState
            )

            isVisiable(true, binding.pickUpTypeLayoutInclude.ivDriveThruState)

            orderPickupType = OrderPickupType.DRIVE_THRU
        }
    }

    /**
     * GONE removes the views from the layout instead of only hiding them.
     */
    private fun isVisiable(isVisiable: Boolean, vararg views: View) {
        views.forEach {
            it.visibility = if (isVisiable) View.VISIBLE else View.GONE
        }
    }

    /**
     * Disabled rows are also drawn at half opacity, so they look greyed out. A disabled view does
     * not respond to taps, which keeps its click handler from firing.
     */
    private fun setEnable(isEnable: Boolean, vararg views: View) {
        views.forEach {
            it.isEnabled = isEnable
            it.alpha = if(isEnable) 1f else 0.5f
        }
    }

    private fun setViewIsSelected(isSelected: Boolean, vararg views: View) {
        views.forEach {
            it.isSelected = isSelected
        }
    }

    /**
     * viewModel must exist before the availability checks below. The listeners are attached last,
     * after the initial selection has been drawn.
     */
    override fun init(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this, ViewModelFactory(this)).get(CheckoutReceptionViewModel::class.java)

        binding.mcdToolBar
            .setTitle(R.string.checkin_receptions_title)
            .setFinishActivity(this)

        binding.pickUpTypeLayoutInclude.apply {
            // This result is kept in a variable because the preselection below checks it again.
            val canTableDeliverOrder = viewModel.isEnableReception(OrderPickupType.EAT_IN_TABLE_SERVICE)
            setEnable(canTableDeliverOrder, tableDeliveryLayout)
            setEnable(viewModel.isEnableReception(OrderPickupType.EAT_IN_FRONT_COUNTER), receiveCounterLayout)
            setEnable(viewModel.isEnableReception(OrderPickupType.CURB_SIDE), curbsideLayout)
            setEnable(viewModel.isEnableReception(OrderPickupType.DRIVE_THRU), dtLayout)
            setEnable(viewModel.isEnableReception(OrderPickupType.TAKE_OUT), takeOutLayout)

            tvReceptionCounter.text = MopUtil.getCheckoutReceptionCounterText()

            // The drive-thru row and its divider are always made visible here.
            binding.pickUpTypeLayoutInclude.dtLayout.visibility = View.VISIBLE
            binding.pickUpTypeLayoutInclude.dtLine.visibility = View.VISIBLE

            // The Cart's current type is copied into the field, so pressing submit without a new
            // tap saves and returns that same type.
            val orderPickupType = Cart.sharedInstance().selectedOrderPickupType
            this@CheckoutReceptionActivity.orderPickupType = orderPickupType
            orderPickupType?.let {
                // ADDRESS_DELIVERY has no row here. It falls to the empty branch, so nothing is
                // highlighted, but the field still holds it.
                when (orderPickupType) {
                    OrderPickupType.EAT_IN_FRONT_COUNTER -> {
                        receiveCounterLayout.isSelected = true
                        ivCounterState.visibility = View.VISIBLE
                    }
                    OrderPickupType.EAT_IN_TABLE_SERVICE -> {
                        if (canTableDeliverOrder) {
                            tableDeliveryLayout.isSelected = true
                            ivTableDeliveryState.visibility = View.VISIBLE
                        } else {
                            // If table service is stored but not available now, the choice is
                            // cleared. Submit then returns no result until another row is tapped.
                            this@CheckoutReceptionActivity.orderPickupType = null
                        }
                    }
                    OrderPickupType.TAKE_OUT -> {
                        takeOutLayout.isSelected = true
                        ivTakeOutState.visibility = View.VISIBLE
                    }
                    OrderPickupType.CURB_SIDE -> {
                        curbsideLayout.isSelected = true
                        ivCurbSideState.visibility = View.VISIBLE
                    }
                    OrderPickupType.DRIVE_THRU -> {
                        dtLayout.isSelected = true
                        ivDriveThruState.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }

        initListener()
    }

    /**
     * This runs on every resume, so the screen view is logged again each time the user comes back
     * to it.
     */
    override fun onResume() {
        super.onResume()
        TrackUtil.serviceMethodChange(this)
    }
}

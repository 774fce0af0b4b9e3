/*
 * Wires a BaseApiViewModel's LiveData events to UI reactions: spinner show and hide, a data-ready
 * callback, and error dialogs. bindData calls loadEvent after the parent binding, and loadEvent
 * drops this fragment's earlier observers before adding new ones. Errors from the view model and
 * from a failed connectivity check both go through showErrorMessageDialog. That method shows a
 * titled one-button alert for two known messages and a general error dialog otherwise. Subclasses
 * implement onDataReady and can use changeFragment to swap what the container shows.
 */
package jp.co.ralnotra.android.view.mop.base

import android.content.res.Resources
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

abstract class BaseApiFragment<VM : BaseApiViewModel, BD : ViewDataBinding> : NewBaseFragment<VM, BD>() {

    /**
     * <p> Overriding base fragment method
     */
    override fun bindData() {
        super.bindData()
        loadEvent(viewModel)
    }

    open fun showLoadingSpinner() {
        if (activity?.isFinishing == false) {
        }
    }

    open fun hideLoadingSpinner() {
        if (activity?.isFinishing == false) {
        }
    }

    /**
     * Called each time the view model posts apiCallFinishEvent, just before the spinner is hidden.
     */
    abstract fun onDataReady()

    /**
     * Returns false with no dialog when there is no activity; when offline it returns false and
     * shows the no-internet text through the same dialog path as view model errors.
     */
    fun checkForNetworkConnection(): Boolean {
        if (activity != null) {
            val isConnected = CommonUtils.checkForInternetConnectivity(activity!!)
            if (!isConnected) {
                val mResources: Resources? = activity?.resources
                // If resources are unavailable, the dialog gets an empty message.
                val errorMessage = if (activity != null && mResources != null) mResources.getString(R.string.no_internet_connected) else ""
                showErrorMessageDialog(errorMessage)
            }
            return isConnected
        }
        return false
    }

    private fun showErrorMessageDialog(errorMessage: String) {
        var showSpecialErrorDialog = false
        val maximum_price_limit_message = getString(R.string.mds_maximum_price_limit_reached)
        // For delivery orders only, a message counts as the price-limit error when it starts with
        // the first six characters of that limit text, so any message sharing that prefix matches.
        if (Cart.sharedInstance().isDeliveryOrder()) {
            val delivery_maximum_price_limit_message = maximum_price_limit_message.substring(0, 6)
            showSpecialErrorDialog = errorMessage.startsWith(delivery_maximum_price_limit_message)
        }

        // This is an exact match, and when both checks pass the price-limit title wins.
        val isCouponCartFull = errorMessage == getString(R.string.clr_coupon_cart_full_message)

        var titleOfExceedLimit: String = ""
        if (showSpecialErrorDialog) {
            titleOfExceedLimit = getString(R.string.mds_maximum_price_limit_reached_title)
        } else if (isCouponCartFull) {
            titleOfExceedLimit = getString(R.string.clr_coupon_cart_full_title)
        }

        // Both special cases need a non-null context and show nothing without one, while the
        // general dialog is passed context even when it is null.
        if (showSpecialErrorDialog || isCouponCartFull) {
            context?.let { context ->
                val btnLbOk = getString(R.string.mds_dialog_ok_button)
                DialogUtils.showOneButtonAlertDialog(context, titleOfExceedLimit, errorMessage, btnLbOk)
            }
        } else {
            DialogUtils.showGeneralErrorDialog(context, titleOfExceedLimit, errorMessage)
        }
    }

    protected fun loadEvent(model: BaseApiViewModel) {
        // A repeated bindData replaces this fragment's observers rather than adding more.
        model.loadingSpinnerEvent.removeObservers(this)
        model.apiCallFinishEvent.removeObservers(this)
        model.errorMessageEvent.removeObservers(this)
        BaseViewModel.isLoadingDisplay().removeObservers(this)
        model.loadingSpinnerEvent.observe(this) { event ->
            val show = event?.getContentIfNotHandled() ?: return@observe
            if (show) {
                showLoadingSpinner()
            } else {
                hideLoadingSpinner()
            }
        }
        model.apiCallFinishEvent.observe(this) { event ->
            val show = event?.getContentIfNotHandled() ?: return@observe
            // Any non-null content triggers onDataReady, whether its Boolean is true or false.
            onDataReady()
            hideLoadingSpinner()
        }

        model.errorMessageEvent.observe(this) { event ->
            val errorMessage = event?.getContentIfNotHandled() ?: return@observe
            showErrorMessageDialog(errorMessage)
        }

        // The shared loading flag from BaseViewModel is observed too, so spinner calls can come
        // from either source.
        BaseViewModel.isLoadingDisplay().observe(this, Observer { isLoadingDisplay ->
            if (isLoadingDisplay) {
                showLoadingSpinner()
            } else {
                hideLoadingSpinner()
            }
        })
    }

    /**
     * navigate one [Fragment] to another
     */
    protected fun changeFragment(fragment: Fragment, addToBackStack: Boolean = true, tag: String? = null, containerViewId: Int = R.id.container) {
        val mFragmentManager = fragmentManager
        val fragmentTransaction = mFragmentManager?.beginTransaction()
        // The tag is both the back-stack entry name and the fragment's tag.
        if (addToBackStack) {
            fragmentTransaction?.addToBackStack(tag)
        }

        // With no fragment manager, the safe calls make the whole navigation do nothing.
        fragmentTransaction
                ?.replace(containerViewId, fragment, tag)
                ?.commit()
    }

}

package jp.co.ralnotra.android.view.mop.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.BaseSupportFragment
import jp.co.ralnotra.android.view.home.MainActivityViewModel
import jp.co.ralnotra.android.view.mop.dialog.LoadingDialogFragment
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

/**
 * Base fragment class to save basic code and requests to callers fragment
 */
abstract class MopBaseFragment : BaseSupportFragment() {

    protected var baseViewModel: BaseViewModel? = null

    /** Assigns [baseViewModel], in the setter form the subclasses call. */
    @JvmName("assignBaseViewModel")
    protected fun setBaseViewModel(viewModel: BaseViewModel?) {
        baseViewModel = viewModel
    }
    private lateinit var binding: ViewDataBinding //binding instance
    protected var loadingSpinnerFragment: LoadingDialogFragment? = null
    private var mainActivityViewModel: MainActivityViewModel? = null

    /**
     * Initialize views
     */
    abstract fun initViews(binding: ViewDataBinding) //to initialize views

    /**
     * initView here
     */
    open fun initViews(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The shared flag is reset each time the view is created. updateCartIcon in
        // NewBaseFragment posts this value to the activity.
        isShowCartIcon = false
        initViews(binding)
        // Observe for Error Message
        BaseViewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            // Null and blank messages are ignored. Resetting to null stops the same error from
            // being shown again to the next observer of this shared LiveData. The null post comes
            // back here and is filtered out, not posted again.
            if ((it != null) && !it.equals("")) processError(it)
            if (it != null) BaseViewModel.errorMessage.postValue(null)
        })
        // Observe for loading
        BaseViewModel.isLoadingDisplay.observe(viewLifecycleOwner, Observer {
            if (it) showLoadingSpinner() else hideLoadingSpinner()
        })

        //control Loading
        baseViewModel?.loadingSpinnerEvent?.observe(viewLifecycleOwner, Observer {
            // The event is acted on only when getContentIfNotHandled returns a value. Null results
            // are skipped.
            it?.getContentIfNotHandled()?.let { isLoading ->
                if (isLoading) showLoadingSpinner() else hideLoadingSpinner()
            }
        })

        // Scoped to the host activity, so this view model is shared with the activity and its
        // other fragments. Calling this while detached from an activity throws.
        activity?.let {
            mainActivityViewModel = ViewModelProviders.of(it).get(MainActivityViewModel::class.java)
        } ?: throw Exception("Invalid Activity")


    }

    /**
     * get layout res id
     */
    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * intent to arguments
     */
    protected fun intentToFragmentArguments(intent: Intent?): Bundle {
        // A null intent yields an empty bundle. Otherwise the data URI is stored under "_uri"
        // together with every extra.
        val arguments = Bundle()
        if (intent == null) {
            return arguments
        }
        if (intent.data != null) {
            arguments.putParcelable("_uri", intent.data)
        }
        if (intent.extras != null) {
            arguments.putAll(intent.extras!!)
        }
        return arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        // initViews runs before the view is handed back.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        initViews(binding, savedInstanceState)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        if (dialog != null) {
            dialog?.dismiss()
        }
    }

    /**
     * Add Fragment
     */
    protected fun addFragment(fragment: Fragment, containerViewId: Int = R.id.container, addToBackStack: Boolean = true) {
        // fragmentManager is null when detached, and then no transaction runs.
        val transaction = fragmentManager?.beginTransaction()
        if (addToBackStack) {
            transaction?.addToBackStack(null)
        }
        // Replace removes whatever fragment is in the container. The back stack entry has no name.
        transaction?.replace(containerViewId, fragment)?.commit()
    }

    /**
     * Change fragment. Normal transition.
     */

    protected fun changeFragment(fragment: Fragment, addToBackStack: Boolean = true, tag: String? = null,containerViewId: Int = R.id.container) {
        val transaction = fragmentManager?.beginTransaction()
        if (addToBackStack) {
            // The tag is used as both the back stack name and the fragment tag, so either lookup
            // can find this entry.
            transaction?.addToBackStack(tag)
        }
        transaction?.replace(containerViewId, fragment, tag)?.commit()
    }

    /**
     * check for network connection
     */
    fun checkForNetworkConnection(): Boolean {
        var isConnected = false
        if (activity != null) {
            // The no-connection dialog is shown from here. When there is no activity, false is
            // returned without a dialog.
            isConnected = CommonUtils.checkForInternetConnectivity(activity as Context)
            if (!isConnected) {
                showErrorMessageDialog(activity?.resources
                        ?.getString(R.string.no_internet_connected).orEmpty())
            }
        }
        return isConnected
    }

    /**
     * go back to previous screen
     */
    protected fun goBackToPreviousScreen() {
        showToolBar()
        pop()
    }

    /**
     * hides top tool bar
     */
    protected fun hideToolBar() {

    }

    /**
     * shows top tool bar
     */
    protected fun showToolBar() {

    }

    /**
     * process error methods
     */
    fun processError(errorMessage: String) {
        showErrorMessageDialog(errorMessage)
    }

    /**
     * shows error message dialog
     */
    fun showErrorMessageDialog(errorMessage: String) {
        DialogUtils.showGeneralErrorDialog(context, message = errorMessage)
        hideLoadingSpinner()
    }

    /**
     * no-op, the loading spinner is not shown
     */
    private fun showLoadingSpinner() {
    }

    /**
     * no-op, the loading spinner is not shown
     */
    private fun hideLoadingSpinner() {
    }

    /**
     * error alert, dismissed on pause
     */
    private var dialog: AlertDialog? = null

    companion object {
        var isShowCartIcon = false
    }
}

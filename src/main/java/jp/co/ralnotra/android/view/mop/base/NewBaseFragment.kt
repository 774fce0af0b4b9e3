package jp.co.ralnotra.android.view.mop.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import jp.co.ralnotra.android.view.home.MainActivityViewModel
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.firebase.FirebaseUtil
import jp.co.ralnotra.android.view.mop.utils.FactoryUtils

/**
 * Base for screens that pair a layout binding of type BD with a view model of type VM.
 */
abstract class NewBaseFragment<VM : BaseViewModel, BD : ViewDataBinding> : BaseFragmentWithTag() {

    lateinit var viewModel: VM
    protected set

    lateinit var binding: BD
    protected set

    protected abstract fun getViewModelClass(): Class<VM>

    protected abstract fun getLayoutResId(): Int

    open var isShowToolbar: Boolean = true

    open fun bindViews() {}

    open fun bindData() {}

    open fun bindViews(savedInstanceState: Bundle?) {}

    open fun initViewModel() {
        viewModel = createViewModel(getViewModelClass())
    }

    protected abstract fun bindViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        // The binding is inflated first so the hooks below can use it. Subclasses fill in the view
        // model before bindViewModel runs.
        initViewModel()
        bindViewModel()
        bindViews()
        bindViews(savedInstanceState)
        bindData()
        // The lifecycle owner is set last. LiveData in layout expressions updates only once it is
        // set.
        binding.lifecycleOwner = this
        return binding.root
    }

    fun logEventAtFirebaseAnalytics(eventName: String) {
        logEventAtFirebaseAnalytics(eventName, null)
    }

    fun logEventAtFirebaseAnalytics(eventName: String, eventParams: Bundle?) {
        FirebaseUtil.logEventAtFirebaseAnalytics(eventName, eventParams)
    }

    /**
     * This event to be used to open a web url in a browser app of the device
     * */
    fun openBrowser(Url: String) {
        try {
            // Attempt to start Chrome Browser
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Url))
            // An explicit browser component is tried first. Each ActivityNotFoundException falls
            // through to the next option. When no app handles the URL at all, nothing is
            // opened.
            intent.setClassName("com.android.chrome",
                    "com.google.android.apps.chrome.Main")
            // The browser opens in its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)

        } catch (ex: ActivityNotFoundException) {
            try {
                // Attempt to start old standard Android Browser
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Url))
                intent.setClassName("com.android.browser",
                        "com.android.browser.BrowserActivity")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } catch (ex2: ActivityNotFoundException) {
                // Use default intent if Chrome Browser and Standard Android Browser are not available
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Url))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    startActivity(intent)
                } catch (ex3: ActivityNotFoundException) {
                    // No app handles the URL, so nothing is opened.
                }
            }

        }
    }

    /**
     * Pops the latest fragment which was added to this fragments stack
     * */
    protected fun popBackStack() {
        // This pops the activity's fragment manager, not a child manager. Nothing happens when
        // detached.
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Go to a fragment. Also adds the current to the stack
     * */
    protected fun changeFragment(fragment: BaseFragmentWithTag, tag: String? = fragment.backStackTag, addToBackStack: Boolean = true, keepOneInstance: Boolean = true) {
        // Nothing happens when the host is not a BaseAppCompatActivity. The tag defaults to the
        // fragment's getBackStackTag().
        if (activity is BaseAppCompatActivity) {
            (activity as BaseAppCompatActivity).generalChangeFragment(fragment, tag, addToBackStack, keepOnInstance = keepOneInstance)
        }
    }

    /**
     * Method used to track current screen at firebase analytics.
     *
     * @param screenName name of the screen
     */
    fun setCurrentScreenAtFirebaseAnalytics(screenName: String) {
        activity?.let {
            FirebaseUtil.setCurrentScreenAtFirebaseAnalytics(it, screenName)
        }
    }

    protected fun <T : ViewModel> createViewModel(vModelClass: Class<T>, isShared: Boolean = false): T {
        return FactoryUtils.createViewModel(vModelClass, isShared, activity, this)
    }


    private var mainActivityViewModel: MainActivityViewModel? = null //for cart badge and cart icon

    /**
     * updates the cart icon and the badge number with current cart items
     * has to be used in events in which items are added or removed
     *
     * @param isNeedAnimate not used
     */
    protected fun updateCartIcon(isNeedAnimate: Boolean = false) {
        if (mainActivityViewModel == null)
            // Created on first use and reused afterwards.
            mainActivityViewModel = FactoryUtils.createViewModel(MainActivityViewModel::class.java, true, activity, this)

        mainActivityViewModel!!.isShowCartIcon.postValue(MopBaseFragment.isShowCartIcon)

        // The badge shows the cart item total as text. For example, 3 items posts "3".
        mainActivityViewModel!!.cartBadgeNumber.postValue(Cart.sharedInstance().totalCartItemsCount.toString())

    }
}

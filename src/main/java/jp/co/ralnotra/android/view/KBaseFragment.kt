/*
 * Base fragment that inflates the layout from getLayoutResId, calls initView once the view exists,
 * and ties a list of subscriber classes to the fragment lifecycle through the application context.
 * The list is read once in onCreate. Each class, keyed by its name, is paused on create and pause,
 * resumed on start and resume, and released when the view is destroyed.
 */
package jp.co.ralnotra.android.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

abstract class KBaseFragment : BaseFragment() {
    /**
     * Cached from getSubscriber() in onCreate; when it is null, no lifecycle hook here touches
     * subscribers.
     */
    private var subscribers: Array<Class<*>>? = null

    open fun getSubscriber(): Array<Class<*>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribers = getSubscriber()
        subscribers?.map {
            MyApplication.getContext().pauseSubscriber(it.name, it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = getLayoutResId()
        // A non-positive id, such as the -1 from KBaseV1Fragment, falls back to the superclass;
        // attachToRoot is false because the fragment manager adds the view.
        return if (layoutId > 0) {
            inflater.inflate(layoutId, container, false)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onDestroyView() {
        super.onDestroyView()
        subscribers?.map {
            MyApplication.getContext().releaseSubscriber(it.name)
        }
    }

    override fun onPause() {
        super.onPause()
        subscribers?.map {
            MyApplication.getContext().pauseSubscriber(it.name, it)
        }
    }

    override fun onStart() {
        super.onStart()
        subscribers?.map {
            MyApplication.getContext().resumeSubscriber(it.name)
        }
    }

    override fun onResume() {
        super.onResume()
        subscribers?.map {
            MyApplication.getContext().resumeSubscriber(it.name)
        }
    }

    /**
     * Returns false with no dialog when detached; when attached and offline, it shows the
     * no-internet message (empty if resources are unavailable) and returns false.
     */
    fun checkForNetworkConnection(): Boolean {
        var connected = false
        if (null != activity) {
            connected = CommonUtils.checkForInternetConnectivity(activity!!)
            if (!connected) {
                val dialogMessage: String = activity?.resources?.getString(
                    R.string.no_internet_connected
                ) ?: ""
                showErrorMessageDialog(dialogMessage)
            }
        }
        return connected
    }
}

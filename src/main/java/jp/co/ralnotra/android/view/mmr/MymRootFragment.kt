/*
 * Hosts either MmrRestrictedFragment or MmrMainFragment in fl_container, choosing by
 * RemoteConfigManager.isMMRRestrictedMode. The first choice is made on lazy init. Each
 * RemoteConfigFetchCompleteEvent swaps the child when the mode no longer matches what is shown. A
 * swap is posted to the view's queue, and if child state is already saved it is deferred through
 * pendingSwap until onResume. Every swap clears all existing children before loading the new one.
 */
package jp.co.ralnotra.android.view.mmr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.event.RemoteConfigFetchCompleteEvent
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MymRootFragment : BaseFragment() {

    /**
     * Set when a swap could not run because state was saved, and consumed in onResume.
     */
    private var pendingSwap = false

    companion object {
        fun newInstance() = MymRootFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tab_root, container, false)
    }

    /**
     * Registration happens in onLazyInitView, so both registering and unregistering check
     * isRegistered first.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Skipping when either child already exists keeps a restored child from being added twice.
        if (findChildFragment(MmrMainFragment::class.java) == null &&
            findChildFragment(MmrRestrictedFragment::class.java) == null
        ) {
            loadPage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoteConfigFetchComplete(event: RemoteConfigFetchCompleteEvent) {
        val isRestricted = RemoteConfigManager.isMMRRestrictedMode
        val currentIsRestricted = findChildFragment(MmrRestrictedFragment::class.java) != null
        // Only a mismatch triggers a swap. For example, restricted mode true while MmrMainFragment
        // is shown gives true != false.
        if (isRestricted != currentIsRestricted) {
            runAfterCurrentTransaction {
                if (childFragmentManager.isStateSaved) {
                    pendingSwap = true
                    return@runAfterCurrentTransaction
                }
                clearStaleChildFragments()
                loadPage()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingSwap) {
            pendingSwap = false
            // The mode is compared again because the config may have changed back while the
            // fragment was paused.
            if (RemoteConfigManager.isMMRRestrictedMode != (findChildFragment(MmrRestrictedFragment::class.java) != null)) {
                clearStaleChildFragments()
                loadPage()
            }
        }
    }

    private fun runAfterCurrentTransaction(action: () -> Unit) {
        val hostView = view ?: return
        // Posting lets a transaction already in progress finish first. isAdded skips the action if
        // the fragment has been detached by then.
        hostView.post {
            if (isAdded) {
                action()
            }
        }
    }

    private fun clearStaleChildFragments() {
        if (childFragmentManager.isStateSaved) return
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // Running the pops immediately means the fragments list below no longer holds popped
            // entries.
            childFragmentManager.executePendingTransactions()
        }
        childFragmentManager.fragments.toList().forEach { fragment ->
            try {
                // Each child is removed in its own immediate commit. Failures are ignored so that
                // one failed removal does not stop the rest.
                childFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitNowAllowingStateLoss()
            } catch (_: Throwable) {
            }
        }
    }

    private fun loadPage() {
        val rootFragment = if (RemoteConfigManager.isMMRRestrictedMode)
            MmrRestrictedFragment.newInstance() else MmrMainFragment.newInstance()
        loadRootFragment(R.id.fl_container, rootFragment)
    }
}

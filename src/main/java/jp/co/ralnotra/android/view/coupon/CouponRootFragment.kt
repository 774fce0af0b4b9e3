package jp.co.ralnotra.android.view.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.databinding.FragmentCouponRootBinding
import jp.co.ralnotra.android.event.coupon.CouponStoreChangedEvent
import jp.co.ralnotra.android.overflow.view.store.StoreFinderFragment
import jp.co.ralnotra.android.view.BaseFragment
import jp.co.ralnotra.android.view.home.MainActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Root of the COUPON tab: hosts CouponMainFragment, and over it the coupon store finder while a
 * deep link waits for a coupon store (MainActivity's couponStoreFinderDPArgs). Choosing the store
 * closes the finder again. BaseFragment registers it on the bus.
 */
class CouponRootFragment : BaseFragment() {

    companion object {
        fun newInstance() = CouponRootFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return FragmentCouponRootBinding.inflate(inflater, container, false).root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // A restored child is kept, so no second root is added. A new one loads its list once it
        // shows (its needReload).
        if (findChildFragment(CouponMainFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, CouponMainFragment.newInstance().apply { needReload = true })
        }
    }

    /** The list of a chosen coupon store is showing. */
    fun isCouponPLP(): Boolean = StoreCache.couponStore != null && !isStoreFinderPage()

    fun isStoreFinderPage(): Boolean = isAdded && findChildFragment(StoreFinderFragment::class.java) != null

    fun checkDeepLinkData(bundle: Bundle?) {
        findChildFragment(CouponMainFragment::class.java)?.checkDeepLinkData(bundle)
    }

    fun checkSelectedProduct(bundle: Bundle?) {
        bundle ?: return
        findChildFragment(StoreFinderFragment::class.java)?.checkSelectedProduct(bundle)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponStoreChanged(event: CouponStoreChangedEvent) {
        if (!isAdded || childFragmentManager.isStateSaved) return
        val storeFinder = findChildFragment(StoreFinderFragment::class.java)
        if (StoreCache.couponStore != null) {
            // The list is the chosen store's: it reloads when it shows again.
            findChildFragment(CouponMainFragment::class.java)?.needReload = true
            if (storeFinder != null) childFragmentManager.popBackStack()
        } else if (storeFinder == null && (activity as? MainActivity)?.couponStoreFinderDPArgs != null) {
            val couponMain = findChildFragment(CouponMainFragment::class.java) ?: return
            val tag = StoreFinderFragment::class.java.name
            childFragmentManager.beginTransaction()
                .add(R.id.fl_container, StoreFinderFragment.newInstanceInCoupon(), tag)
                .hide(couponMain)
                .addToBackStack(tag)
                .commitAllowingStateLoss()
        }
    }
}

package jp.co.ralnotra.android.view.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentTabRootBinding
import jp.co.ralnotra.android.overflow.view.store.StoreFinderFragment
import jp.co.ralnotra.android.view.BaseFragment
import jp.co.ralnotra.android.view.mop.AppLinkProduct

/**
 * Root of the STORE (mobile order) tab: hosts the store finder, loaded the first time MainActivity
 * shows the tab with the maintenance state it found.
 */
class OrderRootFragment : BaseFragment() {

    companion object {
        fun newInstance() = OrderRootFragment()
    }

    /** A state that arrived before this fragment had its view. */
    private var pendingMaintenance: Pair<Boolean, AppLinkProduct?>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return FragmentTabRootBinding.inflate(inflater, container, false).root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        pendingMaintenance?.let { (isOffline, appLinkProduct) -> checkMaintenance(isOffline, appLinkProduct) }
        pendingMaintenance = null
    }

    /**
     * Shows the store finder online or in maintenance; online, an app link's store opens its menu.
     */
    fun checkMaintenance(isOffline: Boolean, appLinkProduct: AppLinkProduct?) {
        if (view == null) {
            pendingMaintenance = isOffline to appLinkProduct
            return
        }
        val storeFinder = findChildFragment(StoreFinderFragment::class.java)
        if (storeFinder != null) {
            storeFinder.checkMaintenance(isOffline, appLinkProduct)
        } else {
            // The new store finder runs the same check with these arguments once its view is built.
            loadRootFragment(
                R.id.fl_container,
                StoreFinderFragment.newInstance(
                    selectedProduct = null,
                    isOffLine = if (isOffline) 1 else 0,
                    selectedStoreId = appLinkProduct?.storeId ?: 0
                )
            )
        }
    }
}

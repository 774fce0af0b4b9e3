/*
 * Lets ViewModelProvider build this app's view models. create tests the requested class against a
 * fixed list of view model classes, in order, and calls the no-argument constructor of the first
 * one that fits. Each call returns a new instance; keeping one instance per owner is left to
 * ViewModelProvider. Supporting another view model means adding a branch before the else, which
 * throws for any class not listed.
 */
package jp.co.ralnotra.android.view.mop.utils

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import jp.co.ralnotra.android.mds.DeliveryCheckInViewModel
import jp.co.ralnotra.android.mds.DeliveryCheckoutViewModel
import jp.co.ralnotra.android.overflow.view.order.CheckoutReceptionViewModel
import jp.co.ralnotra.android.overflow.view.order.OrderCheckInViewModel
import jp.co.ralnotra.android.overflow.view.order.OrderCheckoutViewModel
import jp.co.ralnotra.android.overflow.view.order.OrderPickupViewModel
import jp.co.ralnotra.android.overflow.view.settings.OrdersViewModel
import jp.co.ralnotra.android.view.home.HomeViewModel
import jp.co.ralnotra.android.view.home.MainActivityViewModel
import jp.co.ralnotra.android.view.menu.MenuInfoViewModel
import jp.co.ralnotra.android.view.mop.cardAdd.CardManageViewModel
import jp.co.ralnotra.android.view.mop.order.FullOrderViewModel
import jp.co.ralnotra.android.view.mop.order.OrderViewModel
import jp.co.ralnotra.android.view.mop.order.orderCollect.OrderCollectViewModel
import jp.co.ralnotra.android.view.mop.order.orderReview.OrderReviewViewModel
import jp.co.ralnotra.android.view.mop.store.StoreFeatureViewModel
import jp.co.ralnotra.android.view.mop.store.StoreHistoryViewModel
import jp.co.ralnotra.android.view.mop.store.StoresViewModel
import jp.co.ralnotra.android.view.tutorial.AppTutorialViewModel

/**
 * Generic view model factory that creates the app's view models by class.
 * @param context The injected context
 */
class ViewModelFactory @Inject constructor (
    private val context: Context): ViewModelProvider.Factory {
    /**
     * modelClass.isAssignableFrom(X) is true when X is modelClass or a subtype of it, so a request
     * for a supertype is answered with the first listed subtype. For example, asking for
     * ViewModel::class itself yields a MainActivityViewModel. The result is cast to T with no
     * further check, and only the test in its branch makes that cast hold.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Order matters when one listed class extends another. The parent's branch must come
        // first, or a request for the parent gets the subclass instead.
        return when {
            modelClass.isAssignableFrom(MainActivityViewModel::class.java) -> {
                MainActivityViewModel() as T

            }

            modelClass.isAssignableFrom(StoresViewModel::class.java) -> {
                StoresViewModel() as T
            }
            modelClass.isAssignableFrom(StoreHistoryViewModel::class.java) -> {
                StoreHistoryViewModel() as T
            }
            modelClass.isAssignableFrom(StoreFeatureViewModel::class.java) -> {
                StoreFeatureViewModel() as T
            }
            modelClass.isAssignableFrom(OrderReviewViewModel::class.java) -> {
                OrderReviewViewModel() as T
            }
            modelClass.isAssignableFrom(FullOrderViewModel::class.java) -> {
                FullOrderViewModel() as T
            }
            modelClass.isAssignableFrom(OrderCollectViewModel::class.java) -> {
                OrderCollectViewModel() as T
            }
            modelClass.isAssignableFrom(MenuInfoViewModel::class.java) -> {
                MenuInfoViewModel() as T
            }
            modelClass.isAssignableFrom(AppTutorialViewModel::class.java) -> {
                AppTutorialViewModel() as T
            }
            modelClass.isAssignableFrom(CardManageViewModel::class.java) -> {
                CardManageViewModel() as T
            }
            modelClass.isAssignableFrom(OrderViewModel::class.java) -> {
                OrderViewModel() as T
            }
            modelClass.isAssignableFrom(HomeViewModel::class.java) -> {
                HomeViewModel() as T
            }
            modelClass.isAssignableFrom(OrderCheckoutViewModel::class.java) -> {
                OrderCheckoutViewModel() as T
            }
            modelClass.isAssignableFrom(OrderCheckInViewModel::class.java) -> {
                OrderCheckInViewModel() as T
            }
            modelClass.isAssignableFrom(OrderPickupViewModel::class.java) -> {
                OrderPickupViewModel() as T
            }
            modelClass.isAssignableFrom(CheckoutReceptionViewModel::class.java) -> {
                CheckoutReceptionViewModel() as T
            }
            modelClass.isAssignableFrom(OrdersViewModel::class.java) -> {
                OrdersViewModel() as T
            }
            modelClass.isAssignableFrom(DeliveryCheckoutViewModel::class.java) -> {
                DeliveryCheckoutViewModel() as T
            }
            // A class matched by none of these branches reaches the else and throws
            // IllegalArgumentException, so an unlisted view model fails on its first request
            // through this factory.
            modelClass.isAssignableFrom(DeliveryCheckInViewModel::class.java) -> {
                DeliveryCheckInViewModel() as T
            }
            else -> throw IllegalArgumentException("Unknown class name")
        }
    }

}

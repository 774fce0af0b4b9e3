/*
 * Each public method forwards its arguments unchanged to the injected IRemoteStoresSource and
 * hands the returned Observable to deliver. deliver is the one place where threading and error
 * mapping happen. Callers get their results through the CallBackResult they pass in, not through a
 * return value. Each method returns Unit as soon as the subscription is set up.
 */
package com.dorreria.orderandpay.sdk.stores

import android.annotation.SuppressLint
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.ServerErrorHander
import com.dorreria.orderandpay.sdk.stores.models.OfferRequest
import com.dorreria.orderandpay.sdk.stores.sources.IRemoteStoresSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Runs the store backend's calls: each one on the io scheduler, its result delivered on the main
 * thread to the CallBackResult, and its error turned into a MopError by ServerErrorHander.
 */
class StoresRepository @Inject constructor(
    private val source: IRemoteStoresSource
) {

    /**
     * The Disposable from subscribe is not kept, so none of these calls can be cancelled from this
     * class.
     */
    @SuppressLint("CheckResult")
    private fun <T : Any> deliver(call: Observable<T>, result: CallBackResult) {
        // subscribeOn puts the source's work on the io scheduler. observeOn then moves both the
        // success and the failure callbacks onto the main thread.
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result.success(it) }, { result.failure(ServerErrorHander.handle(it)) })
    }

    /**
     * This overload calls the source's parameterless getAllStores, and the deprecation warning for
     * that call is suppressed here.
     */
    @Suppress("DEPRECATION")
    fun getAllStores(result: CallBackResult) = deliver(source.getAllStores(), result)

    /**
     * Null filters are passed through as null. What a missing query, location, radius, size or
     * page means is left to the source.
     */
    fun getAllStores(query: String?, latitude: Double?, longitude: Double?, radius: Int?, size: Int?, page: Int?, result: CallBackResult) =
        deliver(source.getAllStores(query, latitude, longitude, radius, size, page), result)

    fun getStoreDetail(storeId: Int, result: CallBackResult) = deliver(source.getStoreDetail(storeId), result)

    fun getCategories(menuType: String, result: CallBackResult) = deliver(source.getCategories(menuType), result)

    /**
     * authorizationHeader is forwarded exactly as given; this class builds no header itself.
     */
    fun getStoreOffers(authorizationHeader: String, storeId: Int, menuType: String, includeOutOfStockProducts: Boolean, result: CallBackResult) =
        deliver(source.getStoreOffers(authorizationHeader, storeId, menuType, includeOutOfStockProducts), result)

    fun getProduct(storeId: Int, productId: Int, result: CallBackResult) = deliver(source.getProduct(storeId, productId), result)

    fun getProducts(storeId: Int, menuType: String, categoryId: String?, includeOutOfStockProducts: Boolean, result: CallBackResult) =
        deliver(source.getProducts(storeId, menuType, categoryId, includeOutOfStockProducts), result)

    fun getProductCombo(storeId: Int, productId: Int, result: CallBackResult) = deliver(source.getProductCombo(storeId, productId), result)

    fun getProductChoices(storeId: Int, parentProductId: Int, choiceProductId: Int, menuType: String, includeOutOfStockProducts: Boolean, result: CallBackResult) =
        deliver(source.getProductChoices(storeId, parentProductId, choiceProductId, menuType, includeOutOfStockProducts), result)

    fun getChoiceOptions(storeId: Int, parentProductId: Int, choiceProductId: Int, productId: Int, menuType: String, result: CallBackResult) =
        deliver(source.getChoiceOptions(storeId, parentProductId, choiceProductId, productId, menuType), result)

    fun getOfferCombo(storeId: Int, offerRequest: OfferRequest, result: CallBackResult) = deliver(source.getOfferCombo(storeId, offerRequest), result)

    fun getGrillItems(storeId: Int, productId: Int, result: CallBackResult) = deliver(source.getGrillItems(storeId, productId), result)
}

/*
 * Exposes store, menu, product and offer lookups by passing each call on to an injected
 * StoresRepository, which delivers its results through the supplied CallBackResult. Most methods
 * turn MenuType into its raw value. getStoreOffers instead uses forOrder() and builds an
 * authorization header from the shared DorreriaOrderPay configuration. Because the constructor is
 * internal, only code inside this module can construct the class.
 */
package com.dorreria.orderandpay.sdk.stores

import android.annotation.SuppressLint

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.stores.models.OfferRequest

import javax.inject.Inject

class StoresProvider @Inject internal constructor(
        private val storesRepository: StoresRepository
) {

    /**
     * This overload sends no search, location or paging filters.
     */
    @Deprecated("we are going to replace with getAllStores(query,latitude,longitude,radius,size,page,result)")
    fun getAllStores(result: CallBackResult) {
        return storesRepository.getAllStores(result)
    }

    /**
     * Each nullable filter is passed on unchanged, so the repository decides how a null query,
     * position, radius or page is handled.
     */
    @SuppressLint("CheckResult")
    fun getAllStores(query: String?, latitude: Double?, longitude: Double?, radius: Int?, size: Int?, page: Int?, result: CallBackResult) {
        return storesRepository.getAllStores(query, latitude, longitude, radius, size, page, result)
    }

    @SuppressLint("CheckResult")
    fun getStroreDetail(storeId: Int, result: CallBackResult) {
        storesRepository.getStoreDetail(storeId, result)
    }

    /**
     * Sends the MenuType's raw value, not a MenuType object.
     */
    fun getCategories(menuType: MenuType, result: CallBackResult) {
        storesRepository.getCategories(menuType.raw, result)
    }

    fun getStoreOffers(storeId: Int, menuType: MenuType, includeOutOfStockProducts: Boolean, result: CallBackResult) {
        // The header is rebuilt on every call from the current appToken, so a token change is
        // picked up by the next request. The result has the form "bearer <appToken>".
        val authorizationHeader = "bearer " + DorreriaOrderPay.sharedInstance().configurationProvider.appToken
        // This is the only method here that uses menuType.forOrder() instead of menuType.raw.
        return storesRepository.getStoreOffers(authorizationHeader, storeId, menuType.forOrder(), includeOutOfStockProducts, result)
    }

    fun getProduct(storeId: Int, productId: Int, result: CallBackResult) {
        return storesRepository.getProduct(storeId, productId, result)
    }

    fun getProducts(storeId: Int, menuType: MenuType, categoryId: String?, includeOutOfStockProducts: Boolean, result: CallBackResult) {
        // categoryId may be null and is passed through unchanged.
        return storesRepository.getProducts(storeId, menuType.raw, categoryId, includeOutOfStockProducts, result)
    }

    fun getProductCombo(storeId: Int, productId: Int, result: CallBackResult) {
        return storesRepository.getProductCombo(storeId, productId, result)
    }

    /**
     * The product is identified by three ids: the parent product, the choice product and the
     * store.
     */
    fun getProductChoices(storeId: Int, parentProductId: Int, choiceProductId: Int, menuType: MenuType, includeOutOfStockProducts: Boolean, result: CallBackResult) {
        return storesRepository.getProductChoices(storeId, parentProductId, choiceProductId, menuType.raw, includeOutOfStockProducts, result)
    }

    @SuppressLint("CheckResult")
    fun getChoiceOptions(storeId: Int, parentProductId: Int, choiceProductId: Int, productId: Int, menuType: MenuType, result: CallBackResult) {
        return storesRepository.getChoiceOptions(storeId, parentProductId, choiceProductId, productId, menuType.raw, result)
    }


    @SuppressLint("CheckResult")
    fun getOfferCombo(storeId: Int, offerRequest: OfferRequest, result: CallBackResult) {
        return storesRepository.getOfferCombo(storeId, offerRequest, result)
    }

    @SuppressLint("CheckResult")
    fun getGrillItems(storeId: Int, productId: Int, result: CallBackResult) {
        return storesRepository.getGrillItems(storeId, productId, result)
    }
}

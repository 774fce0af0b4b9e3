/*
 * Fetches store directories, per-store data, menus, coupons, outages and product details from
 * StoreClient.service and returns each as a Results of MessageLite. Every fetch follows the same
 * sequence: one request, and on HTTP 401 a single token refresh through AuthenticationManager
 * followed by one retry of the same request. Other failed responses go to handleError, and thrown
 * exceptions become Results.failure. Most methods then pass the outcome to repackJsonToProto with
 * a lambda that parses JSON through GsonObj into a model class and calls toProto on it, while the
 * two coupon-menu methods return the result as received. getDirStore and getDeliveryDirStore build
 * on the all-stores fetches to find one store by id, and getStore(String) and getDeliveryStore map
 * that store through toStore.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import com.google.protobuf.MessageLite
import com.dorreria.orderandpay.sdk.stores.models.Store
import javax.net.ssl.HttpsURLConnection
import jp.co.ralnotra.android.overflow.model.mdsValidStores
import jp.co.ralnotra.android.overflow.model.mopValidStores
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.overflow.network.StoreClient
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.ApiMenu
import jp.co.ralnotra.android.wmop.model.ApiStore
import jp.co.ralnotra.android.wmop.model.CounterCoupons
import jp.co.ralnotra.android.wmop.model.Dir
import jp.co.ralnotra.android.wmop.model.DirectSaleProducts
import jp.co.ralnotra.android.wmop.model.ProductDetail
import jp.co.ralnotra.android.wmop.model.ProductOutage
import jp.co.ralnotra.android.wmop.model.deliveryCouponMenuUrl
import jp.co.ralnotra.android.wmop.model.deliveryMenuUrl
import jp.co.ralnotra.android.wmop.model.menuUrl
import jp.co.ralnotra.android.wmop.model.mopCouponMenuUrl
import jp.co.ralnotra.android.wmop.model.storeUrl
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.network.Results
import jp.co.ralnotra.android.wmop.util.GsonObj

@Suppress("UNUSED_PARAMETER", "ReturnCount", "ComplexMethod", "NestedBlockDepth")
object StoreRepository : BaseRepository(), IStoreDataProvider {

    /**
     * Directory that getDirStore reads before fetching; when it is non-null, no request is made.
     * This object only reads it, so while it stays null every getDirStore call fetches the full
     * list again through getAllStores.
     */
    var dir: McdDir.Dir? = null
    /**
     * Counterpart of dir for delivery lookups, read by getDeliveryDirStore; this object likewise
     * only reads it.
     */
    var deliveryDir: McdDir.Dir? = null

    /**
     * Fetches the delivery store directory and converts it to proto. Its request, refresh and
     * retry structure is repeated by every fetch method below; only the endpoint, the URL and the
     * model class differ.
     */
    suspend fun getAllDeliveryStores(): Results<MessageLite> {
        // The whole exchange, including the token refresh, sits inside the try, so an exception
        // thrown by either request or by refreshWMopToken becomes Results.failure instead of
        // propagating to the caller.
        val results = try {
            val response = StoreClient.service.getDeliveryAllStores()
            if (response.isSuccessful) {
                // A successful response with a null body still counts as success, carrying Unit in
                // place of data.
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                // A null or empty token means the refresh produced nothing usable, so the original
                // 401 response is reported through handleError without retrying.
                if (AuthenticationManager.refreshWMopToken().isNullOrEmpty()) {
                    handleError(response)
                } else {
                    // Only one retry is made; if this second request also fails, including with
                    // another 401, its response goes straight to handleError.
                    val responseNew = StoreClient.service.getDeliveryAllStores()
                    if (responseNew.isSuccessful) Results.success(
                        responseNew.body() ?: Unit
                    ) as Results<Nothing> else handleError(responseNew)
                }
            } else {
                handleError(response)
            }
        } catch (ex: Exception) {
            // Any Exception, such as an I/O error during a request, is wrapped here rather than
            // rethrown.
            Results.failure(ex)
        }
        // The lambda parses the JSON it is given as Dir and converts it with toProto; the same Dir
        // model serves both the delivery directory and the regular one in getAllStores.
        return repackJsonToProto(results) { GsonObj.gson.fromJson(it, Dir::class.java).toProto() }
    }

    /**
     * Fetches the regular store directory. getDirStore uses the success data only if it is an
     * McdDir.Dir and otherwise returns null.
     */
    suspend fun getAllStores(): Results<MessageLite> {
        val results = try {
            val response = StoreClient.service.getAllStores()
            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                if (AuthenticationManager.refreshWMopToken().isNullOrEmpty()) {
                    handleError(response)
                } else {
                    val responseNew = StoreClient.service.getAllStores()
                    if (responseNew.isSuccessful) Results.success(
                        responseNew.body() ?: Unit
                    ) as Results<Nothing> else handleError(responseNew)
                }
            } else {
                handleError(response)
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }
        return repackJsonToProto(results) { GsonObj.gson.fromJson(it, Dir::class.java).toProto() }
    }

    /**
     * Fetches one store's details from storeUrl(mcdStore) plus ".json", rebuilding the same URL
     * for the retry, and parses the body as ApiStore.
     */
    suspend fun getStore(mcdStore: McdDir.Store): Results<MessageLite> {
        val results = try {
            val response = StoreClient.service.getStore(storeUrl(mcdStore) + ".json")
            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                if (AuthenticationManager.refreshWMopToken().isNullOrEmpty()) {
                    handleError(response)
                } else {
                    val responseNew =
                        StoreClient.service.getStore(storeUrl(mcdStore) + ".json")
                    if (responseNew.isSuccessful) Results.success(
                        responseNew.body() ?: Unit
                    ) as Results<Nothing> else handleError(responseNew)
                }
            } else {
                handleError(response)
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }
        return repackJsonToProto(results) { GsonObj.gson.fromJson(it, ApiStore::class.java).toProto() }
    }

    /**
     * Builds the URL as storeUrl(mcdStore) + "/counter_coupons.json". The String overload further
     * down sends the same suffix to the same endpoint but takes the base URL from the caller.
     */
    suspend fun getCounterCoupons(mcdStore: McdDir.Store): Results<MessageLite> {
        val results = try {
            val response = StoreClient.service.getCounterCoupons(
                storeUrl(mcdStore) + "/counter_coupons.json"
            )
            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                if (AuthenticationManager.refreshWMopToken().isNullOrEmpty()) {
                    handleError(response)
                } else {
                    val responseNew = StoreClient.service.getCounterCoupons(
                        storeUrl(mcdStore) + "/counter_coupons.json"
                    )
                    if (responseNew.isSuccessful) Results.success(
                        responseNew.body() ?: Unit
                    ) as Results<Nothing> else handleError(responseNew)
                }
            } else {
                handleError(response)
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }
        return repackJsonToProto(results) { GsonObj.gson.fromJson(it, CounterCoupons::class.java).toProto() }
    }

    /**
     * Product outages for a store, read from storeUrl(mcdStore) + "/product_outage.json" and
     * parsed as ProductOutage; the String overload below takes a ready base URL.
     */
    suspend fun getProductOutage(mcdStore: McdDir.Store): Results<MessageLite> {
        val results = try {
            val response = StoreClient.service.getProductOutage(
                storeUrl(mcdStore) + "/product_outage.json"
            )
            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                if (AuthenticationManager.refreshWMopToken().isNullOrEmpty()) {
                    handleError(response)
                } else {
                    val responseNew = StoreClient.service.getProductOutage(
                        storeUrl(mcdStore) + "/product_outage.json"
                    )
                    if (responseNew.isSuccessful) Results.success(
                        responseNew.body() ?: Unit
                    ) as Results<Nothing> else handleError(responseNew)
                }
            } else {
                handleError(response)
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }
        return repackJsonToProto(results) { GsonObj.gson.fromJson(it, ProductOutage::class.java).toProto() }
    }

    /**
     * Implements IStoreDataProvider and takes an McdApi.Store, whose store field supplies the base
     * URL. For productCode 1234 the request path is storeUrl(mcdStore.store) +
     * "/products/1234.json", parsed as ProductDetail.
     */
    override suspend fun getProductDetail(
        mcdStore: McdApi.Store,
        productCode: Int
    ): Results<MessageLite> {
        val results = try {
            val response = StoreClient.service.getProductDetail(
                storeUrl(mcdStore.store) + "/products/${productCode}.json"
            )
            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                if (AuthenticationManager.refreshWMopToken().isNullOrEmpty()) {
                    handleError(response)
                } else {
                    val responseNew = StoreClient.service.getProductDetail(
                        storeUrl(mcdStore.store) + "/products/${productCode}.json"
                    )
                    if (responseNew.isSuccessful) Results.success(
                        responseNew.body() ?: Unit
                    ) as Results<Nothing> else handleError(responseNew)
                }
            } else {
                handleError(response)
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }
        return repackJsonToProto(results) { GsonObj.gson.fromJson(it, ProductDetail::class.java).toProto() }
    }

    /**
     * Unlike most fetches, this returns the Results directly without repackJsonToProto, so the
     * success data is the response body as received, or Unit when it is null.
     */
    suspend fun getStoreCouponMenu(mcdStore: McdDir.Store): Results<MessageLite> {
        return try {
            val response = StoreClient.service.getStoreCouponMenu(
                mopCouponMenuUrl(mcdStore)
            )
            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                if (AuthenticationManager.refreshWMopToken().isNullOrEmpty()) {
                    handleError(response)
                } else {
                    val responseNew = StoreClient.service.getStoreCouponMenu(
                        mopCouponMenuUrl(mcdStore)
                    )
                    if (responseNew.isSuccessful) Results.success(
                        responseNew.body() ?: Unit
                    ) as Results<Nothing> else handleError(responseNew)
                }
            } else {
                handleError(response)
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }
    }

    /**
     * Returns the outcome directly, as getStoreCouponMenu does, but requests
     * deliveryCouponMenuUrl(mcdStore) from the delivery coupon endpoint.
     */
    suspend fun getStoreDeliveryCouponMenu(mcdStore: McdDir.Store): Results<MessageLite> {
        return try {
            val response = StoreClient.service.getStoreDeliveryCouponMenu(
                deliveryCouponMenuUrl(mcdStore)
            )
            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                if (AuthenticationManager.refreshWMopToken().isNullOrEmpty()) {
                    handleError(response)
                } else {
                    val responseNew = StoreClient.service.getStoreDeliveryCouponMenu(
                        deliveryCouponMenuUrl(mcdStore)
                    )
                    if (responseNew.isSuccessful) Results.success(
                        responseNew.body() ?: Unit
                    ) as Results<Nothing> else handleError(responseNew)
                }
            } else {
                handleError(response)
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }

    }

    /**
     * Uses the same getStoreMenu endpoint as getStoreMenu and differs only in building the URL
     * with deliveryMenuUrl; both parse the body as ApiMenu.
     */
    suspend fun getStoreDeliveryMenu(mcdStore: McdDir.Store): Results<MessageLite> {
        val results = try {
            val response = StoreClient.service.getStoreMenu(
                deliveryMenuUrl(mcdStore)
            )
            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                if (AuthenticationManager.refreshWMopToken().isNullOrEmpty()) {
                    handleError(response)
                } else {
                    val responseNew = StoreClient.service.getStoreMenu(
                        deliveryMenuUrl(mcdStore)
                    )
                    if (responseNew.isSuccessful) Results.success(
                        responseNew.body() ?: Unit
                    ) as Results<Nothing> else handleError(responseNew)
                }
            } else {
                handleError(response)
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }
        return repackJsonToProto(results) { GsonObj.gson.fromJson(it, ApiMenu::class.java).toProto() }
    }

    /**
     * Regular menu read from menuUrl(mcdStore) and parsed as ApiMenu.
     */
    suspend fun getStoreMenu(mcdStore: McdDir.Store): Results<MessageLite> {
        val results = try {
            val response = StoreClient.service.getStoreMenu(
                menuUrl(mcdStore)
            )
            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                if (AuthenticationManager.refreshWMopToken().isNullOrEmpty()) {
                    handleError(response)
                } else {
                    val responseNew = StoreClient.service.getStoreMenu(
                        menuUrl(mcdStore)
                    )
                    if (responseNew.isSuccessful) Results.success(
                        responseNew.body() ?: Unit
                    ) as Results<Nothing> else handleError(responseNew)
                }
            } else {
                handleError(response)
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }
        return repackJsonToProto(results) { GsonObj.gson.fromJson(it, ApiMenu::class.java).toProto() }
    }

    /**
     * Finds a store among dir.mopValidStores() by id. It returns null when the directory cannot be
     * obtained, when mopValidStores returns null, or when neither id form matches.
     */
    suspend fun getDirStore(storeId: String): McdDir.Store? {
        // Inside this initializer the name dir still refers to the object's property; the local
        // val shadows it only from the next statement on.
        val dir: McdDir.Dir = if (dir != null) {
            dir!!
        } else {
            val directData: Results<MessageLite> = getAllStores()
            if (directData is Results.Success) {
                // A fetched directory is used only for this call and not stored in the property. A
                // success whose data is not an McdDir.Dir, such as Unit from a null body, ends the
                // lookup with null.
                directData.data as? McdDir.Dir ?: return null
            } else {
                return null
            }
        }

        // The exact id is tried first, so when both "1234" and "01234" exist, "1234" wins.
        dir.mopValidStores()?.firstOrNull { it.id == storeId }?.let { return it }
        // Fall back to the id with a leading zero
        val nnStoreId = "0" + storeId
        return dir.mopValidStores()?.firstOrNull { it.id == nnStoreId }
    }

    /**
     * Same two-pass lookup as getDirStore, but over dir.mdsValidStores(skipFOE) from deliveryDir
     * or getAllDeliveryStores; skipFOE defaults to false and is passed unchanged to both passes.
     */
    suspend fun getDeliveryDirStore(storeId: String, skipFOE: Boolean = false): McdDir.Store? {
        val dir: McdDir.Dir = if (deliveryDir != null) {
            deliveryDir!!
        } else {
            val directData: Results<MessageLite> = getAllDeliveryStores()
            if (directData is Results.Success) {
                directData.data as? McdDir.Dir ?: return null
            } else {
                return null
            }
        }

        // Both passes call mdsValidStores with the same skipFOE, so the zero-prefixed fallback
        // searches the same filtered list.
        dir.mdsValidStores(skipFOE)?.firstOrNull { it.id == storeId }?.let { return it }
        // Fall back to the id with a leading zero
        val nnStoreId = "0" + storeId
        return dir.mdsValidStores(skipFOE)?.firstOrNull { it.id == nnStoreId }
    }

    /**
     * Returns null whenever getDirStore does; otherwise the matched McdDir.Store is mapped to the
     * SDK Store through toStore.
     */
    suspend fun getStore(storeId: String): Store? {
        return getDirStore(storeId)?.toStore()
    }

    /**
     * Delivery counterpart of getStore: it looks the id up through getDeliveryDirStore with
     * skipFOE left at false before calling toStore.
     */
    suspend fun getDeliveryStore(storeId: String): Store? {
        return getDeliveryDirStore(storeId)?.toStore()
    }

    /**
     * Takes the base URL as given and appends "/counter_coupons.json", so storeUrl is expected
     * without a trailing slash. Parsing and error handling match the McdDir.Store overload.
     */
    suspend fun getCounterCoupons(storeUrl: String): Results<MessageLite> {
        val results = try {
            val response = StoreClient.service.getCounterCoupons(
                storeUrl + "/counter_coupons.json"
            )
            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                if (AuthenticationManager.refreshWMopToken().isNullOrEmpty()) {
                    handleError(response)
                } else {
                    val responseNew = StoreClient.service.getCounterCoupons(
                        storeUrl + "/counter_coupons.json"
                    )
                    if (responseNew.isSuccessful) Results.success(
                        responseNew.body() ?: Unit
                    ) as Results<Nothing> else handleError(responseNew)
                }
            } else {
                handleError(response)
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }
        return repackJsonToProto(results) { GsonObj.gson.fromJson(it, CounterCoupons::class.java).toProto() }
    }


    /**
     * Direct-sale products exist only in this String form: the path is storeUrl +
     * "/direct_sale_products.json", and the body is parsed as DirectSaleProducts.
     */
    suspend fun getDirectSaleProducts(storeUrl: String): Results<MessageLite> {
        val results = try {
            val response = StoreClient.service.getDirectSaleProducts(
                storeUrl + "/direct_sale_products.json"
            )
            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                if (AuthenticationManager.refreshWMopToken().isNullOrEmpty()) {
                    handleError(response)
                } else {
                    val responseNew =
                        StoreClient.service.getDirectSaleProducts(
                            storeUrl + "/direct_sale_products.json"
                        )
                    if (responseNew.isSuccessful) Results.success(
                        responseNew.body() ?: Unit
                    ) as Results<Nothing> else handleError(responseNew)
                }
            } else {
                handleError(response)
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }
        return repackJsonToProto(results) { GsonObj.gson.fromJson(it, DirectSaleProducts::class.java).toProto() }
    }

    /**
     * String form of getProductOutage that appends "/product_outage.json" to the caller's base URL
     * and parses the body as ProductOutage, with the same single refresh and retry on 401.
     */
    suspend fun getProductOutage(storeUrl: String): Results<MessageLite> {
        val results = try {
            val response = StoreClient.service.getProductOutage(
                storeUrl + "/product_outage.json"
            )
            if (response.isSuccessful) {
                Results.success(response.body() ?: Unit) as Results<Nothing>
            } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                if (AuthenticationManager.refreshWMopToken().isNullOrEmpty()) {
                    handleError(response)
                } else {
                    val responseNew = StoreClient.service.getProductOutage(
                        storeUrl + "/product_outage.json"
                    )
                    if (responseNew.isSuccessful) Results.success(
                        responseNew.body() ?: Unit
                    ) as Results<Nothing> else handleError(responseNew)
                }
            } else {
                handleError(response)
            }
        } catch (ex: Exception) {
            Results.failure(ex)
        }
        return repackJsonToProto(results) { GsonObj.gson.fromJson(it, ProductOutage::class.java).toProto() }
    }
}

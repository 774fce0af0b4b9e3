/*
 * Declares the Retrofit endpoints for stores, categories, products, choices, combos, grill items
 * and offers, each returning an RxJava Observable of the parsed response. The string constants
 * name query parameters that several endpoints share. Path placeholders are filled from the
 * matching @Path arguments. Retrofit leaves out any @Query parameter whose argument is null.
 */
package com.dorreria.orderandpay.sdk.stores.sources

import com.dorreria.orderandpay.sdk.stores.models.Category
import com.dorreria.orderandpay.sdk.stores.models.GrillItem
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.OfferRequest
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import com.dorreria.orderandpay.sdk.stores.models.Store
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * These constants are the wire names of query parameters, so changing one changes every request
 * that uses it.
 */
const val PARAM_DAY_PART = "dayPart"
const val PARAM_CATEGORY_ID = "categoryId"
const val PARAM_PRODUCT_CODE = "productCode"
const val PARAM_OFFER_ID = "offerId"
const val PARAM_OFFER_NAME = "offerName"
const val PARAM_OFFER_IMAGE_URL = "imageUrl"
const val PARAM_KEYWORD = "keyword"
const val PARAM_LATITUDE = "latitude"
const val PARAM_LONGITUDE = "longitude"
const val PARAM_RADIUS = "radius"
const val PARAM_SIZE = "size"
const val PARAM_PAGE = "page"
/**
 * The server name "includeInOutage" differs from the constant's name; the Boolean argument is sent
 * as true or false.
 */
const val PARAM_INCLUDE_OUT_OF_STOCK_PRODUCTS = "includeInOutage"
/**
 * IRemoteStoresSource is the interface for network related calls
 */
interface IRemoteStoresSource
{
    // Same path as the overload below, but sent with no query parameters at all.
    @GET(value = "/store/v3/stores")
    @Deprecated("we are going to replace with getAllStores(query,latitude,longitude,radius,size,page)")
    fun getAllStores(): Observable<List<Store>>

    // Any null argument is dropped from the URL, so a call with only latitude, longitude and
    // radius sends just those three parameters.
    @GET(value = "/store/v3/stores")
    fun getAllStores(@Query(PARAM_KEYWORD) query:String?,
                     @Query(PARAM_LATITUDE) latitude:Double?,
                     @Query(PARAM_LONGITUDE) longitude:Double?,
                     @Query(PARAM_RADIUS) radius:Int?,
                     @Query(PARAM_SIZE) size:Int?,
                     @Query(PARAM_PAGE) page:Int?): Observable<List<Store>>

    @GET(value = "/store/v3/stores/{storeId}")
    fun getStoreDetail(@Path("storeId") storeId: Int): Observable<Store>

    // The menuType argument goes out under the dayPart query name.
    @GET(value = "/store/v3/categories")
    fun getCategories(@Query(PARAM_DAY_PART) menuType: String): Observable<List<Category>>

    // A null categoryId is omitted, which leaves the server-side filtering to whatever the path
    // and dayPart select.
    @GET(value = "/store/v3/stores/{storeId}/products")
    fun getProducts(@Path("storeId") storeId: Int,
                    @Query(PARAM_DAY_PART) menuType: String,
                    @Query(PARAM_CATEGORY_ID) categoryId: String?,
                    @Query(PARAM_INCLUDE_OUT_OF_STOCK_PRODUCTS) includeOutOfStockProducts: Boolean): Observable<List<Product>>

    @GET(value = "/store/v3/stores/{storeId}/products/{productId}")
    fun getProduct(@Path("storeId") storeId: Int, @Path("productId") productId: Int): Observable<Product>

    // The four ids fill the path segments in the order they appear in the URL template, not by
    // argument position.
    @GET(value = "/store/v3/stores/{storeId}/choices/{parentProductId}/{choiceProductId}/{productId}/options")
    fun getChoiceOptions(@Path("storeId") storeId: Int,
                         @Path("parentProductId") parentProductId: Int,
                         @Path("choiceProductId") choiceProductId: Int,
                         @Path("productId") productId: Int,
                         @Query(PARAM_DAY_PART) menuType: String): Observable<List<Product>>

    @GET(value = "/store/v3/stores/{storeId}/choices/{parentProductId}/{choiceProductId}")
    fun getProductChoices(@Path("storeId") storeId: Int,
                          @Path("parentProductId") parentProductId: Int,
                          @Path("choiceProductId") choiceProductId: Int,
                          @Query(PARAM_DAY_PART) menuType: String,
                          @Query(PARAM_INCLUDE_OUT_OF_STOCK_PRODUCTS) includeOutOfStockProducts: Boolean): Observable<List<Product>>

    @GET(value = "/store/v3/stores/{storeId}/products/{productId}/combo")
    fun getProductCombo(@Path("storeId") storeId: Int, @Path("productId") productId: Int): Observable<ProductCombo>

    @GET(value = "/store/v3/stores/{storeId}/products/{productId}/grill")
    fun getGrillItems(@Path("storeId") storeId: Int, @Path("productId") productId: Int): Observable<List<GrillItem>>

    // Only this endpoint sends an Authorization header, and it sends applicationToken unchanged,
    // so the caller must supply any scheme prefix.
    @GET(value = "/store/v3/offers/{storeId}")
    fun getStoreOffers(@Header("Authorization") applicationToken: String, @Path("storeId") storeId: Int, @Query(PARAM_DAY_PART) menuType: String, @Query(PARAM_INCLUDE_OUT_OF_STOCK_PRODUCTS) includeOutOfStockProducts: Boolean): Observable<List<Offer>>

    // This POST shares its path with the GET above and sends OfferRequest as the body through the
    // configured converter.
    @POST(value = "/store/v3/offers/{storeId}")
    fun getOfferCombo(@Path("storeId") storeId: Int, @Body offerRequest: OfferRequest): Observable<ProductCombo>
}

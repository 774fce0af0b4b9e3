package jp.co.ralnotra.android.test

import android.content.Context
import com.google.gson.Gson
import com.dorreria.orderandpay.sdk.stores.models.Offer
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import jp.co.ralnotra.android.model.clr.CLRApplication
import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.model.clr.CLROffer
import jp.co.ralnotra.android.model.clr.CLROfferResult
import jp.co.ralnotra.android.model.clr.CLRReservation
import jp.co.ralnotra.android.model.clr.CLRScanCode
import jp.co.ralnotra.android.model.clr.CLRScanCodeType
import jp.co.ralnotra.android.overflow.network.repositorys.CLRRepository
import jp.co.ralnotra.android.overflow.network.repositorys.ICLRRepository
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.wmop.network.Results

/**
 * Test data provider for CLR repository
 * Used during development to test different UI scenarios
 *
 * @property context Android context for accessing assets
 * @property returnOfferJson JSON file name to load from assets (e.g., "offer_1", "offer_21", "offer_22")
 */
class TestCLRDataProvider(
    private val context: Context,
    private val returnOfferJson: String = ""
) : ICLRRepository {

    companion object {
        private const val TAG = "TestCLRDataProvider"
        private const val TEST_DATA_DIR = "clr_test_data"
        
        /**
         * Create mock Offer for testing
         */
        fun createMockOffer(
            id: String,
            name: String,
            productCodes: List<String> = emptyList()
        ): Offer {
            // A non-numeric id maps to 0 ("22" gives 22, "abc" gives 0). The other fields are
            // blank or fixed, with offerType "CLR".
            return Offer(
                id = id.toIntOrNull() ?: 0,
                offerInstanceUniqueId = "",
                name = name,
                contentDescription = "",
                endDate = "",
                image = "",
                dailyStartTime = null,
                dailyEndTime = null,
                isRepeatable = false,
                termsAndConditions = "",
                code = 0,
                isActive = true,
                offerPrice = "",
                offerType = "CLR"
            )
        }
    }

    /**
     * Load CLROffer from assets JSON file
     * 
     * @param fileName JSON file name (with or without .json extension)
     * @return Parsed CLROffer or null if file not found/parse error
     */
    private fun loadOfferFromAssets(fileName: String): CLROffer? {
        return try {
            // "offer_1" and "offer_1.json" both resolve to "clr_test_data/offer_1.json".
            val jsonFileName = if (fileName.endsWith(".json")) {
                fileName
            } else {
                "${fileName}.json"
            }
            val resourcePath = "$TEST_DATA_DIR/$jsonFileName"
            
            Logger.debug(TAG, "Attempting to load offer: $resourcePath")
            
            // Try different class loaders for Android compatibility
            val inputStream: InputStream? = try {
                // Try current class loader first
                val stream1 = TestCLRDataProvider::class.java.classLoader?.getResourceAsStream(resourcePath)
                
                // Try thread context class loader
                val stream2 = Thread.currentThread().contextClassLoader?.getResourceAsStream(resourcePath)
                
                // Try system class loader
                val stream3 = ClassLoader.getSystemClassLoader()?.getResourceAsStream(resourcePath)
                
                Logger.debug(TAG, "ClassLoader attempts: stream1=${stream1 != null}, stream2=${stream2 != null}, stream3=${stream3 != null}")
                
                // The first non-null stream wins, in the order current, context, system class
                // loader. All three are queried, so the log above shows which ones found the file.
                val chosen = stream1 ?: stream2 ?: stream3
                listOfNotNull(stream1, stream2, stream3)
                    .filter { it !== chosen }
                    .forEach { runCatching { it.close() } }
                chosen
            } catch (e: Exception) {
                Logger.error(TAG, "Error loading from resources: ${e.message}")
                null
            }
            
            val finalInputStream = if (inputStream != null) {
                Logger.debug(TAG, "✅ Successfully loaded from resources: $jsonFileName")
                inputStream
            } else {
                // Fallback to assets if resources not found
                Logger.debug(TAG, "⚠️ Resources not found, trying assets: $jsonFileName")
                try {
                    // Assets are tried only when no class loader finds the file, using the same
                    // relative path.
                    context.assets.open(resourcePath)
                } catch (e: Exception) {
                    Logger.error(TAG, "❌ Assets also failed: ${e.message}")
                    // Rethrown so the outer catch logs it and the method returns null.
                    throw e
                }
            }
            
            // use closes the reader and the stream under it. Bytes are decoded with the platform
            // default charset, which is UTF-8 on Android.
            val json = BufferedReader(InputStreamReader(finalInputStream)).use { it.readText() }
            Logger.debug(TAG, "JSON loaded, length: ${json.length}")
            
            // Gson returns null for empty input, so the offer.id access below then throws and the
            // catch turns it into a null result.
            val offer = Gson().fromJson(json, CLROffer::class.java)
            Logger.debug(TAG, "✅ Successfully parsed offer: ${offer.id}, title: ${offer.title}")
            offer
            
        } catch (e: Exception) {
            // A missing file, an I/O error and malformed JSON all end here as null, so callers
            // cannot tell them apart.
            Logger.error(TAG, "❌ Failed to load offer from $fileName: ${e.message}")
            null
        }
    }

    /**
     * Get offer data - returns test offer from assets
     * 
     * Logic:
     * - If returnOfferJson is set, load that file; otherwise load "offer_<id>"
     * - If file exists, return parsed Offer with extendedData
     * - If file not found, return a failure
     */
    override suspend fun getOffer(
        id: String,
        storeId: Int,
        offerInstanceId: String?
    ): Results<CLROffer> {
        try {
            // A set returnOfferJson overrides the requested id, so every call returns the same
            // file. When it is empty, id "21" loads offer_21.json. storeId and offerInstanceId are
            // not used.
            val offerFile = returnOfferJson.takeIf { it.isNotEmpty() } ?: "offer_$id"
            Logger.debug(TAG, "📄 [CLR-DEBUG-1] Loading JSON file: $offerFile.json")
            
            val offer = loadOfferFromAssets(offerFile)
            
            if (offer != null) {
                Logger.debug(TAG, """
                    ✅ [CLR-DEBUG-2] Offer loaded successfully:
                       - ID: ${offer.id}
                       - Title: ${offer.title}
                       - RedemptionFlowType: ${offer.redemptionFlowType}
                       - HasExtendedData: ${offer.extendedData != null}
                       - ExtendedData (first 200 chars): ${offer.extendedData?.take(200) ?: "null"}
                """.trimIndent())
                return Results.success(offer)
            } else {
                // A null here also covers read and parse errors, which the loader has already
                // logged.
                Logger.error(TAG, "❌ [CLR-DEBUG-1] JSON file not found: $offerFile.json")
                return Results.failure(Exception("Test offer not found: $offerFile.json"))
            }
        } catch (e: Exception) {
            // The loader catches its own errors, so only exceptions raised outside it reach this
            // point.
            Logger.error(TAG, "❌ [CLR-DEBUG-2] Failed to decode offer: ${e.message}")
            return Results.failure(e)
        }
    }

    override suspend fun getCarts(
        application: CLRApplication
    ): Results<out List<CLRCart>> {
        Logger.debug(TAG, "getCarts - delegating to real API")
        // Only offer lookups use test data. Cart, reservation and scan-code calls go to
        // CLRRepository unchanged, so test offers still run through the live cart flow.
        return CLRRepository.getCarts(application)
    }

    override suspend fun createReservation(
        application: CLRApplication,
        itemId: String,
        itemType: String,
        venueId: String?
    ): Results<CLRReservation> {
        Logger.debug(TAG, "createReservation(itemId=$itemId, itemType=$itemType) - delegating to real API")
        return CLRRepository.createReservation(application, itemId, itemType, venueId)
    }

    override suspend fun deleteReservation(
        cartId: String,
        reservationId: String
    ): Results<Unit> {
        Logger.debug(TAG, "deleteReservation(cartId=$cartId, reservationId=$reservationId) - delegating to real API")
        return CLRRepository.deleteReservation(cartId, reservationId)
    }

    override suspend fun getLastDaysAllCarts(
        application: CLRApplication
    ): Results<out List<CLRCart>> {
        Logger.debug(TAG, "getLastDaysAllCarts - delegating to real API")
        return CLRRepository.getLastDaysAllCarts(application)
    }

    override suspend fun requestScanCode(
        cartId: String,
        venueId: String?,
        type: CLRScanCodeType
    ): Results<CLRScanCode> {
        Logger.debug(TAG, "requestScanCode(cartId=$cartId, type=${type.value}) - delegating to real API")
        return CLRRepository.requestScanCode(cartId, venueId, type)
    }

    override suspend fun deleteCart(id: String): Results<Unit> {
        Logger.debug(TAG, "deleteCart($id) - delegating to real API")
        return CLRRepository.deleteCart(id)
    }

    /**
     * Return offers from assets JSON files for testing
     */
    override suspend fun searchOffers(
        ignoreDailyTimeFilter: Boolean?,
        ignoreDayFilter: Boolean?,
        venueIds: List<String>?
    ): Results<CLROfferResult> {
        return try {
            // With a file name set, the result holds at most that one offer. Otherwise it holds
            // offer_1 and offer_21. listOfNotNull drops missing files, so an empty list is still a
            // success. The filter arguments are not used, and venues is always empty.
            val offers = if (returnOfferJson.isNotEmpty()) {
                listOfNotNull(loadOfferFromAssets(returnOfferJson))
            } else {
                listOfNotNull(
                    loadOfferFromAssets("offer_1"),
                    loadOfferFromAssets("offer_21")
                )
            }
            Logger.debug(TAG, "searchOffers returning ${offers.size} test offers")
            Results.success(CLROfferResult(offers = offers, venues = emptyList()))
        } catch (e: Exception) {
            Logger.error(TAG, "searchOffers failed: ${e.message}")
            Results.failure(e)
        }
    }
}

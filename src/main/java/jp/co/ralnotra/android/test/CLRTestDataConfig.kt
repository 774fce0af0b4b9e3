package jp.co.ralnotra.android.test

import android.content.Context
import jp.co.ralnotra.android.overflow.network.repositorys.ICLRRepository
import jp.co.ralnotra.android.util.Logger

/**
 * Global configuration for CLR test data mode
 * 
 * Usage:
 * ```kotlin
 * // Enable test data mode
 * CLRTestDataConfig.useTestData = true
 * CLRTestDataConfig.testOfferJson = "offer_22"
 * 
 * // Create repository
 * val repository = CLRTestDataConfig.getRepository(context, realRepository)
 * ```
 */
object CLRTestDataConfig {
    
    private const val TAG = "CLRTestDataConfig"
    
    /**
     * Whether to use test data instead of real API
     */
    var useTestData: Boolean = false
        set(value) {
            field = value
            Logger.debug(TAG, "Test data mode ${if (value) "enabled" else "disabled"}")
        }
    
    /**
     * JSON file name to load as test data
     * Examples: "offer_22", "offer_1", "offer_21"
     */
    var testOfferJson: String = ""
        set(value) {
            field = value
            Logger.debug(TAG, "Test offer JSON set to: $value")
        }
    
    /**
     * Get appropriate repository based on configuration
     * 
     * @param context Application context
     * @param realRepository Real CLR repository for API calls
     * @return Either TestCLRDataProvider or the real repository
     */
    fun getRepository(
        context: Context,
        realRepository: ICLRRepository
    ): ICLRRepository {
        
        // The choice is made per call: a repository returned earlier keeps its mode and file name
        // even if useTestData or testOfferJson change afterwards.
        return if (useTestData) {
            Logger.debug(TAG, "Using TestCLRDataProvider with offerJson: $testOfferJson")
            // An empty testOfferJson is passed through as is, so the provider loads "offer_<id>"
            // per getOffer call and offer_1 plus offer_21 in searchOffers.
            TestCLRDataProvider(
                context = context,
                returnOfferJson = testOfferJson
            )
        } else {
            Logger.debug(TAG, "Using real CLR repository")
            realRepository
        }
    }
    
    /**
     * Predefined test configurations for quick setup
     */
    object TestScenarios {
        
        /**
         * Use real API only - no test data
         */
        fun useRealAPI() {
            useTestData = false
            // The name is cleared so that a later useTestData = true on its own falls back to
            // "offer_<id>" instead of reusing the previous file.
            testOfferJson = ""
        }
        
        /**
         * Use offer_22.json for real Product Code scenario
         */
        fun useRealProductCodeTest() {
            useTestData = true
            testOfferJson = "offer_22"
        }
        
        /**
         * Use offer_1.json for single Product Code scenario
         */
        fun useSingleProductTest() {
            useTestData = true
            testOfferJson = "offer_1"
        }
        
        /**
         * Use offer_21.json for two Product Codes scenario
         */
        fun useTwoProductsTest() {
            useTestData = true
            testOfferJson = "offer_21"
        }
    }
}

/*
 * Loads test fixture JSON keyed by a product code or store id, parses it with the shared Gson
 * instance into API model objects and converts each to a protobuf message. Each loader tries the
 * thread's context class loader first, then Android assets. Asset reads use the context passed to
 * setContext, or else one found reflectively on MyApplication. A missing file, read failure or
 * parse error gives null rather than an exception.
 */
package jp.co.ralnotra.android.test

import android.content.Context

import java.io.BufferedReader
import java.io.InputStreamReader

import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.wmop.model.ApiMenu
import jp.co.ralnotra.android.wmop.model.ApiStore
import jp.co.ralnotra.android.wmop.model.ProductDetail
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.util.GsonObj

object TestProductDataProvider {

    /**
     * Once set, this takes priority over the reflective lookup; it stays null until setContext is
     * called.
     */
    private var testContext: Context? = null

    /**
     * Safely retrieve application context
     */
    private fun getApplicationContext(): Context? {
        testContext?.let { return it }

        return try {
            // Reads a static field named instance; a missing field, an access failure or a value
            // that is not a MyApplication all end in null.
            val field = MyApplication::class.java.getDeclaredField("instance")
            field.isAccessible = true
            (field.get(null) as? MyApplication)?.applicationContext
        } catch (e: Exception) {
            null
        }
    }

    private fun readClassPathResource(path: String): String? = try {
        val cl = Thread.currentThread().contextClassLoader
        // A null class loader or a missing resource yields null, so the caller falls through to
        // the asset lookup.
        cl?.getResourceAsStream(path)?.bufferedReader()?.use { it.readText() }
    } catch (e: Exception) {
        null
    }

    /**
     * Load product detail data from assets
     */
    fun loadProductDetailFromAssets(productCode: String): McdApi.ProductDetail? {
        // For example, code 123 maps to clr_test_data/product_detail_123.json.
        val filename = "clr_test_data/product_detail_$productCode.json"
        // Prefer class-path resources, fall back to Android assets
        val jsonString = readClassPathResource(filename) ?: readAsset(filename) ?: return null

        return try {
            // Both malformed JSON and a failing toProto conversion are caught below and reported
            // as null.
            val apiProductDetail = GsonObj.gson.fromJson(jsonString, ProductDetail::class.java)
            apiProductDetail.toProto()
        } catch (e: Exception) {
            null
        }
    }

    private fun readAsset(filename: String): String? { return try {
        // Without a context the asset path cannot be tried, so the whole load returns null.
        val context = getApplicationContext() ?: return null
        BufferedReader(InputStreamReader(context.assets.open(filename))).use { it.readText() }
    } catch (e: Exception) {
        null
    } }

    /**
     * Load Store data from assets
     */
    fun loadStoreFromAssets(storeId: String): McdApi.Store? {
        val filename = "clr_test_data/store_$storeId.json"
        val jsonString = readClassPathResource(filename) ?: readAsset(filename) ?: return null

        return try {
            val apiStore = GsonObj.gson.fromJson(jsonString, ApiStore::class.java)
            apiStore.toProto()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Load Store Menu data from assets
     */
    fun loadStoreMenuFromAssets(storeId: String): McdApi.Menu? {
        val filename = "clr_test_data/store_menu_$storeId.json"
        val jsonString = readClassPathResource(filename) ?: readAsset(filename) ?: return null

        return try {
            val apiMenu = GsonObj.gson.fromJson(jsonString, ApiMenu::class.java)
            apiMenu.toProto()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Set test context
     */
    fun setContext(context: Context) {
        this.testContext = context
    }
}

/*
 * Keeps a map from offer ID to a used flag, stored as one JSON string under one key. Each update
 * or removal reads the whole map, edits it and writes it all back. A missing, empty or unparsable
 * string reads as an empty map, and clearCache writes "" to get that result.
 */
package jp.co.ralnotra.android.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jp.co.ralnotra.android.util.SpUtil

object MdsOneTimeOfferCache {

    private const val MDS_OFFER_ID_CACHE = "mds_offer_id_cache"
    private const val MDS_OFFER_ID = "mds_offer_id"

    fun getMdsOfferIds(): MutableMap<String, Boolean> {
        val sp = SpUtil.get(MDS_OFFER_ID_CACHE)
        val jsonString = sp?.getString(MDS_OFFER_ID, "")

        return if (jsonString.isNullOrEmpty()) {
            mutableMapOf()
        } else {
            try {
                // If Gson parses to null, for example from the text "null", the !! throws and the
                // catch returns an empty map.
                Gson().fromJson<MutableMap<String, Boolean>>(jsonString, object : TypeToken<MutableMap<String, Boolean>>() {}.type)!!
            } catch (e: Exception) {
                mutableMapOf()
            }
        }
    }

    fun saveMdsOfferIds(offers: MutableMap<String, Boolean>) {
        val json = Gson().toJson(offers)
        SpUtil.asyncCache(MDS_OFFER_ID_CACHE) {
            putString(MDS_OFFER_ID, json)
        }
    }

    fun updateOffer(offerId: String, isUsed: Boolean) {
        val offers = getMdsOfferIds()
        offers[offerId] = isUsed
        saveMdsOfferIds(offers)
    }

    fun removeOfferId(offerId: String) {
        val offers = getMdsOfferIds()
        offers.remove(offerId)
        saveMdsOfferIds(offers)
    }

    fun clearCache() {
        SpUtil.asyncCache(MDS_OFFER_ID_CACHE) {
            putString(MDS_OFFER_ID, "")
        }
    }
}

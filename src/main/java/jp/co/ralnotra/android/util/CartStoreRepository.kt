/*
 * Keeps the chosen order pickup type in a Preferences DataStore fetched from the application
 * context when the object is first initialised. savePickupType stores the enum's name, and
 * getPickupType streams the stored text.
 */
package jp.co.ralnotra.android.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

object CartStoreRepository {

    private val selectedOrderPickupType = stringPreferencesKey("selectedOrderPickupType")
    private lateinit var dataStore : DataStore<Preferences>

    init {
        val context = MyApplication.getContext()
        dataStore = context.getDataStore()
    }

    fun getPickupType(): Flow<String> =
        dataStore.data
            .catch {
                // Read failures become empty preferences, so the flow emits instead of ending with
                // an error.
                emit(emptyPreferences())
            }
            .map {
                // A missing key gives the string "null" here, not a Kotlin null.
                it[selectedOrderPickupType].toString()
            }

    suspend fun savePickupType(pickupType: OrderPickupType) {
        dataStore.edit {
            it[selectedOrderPickupType] = pickupType.name
        }
    }

}

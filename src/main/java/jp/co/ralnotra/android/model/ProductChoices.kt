/*
 * Realm-stored product choice group, keyed by a required id, that lists product references and
 * names a default product. getDefaultProduct looks the default up through MenuJob.getMenu only
 * when its id string is non-empty.
 */
package jp.co.ralnotra.android.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import jp.co.ralnotra.android.job.MenuJob

open class ProductChoices : RealmObject() {
    @Required
    @PrimaryKey
    var id: String = ""

    var default_product: String = ""

    var description: String = ""

    var display_title: String = ""

    var english_display_title: String = ""

    var name: String = ""

    var products: RealmList<RealmInteger>? = null

    var reference_product: String = ""

    fun getDefaultProduct(): ProductMenu? {
        return default_product.let { product ->
            if (product.isNotEmpty()) {
                // toInt throws NumberFormatException when default_product holds non-numeric text.
                MenuJob.getMenu(1, product.toInt())
            } else {
                null
            }
        }
    }
}

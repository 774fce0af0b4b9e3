/*
 * Realm object holding product choice groups with a version string.
 */
package jp.co.ralnotra.android.model

import io.realm.RealmList
import io.realm.RealmObject

open class ProductChoicesBean : RealmObject() {
    var choices: RealmList<ProductChoices>? = null
    var version: String = ""
}

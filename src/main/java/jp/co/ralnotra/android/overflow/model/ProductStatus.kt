/*
 * Names two product states, each carrying its own name as raw.
 */
package jp.co.ralnotra.android.overflow.model

enum class ProductStatus(var raw: String) {
    checkoutable("checkoutable"),
    noCheckoutable("noCheckoutable"),
}

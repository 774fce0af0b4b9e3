/*
 * Lists the two grill types of a product: remove and add.
 */
package jp.co.ralnotra.android.overflow.model

enum class ProductGrillType {
    remove,
    add,
}

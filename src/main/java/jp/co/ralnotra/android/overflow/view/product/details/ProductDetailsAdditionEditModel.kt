/*
 * Adds no members; it takes all its behavior from ProductDetailsAdditionAddModel.
 */
package jp.co.ralnotra.android.overflow.view.product.details

open class ProductDetailsAdditionEditModel : ProductDetailsAdditionAddModel() {
}

/*
 * Edit-mode view model inheriting ProductDetailsAdditionAddModel's behaviour unchanged.
 */
package jp.co.ralnotra.android.view.mop.productDetails

open class ProductDetailsAdditionEditModel : ProductDetailsAdditionAddModel()

package jp.co.ralnotra.android.overflow.model

/**
 * 商品・商品コンボ・商品オプションの選択状態
 * @param code 選択されたオプション（Product, Choice, Combo）のコード
 * @param quantity 選択された数量
 * @param offerProduct 選択されたofferProduct
 */
class ProductSelection(
    var code: Int,
    var quantity: Int,
    var offerProduct: OfferProduct? = null,
)

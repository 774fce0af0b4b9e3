/*
 * Lists the deep-link kinds; none is DeepLinkMatch's default type.
 */
package jp.co.ralnotra.android.util

enum class DeepLinkType {
    none,
    menu,
    coupons,
    couponsCategory,
    stores,
    storeProducts,
    storeProduct,
    storeCoupons,
    storeCoupon,
    VLStamp,
    campaign
}

/*
 * Gson TypeToken that keeps the generic Map<String?, Boolean?> type for deserialization.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import com.google.gson.reflect.TypeToken

class RedeemedOneTimeCouponTypeToken : TypeToken<Map<String?, Boolean?>>()

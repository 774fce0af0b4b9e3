/*
 * Plain data for one coupon banner; every field is nullable.
 */
package jp.co.ralnotra.android.model

data class CouponBanner(var name:String?, var image:String?, var url:String?, var daypart:String?, var description:String?)

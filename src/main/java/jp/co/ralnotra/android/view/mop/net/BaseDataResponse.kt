/*
 * Common response base; BaseRxApiCall reads code and message to detect failures.
 */
package jp.co.ralnotra.android.view.mop.net

abstract class BaseDataResponse (
	val status : String,
	val code : String,
	val message : String) {
}

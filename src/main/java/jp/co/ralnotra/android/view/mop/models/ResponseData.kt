/*
 * Holds the loading flag and whether the API call succeeded.
 */
package jp.co.ralnotra.android.view.mop.models

data class ResponseData(var isLoading: Boolean,var isApiSuccess: Boolean)

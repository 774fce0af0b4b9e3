package jp.co.ralnotra.android.mds

/**
 * [NavTitle] holds a navigation title and whether it is available.
 */
data class NavTitle(val title: String = "", val available: Boolean)

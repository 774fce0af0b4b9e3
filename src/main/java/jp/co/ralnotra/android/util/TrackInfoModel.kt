package jp.co.ralnotra.android.util

/**
 * The tracking state that TrackUtil() hands to its callers; nothing reads a member of it yet.
 */
class TrackInfoModel

package jp.co.ralnotra.android.model

/**
 * Coordinate information
 */
data class Position(
    var latitude: Double? = 0.0,
    var longitude: Double? = 0.0
)

/*
 * Holds one mutable flag for whether the camera is enabled, false by default.
 */
package jp.co.ralnotra.android.model

data class Camera(var isEnabled: Boolean = false)

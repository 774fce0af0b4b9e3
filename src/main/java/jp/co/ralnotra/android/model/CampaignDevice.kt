/*
 * Mutable device record that pairs an id and push token with a position, language and notification
 * setting.
 */
package jp.co.ralnotra.android.model

/**
 * String fields start as empty strings, not null, but they can still be set to null.
 */
data class CampaignDevice(var deviceId: String?="",
                          var fcmToken: String? = "",
                          var position: Position = Position(),
                          var language: String? = "",
                          var JMAVersion: String? = "",
                          var isEnableNotification: Boolean? = false)

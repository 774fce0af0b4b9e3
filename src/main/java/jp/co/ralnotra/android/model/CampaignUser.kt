/*
 * Holds one campaign user's device, profile, position, store, locale, account and notification
 * data.
 */
package jp.co.ralnotra.android.model

/**
 * Every field has a default, so the class can be built with no arguments.
 */
data class CampaignUser (
        var deviceId: String? = "",
        var profile: Profile = Profile(),
        var position: Position = Position(),
        var lastStoreId: String? = "",
        var language: String? = "",
        var accountId: String? = "",
        var JMAVersion: String? = "",
        var isEnableNotification: Boolean? = false,
        var fcmToken: String?= "",
        var analyticsUserID: String?= ""
)

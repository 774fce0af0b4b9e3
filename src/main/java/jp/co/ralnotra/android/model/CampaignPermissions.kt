/*
 * Groups the camera and notification permission models; each starts as a fresh default instance.
 */
package jp.co.ralnotra.android.model

data class CampaignPermissions(var camera: Camera = Camera(),
                               var notifications: Notifications = Notifications())

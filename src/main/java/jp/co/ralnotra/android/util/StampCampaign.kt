/*
 * Holds a stamp campaign's id, participant tag, and start and end strings.
 */
package jp.co.ralnotra.android.util

class StampCampaign(val id:String? = "",val participant_tag:String? = "",val start_at:String? = "",val end_at:String? = "")

package jp.co.ralnotra.android.overflow.view.order

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import jp.co.ralnotra.android.util.LorroviaManager

/**
 * Receives the "com.lorrovia.closeCampaign" broadcast while the pickup screen is visible and
 * closes the Lorrovia campaign it shows.
 */
class LorroviaCloseCampaignReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LorroviaManager.dismiss()
    }
}

package jp.co.ralnotra.android.overflow.view.order

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import jp.co.ralnotra.android.util.LorroviaManager

/**
 * Receives the "com.lorrovia.closeForm" broadcast while the pickup screen is visible and closes
 * the Lorrovia form it shows.
 */
class LorroviaClosePassiveReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LorroviaManager.dismiss()
    }
}

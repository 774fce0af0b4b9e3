/*
 * Shows a dialog that cannot be closed by touching outside it. It has a confirm button, either an
 * order-with-cash or a cancel button depending on a store flag, an optional price-limit hint, and
 * a link that opens a web page. show puts three flags and a price into the arguments bundle and
 * the Callback into a field. onCreateDialog reads them back, wires the view and logs the popup
 * through TrackUtil. Each button dismisses first, then notifies the callback where it has a method
 * for it, then logs its own tracking event. onStart sizes the shown window.
 */
package jp.co.ralnotra.android.mds

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.webview.MdsTermWebActivity

class MdsFull3PrDialog : BaseDialogFragment() {

    /**
     * Kept only in memory, unlike the values in the arguments bundle; because the calls use ?., a
     * missing callback only skips the notification, while dismiss and tracking still run.
     */
    private var callback: Callback? = null

    companion object{
        fun show(fragmentManager: FragmentManager?, hasCashAcceptStore: Boolean, isScheduleOrder: Boolean, max3PrTotalPriceConfigured: Boolean, max3PrTotalPrice: Int, callback: Callback) {
            fragmentManager?.let {
                MdsFull3PrDialog().apply {
                    this.callback = callback
                    val args = Bundle().apply {
                        putBoolean("hasCashAcceptStore", hasCashAcceptStore)
                        putBoolean("isScheduleOrder", isScheduleOrder)
                        putBoolean("max3PrTotalPriceConfigured", max3PrTotalPriceConfigured)
                        putInt("max3PrTotalPrice", max3PrTotalPrice)
                    }
                    arguments = args
                    show(it)
                }
            }
        }
    }

    /**
     * onOkButtonClick is called from btConfirm and onOrderWithCashClick from btOrderWithCash;
     * btCancel calls neither.
     */
    interface Callback {
        fun onOrderWithCashClick()

        fun onOkButtonClick()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw Throwable("Activity cannot be null")
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.layout_mds_full3pr_start, null, false)
        builder.setView(dialogView)
        val btOrderWithCash = dialogView.findViewById<TextView>(R.id.btOrderWithCash)
        val btCancel = dialogView.findViewById<TextView>(R.id.btCancel)
        val btConfirm = dialogView.findViewById<TextView>(R.id.btConfirm)
        val infoDot = dialogView.findViewById<View>(R.id.dialogMessage2Dot)
        val infoText = dialogView.findViewById<TextView>(R.id.dialogMessage2)
        val webLink = dialogView.findViewById<TextView>(R.id.dialogWebLink)

        webLink.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }

        // The fallbacks, including the 6000 price, apply only when arguments is null; show always
        // sets all four keys.
        val hasCashAcceptStore = arguments?.getBoolean("hasCashAcceptStore") ?: false
        val isScheduleOrder = arguments?.getBoolean("isScheduleOrder") ?: false
        val max3PrTotalPriceConfigured = arguments?.getBoolean("max3PrTotalPriceConfigured") ?: false
        val max3PrTotalPrice = arguments?.getInt("max3PrTotalPrice") ?: 6000

        if(max3PrTotalPriceConfigured){
            //show max_3pr_price hint
            infoDot.visibility =View.VISIBLE
            infoText.visibility = View.VISIBLE
            // The price is formatted by CommonUtils.getFormattedAmount before it fills the
            // string's placeholder; when the flag is false, the dot and the text keep their
            // inflated visibility.
            infoText.text = getString(R.string.mds_max3prprice_hint, CommonUtils.getFormattedAmount(max3PrTotalPrice))
        }

        btConfirm.setOnClickListener {
            dismiss()
            callback?.onOkButtonClick()
            // Tracking receives the negated schedule flag, so isScheduleOrder false is reported as
            // true.
            TrackUtil.mdsSelectOnlinePaymentCashAvailable(!isScheduleOrder, hasCashAcceptStore)
        }
        // Exactly one of the two buttons is shown: true gives btOrderWithCash VISIBLE and btCancel
        // GONE, and false gives the reverse.
        if (hasCashAcceptStore) {
            btOrderWithCash.visibility = View.VISIBLE
            btCancel.visibility = View.GONE
        } else{
            btOrderWithCash.visibility = View.GONE
            btCancel.visibility = View.VISIBLE
        }

        btOrderWithCash.setOnClickListener {
            dismiss()
            callback?.onOrderWithCashClick()
            TrackUtil.mdsSelectCashAcceptingStore(!isScheduleOrder)
        }

        // Cancel only closes and logs; it reports nothing to the callback.
        btCancel.setOnClickListener {
            dismiss()
            TrackUtil.mdsSelectCancelCashUnavailable()
        }

        // The URL comes from MopUtil.getString and the title from the fragment's getString, passed
        // as extras to MdsTermWebActivity; the dialog itself stays open.
        webLink.setOnClickListener {
            val intent = Intent(activity, MdsTermWebActivity::class.java)
            intent.putExtra("webAppUrl", MopUtil.getString(R.string.mds_url_3rd_company_link))
            intent.putExtra("WEB_APP_TITLE", getString(R.string.mds_url_3rd_company_title))
            startActivity(intent)
        }
        // Logged each time onCreateDialog builds the dialog, which includes a rebuild after the
        // fragment is recreated.
        TrackUtil.mdsViewCashAvailablePopup(hasCashAcceptStore)
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            it.setCanceledOnTouchOutside(false)
            it.window?.let {window->
                window.setLayout((dm.widthPixels * 0.765).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}

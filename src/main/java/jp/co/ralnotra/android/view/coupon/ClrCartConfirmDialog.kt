/*
 * Dialog fragment that asks the user to confirm, showing a coupon count, a singular or plural
 * title and one of two descriptions picked by the drive-thru flag. The companion show() creates
 * the instance, fills the count, mode and optional listeners, then shows it. onCreate restores
 * count and mode after recreation, onCreateDialog builds the view from them, and onStart sizes and
 * styles the window each time the dialog starts. Button listeners are not restored from saved
 * state, so after recreation a button only dismisses until a listener is set again.
 */
package jp.co.ralnotra.android.view.coupon

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R

class ClrCartConfirmDialog : DialogFragment() {
  /**
   * These fields are set by show(), and the count and mode are kept in the saved instance state
   * rather than fragment arguments. After recreation the caller sets its listener again.
   */
  private var couponCount: Int = 0
  /**
   * Picks the drive-thru or QR code description; it can be read outside, but only this class
   * writes it.
   */
  var isDriveThru: Boolean = false
    private set
  private var onButtonClickListener: OnButtonClickListener? = null
  /**
   * Called from the Dialog's show callback, which onStart registers.
   */
  private var onShowListener: (() -> Unit)? = null

  interface OnButtonClickListener {
    fun onConfirm()
    fun onCancel()
  }

  fun setOnButtonClickListener(listener: OnButtonClickListener) {
    onButtonClickListener = listener
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    savedInstanceState?.let {
      // A missing key falls back to the value the field already holds.
      couponCount = it.getInt(KEY_COUPON_COUNT, couponCount)
      isDriveThru = it.getBoolean(KEY_IS_DRIVE_THRU, isDriveThru)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt(KEY_COUPON_COUNT, couponCount)
    outState.putBoolean(KEY_IS_DRIVE_THRU, isDriveThru)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return activity?.let {
      val builder = AlertDialog.Builder(it)

      val inflater = requireActivity().layoutInflater
      // Inflated with no parent, so the AlertDialog supplies the container for this view.
      val root = inflater.inflate(R.layout.dialog_clr_cart_confirmation, null, false)
      builder.setView(root)

      val tvCouponCount = root.findViewById<TextView>(R.id.tvCouponCount)
      val tvTitle = root.findViewById<TextView>(R.id.tvTitle)
      val tvDescription = root.findViewById<TextView>(R.id.tvDescription)
      val btnOk = root.findViewById<TextView>(R.id.btnOk)
      val btnCancel = root.findViewById<TextView>(R.id.btnCancel)

      tvCouponCount.text = couponCount.toString()

      // Only a count of exactly 1 takes the singular string; 0 and counts above 1 take the plural
      // one, and the count is passed as a format argument (3 gives the plural title formatted with
      // 3).
      val title = getString(if (couponCount == 1) R.string.clr_cart_confirm_title_singular else R.string.clr_cart_confirm_title_plural, couponCount)
      tvTitle.text = title

      tvDescription.setText(if (isDriveThru) R.string.clr_cart_confirm_drivethru_desc else R.string.clr_cart_confirm_qrcode_desc)

      // The listener is called before dismiss(); with no listener set, the button only dismisses.
      btnOk.setOnClickListener {
        onButtonClickListener?.onConfirm()
        dismiss()
      }

      btnCancel.setOnClickListener {
        onButtonClickListener?.onCancel()
        dismiss()
      }

      builder.create()
    } ?: throw Throwable("Activity cannot be null")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The Dialog already exists here because DialogFragment builds it through onCreateDialog
    // before onCreateView.
    dialog?.setCanceledOnTouchOutside(true)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onStart() {
    // Registered before super.onStart(), which shows the dialog, so the listener is in place when
    // the show callback fires.
    dialog?.setOnShowListener {
      onShowListener?.invoke()
    }
    super.onStart()
    dialog?.apply {
      val displayMetrics = DisplayMetrics()
      // The width is 78% of the display width, so 1080 px gives (1080 * 0.78).toInt() = 842 px.
      activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
      window?.apply {
        setLayout((displayMetrics.widthPixels * 0.78).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window lets the inflated layout's own background show without the default
        // dialog frame.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setWindowAnimations(0) // prevent this dialog animation
      }
      // Inside apply, this resolves to the Dialog's own setCancelable, so back presses do not
      // cancel it.
      setCancelable(false)
    }
  }

  fun setOnShowListener(listener: () -> Unit) {
    onShowListener = listener
  }

  companion object {
    private const val KEY_COUPON_COUNT = "coupon_count"
    private const val KEY_IS_DRIVE_THRU = "is_drive_thru"

    fun show(fragmentManager: FragmentManager, couponCount: Int, isDriveThru: Boolean, onButtonClickListener: OnButtonClickListener? = null, onShowListener: (() -> Unit)? = null) {
      val dialog = ClrCartConfirmDialog()

      dialog.couponCount = couponCount
      dialog.isDriveThru = isDriveThru

      onButtonClickListener?.let { dialog.setOnButtonClickListener(it) }
      onShowListener?.let { dialog.setOnShowListener(it) }

      // The class's simple name is used as the fragment tag.
      dialog.show(fragmentManager, ClrCartConfirmDialog::class.java.simpleName)
    }
  }


}

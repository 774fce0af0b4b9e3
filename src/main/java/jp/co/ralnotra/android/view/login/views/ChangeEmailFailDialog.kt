/*
 * Shows a dialog after an email change fails. The dialog holds a notice with a clickable
 * chat-support link and linked phone numbers, plus a confirm button that closes it. The companion
 * show method builds the fragment with empty arguments and does nothing when the FragmentManager
 * is null. The window is sized in onStart, once the dialog exists, and the notice span is built in
 * onViewCreated.
 */
package jp.co.ralnotra.android.view.login.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.util.LinkifyCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.DialogMfaChangeEmailFailBinding
import jp.co.ralnotra.android.util.ScreenTransitionUtil

class ChangeEmailFailDialog : DialogFragment() {
    companion object {
        private const val TAG = "ChangeEmailFailDialog"

        fun show(fragmentManager: FragmentManager?) {
            if (fragmentManager != null) {
                val dialogFragment: DialogFragment = ChangeEmailFailDialog().apply {
                    arguments = Bundle()
                }
                dialogFragment.show(fragmentManager, "ChangeEmailFailDialog")
            }
        }
    }

    lateinit var binding: DialogMfaChangeEmailFailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogMfaChangeEmailFailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Width is 76.5% of the activity's display width: for example, 1080 px gives 826 px (826.2
     * truncated). Height wraps the content. With no activity the metrics stay zero and the width
     * becomes 0. The transparent background leaves only the layout's own drawing visible.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val metrics = DisplayMetrics()
            run {
                activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            }
            // Outside touches do not close the dialog, but no call here blocks cancelling with
            // back.
            setCanceledOnTouchOutside(false)
            val screenWidth = metrics.widthPixels
            val dialogWidth = (screenWidth * 0.765).toInt()
            val dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            val window = this.window
            if (window != null) {
                window.setLayout(dialogWidth, dialogHeight)
                window.setBackgroundDrawable(ColorDrawable((Color.TRANSPARENT)))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            val phoneSpan = setPhoneSpan()
            subtitle.apply {
                text = phoneSpan
                movementMethod = LinkMovementMethod.getInstance()
                LinkifyCompat.addLinks(this, Linkify.PHONE_NUMBERS)
            }

            btConfirm.setOnClickListener {
                // dismissAllowingStateLoss lets the dismissal go through even after the host's
                // state has been saved, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Inserts the title into the change-email error message and makes the title's first occurrence
     * a clickable, underlined link to the chat-support URL. An empty or absent title leaves plain
     * text.
     */
    private fun setPhoneSpan(): SpannableString {
        val title = getString(R.string.mfa_chat_support)
        val notice = getString(R.string.mfa_change_email_error_hint_message, title)

        val spannableString = SpannableString(notice)
        val start = notice.indexOf(title)
        val end = start + title.length
        spannableString.apply {
            if (title.isNotEmpty() && start >= 0) {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ScreenTransitionUtil.onClickThroughUrl(getString(R.string.setting_url_chat_support), false)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }
}

/*
 * Runs the one-time-passcode step of login. When the view is created it may first request a code
 * through MFAManager, then it lets the user type a six-digit code and posts it as a doMFA
 * AuthEvent on EventBus. A failed check comes back as a doMFA onFailure AuthEvent, which
 * re-enables the submit button and shows a dialog chosen by the error code. AppCache.isStartOTP is
 * set true when the view is built and cleared only when the user confirms leaving, which also
 * posts a doLogout event.
 */
package jp.co.ralnotra.android.view.login.Fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.util.LinkifyCompat
import co.braviria.sdk.network.AccessTokenUtils
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.AppCache
import jp.co.ralnotra.android.databinding.FragmentVerifyOtpBinding
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.overflow.utils.MFAManager
import jp.co.ralnotra.android.util.ScreenTransitionUtil
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.login.views.InterruptVerifyOPTDialog
import jp.co.ralnotra.android.view.login.views.LoginCommonView
import jp.co.ralnotra.android.view.login.views.ReSendOPTDialog
import jp.co.ralnotra.android.view.login.views.SendOPTFailDialog
import jp.co.ralnotra.android.view.login.views.SendOPTOverrunDialog
import jp.co.ralnotra.android.view.login.views.VerifyOPTFailDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerifyOTPFragment : LoginBaseFragment() {
    lateinit var binding: FragmentVerifyOtpBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVerifyOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Priority 290 orders this subscriber among other AuthEvent subscribers on the main thread.
     * Only doMFA failures are handled, and the button is re-enabled because the submit click
     * disabled it before posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 290)
    fun onAuthEvent(event: AuthEvent) {
        if (event.eventId == AuthEvent.EventId.doMFA && event.eventType == AuthEvent.EventType.onFailure) {
            binding.auth.isEnabled = true
            event.bundle.getString("mfaErrorCode").let {
                when(it) {
                    // An invalid or a locked code both show the verify-fail dialog, whose callback
                    // marks the input with the incorrect-code error; any other code, including a
                    // missing one (null), falls to the generic error dialog.
                    MFAManager.ErrorType.InvalidOTP.value, MFAManager.ErrorType.Locked.value -> {
                        VerifyOPTFailDialog.show(childFragmentManager) {
                            binding.authInputView.setCustomError(getString(R.string.mfa_otp_incorrect))
                        }
                    }
                    else -> {
                        showErrorMessageDialog(getString(R.string.something_went_wrong_please_try_again))
                    }
                }
            }
        }
    }

    /**
     * Formats the chat-support title into the hint string, then makes the title's first occurrence
     * clickable so it opens the chat-support URL. If the title is empty or is not found (indexOf
     * gives -1), the text is returned with no span.
     */
    private fun createPhoneSpan() :SpannableString {
        val title = getString(R.string.mfa_chat_support)
        val notice = getString(R.string.mfa_service_hint, title)

        val spannableString = SpannableString(notice)
        val start = notice.indexOf(title)
        val end = start + title.length
        spannableString.apply {
            if (title.isNotEmpty() && start >= 0) {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ScreenTransitionUtil.onClickThroughUrl(getString(R.string.setting_url_chat_support), false)
                    }

                    // super is not called, so the span text keeps its normal colour and only gains
                    // an underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }

    /**
     * Nothing happens until the user confirms in the dialog. On confirm the OTP flag is cleared
     * and doLogout is posted with isFromVerifyOTP and the source type from the arguments, or
     * ReLoginMail when there is none.
     */
    private fun onBackPressed() {
        InterruptVerifyOPTDialog.show(childFragmentManager) {
            AppCache.isStartOTP = false
            val eventId = AuthEvent.EventId.doLogout
            val bundle = LoginActivity.newStartActivityBundle(eventId).apply {
                putBoolean("isFromVerifyOTP", true)
                putSerializable("mfaSourceType", arguments?.getSerializable("mfaSourceType") ?: MFAManager.MfaSourceType.ReLoginMail)
            }

            EventBus.getDefault().post(AuthEvent(eventId, AuthEvent.EventType.none, bundle, null))
        }
    }

    /**
     * Returning true consumes the back press, so the confirmation dialog decides whether the
     * screen is left.
     */
    override fun onBackPressedSupport(): Boolean {
        onBackPressed()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With arguments present, a missing enableMFA key reads as false. With no arguments,
        // update is true only when an MFA JWT token is held. When update is false, a code is sent
        // at once.
        val update = arguments?.getBoolean("enableMFA") ?: (AccessTokenUtils.getInstance().mfaJwtToken != null)
        if (!update) { sendOtp() }

        AppCache.isStartOTP = true

        binding.apply{
            mcdToolBar.setTitle(R.string.mfa_input_otp)
            mcdToolBar.setIvLeftImageCallBack {
                onBackPressed()
            }

            mailAddressView.setFocusable(false)
            authInputView.setFocusable(true)
            authInputView.setEditLength(6)

            // The button is disabled before posting so it cannot be tapped again until onAuthEvent
            // re-enables it on failure. The two branches differ only in event type: none when
            // update is true, callback otherwise.
            auth.setOnClickListener {
                auth.isEnabled = false
                if (update) {
                    updateBundle().apply {
                        putString("otp", authInputView.getEditValue().toString())
                        EventBus.getDefault()
                            .post(AuthEvent(AuthEvent.EventId.doMFA, AuthEvent.EventType.none, this, null))
                    }
                } else {
                    updateBundle().apply {
                        putString("otp", authInputView.getEditValue().toString())
                        EventBus.getDefault()
                            .post(AuthEvent(AuthEvent.EventId.doMFA, AuthEvent.EventType.callback, this, null))
                    }
                }

            }

            // Resend reuses sendOtp. The resend dialog appears only on success, and failures go
            // through onSendOtpError.
            reSentAuthCode.setOnClickListener {
                sendOtp {
                    ReSendOPTDialog.show(childFragmentManager)
                }
            }

            val phoneSpan = createPhoneSpan()
            serviceHint.apply {
                text = phoneSpan
                movementMethod = LinkMovementMethod.getInstance()
                // After the span is set, phone numbers in the shown notice are also turned into
                // links.
                LinkifyCompat.addLinks(serviceHint, Linkify.PHONE_NUMBERS)
            }

            authInputView.setOnValueChangeListener(object : LoginCommonView.OnValueChangeListener<CharSequence> {
                override fun onValueChange(v: LoginCommonView<*>, newVal: CharSequence?) {
                    // The button is enabled only at exactly six characters, matching the edit
                    // length set above; a null value compares unequal and keeps it disabled.
                    auth.isEnabled = authInputView.getEditValue()?.length == 6
                }
            })
        }
    }

    /**
     * success is optional: the first send passes none and resend passes a dialog callback, while
     * failures always use onSendOtpError.
     */
    private fun sendOtp(success: (() -> Unit)? = null) {
        MFAManager.shared.sendMFAToken(success = success, fail = onSendOtpError())
    }

    /**
     * Each call returns a fresh handler. Locked maps to the overrun dialog and every other code
     * maps to the generic send-fail dialog.
     */
    private fun onSendOtpError() : ((String) -> Unit) {
        return { errorCode ->
            if (errorCode == MFAManager.ErrorType.Locked.value) {
                SendOPTOverrunDialog.show(childFragmentManager)
            } else {
                SendOPTFailDialog.show(childFragmentManager)
            }
        }
    }
}

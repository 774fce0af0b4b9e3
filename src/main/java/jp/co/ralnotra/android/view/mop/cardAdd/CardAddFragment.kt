/*
 * Collects a card's number, expiry, security code and holder name plus policy consent, or shows an
 * existing card masked with a delete option. The save button is enabled only while the consent box
 * is checked and the view model accepts the inputs. initViewModel fills the view model from the
 * arguments built by newInstance before any listener is attached, so whether the card-number
 * formatter is installed depends on that step. Text watchers, the date picker and the checkbox all
 * funnel into verifyInputs, while LiveData observers react to view model results by finishing the
 * activity, hiding the keyboard or starting card authentication. The result launcher is registered
 * in onAttach, ahead of initViews, and its result either finishes with a RefreshCardEvent or
 * re-enables saving.
 */
package jp.co.ralnotra.android.view.mop.cardAdd

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.dorreria.orderandpay.sdk.orders.models.Card
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentCardAddNewBinding
import jp.co.ralnotra.android.view.BaseSupportFragment
import jp.co.ralnotra.android.view.mop.base.MopBaseFragment
import jp.co.ralnotra.android.view.mop.dialog.DatePickerDialogFragment
import jp.co.ralnotra.android.view.mop.dialog.DeleteCardDialogFragment
import jp.co.ralnotra.android.view.mop.event.RefreshCardEvent
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.webview.WebViewActivity
import jp.co.ralnotra.android.util.LanguageManager
import org.greenrobot.eventbus.EventBus

/**
 * Fragment for adding card to cards list
 *
 */
class CardAddFragment : MopBaseFragment() {
    /**
     * Assigned at the start of initViews from the binding passed in; any member that reads it
     * earlier throws.
     */
    private lateinit var cardAddBinding: FragmentCardAddNewBinding
    lateinit var viewModel: CardAddViewModel
    /**
     * Registered in onAttach; while null, the authentication observer's launch call does nothing.
     */
    var authActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        const val PARAM_CARD_ID = "PARAM_CARD_ID"
        const val PARAM_CARD_HOLDER_NAME = "PARAM_CARD_HOLDER_NAME"

        /**
         * card is null when adding a new card; holderName is stored either way, but initViewModel
         * reads it only when a card is present.
         */
        fun newInstance(card: Card?, holderName: String): BaseSupportFragment =
            CardAddFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PARAM_CARD_ID, card)
                    putString(PARAM_CARD_HOLDER_NAME, holderName)
                }
            }
    }

    override fun getLayoutResId() = R.layout.fragment_card_add_new

    @SuppressLint("ClickableViewAccessibility", "CheckResult")
    override fun initViews(binding: ViewDataBinding) {
        cardAddBinding = binding as FragmentCardAddNewBinding
        hideToolBar()
        // Must run before the observers below, since they all read viewModel.
        initViewModel()
        cardAddBinding.lifecycleOwner = this
        setBaseViewModel(viewModel)

        cardAddBinding.editValidityPeriodMonth.setOnClickListener { displayCardExpiryInputDialog() }
        cardAddBinding.editValidityPeriodYear.setOnClickListener { displayCardExpiryInputDialog() }
        // Also fires when the date picker writes the year, so cardExpire is rebuilt from both
        // fields on every year change.
        cardAddBinding.editValidityPeriodYear.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(text: Editable?) { updateCardExpiry() }
        })

        // The refresh is posted with the current number and expiry, and the activity closed, only
        // when contentIfNotHandled yields a value.
        viewModel.isFinishedWorkEvent.observe(this, {
            if (it?.contentIfNotHandled != null) {
                EventBus.getDefault().post(RefreshCardEvent(viewModel.cardNumber.value, viewModel.cardExpire.value))
                activity?.finish()
            }
        })

        // verifyInputs also writes isEnabled, so whichever runs last decides the button state.
        viewModel.isButtonEnabled.observe(this, { cardAddBinding.btSaveCardToServer.isEnabled = it })

        viewModel.hideSoftInput.observe(this, { if (it) hideSoftInput() })

        // The card data goes to the authentication activity under "param_card_data"; its outcome
        // is handled by the launcher registered in onAttach.
        viewModel.gotoAuthentication.observe(this, {
            it?.contentIfNotHandled?.let { cardAuthData ->
                activity?.let { fragmentActivity ->
                    val intent = Intent(fragmentActivity, Card3dsAuthenticationActivity::class.java)
                    intent.putExtra("param_card_data", cardAuthData)
                    authActivityResultLauncher?.launch(intent)
                }
            }
        })

        // Assigning flags replaces all paint flags, including anti-aliasing, which is why the next
        // line turns it back on.
        cardAddBinding.tvSecurityCodeMoreInfo.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        cardAddBinding.tvSecurityCodeMoreInfo.paint.isAntiAlias = true
        cardAddBinding.tvSecurityCodeMoreInfo.setOnClickListener {
            activity?.let { fragmentActivity ->
                val securityCodeMoreInfoUrl = "https://www.veritrans.co.jp/user_support/security_code.html"
                val intent = Intent(fragmentActivity, WebViewActivity::class.java)
                intent.putExtra("WEB_APP_FROM", "")
                intent.putExtra("WEB_APP_TITLE", "")
                intent.putExtra("webAppUrl", securityCodeMoreInfoUrl)
                startActivity(intent)
            }
        }

        // skipInitialValue keeps subscription itself from triggering a check; only later edits of
        // the security code do.
        cardAddBinding.editSecurityCode.afterTextChangeEvents()
            .skipInitialValue().subscribe { verifyInputs() }

        cardAddBinding.tvDeleteCard.setOnClickListener {
            fragmentManager?.let { fragmentManager ->
                DeleteCardDialogFragment.show(fragmentManager, object : DeleteCardDialogFragment.OnButtonClickListener {
                    override fun onCancel() {}
                    // Deletion is requested only when the network check passes; otherwise the tap
                    // does nothing further.
                    override fun onDelete() { if (checkForNetworkConnection()) viewModel.deleteCard() }
                })
            }
        }
        // cardId is set only when an existing card was passed in, so only new cards get the
        // grouping formatter.
        if (viewModel.cardId == null)
            addFormatterToCardNumber()
        if (LanguageManager.isEnglish())
            setPolicyTextView(cardAddBinding.policyTitle2)
        else
            setPolicyTextView(cardAddBinding.policyTitle1)

        cardAddBinding.agreeCheckbox.setOnCheckedChangeListener { _, _ -> verifyInputs() }

        addFormatterToCardHolderName()
        // Initial check so the button matches any prefilled values before the user types.
        verifyInputs()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        authActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Authentication succeeded: the caller is told to refresh with this number and
                // expiry, then the activity closes.
                Activity.RESULT_OK -> {
                    EventBus.getDefault().post(RefreshCardEvent(viewModel.cardNumber.value, viewModel.cardExpire.value))
                    activity?.finish()
                }
                Activity.RESULT_CANCELED -> {
                    // getBooleanExtra on missing data leaves null, hence the explicit comparison
                    // with true.
                    val isInterrupted = result.data?.getBooleanExtra("param_interrupted", false)
                    if (isInterrupted == true) {
                        EventBus.getDefault().post(RefreshCardEvent())
                        activity?.finish()
                    } else {
                        val paramErrorMessage = result.data?.getStringExtra("param_error_message")
                        if (paramErrorMessage != null)
                            showErrorMessageDialog(paramErrorMessage)
                        viewModel.isButtonEnabled.postValue(true)
                    }
                }
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(CardAddViewModel::class.java)
        cardAddBinding.viewModel = viewModel
        arguments?.apply {
            // as? gives null for a missing or mistyped argument, leaving the view model in
            // new-card mode.
            val card = getSerializable(PARAM_CARD_ID) as? Card
            val cardHolderName = getString(PARAM_CARD_HOLDER_NAME) ?: ""
            if (card != null) {
                viewModel.cardId = card.cardId
                viewModel.cardHolderName.value = cardHolderName
                // The view model holds the masked form, not the raw number.
                val maskedNumber = CommonUtils.addMaskToCardNumber(card.cardNumber)
                viewModel.cardNumber.value = maskedNumber
            }
        }
    }

    private fun displayCardExpiryInputDialog() {
        fragmentManager?.let {
            // Current field values seed the picker; empty or non-numeric text is passed as null.
            DatePickerDialogFragment.showDatePicker(it, cardAddBinding.editValidityPeriodMonth.text.toString().toIntOrNull(), cardAddBinding.editValidityPeriodYear.text.toString().toIntOrNull()) { _, year, month, _ ->
                var formatMonth = month.toString()
                // A single-digit month is zero-padded, e.g. month 3 and year 2027 become "03" and
                // cardExpire "03/2027".
                if (formatMonth.length == 1) formatMonth = "0$formatMonth"
                cardAddBinding.editValidityPeriodMonth.setText(formatMonth)
                cardAddBinding.editValidityPeriodYear.setText("$year")
                viewModel.cardExpire.value = "$formatMonth/$year"
                verifyInputs()
            }
        }
    }

    private fun addFormatterToCardNumber() {
        // Shared by the filter and the watcher below: the caret position to restore and whether
        // the next filter call may record it.
        var cardNumberCursorIndex = 0
        var findCardNumberCursorIndex = true
        cardAddBinding.cardNumberInputEditText.filters = arrayOf<InputFilter>(
            object : InputFilter {
                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    // Records the caret just after the inserted text, e.g. one character typed at
                    // offset 4 gives 5. The watcher clears the flag before its own setText, so
                    // that pass skips recording once and resets the flag instead of overwriting
                    // the computed caret.
                    return if (findCardNumberCursorIndex) {
                        cardNumberCursorIndex = dstart + source.length
                        null
                    } else {
                        findCardNumberCursorIndex = true
                        null
                    }
                }
            }
        )

        cardAddBinding.cardNumberInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // Reformats when a group exceeds four characters or an empty group appears among
                // several. E.g. "12345" becomes "1234 5", and "1234 " loses its trailing space.
                if (text?.split(" ")?.find { it.length > 4 || (it.isEmpty() && text.split(" ").size > 1) } != null) {
                    val formattedText = getCharUnitsText(text, " ", 4)
                    findCardNumberCursorIndex = false
                    // Moves the caret by the length change, e.g. typing the fifth digit: caret 5,
                    // "12345" to "1234 5" gives 6.
                    cardNumberCursorIndex += formattedText.length - text.length
                    // Clamped so setSelection never gets a position outside the new text.
                    if (cardNumberCursorIndex < 0) cardNumberCursorIndex = 0
                    if (cardNumberCursorIndex > formattedText.length) cardNumberCursorIndex = formattedText.length

                    cardAddBinding.cardNumberInputEditText.setText(formattedText)
                    cardAddBinding.cardNumberInputEditText.setSelection(cardNumberCursorIndex)
                }
                // Runs on every change, including the reformatting setText pass.
                verifyInputs()
            }
        })
    }

    /**
     * Strips spaces, then inserts the separator before every charUnitSize-th source character.
     * Output stops growing at 19 characters, which at size 4 is 16 digits and 3 separators; later
     * digits are dropped.
     */
    fun getCharUnitsText(
        source: CharSequence,
        charUnitSeparator: String,
        charUnitSize: Int
    ): SpannableStringBuilder {
        val formattedText = SpannableStringBuilder()
        var formattedIndex = 0

        for (c in source.replace("[ ]".toRegex(), "").toCharArray()) {
            if (formattedText.length < 19) {
                // formattedIndex counts source characters, so separators fall at 4, 8, 12
                // regardless of what was already appended.
                if (formattedIndex > 0 && formattedIndex % charUnitSize == 0) formattedText.append(charUnitSeparator)
                formattedText.append(c)
            }
            formattedIndex++
        }

        return formattedText
    }

    private fun addFormatterToCardHolderName() {
        cardAddBinding.editCardHolderName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Holder-name edits only re-run validation; no formatting is applied.
            override fun afterTextChanged(text: Editable?) {
                verifyInputs()
            }
        })
    }

    /**
     * Underlines the given policy text and opens the policy page in WebViewActivity on tap.
     */
    private fun setPolicyTextView(policy: TextView) {
        policy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        policy.paint.isAntiAlias = true
        policy.setOnClickListener {
            activity?.let { fragmentActivity ->
                val privacyPolicyUrl = "https://www.shop.example/policy/?m=1"
                val intent = Intent(fragmentActivity, WebViewActivity::class.java)
                intent.putExtra("WEB_APP_FROM", "")
                intent.putExtra("WEB_APP_TITLE", "")
                intent.putExtra("webAppUrl", privacyPolicyUrl)
                startActivity(intent)
            }
        }
    }

    private fun updateCardExpiry() {
        var expiryMonth = cardAddBinding.editValidityPeriodMonth.text.toString()
        // Pads a single-digit month like the picker does; with both fields empty the value becomes
        // "/".
        if (expiryMonth.length == 1) expiryMonth = "0$expiryMonth"
        val expiryYear = cardAddBinding.editValidityPeriodYear.text.toString()
        viewModel.cardExpire.value = "$expiryMonth/$expiryYear"
    }

    private fun verifyInputs() {
        val cardNumber = cardAddBinding.cardNumberInputEditText.text.toString()
        // Consent is checked first; the view model judges the card number text as currently shown,
        // spaces included.
        cardAddBinding.btSaveCardToServer.isEnabled = cardAddBinding.agreeCheckbox.isChecked && viewModel.verifyInputs(cardNumber)
    }
}

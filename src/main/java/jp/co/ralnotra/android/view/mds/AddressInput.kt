/*
 * Builds a compound address field from an inflated layout holding an EditText and an error
 * TextView. XML attributes configure it once in the constructor, and setters change it afterwards.
 * The message and the error state are linked: setErrorMessage picks the error or normal background
 * and shows or hides the message view, while setErrorState alone only swaps the background. An
 * external TextView can take over as the message target, and setVisibility keeps that view in step
 * with this one.
 */
package jp.co.ralnotra.android.view.mds

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import jp.co.ralnotra.android.R

class AddressInput(
    context: Context?, attrs: AttributeSet?
) :
    LinearLayout(context, attrs) {

    private val editText: EditText
    private val errorMsgView: TextView
    /**
     * Message target set by setExternalErrorMessageView; while null, messages go to errorMsgView.
     * It is still null during init, so an XML errorMessage always lands in the built-in view.
     */
    private var exErrorMsgView: TextView? = null

    /**
     * True while the error background is shown; setVisibility also reads it to decide whether the
     * external message view appears.
     */
    private var errorState: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_address_input, this, true)
        orientation = VERTICAL
        editText = findViewById(R.id.editText)
        errorMsgView = findViewById(R.id.errorMsg)

        context?.obtainStyledAttributes(attrs, R.styleable.AddressInput)?.let {

            val textSizePx = it.getDimension(R.styleable.AddressInput_android_textSize, 0F)
            val hintText = it.getString(R.styleable.AddressInput_android_hint).orEmpty()
            val errorMessage = it.getString(R.styleable.AddressInput_errorMessage).orEmpty()
            val editHeightPx = it.getDimension(R.styleable.AddressInput_editHeightPx, 0F)
            val inputType = it.getInt(R.styleable.AddressInput_android_inputType, InputType.TYPE_CLASS_TEXT)
            // 0 means no limit; a positive value such as 7 installs one 7-character filter,
            // replacing any filters the layout gave the field.
            val maxLength = it.getInt(R.styleable.AddressInput_android_maxLength, 0)
            val maxLine = it.getInt(R.styleable.AddressInput_android_maxLines, 1)
            val enabled = it.getBoolean(R.styleable.AddressInput_android_enabled, true)
            // -1 is a sentinel, so the layout's own imeOptions stay unless the attribute is
            // present.
            val imeOptions = it.getInt(R.styleable.AddressInput_android_imeOptions, -1)
            val errorStateAttr = it.getBoolean(R.styleable.AddressInput_errorState, false)

            // A zero height or text size (the defaults) leaves the layout's own value in place.
            if (editHeightPx > 0) {
                editText.layoutParams = editText.layoutParams.apply {
                    height = editHeightPx.toInt()
                }
            }

            if (maxLength > 0) {
                editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }
            editText.inputType = inputType
            editText.maxLines = maxLine

            if (imeOptions != -1) {
                editText.imeOptions = imeOptions
            }

            if (textSizePx > 0) {
                setTextSizePx(textSizePx)
            }

            editText.hint = hintText

            // Goes through the setEnabled override, so editText must already be assigned above.
            isEnabled = enabled

            // Runs before setErrorState because setErrorMessage sets the state from whether the
            // message is empty. The next line then adds the errorState attribute, so the view
            // can start in the error style with no message.
            setErrorMessage(errorMessage)
            setErrorState(errorState || errorStateAttr)
            it.recycle()
        }
    }


    fun setErrorMessage(@StringRes errorRes: Int) {
        val message = context.getString(errorRes)
        setErrorMessage(message)
    }

    fun setErrorMessage(error: String) {
        // The local name shadows the field, so the rest of the method writes to whichever view is
        // currently the target.
        val errorMsgView: TextView = exErrorMsgView ?: errorMsgView
        errorMsgView.text = error

        // Emptiness alone decides the state here, so clearing the message also clears the error
        // background.
        if (!TextUtils.isEmpty(error)) {
            setErrorState(true)
            errorMsgView.visibility = View.VISIBLE
        } else {
            setErrorState(false)
            errorMsgView.visibility = View.GONE
        }
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    fun hasErrorState(): Boolean {
        return errorState;
    }

    fun rawContent(): String {
        return editText.text.toString()
    }

    fun trimContent(): String {
        // Drops leading and trailing whitespace, e.g. "  1-2-3 " becomes "1-2-3"; null text gives
        // an empty string.
        return editText.text?.toString()?.trim().orEmpty()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled

        // The disabled look is 50% alpha on the whole view, on top of disabling the inner field.
        if (enabled) {
            alpha = 1f
        } else {
            alpha = 0.5f
        }
    }

    fun setErrorState(errorState: Boolean) {
        this.errorState = errorState
        if (errorState) {
            editText.setBackgroundResource(R.drawable.bg_address_input_error)
        } else {
            editText.setBackgroundResource(R.drawable.bg_address_input)
        }
    }

    fun setExternalErrorMessageView(view: TextView) {
        exErrorMsgView = view
    }

    /**
     * The listener goes to the EditText, so focus changes of the container itself are not reported
     * to it.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener) {
        editText.onFocusChangeListener = l
    }

    fun setSelection(position: Int) {
        editText.setSelection(position)
    }

    fun setText(text: String?) {
        // Null is shown as an empty field.
        editText.setText(text ?: "")
    }

    fun setTextSizePx(textSizePx: Float) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
    }

    /**
     * When shown, the external view follows errorState rather than the message text, so an error
     * set by setErrorState alone shows it even if empty. INVISIBLE and GONE are copied to it
     * unchanged.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            if (errorState) {
                exErrorMsgView?.visibility = View.VISIBLE
            } else {
                exErrorMsgView?.visibility = View.GONE
            }
        } else {
            exErrorMsgView?.visibility = visibility
        }
    }
}

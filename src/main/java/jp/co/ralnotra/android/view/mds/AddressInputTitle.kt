/*
 * Shows a field title with an optional or required marker, all read from XML attributes once in
 * the constructor. After that, only the enabled look can change.
 */
package jp.co.ralnotra.android.view.mds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.ralnotra.android.R

class AddressInputTitle(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val titleView: TextView
    private val optionalView: TextView
    private val requiredView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_address_input_title, this, true)
        titleView = findViewById(R.id.title)
        optionalView = findViewById(R.id.optional)
        requiredView = findViewById(R.id.required)

        context?.obtainStyledAttributes(attrs, R.styleable.AddressInputTitle)?.let {
            val titleText = it.getString(R.styleable.AddressInputTitle_android_text).orEmpty()
            val isOptional = it.getBoolean(R.styleable.AddressInputTitle_optional, false)
            val isRequired = it.getBoolean(R.styleable.AddressInputTitle_required, false)
            val enabled = it.getBoolean(R.styleable.AddressInputTitle_android_enabled, true)
            titleView.text = titleText
            // Required wins: with both flags true only the required marker shows, and with neither
            // flag both markers are hidden.
            if (isRequired) {
                optionalView.visibility = View.GONE
                requiredView.visibility = View.VISIBLE
            } else if (isOptional) {
                optionalView.visibility = View.VISIBLE
                requiredView.visibility = View.GONE
            } else {
                optionalView.visibility = View.GONE
                requiredView.visibility = View.GONE
            }
            // Goes through the setEnabled override below, so a false attribute dims the title from
            // the start.
            isEnabled = enabled
        }
    }

    /**
     * Only this layout's own enabled flag and alpha change here; disabled means 50% alpha, and the
     * child text views are not touched.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            alpha = 1f
        } else {
            alpha = 0.5f
        }
    }
}

/*
 * Wraps the ViewLoadingBinding layout in a FrameLayout and offers show, hide and a boolean switch,
 * all of which act on the binding's loadingContainer.
 */
package jp.co.ralnotra.android.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import jp.co.ralnotra.android.databinding.ViewLoadingBinding

class LoadingView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child while the view is
     * being constructed.
     */
    var binding: ViewLoadingBinding =
        ViewLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    fun hide() {
        binding.loadingContainer.hide()
    }

    fun show() {
        binding.loadingContainer.show()
    }

    fun visible(visible: Boolean) {
        if (visible) {
            show()
        } else {
            hide()
        }
    }
}

package jp.co.ralnotra.android.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel

/**
 * The panel at the foot of the menu screens that offers the nearest store: its name, address and
 * distance (a tap opens the store's details) and an order button. show() brings it up and tells
 * the show listener its height, so the screen can keep its content clear of it; dismiss() hides
 * it and tells the dismiss listener.
 */
class NearbyStoresView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvStoreName = TextView(context)
    private val tvStoreAddress = TextView(context)
    private val tvOrder = TextView(context)
    private var showed = false
    private var onShowListener: ((Int) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        visibility = GONE
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(tvStoreName)
        texts.addView(tvStoreAddress)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        tvOrder.setText(R.string.nearby_store_order)
        addView(tvOrder, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun isShowed(): Boolean = showed

    fun setOnShowListener(listener: (Int) -> Unit) {
        onShowListener = listener
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    /** Shows the store; onStoreClick runs on a tap on its text, onOrderClick on the order button. */
    fun setData(storeViewModel: StoreViewModel, onStoreClick: () -> Unit, onOrderClick: () -> Unit) {
        tvStoreName.text = storeViewModel.storeName
        val distance = storeViewModel.distanceStr
        tvStoreAddress.text = if (distance.isEmpty()) storeViewModel.storeAddress else "$distance ${storeViewModel.storeAddress}"
        getChildAt(0).setOnClickListener { onStoreClick() }
        tvOrder.setOnClickListener { onOrderClick() }
    }

    /** Shows the panel; with animate it slides up from below. */
    fun show(animate: Boolean = false) {
        showed = true
        visibility = VISIBLE
        post {
            if (animate) {
                translationY = height.toFloat()
                animate().translationY(0f).start()
            }
            onShowListener?.invoke(height)
        }
    }

    fun dismiss() {
        showed = false
        visibility = GONE
        onDismissListener?.invoke()
    }
}

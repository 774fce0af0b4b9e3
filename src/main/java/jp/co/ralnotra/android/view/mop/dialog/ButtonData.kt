/*
 * Holds one dialog button's label, style resource and optional click listener. The secondary
 * constructor takes a string resource id and resolves it at once through the SDK's shared
 * resources. It keeps the same yellow-style and null-listener defaults as the primary constructor.
 */
package jp.co.ralnotra.android.view.mop.dialog

import android.view.View
import androidx.annotation.StringRes
import com.dorreria.orderandpay.sdk.DorreriaOrderPay.Companion.sharedInstance
import jp.co.ralnotra.android.view.mop.commons.ButtonResource
import jp.co.ralnotra.android.view.mop.commons.ButtonResource.YELLOW_BUTTON

data class ButtonData(
    val buttonTxt: String,
    val buttonRes: ButtonResource = YELLOW_BUTTON,
    val clickListener: View.OnClickListener? = null
){
    constructor(
        @StringRes buttonTxtRes: Int,
        buttonRes: ButtonResource = YELLOW_BUTTON,
        clickListener: View.OnClickListener? = null
    ) : this(
        sharedInstance().resourcesUtil.resources().getString(buttonTxtRes),
            buttonRes = buttonRes,
            clickListener = clickListener
    )


}

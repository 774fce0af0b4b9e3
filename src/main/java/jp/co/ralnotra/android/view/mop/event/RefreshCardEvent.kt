package jp.co.ralnotra.android.view.mop.event

/**
 * Class: RefreshCardEvent
 */
class RefreshCardEvent(var cardNumber: String? = "",
                       var cardExpiry: String? = "") {
}

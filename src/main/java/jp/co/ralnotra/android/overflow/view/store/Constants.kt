package jp.co.ralnotra.android.overflow.view.store

object Constants {
    /** Actions of the coupon screens that the store finder opens after a store's details. */
    object Intent {
        const val ACTION_COUPON_DETAIL = "jp.co.ralnotra.android.action.COUPON_DETAIL"
        const val ACTION_COUPON_LIST = "jp.co.ralnotra.android.action.COUPON_LIST"
        const val ACTION_COUPON_SPLASH = "jp.co.ralnotra.android.action.COUPON_SPLASH"
    }
}

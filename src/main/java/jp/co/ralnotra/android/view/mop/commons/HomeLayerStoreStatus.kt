package jp.co.ralnotra.android.view.mop.commons

import jp.co.ralnotra.android.model.remote.MopHomeBanner
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MenuTypeTime

/**
 * The parts of the day of the home's mobile-order images: the store banner and the to-order image shown while there
 * is no last order. Each is the bundled MOP home banner of its menu time, in the app's language.
 */
enum class HomeLayerStoreStatus(private val menuTypeTime: MenuTypeTime) {
    MORNING(MenuTypeTime.BREAKFAST),
    AFTERNOON(MenuTypeTime.REGULAR),
    EVENING(MenuTypeTime.DINNER),
    NIGHT(MenuTypeTime.NIGHT);

    val orderStoreBG: Int
        get() = MopHomeBanner.getLocalMopBanner(menuTypeTime, LanguageManager.isJp())

    val emptyOrderStoreBg: Int
        get() = MopHomeBanner.getLocalHalfWidthMopBanner(menuTypeTime, LanguageManager.isJp())
}

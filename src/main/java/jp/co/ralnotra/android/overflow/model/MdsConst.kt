/*
 * Holds support web addresses; the drop-off path gains an English segment when the language isn't
 * Japanese.
 */
package jp.co.ralnotra.android.overflow.model

import jp.co.ralnotra.android.util.LanguageManager

object MdsConst {
    /**
     * Evaluated once, when the object initialises.
     */
    val mds_drop_off_detail_url: String =
            "https://www.shop.example${if (LanguageManager.isJp()) "" else "/en"}/mcdelivery/dropoff/"


    const val MDS_AI_CHAT_SUPPORT_URL = "https://help.example/hc/ja/articles/360004070575"
}

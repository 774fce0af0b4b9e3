package jp.co.ralnotra.android.view.home

import android.os.Bundle

/** The home screen's analytics event names and their parameters. */
object AnalyticsEvent {
    const val SCREEN_NEWS_ITEM_CLICK = "News - Item Click"

    /** The tapped item's link, under the key the other click events use. */
    fun getClickThroughBundle(clickThroughUrl: String?): Bundle = Bundle().apply {
        putString("clickThroughUrl", clickThroughUrl)
    }
}

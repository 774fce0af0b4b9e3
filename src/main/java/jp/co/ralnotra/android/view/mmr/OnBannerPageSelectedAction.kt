/*
 * Reports the promotion banner at a selected page position to TrackUtil.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.util.TrackUtil

suspend fun onBannerPageSelectedAction(
    model: MMRMainViewModel
    ,position: Int
) {
    // Out-of-range positions are skipped: with 3 banners, position 3 tracks nothing.
    if (position < model.promotionBanners.size) {
        TrackUtil.viewMmrMainBanner(model.promotionBanners[position], position)
    }
}

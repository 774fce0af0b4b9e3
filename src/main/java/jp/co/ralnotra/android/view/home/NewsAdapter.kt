/*
 * Binds News items into the home screen list, logs impression and click analytics, and sends image
 * taps to the screen that the item's click-through URL resolves to. The hosting HomeNewFragment
 * supplies the image size, the isSendEvent flag and the init methods for recommended products and
 * the other home sections, which run on every bind. A News with id 0 and no title or image name is
 * a placeholder, and its card is hidden.
 */
package jp.co.ralnotra.android.view.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.event.login.OptionalVersionUpEvent
import jp.co.ralnotra.android.model.News
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.common.model.FirebaseEvent
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.ScreenTransitionUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.webview.KodoWebActivity
import jp.co.ralnotra.android.view.webview.WebViewShareActivity

import org.greenrobot.eventbus.EventBus

class NewsAdapter(list: List<News>, private val fragment: HomeNewFragment) :
    BaseQuickAdapter<News, BaseViewHolder>(R.layout.content_news, list) {

    override fun convert(helper: BaseViewHolder, item: News?) {
        item?.let {
            // All three conditions must hold. The card is then hidden, the other sections are set
            // up, and the return skips the rest, so the init calls at the end do not run twice.
            if (it.id == 0 && it.title.isNullOrEmpty() && it.imageName.isNullOrEmpty()) {
                // Item without news content: hide the news card
                helper.getView<CardView>(R.id.cardView).visibility = View.GONE

                fragment.initRecommendProducts(helper)
                fragment.initMDS_KODOAndPointCard(helper)
                return
            }

            // The first bind that reaches here only sets isSendEvent and logs nothing; every later
            // bind logs. Firebase gets adapterPosition minus 1 (position 3 is logged as 2), while
            // TrackUtil gets the raw position.
            if (fragment.isSendEvent) {
                ContentsManager.logAdImpression(it.id, it.channelCode, it.placementCode)
                FirebaseEvent("viewed", it, helper.adapterPosition - 1).logEvent()
                TrackUtil.news(it, helper.adapterPosition)
            } else {
                fragment.isSendEvent = true
            }

            val imageNews = helper.getView<ImageView>(R.id.news_image)
            ImageUtil.loadNews(
                it.getImageUrl(null, null, true),
                fragment.imageSize,
                fragment.imageSize,
                imageNews,
                R.drawable.big_image_placeholder,
                R.drawable.big_image_placeholder
            )

            // adapterPosition is read when the tap happens, so the logged position is the holder's
            // current place, not the one at bind time.
            imageNews.setOnClickListener { _ ->
                TrackUtil.tapNews(it, helper.adapterPosition)

                // Firebase
                val bundle = Bundle()
                bundle.putInt("Position", helper.adapterPosition - 1)
                bundle.putInt("id", it.id)
                ContentsManager.logEvent("Home - News selected", bundle)
                ContentsManager.logAdClick(it.id, it.channelCode, it.placementCode)
                FirebaseEvent("selected", it, helper.adapterPosition - 1).logEvent()

                ScreenTransitionUtil.getScreenInfo(it.clickThroughUrl, object : ScreenTransitionUtil.ScreenInfoListener() {
                    override fun openScreen(screenInfo: ScreenTransitionUtil.ScreenInfo?) {

                        // Taps that resolve to KodoWebActivity stop here when the login check
                        // returns false; the cast assumes the host activity is a MainActivity.
                        if (screenInfo?.activityClass == KodoWebActivity::class.java && !(fragment.activity as MainActivity).checkIsLogin()) {
                            return
                        }

                        // Only the share webview gets the extra open event with position, id and
                        // URL.
                        if (screenInfo?.activityClass == WebViewShareActivity::class.java) {
                            val shareBundle = Bundle().apply {
                                putInt("Position", helper.adapterPosition - 1)
                                putInt("id", it.id)
                                putString("clickThroughUrl", it.clickThroughUrl)
                            }
                            ContentsManager.logEvent("Webview - Open", shareBundle)
                        }

                        ScreenTransitionUtil.onClickThroughUrl(
                            it.clickThroughUrl,
                            false,
                            FirebaseEvent("share", it, helper.adapterPosition - 1).build()
                        )
                    }

                    // Posts the version-up signal with false on the default EventBus.
                    override fun optionalVersionUp() {
                        EventBus.getDefault().post(OptionalVersionUpEvent(false))
                    }
                })

            }
            // Prevent multiple clicks
            McdClickGuard.guard(imageNews)

        }

        // Reached for normal items and also for a null item, so the other sections are set up on
        // each such bind.
        fragment.initRecommendProducts(helper)
        fragment.initMDS_KODOAndPointCard(helper)
    }

}

/*
 * Picks which splash ad to show from a CMS payload and fetches its image into a local cache file.
 * getSplash first checks the payload-wide impression date, then tries the slot for the current
 * time of day and falls back to other slots, each filtered through isSplashCanShow. isNeedReset
 * compares a stored splash with a new one, and downLoadImage fills the cache path before
 * signalling completion.
 */
package jp.co.ralnotra.android.util

import android.annotation.SuppressLint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import java.io.File
import jp.co.ralnotra.android.event.splash.CmsSplash
import jp.co.ralnotra.android.event.splash.Splash
import jp.co.ralnotra.android.main.MyApplication
import org.apache.commons.io.FileUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object SplashUtils {

    /**
     * Returns the splash itself when it can be shown, else null. The url and image must be
     * non-empty, and a set newImpressionDate hides it if that date is later than today's Tokyo
     * midnight or if impressions has reached limit. With no date the limit is not checked, so
     * impressions 5 and limit 3 still pass.
     */
    private fun isSplashCanShow(splashBean: Splash?): Splash? {
        splashBean ?: return null
        if (splashBean.url.isNullOrEmpty() || splashBean.image.isNullOrEmpty()) {
            return null
        }
        val startDate = DateTime.now(DateTimeZone.forID("Asia/Tokyo")).withTime(0, 0, 0, 0).toDate()
        if (null != splashBean.newImpressionDate
            && (splashBean.newImpressionDate!!.compareTo(startDate) > 0 || splashBean.impressions >= splashBean.limit)
        ) {
            return null
        }
        return splashBean
    }

    fun getSplash(cmsSplash: CmsSplash): Splash? {
        val startDate = DateTime.now(DateTimeZone.forID("Asia/Tokyo")).withTime(0, 0, 0, 0).toDate()
        // A payload-wide date later than today's Tokyo midnight suppresses every slot.
        if (null != cmsSplash.newImpressionDate && cmsSplash.newImpressionDate!!.compareTo(startDate) > 0) return null

        // Slot order per time type: breakfast then allDay; lunch or snack then regular then
        // allDay; dinner then allDay. Any other type gives null, and each slot must pass
        // isSplashCanShow.
        return when (TimeUtil.splashTimeType) {
            SplashTimeType.BREAKFAST -> if (null == isSplashCanShow(cmsSplash.ads?.breakfast)) {
                isSplashCanShow(cmsSplash.ads?.allDay) ?: return null
            } else isSplashCanShow(cmsSplash.ads?.breakfast)
            SplashTimeType.LUNCH -> if (null == isSplashCanShow(cmsSplash.ads?.lunch)) {
                if (null != isSplashCanShow(cmsSplash.ads?.regular)) cmsSplash.ads?.regular ?: return null
                else isSplashCanShow(cmsSplash.ads?.allDay) ?: return null
            } else isSplashCanShow(cmsSplash.ads?.lunch)
            SplashTimeType.SNACK -> if (null == isSplashCanShow(cmsSplash.ads?.snack)) {
                if (null != isSplashCanShow(cmsSplash.ads?.regular)) cmsSplash.ads?.regular ?: return null
                else isSplashCanShow(cmsSplash.ads?.allDay) ?: return null
            } else isSplashCanShow(cmsSplash.ads?.snack)
            SplashTimeType.DINNER -> if (null == isSplashCanShow(cmsSplash.ads?.dinner)) {
                isSplashCanShow(cmsSplash.ads?.allDay) ?: return null
            } else isSplashCanShow(cmsSplash.ads?.dinner)
            else -> null
        }
    }

    /**
     * True when there is no stored splash, or when its url or image differs.
     */
    fun isNeedReset(oldData: Splash?, newData: Splash): Boolean {
        return if (null == oldData) {
            true
        } else {
            (oldData.url != newData.url || oldData.image != newData.image)
        }
    }

    @SuppressLint("CheckResult")
    fun downLoadImage(splash: Splash, onCompleted: () -> Unit) {
        // An existing cache file counts as done, so onCompleted runs at once and nothing is
        // downloaded.
        val target = File(splash.cache)
        if (target.exists()) {
            onCompleted.invoke()
        } else {
            Glide.with(MyApplication.getContext())
                .downloadOnly()
                .load(splash.image)
                .addListener(object : RequestListener<File> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<File>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the cache path is deleted and onCompleted is never called;
                        // returning false leaves Glide's default handling in place.
                        File(splash.cache).delete()
                        return false
                    }

                    override fun onResourceReady(
                        resource: File?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<File>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Copies Glide's downloaded file to the cache path and signals completion
                        // only if the copy exists; a null resource signals nothing.
                        resource?.let {
                            val file = File(splash.cache)
                            FileUtils.copyFile(it, file)
                            if (file.exists()) {
                                onCompleted.invoke()
                            }
                        }
                        return false
                    }
                })
                .preload()
        }
    }

}

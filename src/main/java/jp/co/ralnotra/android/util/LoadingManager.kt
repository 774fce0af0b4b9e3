/*
 * Shows an animated loading image over a container only when a request outlasts a delay, and
 * removes it again. The two sides coordinate through tagged child views of the container rather
 * than through fields. showLoadingView waits on an RxJava timer, then on the main thread adds the
 * image unless a hide marker or an earlier image is already present. hideLoadingView removes an
 * image that is already shown. If none is there yet, it leaves an empty marker view, and the
 * pending timer consumes that marker instead of showing the image.
 */
package jp.co.ralnotra.android.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.view.ViewGroup
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.main.MyApplication

/**
 * 处理展示loading情况在网络请求慢的情况下
 */
object LoadingManager {
    /**
     * findViewWithTag compares tags with equals, so these two distinct strings tell the loading
     * image apart from the empty hide marker.
     */
    private const val viewTag = "888888"
    private const val dontShowTag = "888889"

    private fun addView(mClRoot: ViewGroup?, context: Context?, isHomeTab: Boolean = false) {
        context ?: return
        val imageView = ImageView(context)
        val layoutParams =
            FrameLayout.LayoutParams(
                MyApplication.getContext().dpToPx(150f).toInt(),
                MyApplication.getContext().dpToPx(150f).toInt()
            )
        layoutParams.gravity = Gravity.TOP
        val height = context.resources.displayMetrics.heightPixels
        val width = context.resources.displayMetrics.widthPixels
        // The image top sits at 35% of the screen height, e.g. 700px on a 2000px screen. On the
        // home tab it moves up a further 83dp.
        var realTopMargin = (height * 0.35f).toInt()
        if (isHomeTab) {
            realTopMargin = (height * 0.35f).toInt() - MyApplication.getContext().dpToPx(83f).toInt()
        }
        // The left margin centers the 150dp square. With a width of 1080px and 150dp as 450px at
        // density 3, (1080 - 450) / 2 = 315.
        layoutParams.setMargins(
            (width - MyApplication.getContext().dpToPx(150f)).div(2).toInt(),
            realTopMargin,
            0,
            0
        )
        imageView.layoutParams = layoutParams
        // The drawable must be an AnimationDrawable, because the next line casts it to start the
        // animation.
        imageView.setImageResource(R.drawable.progress_loading_burger)
        (imageView.drawable as AnimationDrawable).start()
        imageView.tag = viewTag
        mClRoot?.addView(imageView)
    }

    /**
     * 控制loading消失
     */
    fun hideLoadingView(context: Context?, mClRoot: ViewGroup?) {
        val loadingView = mClRoot?.findViewWithTag<ImageView>(viewTag)
        if (loadingView == null) {
            // loading还没有出现,添加不显示标记
            val imageView = ImageView(context ?: return)
            imageView.tag = dontShowTag
            mClRoot?.addView(imageView)
            return
        } else {
            // loading已经出现,直接销毁
            mClRoot?.removeView(loadingView)
        }
    }

    /**
     * 控制loading出现
     */
    @SuppressLint("CheckResult")
    fun showLoadingView(context: Context?, mClRoot: ViewGroup?, okHttpDelayMillis: Long = 800, isHomeTab: Boolean = false) {
        Observable.timer(okHttpDelayMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()) // 指定订阅发生在 io 线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .subscribe {
                    // 先查询 dontShowtag 是否存在,若存在则删除
                    val dontShowFlag = mClRoot?.findViewWithTag<ImageView>(dontShowTag)
                    if (dontShowFlag != null) {
                        mClRoot?.removeView(dontShowFlag)
                        return@subscribe
                    }
                    val loadingView = mClRoot?.findViewWithTag<ImageView>(viewTag)
                    if (loadingView != null) {
                        return@subscribe
                    }
                    addView(mClRoot, context, isHomeTab)
                }
    }
}

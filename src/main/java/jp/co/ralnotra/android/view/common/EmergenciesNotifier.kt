/*
 * Shows a vertical stack of notification rows, one inflated binding per Announcement.
 * setAnnouncementList rebuilds every row only when the new list differs from the stored one. Each
 * row's NotificationViewBinder sets the title, its click handling and a collapse or expand arrow.
 * Rows capture the click listener when they are built, so setOnItemClickListener must be called
 * before setAnnouncementList to reach them.
 */
package jp.co.ralnotra.android.view.common

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jp.co.ralnotra.android.databinding.ViewEmergencyNotificationBinding
import jp.co.ralnotra.android.model.Announcement

class EmergenciesNotifier(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * A copy of the last list applied, kept only for the change check in isSameData.
     */
    private val announcementList = mutableListOf<Announcement>()
    /**
     * Holds the binders of the current rows and is cleared on each rebuild.
     */
    private val binderList = mutableListOf<NotificationViewBinder>()
    private var itemClickListener: OnItemClickListener? = null
    /**
     * Pixel value of 16dp, computed in init; for example, a density of 2.0 gives 32px.
     */
    private var topMargin = 0

    interface OnItemClickListener {
        fun onClick(item: Announcement, view: View)
    }

    /**
     * A row with a link shows an underlined title that forwards taps to the listener. A row
     * without a link sends title taps to the arrow's toggle.
     */
    private class NotificationViewBinder internal constructor(
        binding: ViewEmergencyNotificationBinding,
        announcement: Announcement,
        itemClickListener: OnItemClickListener?
    ) {
        /**
         * False means collapsed. It flips on every arrow tap.
         */
        private var expanding = false
        private val content: TextView
        private val arrow: ImageView
        private fun limitContentViewLines() {
            content.maxLines = 2
            content.ellipsize = TextUtils.TruncateAt.END
        }

        private fun unLimitContentViewLines() {
            content.maxLines = Int.MAX_VALUE
        }

        init {
            content = binding.content
            arrow = binding.blackArrow
            //判断是否有文内跳转页面的link
            if (!announcement.link.isNullOrBlank()) {
                // A null title becomes an empty string, so the underline span covers zero
                // characters.
                val title = announcement.title ?: ""
                val spanString = SpannableString(title)
                val underSpan = UnderlineSpan()
                spanString.setSpan(underSpan, 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                content.text = spanString
                content.setOnClickListener{
                    itemClickListener?.onClick(announcement, it)
                }
            } else {
                content.text = announcement.title
                content.setOnClickListener {
                    arrow.performClick()
                }
            }

            //短文则不需要箭头显示可点击
            content.post {
                // The line count is only known after layout, which is why this runs inside post.
                val lineCount = content.lineCount
                // For example, a three-line title is capped to two lines with an ellipsis, while a
                // two-line title stays whole and hides the arrow.
                if (lineCount > 2) {
                    limitContentViewLines()
                    //含有跳转页面文本的提示消息点击后不可折叠隐藏内容，直接跳入link页面
                    if (announcement.link.isNullOrBlank()) {
                        arrow.visibility = VISIBLE
                    } else {
                        arrow.visibility = GONE
                    }
                } else {
                    arrow.visibility = GONE
                }
            }

            // The arrow rotates to 180 degrees over 100ms while expanded and back to 0 when
            // collapsed, with the line cap toggled to match.
            arrow.setOnClickListener {
                if (expanding) {
                    expanding = false
                    arrow.animate().also {
                        it.rotation(0f)
                        it.setDuration(100)
                    }
                    limitContentViewLines()
                } else {
                    expanding = true
                    arrow.animate().also {
                        it.rotation(180f)
                        it.setDuration(100)
                    }
                    unLimitContentViewLines()
                }
            }
        }
    }

    /**
     * Different sizes mean changed, and two empty lists count as the same. Otherwise pairs are
     * compared in order with Announcement's equals.
     */
    private fun isSameData(list: List<Announcement?>): Boolean {
        if (announcementList.size != list.size) {
            return false
        }
        val begins = announcementList.zip(list)
        if (begins.isEmpty()) {
            return true
        }
        for (pair in begins) {
            if (pair.first != pair.second) {
                return false
            }
        }
        return true
    }

    /**
     * Every row is discarded and re-inflated, so any expanded state is lost.
     */
    private fun updateView() {
        removeAllViews()
        binderList.clear()
        for (item in announcementList) {
            val binding = ViewEmergencyNotificationBinding.inflate(LayoutInflater.from(context))
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // Every row gets the margin, the first one included.
            layoutParams.topMargin = topMargin
            binderList.add(NotificationViewBinder(binding, item, itemClickListener))
            addView(binding.root, layoutParams)
        }
    }


    fun setAnnouncementList(list: List<Announcement>) {
        if (!isSameData(list)) {
            announcementList.clear()
            announcementList.addAll(list)
            updateView()
        }
    }

    /**
     * Rows that already exist keep the listener they were built with.
     */
    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    init {
        orientation = VERTICAL
        // toInt truncates the converted pixel value.
        topMargin =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
                .toInt()
        // Only in the layout editor: loads sample announcements so the preview has rows, bypassing
        // isSameData.
        if (isInEditMode) {
            val listType = object : TypeToken<List<Announcement?>?>() {}.type
            val tempList: List<Announcement> = Gson().fromJson(
                "[\n" +
                        "{\n" +
                        "title: \"全国 131 店舗で展開中の “Sample Café” にて エスプレッソを使用した全 14 商品が 2 年ぶりに生まれ変わります！ エチオピア豆 50％使用したフルーティーで華やかな香りが特長 12 月 2 日 (水) よりご提供開始\",\n" +
                        "link: \"https://news.example/company/news/2020/1124a/\"\n" +
                        "},\n" +
                        "{\n" +
                        "title: \"サンプルバーガーでは、飲食店としてお客様に温かいお食事をご提供する社会的役割を果たしつつ、お客様、従業員をはじめ全ての皆様の安全を最優先し、感染症対策として、全国の店舗で以下の取り組みを行っております。\",\n" +
                        "link: \"\"\n" +
                        "}\n" +
                        "]", listType
            )
            announcementList.addAll(tempList)
            updateView()
        }
    }
}

/*
 * Shows a warning dialog whose OK button passes the state of its checkbox to the callback given to
 * show, then closes. onCreateDialog inflates the layout and keeps the top area, top image and
 * title views in fields. It fills text and visibility from the Japanese or English entry of
 * RemoteConfigManager.dialogFor3prWaning, or keeps the layout's fixed content when that config is
 * null. onStart runs after onCreateDialog and relies on those fields: it sizes the window to 80%
 * of the screen width and, when the config has a mobile image URL, sizes and loads that image
 * through showMobileTopImage. A failed image hides both the image and the whole top area.
 */
package jp.co.ralnotra.android.mds

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.model.remote.Content
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TopRoundGlideTransform
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment
import jp.co.ralnotra.android.view.webview.MdsTermWebActivity

/**
 * 3PR由来の注文に対する警告文を表示するダイアログ
 */
class Uber3PrWarningDialog : BaseDialogFragment() {

    /**
     * Set only through show. It receives the checkbox state when OK is tapped, and it is null when
     * the dialog was not opened through show.
     */
    private var callback: ((Boolean) -> Unit)? = null

    /**
     * These views are null until onCreateDialog finds them. They are kept as fields so that
     * onStart and the image error callback can change their visibility later.
     */
    private var dialogTopLayout: ViewGroup? = null
    private var dialogTopImage: ImageView? = null
    private var dialogTitle: TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Creating the dialog requires an attached activity, because the builder and inflater both
        // come from it.
        val activity = this.activity ?: throw Throwable("Activity cannot be null")
        val dialogBuilder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        // The view is inflated with no parent because AlertDialog supplies the container through
        // setView.
        val dialogView = inflater.inflate(R.layout.layout_uber_3pr_warning_new, null, false)

        dialogBuilder.setView(dialogView)

        dialogTopLayout = dialogView.findViewById(R.id.topLayout)
        dialogTopImage = dialogView.findViewById(R.id.dialogTopImage)
        dialogTitle = dialogView.findViewById(R.id.dialogTitle)
        val messageText = dialogView.findViewById<TextView>(R.id.dialogMessage)
        val urlText = dialogView.findViewById<TextView>(R.id.urlText)

        // Remote Configの設定を反映する
        if (RemoteConfigManager.dialogFor3prWaning != null) {
            // LanguageManager.isJp picks the jp entry; every other language gets the en entry.
            val dialogConfig: Content? =
                if (LanguageManager.isJp()) {
                    RemoteConfigManager.dialogFor3prWaning?.jp
                } else {
                    RemoteConfigManager.dialogFor3prWaning?.en
                }
            dialogTitle?.text = dialogConfig?.title ?: ""
            messageText.text = dialogConfig?.description ?: ""
            // Unlike the title and description, this text has no empty-string fallback. A blank or
            // null value is handled by the visibility check further down.
            urlText.text = dialogConfig?.urlText

            // 注文ダイアログのTOPの部分について。
            // 画像とtitleがどちらも入ってない場合は表示させない
            if (dialogConfig?.mobileImageUrl.isNullOrBlank()
                && dialogConfig?.title.isNullOrBlank()
            ) {
                dialogTopLayout?.visibility = View.GONE
            } else {
                dialogTopLayout?.visibility = View.VISIBLE
                // 画像があればタイトルはダイアログ上に表示されない
                if (dialogConfig?.mobileImageUrl.isNullOrBlank()) {
                    dialogTitle?.visibility = View.VISIBLE
                } else {
                    dialogTitle?.visibility = View.GONE
                }
            }
            // 説明文
            if (dialogConfig?.description.isNullOrBlank()) {
                messageText.visibility = View.GONE
            } else {
                messageText.visibility = View.VISIBLE
            }
            // URLアドレス
            if (dialogConfig?.urlText.isNullOrBlank()) {
                urlText.visibility = View.GONE
            } else {
                urlText.visibility = View.VISIBLE
                // The underline covers the whole link text, from index 0 to its length.
                val spannableStr = SpannableString(urlText.text)
                spannableStr.setSpan(
                    UnderlineSpan(),
                    0,
                    urlText.text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                urlText.text = spannableStr
                urlText.setOnClickListener {
                    // The extras fall back to empty strings when the config has no step2Title or
                    // url.
                    val webIntent = Intent(this@Uber3PrWarningDialog.activity, MdsTermWebActivity::class.java)
                    webIntent.putExtra("WEB_APP_TITLE", dialogConfig?.step2Title ?: "")
                    webIntent.putExtra("webAppUrl", dialogConfig?.url ?: "")
                    startActivity(webIntent)
                }
            }
        } else if (LanguageManager.isJp()) {
            // 今までのように、ベースは固定の内容にする
            messageText.visibility = View.VISIBLE
        } else {
            messageText.visibility = View.GONE
        }

        val okButtonText = dialogView.findViewById<TextView>(R.id.okButton)
        okButtonText.setOnClickListener {
            // The checkbox is read at tap time, so the callback gets its current state.
            val checkBox = dialogView.findViewById<CheckBox>(R.id.checkbox)
            callback?.invoke(checkBox.isChecked)
            dismiss()
        }

        return dialogBuilder.create()
    }

    override fun onStart() {
        super.onStart()
        // Returns early when there is no dialog, in which case nothing is sized or loaded.
        val dialog = this.dialog ?: return // Dialogの状態判定
        val displaymetrics = DisplayMetrics()
        // If activity is null, the metrics stay zero and the dialog width becomes 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
        // Example: a screen 1080 px wide gives a dialog width of 864 px.
        val dialogWidth = (displaymetrics.widthPixels * 0.8).toInt()
        // Tapping outside the dialog does not close it, so the user has to go through the OK
        // button.
        dialog.setCanceledOnTouchOutside(false)
        // The transparent window background lets the layout's own background shape show instead of
        // the default dialog frame.
        dialog.window?.run {
            setLayout(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // モバイルのダイアログに応じて画像を表示させる
        if (RemoteConfigManager.dialogFor3prWaning != null) {
            val dialogConfig = if (LanguageManager.isJp()) {
                RemoteConfigManager.dialogFor3prWaning?.jp
            } else {
                RemoteConfigManager.dialogFor3prWaning?.en
            }
            // The image is loaded only when a non-blank URL exists and onCreateDialog found the
            // ImageView. This step runs every time the fragment starts.
            if (!dialogConfig?.mobileImageUrl.isNullOrBlank() &&
                null != dialogTopImage) {
                dialogTopImage!!.visibility = View.VISIBLE
                showMobileTopImage(dialogTopImage!!, dialogWidth,  dialogConfig?.mobileImageUrl, dialogConfig?.mobileImageRatio) {
                    // 画像のリンクが不正な場合は非表示にさせる
                    dialogTopImage?.visibility = View.GONE
                    dialogTopLayout?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * モバイルのダイアログ上部に画像を表示させる
     *
     * @param dialogTopImage モバイルダイアログ上部のImageView
     * @param dialogWidth ダイアログの幅
     * @param mobileImageUrl 画像のリンク
     * @param mobileImageRatio 画像の比率
     * @param errorCallback 画像の読み込みに失敗した場合の処理
     */
    private fun showMobileTopImage(
        dialogTopImage: ImageView,
        dialogWidth: Int, mobileImageUrl: String?, mobileImageRatio: String?,
        errorCallback: () -> Unit
    ) {
        // If anything here throws, the error callback runs and no image is loaded.
        try {
            // 画像の高さはダイアログの幅を比率で割って求める
            val ratioPercent = Decimal.div(dialogWidth.toString(), mobileImageRatio, 0)
            val heightNumber = ratioPercent.toInt()

            // 第一の部分
            // dimension ratio属性を "h, width:height" の形式で設定する
            val dimensionsMap = dialogTopImage.layoutParams as ConstraintLayout.LayoutParams
            // The ratio string makes ConstraintLayout derive the height from the width. Example: a
            // width of 864 and a computed height of 432 give "h, 864:432".
            dimensionsMap.dimensionRatio = "h, $dialogWidth:$heightNumber"
            dialogTopImage.layoutParams = dimensionsMap

            // 第2の部分
            // 画像の表示
            val defImg = R.drawable.img_product_placeholder
            // The same placeholder drawable is passed twice, and the loaded image is requested at
            // the dialog width and the computed height.
            ImageUtil.loadWithGlide(mobileImageUrl, dialogTopImage, defImg, defImg,
                                    dialogWidth, heightNumber,
                                    TopRoundGlideTransform(),
                    object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide put the image into the view as usual.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // 画像のリンクが不正な場合は非表示にさせる
                            errorCallback()
                            // Returning false keeps Glide's normal failure handling after the
                            // error callback has hidden the image and the top area.
                            return false
                        }
                    })
        } catch (ex: Exception) {
            // 比率の設定が不正な場合は非表示にさせる
            errorCallback()
        }
    }

    companion object {

        /**
         * Builds a new instance, stores the callback on it and shows it with the given
         * FragmentManager.
         */
        fun show(fragmentManager: FragmentManager, callback: (Boolean) -> Unit) {
            Uber3PrWarningDialog().let { dialog ->
                dialog.callback = callback
                dialog.show(fragmentManager)
            }
        }
    }
}

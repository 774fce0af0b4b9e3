package jp.co.ralnotra.android.view.common

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import jp.co.ralnotra.android.util.ImageUtil

/**
 * A null or empty URL skips loading and leaves the current image in place.
 */
@BindingAdapter(value = ["imgUrl", "placeholder"], requireAll = false)
fun loadImg(imageView: ImageView, url: String?, placeholder: Drawable) {
    url?.run {
        if (url.isNotEmpty())
            ImageUtil.load(url, imageView, placeholder, placeholder)
    }
}

package jp.co.ralnotra.android.view.common

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso
import jp.co.ralnotra.android.util.ImageUtil

/**
 * A null or empty URL skips loading and leaves the current image in place. A layout that leaves
 * out the optional placeholder gets null for it, and the image then loads with none.
 */
@BindingAdapter(value = ["imgUrl", "placeholder"], requireAll = false)
fun loadImg(imageView: ImageView, url: String?, placeholder: Drawable?) {
    url?.run {
        if (url.isNotEmpty())
            if (placeholder == null) Picasso.get().load(url).into(imageView)
            else ImageUtil.load(url, imageView, placeholder, placeholder)
    }
}

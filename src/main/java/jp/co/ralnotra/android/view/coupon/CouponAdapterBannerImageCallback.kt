package jp.co.ralnotra.android.view.coupon

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback

/**
 * Once a coupon banner image has loaded, sizes the image view to the bitmap's ratio (a 1080x600
 * image gives "h,1080:600") and tags the view with the URL, so a rebind with the same URL keeps it.
 */
class CouponAdapterBannerImageCallback(
    private val imageView: ImageView,
    private val imageUrl: String
) : ApiSuccessResultCallback<Bitmap> {

    override fun onSuccess(response: Bitmap?) {
        if (response == null) return
        val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = "h," + response.width + ":" + response.height
        layoutParams.height = 0
        imageView.layoutParams = layoutParams
        imageView.setTag(R.id.coupon_adapter_banner_image_view_tag, imageUrl)
    }
}

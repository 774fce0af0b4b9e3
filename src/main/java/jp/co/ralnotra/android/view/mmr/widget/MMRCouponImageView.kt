/*
 * Displays a reward image from a URL, optionally over a logo background. loadImage picks one of
 * two image views based on fillImage and hides the other. It then passes the chosen view to
 * ImageUtil.loadWithCallback, whose success or error callback hides or shows the placeholder.
 */
package jp.co.ralnotra.android.view.mmr.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import jp.co.ralnotra.android.databinding.ViewMmrCouponImageBinding
import jp.co.ralnotra.android.util.ImageUtil

class MMRCouponImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewMmrCouponImageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call sets every visibility it touches, so a reused view keeps no state from an earlier
     * call; the placeholder changes only once the load reports back.
     */
    fun loadImage(imageUrl: String, isCoupon: Boolean = false, fillImage: Boolean = false) {
        binding.apply {
            // ロゴ画像の表示
            ivLogoBackground.visibility = if (isCoupon) View.VISIBLE else View.GONE

            // When fillImage is true the center-crop view is chosen, otherwise the plain one; the
            // other is set to GONE so only one image shows.
            val rewardImageView =
                if (fillImage) {
                    binding.ivRewardImageCenterCrop.visibility = View.VISIBLE
                    binding.ivRewardImage.visibility = View.GONE
                    binding.ivRewardImageCenterCrop
                } else {
                    binding.ivRewardImage.visibility = View.VISIBLE
                    binding.ivRewardImageCenterCrop.visibility = View.GONE
                    binding.ivRewardImage
                }

            // 商品画像の表示
            ImageUtil.loadWithCallback(
                imageUrl,
                rewardImageView,
                0,
                0,
                object : ImageUtil.ImageLoadCallback {
                    override fun onSuccess() {
                        ivPlaceholder.visibility = View.GONE
                    }

                    override fun onError() {
                        ivPlaceholder.visibility = View.VISIBLE
                    }
                }
            )
        }
    }
}

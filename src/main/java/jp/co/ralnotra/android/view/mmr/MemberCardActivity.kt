/*
 * Shows a member QR code that MemberCardViewModel loads, with a loading indicator while the load
 * runs. The screen switches between the code, a timeout group and an error group as the view
 * model's state changes. Token data from the view model becomes a 144 dp square bitmap, which
 * Glide loads into the image view. The window is at full brightness while resumed and returns to
 * the system setting on stop, and each resume asks the view model to check expiry.
 */
package jp.co.ralnotra.android.view.mmr

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityMemberCardBinding
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.mop.commons.Constants

class MemberCardActivity : KBaseV1Activity<ActivityMemberCardBinding>(ActivityMemberCardBinding::inflate) {

  private val memberCardViewModel: MemberCardViewModel by lazy {
    ViewModelProvider(
      this,
      ViewModelFactory { MemberCardViewModel() }
    ).get(MemberCardViewModel::class.java)
  }

  override fun init(savedInstanceState: Bundle?) {
    binding.titleBar.setTitle(R.string.earn_points)
      .hideIvLeftImage()
      .setIvRightImageCallBack(R.drawable.close) { onBackPressedSupport() }

    // Retry uses the same load path, so the loading indicator shows again.
    binding.retryButton.setOnClickListener {
      loadQrCode()
    }

    with(binding.about) {
      paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
      setOnClickListener {
        WebPageManager.openRightCloseWebView(
          context,
          getString(R.string.qr_code_about_earning_points),
          Constants.aboutMemberShipCardLink
        )
      }
    }

    // Starts in the shown state. loadQrCode must come after this call, because setViewState hides
    // the loading indicator that loadQrCode shows.
    setViewState(0)
    loadQrCode()

    memberCardViewModel.qrCodeState.observe(this) {
      setViewState(it)
    }

    memberCardViewModel.verificationTokenData.observe(this) {
      val bitmap = memberCardViewModel.createQrcodeBitmap(
        it,
        MyApplication.getContext().dpToPx(144f).toInt(),
          MyApplication.getContext().dpToPx(144f).toInt()
      )
      // A null bitmap leaves the previous image in place.
      bitmap?.let { bm ->
        Glide.with(this).load(bm).placeholder(R.drawable.ic_qr_code_placeholder).into(binding.qrCode)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    val lp = window.attributes
    // 1f overrides this window's brightness to the maximum.
    lp.screenBrightness = 1f
    window.attributes = lp

    memberCardViewModel.checkExpiry()
  }

  override fun onStop() {
    super.onStop()
    val lp = window.attributes
    // -1f removes the override, so the window follows the user's brightness setting again.
    lp.screenBrightness = -1f
    window.attributes = lp
  }

  private fun loadQrCode() {
    memberCardViewModel.loadQRCode()
    showLoading()
  }

  // 0: QR code shown, 1: timed out, 2: load error
  private fun setViewState(state: Int) {
    // Every state change hides the loading indicator. A state other than 0, 1 or 2 does only this
    // and leaves visibility unchanged.
    hideLoading()
    when (state) {
      0 -> {
        binding.qrCode.visibility = View.VISIBLE
        binding.loadErrorGroup.visibility = View.GONE
        binding.timeOutGroup.visibility = View.GONE
      }
      1 -> {
        binding.qrCode.visibility = View.INVISIBLE
        binding.loadErrorGroup.visibility = View.GONE
        binding.timeOutGroup.visibility = View.VISIBLE
      }
      2 -> {
        binding.qrCode.visibility = View.INVISIBLE
        binding.timeOutGroup.visibility = View.GONE
        binding.loadErrorGroup.visibility = View.VISIBLE
      }
    }
  }

  fun hideLoading() {
    binding.loadingContainer.hide()
  }

  fun showLoading() {
    binding.loadingContainer.show()
  }
}

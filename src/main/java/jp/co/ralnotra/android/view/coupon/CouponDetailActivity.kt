/*
 * Shows a coupon's content, expiry text and notes, taken from intent extras that start() writes
 * under string keys. When the intent holds a coupon id other than -1, OfferFetcher is asked for
 * notes text; a non-empty reply replaces the notes, while an empty reply or a failure shows the
 * notes from the intent. Without an id, the intent notes are shown directly.
 */
package jp.co.ralnotra.android.view.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityCouponDetailBinding
import jp.co.ralnotra.android.network.common.ApiResultCallback
import jp.co.ralnotra.android.network.newvmob.OfferFetcher
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.KBaseV1Activity

/**
 * クーポン詳細Activityクラス。
 */
class CouponDetailActivity : KBaseV1Activity<ActivityCouponDetailBinding>(ActivityCouponDetailBinding::inflate) {

  /**
   * -1 means no coupon id; initData reads the real value from the intent.
   */
  private var couponId = -1

  override fun init(savedInstanceState: Bundle?) {
    binding.mcdToolBar
        .setTitle(R.string.coupon_details)
        .setFinishActivity(this)

    initData()
  }

  private fun initData() {
    val couponContent = intent.getStringExtra("content")
    val expireDate = intent.getStringExtra("expireDate") ?: ""
    val couponNote = intent.getStringExtra("notes")
    couponId = intent.getIntExtra("couponId", -1)

    binding.tvContent.text = couponContent
    // In Japanese, a non-empty expiry gets the まで suffix and an empty one stays blank; other
    // languages show the text as given.
    if (LanguageManager.isJp()) {
      binding.tvExpireDate.text = if (expireDate.isNotEmpty()) "${expireDate}まで" else ""
    } else {
      binding.tvExpireDate.text = expireDate
    }

    if (couponId != -1) {
      // API からデータを取得
      OfferFetcher.getCouponInfo(couponId, object : ApiResultCallback<String> {
        override fun onSuccess(objects: String?) {
          // A null or empty reply counts as no data.
          if (objects.isNullOrEmpty()) {
            // データがない時、IntentのnoteSを表示する。
            binding.tvNotes.text = couponNote
          } else {
            // データがある時、そのデータを表示する。
            binding.tvNotes.text = objects
          }
        }

        override fun onFailure(ex: Exception?) {
          // 失敗の時、IntentのnoteSを表示する。
          binding.tvNotes.text = couponNote
        }

      })
    } else {
      binding.tvNotes.text = couponNote
    }
  }

  companion object {
    /**
     * このActivityを起動する。
     */
    fun start(context: Context, contents: String, expireDate: String, notes: String, couponId: Int? = -1, isCLRCoupon: Boolean = false) {
      val intent = Intent(context, CouponDetailActivity::class.java)
      intent.putExtra("content", contents)
      intent.putExtra("expireDate", expireDate)
      intent.putExtra("notes", notes)
      intent.putExtra("couponId", couponId)
      intent.putExtra("isCLRCoupon", isCLRCoupon)
      context.startActivity(intent)
    }
  }

}

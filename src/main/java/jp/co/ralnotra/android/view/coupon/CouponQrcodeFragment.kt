/*
 * Shows one redeemed coupon's details and its QR code, or else a notice or a retry prompt when no
 * code can be shown. The coupon is loaded from the local database by the merged id in the
 * arguments. The QR payload is built from that coupon and the customer external id. The view model
 * comes from the host activity in onAttach, the arguments are read in onCreate, the binding is
 * made in onCreateView and the layout is filled in onActivityCreated. After that, the host calls
 * updateQrcodeImage with each new external id.
 */
package jp.co.ralnotra.android.view.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.databinding.FragmentCouponQrcodeBinding
import jp.co.ralnotra.android.model.CouponRedeemed
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

class CouponQrcodeFragment : Fragment() {

    companion object {
        const val REDEEMED_COUPON_ID = "redeemed_coupon_pos"

        const val EXTERNAL_ID = "external_id"

        /**
         * The merged id is read back in onCreate. A null external id leaves the code unbuilt until
         * updateQrcodeImage supplies one.
         */
        fun newInstance(mergedId: String, externalId: String?): CouponQrcodeFragment {
            val bundle = Bundle()
            bundle.putString(REDEEMED_COUPON_ID, mergedId)
            bundle.putString(EXTERNAL_ID, externalId)

            val fragment = CouponQrcodeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null under any other host, and every use goes through a safe call.
     */
    private var couponQrcodeViewModel: CouponQrcodeViewModel? = null
    private var couponRedeemed: CouponRedeemed? = null
    lateinit var binding: FragmentCouponQrcodeBinding
    private var customerExternalId: String? = null

    /**
     * Returns null unless a non-empty external id and a coupon are both present, even in prefixed
     * mode, which leaves the id out. For redemption text "AB12", id "X9" and coupon id "7", the
     * plain form is "AB12|customer=X9|pofferid=7" and the prefixed form is "CAB12".
     */
    private fun createQrcodeUrl(): String? {
        return if (customerExternalId.isNullOrEmpty() || couponRedeemed == null) {
            null
        } else {
            if (RemoteConfigManager.getChangeQrCodePrefix()) {
                "C${couponRedeemed?.redemptionText ?: null}"
            } else {
                "${couponRedeemed?.redemptionText}|customer=$customerExternalId|pofferid=${couponRedeemed?.couponId ?: null}"
            }
        }
    }

    private fun updateQrcodeLayout() {
        if (couponRedeemed == null) return
        couponRedeemed?.run {
            // Gold coupons show the sorry group instead of a code and return before the retry
            // views are touched.
            if (offerTypeColor == "Gold") {
                binding.sorryViewGroup.visibility = View.VISIBLE
                showQrcodeImageView(false)
                return
            } else {
                binding.sorryViewGroup.visibility = View.GONE
            }
        }

        val qrcodeUrl = createQrcodeUrl()
        if (qrcodeUrl.isNullOrEmpty() || ContentsManager.Preference.isRestrictedModeOn()) {
            showQrcodeImageView(false)
            showRetryViews(true)
        } else {
            // Requests a square bitmap sized by dp_190. Without a view model the result is null,
            // so the retry views appear.
            val bitmap =  couponQrcodeViewModel?.createQrcodeBitmap(qrcodeUrl, resources.getDimensionPixelOffset(R.dimen.dp_190), resources.getDimensionPixelOffset(R.dimen.dp_190))
            if (bitmap == null) {
                showQrcodeImageView(false)
                showRetryViews(true)
            } else {
                showQrcodeImageView(true)
                showRetryViews(false)
                binding.qrcodeImage.setImageBitmap(bitmap)
            }
        }
    }

    private fun showQrcodeImageView(show: Boolean) {
        binding.qrcodeImage.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun showRetryViews(show: Boolean) {
        if (show) {
            binding.retryViewGroup.visibility = View.VISIBLE
            // Restricted mode swaps in other hint texts and keeps the retry button hidden, so no
            // retry is offered.
            if (ContentsManager.Preference.isRestrictedModeOn()) {
                binding.qrcodeDisplayFailedHint.text =
                    getString(R.string.could_not_display_qr_code_rm)
                binding.tapRetryHint.text = getString(R.string.please_tap_retry_to_try_again_rm)
                binding.retryButton.visibility = View.GONE
            } else {
                binding.retryButton.visibility = View.VISIBLE
            }
        } else {
            binding.retryViewGroup.visibility = View.GONE
            binding.retryButton.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        updateQrcodeLayout()
        couponRedeemed?.let {
            binding.couponName.text = it.title
            binding.couponHint.text = it.description
            binding.couponCode.text = it.redemptionText
            // Strips the fullwidth yen sign, so "￥500" becomes 500 before formatting. Empty text
            // formats 0, and text that still fails toInt, such as "1,000", leaves the price blank.
            val typeText = it.typeText?.replace("\uffe5", "") ?: "" //價格
            binding.couponPrice.text = try {
                CommonUtils.getFormattedAmount(
                    when {
                        typeText.isNotEmpty() -> typeText.toInt()
                        else -> 0
                    }
                )
            } catch (e: Exception) {
                ""
            }
            // Checks the raw typeText, so the unit can show beside a blank price. INVISIBLE keeps
            // the unit's space in the layout.
            binding.priceUnit.visibility = if (it.typeText.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }

        binding.retryButton.setOnClickListener {
            // The new id reaches this page only when the host's observer calls updateQrcodeImage.
            couponQrcodeViewModel?.fetchCrossReferences()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CouponQrcodeActivity) {
            couponQrcodeViewModel = ViewModelProvider(context,ViewModelProvider.NewInstanceFactory()).get(CouponQrcodeViewModel::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mergedCouponId = arguments?.getString(REDEEMED_COUPON_ID)
        if (mergedCouponId != null) {
            // When this gives null, updateQrcodeLayout returns at once and the coupon text fields
            // are left unset.
            couponRedeemed = DatabaseManager.loadFirstByField(
                CouponRedeemed::class.java,
                "mergedId",
                mergedCouponId
            )
        }
        customerExternalId = arguments?.getString(EXTERNAL_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCouponQrcodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Replaces the stored id and redraws. The binding must already exist whenever a coupon is
     * loaded.
     */
    fun updateQrcodeImage(customerExternalId: String?) {
        this.customerExternalId = customerExternalId
        updateQrcodeLayout()
    }

}

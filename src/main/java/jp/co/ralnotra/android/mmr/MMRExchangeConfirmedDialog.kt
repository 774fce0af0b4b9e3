/*
 * Shows a confirmation dialog after a reward exchange, filling title, badge, image and validity
 * text from the Reward and UserReward and labelling its buttons by reward type. Button taps only
 * set flags and call dismiss; onDismiss then reads those flags to run one callback, checking store
 * order before mobile order and falling back to onCanceled. The companion show sets the reward
 * data and callbacks as plain fields before showing the dialog. onStart turns off cancelling and
 * fixes the width to a share of the display.
 */
package jp.co.ralnotra.android.mmr

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.LayoutMmrExchangeConfirmedBinding
import jp.co.ralnotra.android.kotlinx.RewardBadge
import jp.co.ralnotra.android.kotlinx.customizedCtaLabel
import jp.co.ralnotra.android.kotlinx.exchangeEndAtSecondsOrNull
import jp.co.ralnotra.android.kotlinx.getBadge
import jp.co.ralnotra.android.kotlinx.imageSmallURL
import jp.co.ralnotra.android.kotlinx.isPlxReward
import jp.co.ralnotra.android.kotlinx.validityStatus
import jp.co.ralnotra.android.util.AdjustTracker
import jp.co.ralnotra.android.view.mmr.widget.BadgeSize
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.Reward
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.RewardType
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.UserReward

class MMRExchangeConfirmedDialog : BaseDialogFragment() {
    private var reward: Reward? = null
    private var userReward: UserReward? = null
    private var onMobileOrderClicked: (() -> Unit)? = null
    /**
     * These two flags are written by the button listeners and read only in onDismiss. When both
     * are false, the dismiss counts as a cancel.
     */
    private var isMobileOrderClicked = false
    private var isStoreOrderClicked = false
    private var onCanceled: () -> Unit = {}
    private var onStoreOrderClicked: (() -> Unit)? = null

    /**
     * Sets only button texts; the listeners are attached in onCreateDialog. A null reward has a
     * null rewardType and so takes the else branch.
     */
    private fun initConfirmBtn(binding: LayoutMmrExchangeConfirmedBinding, isCouponOrPlx: Boolean) {
        binding.tvUseLater.text = getString(R.string.mmr_use_later)
        when (reward?.rewardType) {
            RewardType.REWARD_TYPE_ORIGINAL_GOODS -> {
                binding.tvMobileOrderOrStoreOrder.text = getString(R.string.mmr_proceed_to_delivery)
            }

            RewardType.REWARD_TYPE_DIGITAL_DOWNLOAD -> {
                // A non-empty custom CTA label wins; a null or empty label falls back to the
                // default download text.
                binding.tvMobileOrderOrStoreOrder.text = reward?.customizedCtaLabel()?.takeIf { it.isNotEmpty() }
                    ?: getString(R.string.mmr_download)
            }

            RewardType.REWARD_TYPE_GIFT_CODE -> {
                binding.tvMobileOrderOrStoreOrder.text = getString(R.string.mmr_use)
            }

            else -> {
                // Coupon and PLX rewards show three actions: the main button for use in store, the
                // second button for mobile order, and the link for ordering later.
                if (isCouponOrPlx) {
                    binding.tvMobileOrderOrStoreOrder.text = getString(R.string.coupons_use)
                    binding.tvUseLaterOrMobileOrder.text = getString(R.string.mmr_mobile_order)
                    binding.tvUseLater.text = getString(R.string.mmr_order_later)
                } else {
                    binding.tvMobileOrderOrStoreOrder.text = getString(R.string.mmr_mobile_order)
                }
            }
        }
    }

    private fun trackBurnPointsEvent() {
        AdjustTracker.trackMmrBurnPoints()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity ?: throw Throwable("Activity cannot be null")
        val builder = AlertDialog.Builder(context)
        val binding =
            LayoutMmrExchangeConfirmedBinding.inflate(requireActivity().layoutInflater, null, false)
        builder.setView(binding.root)

        // This is false when reward is null, because the PLX check then yields false. It decides
        // both the listeners below and the labels in initConfirmBtn.
        val isCouponOrPlx = reward?.rewardType == RewardType.REWARD_TYPE_COUPON || reward.let { it?.isPlxReward() ?: false }
        // Content is filled only when both objects are present; otherwise the views keep their
        // layout defaults.
        if (reward != null && userReward != null) {
            binding.discountImageView.updateBadge(reward?.getBadge() ?: RewardBadge.None, BadgeSize.SMALL)
            binding.tvTitle.text = reward?.title
            // The status is built from the current time in milliseconds and the exchange end in
            // seconds, which may be null.
            val status = userReward?.validityStatus(System.currentTimeMillis(), reward?.exchangeEndAtSecondsOrNull())
            val text = status?.getDisplayText(requireContext()) ?: ""
            binding.tvExpireDate.text = text
            binding.tvExpireDate.setTextColor(requireContext().getColor(if (status?.isDarkRed() == true) R.color.c_db0007 else R.color.c_29))
            // A null status gives an empty text, so the expiry line is hidden rather than shown
            // blank.
            binding.tvExpireDate.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            binding.ivCouponImage.loadImage(
                reward?.imageSmallURL ?: "",
                reward?.rewardType == RewardType.REWARD_TYPE_COUPON,
                reward.let { it?.isPlxReward() ?: false }
            )
         }
        // The tracker call comes before dismiss, so the event is logged before onDismiss runs the
        // store or mobile callback.
        if (isCouponOrPlx) {
            binding.tvMobileOrderOrStoreOrder.setOnClickListener {
                isStoreOrderClicked = true
                AdjustTracker.trackMmrStartRedemptionCouponViaStore()
                dismiss()
            }

            binding.tvUseLaterOrMobileOrder.visibility = View.VISIBLE
            binding.tvUseLaterOrMobileOrder.setOnClickListener {
                isMobileOrderClicked = true
                AdjustTracker.trackMmrStartRedemptionCouponViaMop()
                dismiss()
            }
        } else {
            // For other reward types, the single main button counts as a mobile order, and the
            // second button is hidden.
            binding.tvMobileOrderOrStoreOrder.setOnClickListener {
                isMobileOrderClicked = true
                dismiss()
            }
            binding.tvUseLaterOrMobileOrder.visibility = View.GONE
        }

        binding.tvUseLater.paintFlags = binding.tvUseLater.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvUseLater.setOnClickListener {
            // Clearing the flag makes onDismiss fall through to onCanceled.
            isMobileOrderClicked = false
            dismiss()
        }

        initConfirmBtn(binding, isCouponOrPlx)
        // This runs each time the dialog is created, not on any tap.
        trackBurnPointsEvent()
        return builder.create()
    }

    /**
     * Exactly one callback runs per dismiss, and a store-order tap takes priority.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (isStoreOrderClicked) {
            onStoreOrderClicked?.invoke()
        } else if (isMobileOrderClicked) {
            onMobileOrderClicked?.invoke()
        } else {
            onCanceled.invoke()
        }

        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Together with setCanceledOnTouchOutside(false), this means back presses and outside taps
        // do not close the dialog, so only the buttons do.
        isCancelable = false
        dialog?.let {
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            it.setCanceledOnTouchOutside(false)
            it.window?.let { window ->
                val dialogWidth = (metrics.widthPixels * 0.74).toInt()
                window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
                // A color of 0 is fully transparent, so only the inflated layout's own background
                // shows.
                window.setBackgroundDrawable(ColorDrawable(0))
            }
        }
    }

    companion object {
        /**
         * If onMobileOrderClicked is omitted, a mobile-order tap closes the dialog without running
         * anything. The other two callbacks default to no-ops.
         */
        fun show(
            fragmentManager: FragmentManager, reward: Reward? = null, userReward: UserReward? = null,
            onMobileOrderClicked: (() -> Unit)? = null, onCanceled: () -> Unit = {}, onStoreOrderClicked: () -> Unit = {}
        ): MMRExchangeConfirmedDialog {
            val dialog = MMRExchangeConfirmedDialog()
            dialog.reward = reward
            dialog.userReward = userReward
            dialog.onMobileOrderClicked = onMobileOrderClicked
            dialog.onCanceled = onCanceled
            dialog.onStoreOrderClicked = onStoreOrderClicked
            dialog.show(fragmentManager, "MMRExchangeConfirmedDialog")
            return dialog
        }
    }
}

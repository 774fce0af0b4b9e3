/*
 * Builds and shows the app's dialogs: plain AlertDialogs, custom one-button and two-button dialogs
 * inflated from layouts and driven by data-binding view models, a bottom-sheet tutorial, a
 * MaterialDialog detail view and a dialog that closes itself. Overloads that take string resource
 * IDs resolve them with the context and pass the results to the String-taking versions. Those
 * versions inflate a layout, put a view model holding the texts and actions on the root binding
 * and its included layouts, then show the dialog. Several helpers first check cached flags or cart
 * and order state, then either return without showing anything or record that their alert has been
 * shown. Helpers that accept a nullable context show nothing when it is null.
 */
package jp.co.ralnotra.android.util.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.AppCache
import jp.co.ralnotra.android.cache.OrderCache
import jp.co.ralnotra.android.databinding.DialogOkCancelBinding
import jp.co.ralnotra.android.databinding.DialogWithOneButtonBinding
import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.ProductManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DialogUtils {

    /**
     * Resolves both IDs with the context and hands the strings to the String overload, which sets
     * only a title and a message on a plain AlertDialog.
     */
    fun showAlertDialog(context: Context, @StringRes messageStringId: Int, @StringRes titleStringId: Int) {
        showAlertDialog(
            context,
            message = context.getString(messageStringId),
            title = context.getString(titleStringId)
        )
    }

    /**
     * Resolves the message and shows it in a plain AlertDialog whose title always comes from
     * R.string.error.
     */
    fun showErrDialog(context: Context, @StringRes messageStringId: Int) {
        showErrDialog(context, message = context.getString(messageStringId))
    }

    /**
     * Nothing is shown unless both the context and the message ID are non-null. The title and
     * button text are always the common error and OK strings.
     */
    fun showGeneralErrorDialog(
        context: Context?,
        @StringRes message: Int? = null
    ) {
        context?.let {
            message?.let {
                showOneButtonAlertDialog(
                    context,
                    titleText = MopUtil.getString(R.string.common_error),
                    messageText = MopUtil.getString(message),
                    buttonText = MopUtil.getString(R.string.common_ok)
                )
            }
        }
    }

    /**
     * Each null ID becomes an empty string. The String overload then builds the dialog with its
     * default isCanBeClosed of true, and the shown dialog is returned.
     */
    fun showOneButtonAlertDialog(
        context: Context,
        @StringRes titleTextId: Int? = null,
        @StringRes messageTextId: Int? = null,
        @StringRes okButtonTextId: Int? = null,
        okButtonClickAction: Runnable? = null,
    ): AlertDialog {
        val titleText = titleTextId?.let { context.getString(it) } ?: ""
        val messageText = messageTextId?.let { context.getString(it) } ?: ""
        val okButtonText = okButtonTextId?.let { context.getString(it) } ?: ""

        return showOneButtonAlertDialog(context, titleText, messageText, okButtonText, okButtonClickAction)
    }

    /**
     * Only the OK text and OK action are required. A missing cancel ID becomes "", and the String
     * overload treats a blank cancel text as no custom label.
     */
    fun showTwoButtonsAlertDialog(
        context: Context?,
        @StringRes titleTextId: Int? = null,
        @StringRes messageTextId: Int? = null,
        @StringRes okButtonTextId: Int,
        okButtonClickAction: Runnable,
        @StringRes cancelButtonTextId: Int? = null,
        cancelButtonClickAction: Runnable? = null,
    ): Dialog? {
        // With no context, nothing is inflated and null is returned instead of a dialog.
        context ?: return null

        val messageText = messageTextId?.let { context.getString(it) } ?: ""
        val titleText = titleTextId?.let { context.getString(it) } ?: ""
        val okText = context.getString(okButtonTextId)
        val cancelText = cancelButtonTextId?.let { context.getString(it) } ?: ""

        return showTwoButtonsAlertDialog(
            context = context,
            titleText = titleText,
            messageText = messageText,
            okButtonText = okText,
            okButtonClickAction = okButtonClickAction,
            cancelButtonText = cancelText,
            cancelButtonClickAction = cancelButtonClickAction
        )
    }

    fun showErrDialog(context: Context, message: String) {
        showAlertDialog(
            context,
            message = message,
            title = context.getString(R.string.error)
        )
    }

    /**
     * Works like the resource-ID variant, except that the message string is used as given; a null
     * message shows nothing.
     */
    fun showGeneralErrorDialog(
        context: Context?,
        message: String? = null
    ) {
        context?.let {
            message?.let {
                showOneButtonAlertDialog(
                    context,
                    titleText = MopUtil.getString(R.string.common_error),
                    messageText = it,
                    buttonText = MopUtil.getString(R.string.common_ok)
                )
            }
        }

    }

    /**
     * Unlike the other two variants, this one always shows a dialog when the context exists, even
     * if the message is empty.
     */
    fun showGeneralErrorDialog(
        context: Context?,
        title: String? = "",
        message: String = "",
    ) {
        context?.let {
            // A null or empty title falls back to the common error title. The message may stay empty.
            val mTitle = if (title.isNullOrEmpty()) {
                MopUtil.getString(R.string.common_error)
            } else {
                title
            }
            showOneButtonAlertDialog(
                context,
                titleText = mTitle,
                messageText = message,
                buttonText = MopUtil.getString(R.string.common_ok)
            )
        }
    }

    /**
     * No buttons are added here, so this dialog has only the builder's defaults. An empty title is
     * still passed to setTitle.
     */
    fun showAlertDialog(context: Context, message: String, title: String = "") {
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
        }.show()
    }

    /**
     * Shared core for every one-button dialog. It inflates the layout, binds a view model that
     * holds the texts and action, shows the dialog and returns it so that callers can look up its
     * views.
     */
    fun showOneButtonAlertDialog(
        context: Context,
        titleText: String = "",
        messageText: String,
        buttonText: String = "",
        buttonClickAction: Runnable? = null,
        isCanBeClosed: Boolean = true
    ): AlertDialog {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with no parent and then handed to the dialog through setView.
        val dialogView: View = inflater.inflate(R.layout.dialog_with_one_button, null)
        val dialogOkBinding: DialogWithOneButtonBinding = DialogWithOneButtonBinding.bind(dialogView)
        val okDialog = AlertDialog.Builder(context).create()
        // A transparent window background lets the inflated layout's own background show in place
        // of the dialog frame.
        okDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches do not close the dialog, so it can only be dismissed
        // through the view model's button handling.
        okDialog.setCancelable(false)
        okDialog.setView(dialogView)
        OkDialogViewModel(okDialog).apply {
            setTitleText(titleText)
            setMessageText(messageText)
            setOkActionText(buttonText)
            setIsCanBeClosed(isCanBeClosed)
            // setOkAction is called only when an action is given; otherwise the view model keeps
            // whatever OK behaviour it has by default.
            buttonClickAction?.let {
                this.setOkAction(it)
            }
            dialogOkBinding.dialogViewModel = this
        }
        // The included title/message layout has its own binding variable. Without this assignment
        // its title and message would stay unbound.
        dialogOkBinding.layoutTitleMessage.dialogViewModel = dialogOkBinding.dialogViewModel
        okDialog.show()
        return okDialog

    }

    /**
     * Two-button counterpart of the core above. It uses the CustomDialogTheme dialog from
     * getCustomAlertDialog instead of a transparent window background, and it returns null when
     * there is no context.
     */
    fun showTwoButtonsAlertDialog(
        context: Context?,
        titleText: String = "",
        messageText: String,
        okButtonText: String,
        okButtonClickAction: Runnable,
        cancelButtonText: String = "",
        cancelButtonClickAction: Runnable? = null,
        isCanBeClosed: Boolean = true,
    ): Dialog? {
        context ?: return null
        val inflater = LayoutInflater.from(context)

        val dialogView: View = inflater.inflate(R.layout.dialog_ok_cancel, null)
        val dialogOkCancelBinding: DialogOkCancelBinding = DialogOkCancelBinding.bind(dialogView)
        val dialog = getCustomAlertDialog(context)
        dialog.setCancelable(false)
        dialog.setView(dialogView)
        OkCancelDialogViewModel(dialog).apply {
            setTitleText(titleText)
            setMessageText(messageText)
            setOkActionText(okButtonText)
            setOkAction(okButtonClickAction)
            setIsCanBeClosed(isCanBeClosed)
            // Blank cancel text is skipped so the view model keeps its own cancel label. For
            // example, the resource-ID overload passes "" when no cancel ID is given.
            if (!cancelButtonText.isNullOrBlank()) {
                setCancelActionText(cancelButtonText)
            }
            // A null cancel action leaves the view model's default cancel handling in place.
            cancelButtonClickAction?.let {
                setCancelAction(it)
            }
            dialogOkCancelBinding.dialogViewModel = this
        }
        // Both included layouts, the buttons and the title/message block, need the same view model
        // assigned, or their views would show nothing.
        dialogOkCancelBinding.layoutOkCancel.dialogViewModel = dialogOkCancelBinding.dialogViewModel
        dialogOkCancelBinding.layoutTitleMessage.dialogViewModel =dialogOkCancelBinding.dialogViewModel
        dialog.show()
        return dialog
    }

    /**
     * The message is left empty and the cancel action is null, so the confirm lambda runs only
     * from the Remove button.
     */
    fun deleteFavoriteAlert(context: Context, confirm: () -> Unit = {}) {
        showTwoButtonsAlertDialog(
            context,
            titleText = context.getString(R.string.remove_store_from_favorites),
            messageText = "",
            okButtonText = context.getString(R.string.Remove),
            okButtonClickAction = { confirm() },
            cancelButtonText = context.getString(R.string.dialog_cancel),
            cancelButtonClickAction = null
        )
    }

    /**
     * Only creates the dialog with the custom theme; callers set the view and call show
     * themselves.
     */
    fun getCustomAlertDialog(context: Context): AlertDialog =
        AlertDialog.Builder(context, R.style.CustomDialogTheme).create()

    /**
     * Returns true after showing the "add more" dialog when the cart holds only free products, so
     * the caller can stop its own flow. The runnable runs from the OK button. Otherwise it returns
     * false and shows nothing.
     */
    fun isOnlyContainFreeProducts(context: Context, runnable: Runnable = Runnable { }): Boolean {
        if (Cart.sharedInstance().isOnlyContainFreeProducts()) {
            showOneButtonAlertDialog(
                context,
                titleText = MopUtil.getString(R.string.dialog_kodo_coupon_add_more),
                messageText = "",
                buttonText = MopUtil.getString(R.string.common_ok),
                buttonClickAction = runnable
            )
            return true
        }
        return false
    }

    /**
     * An explicit empty Runnable is passed as the cancel action, so setCancelAction is called,
     * unlike the calls that pass null.
     */
    fun orderPickupCancel(context: Context, okBtnClick: () -> Unit = {}) {
        showTwoButtonsAlertDialog(
            context,
            titleText = context.getString(R.string.dt_pickup_cancel_title),
            messageText = context.getString(R.string.dt_pickup_cancel_message),
            okButtonText = context.getString(R.string.dt_pickup_cancel_ok),
            okButtonClickAction = Runnable { okBtnClick() },
            cancelButtonText = context.getString(R.string.dt_pickup_cancel_cancel),
            cancelButtonClickAction = Runnable { }
        )
    }

    /**
     * The positional IDs map to the title, the message and the OK text, and the lambda becomes the
     * OK action.
     */
    fun showCampaignAuthFailed(context: Context?, posBtnClick: () -> Unit = {}) {
        context?.let {
            showOneButtonAlertDialog(
                it,
                R.string.common_error_title,
                R.string.common_error_response,
                R.string.common_ok,
                Runnable { posBtnClick() }
            )
        }
    }

    /**
     * No action is passed, so the OK button uses the view model's default behaviour.
     */
    fun showConsentError(context: Context) {
        showOneButtonAlertDialog(
            context,
            R.string.rewards_consent_error_title,
            R.string.rewards_consent_error_message,
            R.string.rewards_consent_ok
        )
    }

    /**
     * Shown at most once while AppCache.isStoreFinderFavShowed stays true. The flag is set only
     * after show.
     */
    fun showCouponFavAlert(context: Context) {
        if (AppCache.isStoreFinderFavShowed) return
        val inflater = LayoutInflater.from(context)
        val dialogView: View = inflater.inflate(R.layout.dialog_store_finder_first_open, null)
        val dialog = getCustomAlertDialog(context)
        dialog.setCancelable(false)
        dialog.setView(dialogView)
        dialogView.findViewById<TextView>(R.id.tvTitle).text =
            context.getString(R.string.coupon_fav_alert_title)
        val textView = dialogView.findViewById<TextView>(R.id.tvSubTitle)
        // This layout is reused for a title-only alert, so the subtitle view is hidden.
        textView.visibility = View.GONE
        val okTextView = dialogView.findViewById<TextView>(R.id.tvOK)
        // Because the dialog is not cancelable, this OK view is its only way to close.
        okTextView.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        AppCache.isStoreFinderFavShowed = true
    }

    /**
     * If the tutorial has already been seen, it goes straight to the favourite alert, which may
     * itself return without showing. Otherwise the favourite alert is chained to the bottom
     * sheet's dismissal.
     */
    fun showCouponTutorialAlert(context: Context) {
        if (AppCache.isCouponTutorialShowed) {
            showCouponFavAlert(context)
            return
        }
        val view = View.inflate(context, R.layout.dialog_coupon_tutorial, null)
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(view)
        // design_bottom_sheet is the Material bottom sheet's container. Making it transparent lets
        // the tutorial layout's own background shape show.
        dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        // Runs on any dismissal, including the Start button, a swipe or a back press, so the
        // favourite alert always follows the tutorial.
        dialog.setOnDismissListener {
            showCouponFavAlert(context)
        }
        view.findViewById<TextView>(R.id.tvStart).setOnClickListener { dialog.dismiss() }
        dialog.show()
        AppCache.isCouponTutorialShowed = true
    }

        /**
         * Only the title ID is given positionally. The message becomes "" and the default OK
         * action applies.
         */
        fun showCouponUnAvailableForUse(context: Context){
            showOneButtonAlertDialog(
                context,
                R.string.coupon_cta_un_available_for_use,
                okButtonTextId = R.string.coupon_cta_dialog_ok
            )
        }

    /**
     * confirm runs only when the OK button is pressed. The title, message and button texts all
     * come from the checkout credit-card error strings.
     */
    fun showCreditCard3DSAuthFailedAlert(context: Context, confirm: () -> Unit = {}) {
        showOneButtonAlertDialog(
            context,
            R.string.mds_checkout_error_credit_card_cannot_be_used_title,
            R.string.mds_checkout_error_credit_card_cannot_be_used_message,
            R.string.mds_dialog_ok_button,
            Runnable {
                confirm()
            }
        )
    }

    /**
     * Builds a MaterialDialog from a themed context wrapper with the coupon info layout, whose
     * content is not wrapped in a scroll view, then fills its two titles and terms text.
     */
    fun showDetailsDialog(context: Context, content: String = "", title1: String = "", title2: String = "") {
        val dialog = MaterialDialog.Builder(ContextThemeWrapper(context, R.style.MaterialDialog_V0720))
            .customView(R.layout.dialog_coupon_info, false).build()
        val customView = dialog.customView?.apply {
            findViewById<TextView>(R.id.dialog_coupon_title_1).text = title1
            findViewById<TextView>(R.id.dialog_coupon_title_2).text = title2
            findViewById<TextView>(R.id.dialog_coupon_terms).text = content
        }
        (customView!!.findViewById<View>(R.id.coupon_info_cancel_button) as ImageView).apply {
            setOnClickListener { dialog.dismiss() }
            McdClickGuard.guard(this)
        }
        dialog.show()
    }

    fun showFavoriteExceedAlert(context: Context) {
        val title = context.getString(R.string.store_favorite_maximum_title)
        val subTitle = context.getString(R.string.store_favorite_maximum_sub_title)
        val okTitle = context.getString(R.string.store_favorite_maximum_confirm_button)
        // All three texts come from the favourite-limit strings; there is no button action, so the
        // view model's default applies.
        showOneButtonAlertDialog(context, titleText = title, messageText = subTitle, buttonText = okTitle)
    }

    /**
     * The dialog is built on the main dispatcher because views may only be created and shown on
     * the main thread. The caller's scope sets how long the coroutine can live.
     */
    fun showFavoriteSuccessAlert(context: Context, scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            val inflater = LayoutInflater.from(context)
            val dialogView: View = inflater.inflate(R.layout.dialog_store_fav_successful, null)
            val dialog = getCustomAlertDialog(context)
            dialog.setCancelable(false)
            dialog.setView(dialogView)
            dialog.show()
            // The dialog closes itself after one second. If the scope is cancelled during the
            // delay, the dialog is still dismissed.
            try {
                delay(1000)
            } finally {
                dialog.dismiss()
            }
        }
    }

    /**
     * The IDs map positionally to the title, the message and the button text; a null context shows
     * nothing.
     */
    fun showLtoOrderCannotAddDialog(context: Context?) {
        context ?: return
        showOneButtonAlertDialog(
            context,
            R.string.lto_can_not_add_this_item_to_the_cart, R.string.lto_product_with_a_maximum_quantity, R.string.dialog_dismiss
        )
    }

    /**
     * Positional IDs: title, message, OK text, then the OK action, then the cancel text. No cancel
     * action is given.
     */
    fun showLtoOrderExceedTheMaximumDialog(context: Context?, posBtnClick: () -> Unit = {}) {
        context?.let {
            showTwoButtonsAlertDialog(
                context,
                R.string.lto_exceeded_the_single_order_limit,
                R.string.lto_exceed_the_order_limit_will_not_be_added,
                R.string.lto_add_up_to_the_maximum,
                Runnable {
                    posBtnClick()
                },
                R.string.dialog_cancel
            )
        }
    }

    fun showMopMaintenanceDialog(context: Context?) {
        context?.let {
            // The maintenance message resource is used as the title, and the null message ID
            // becomes an empty message.
            showOneButtonAlertDialog(it, R.string.maintenance_mop_message, null, R.string.common_ok)
        }
    }

    /**
     * Shows the standard one-button dialog, then replaces its message with a version in which each
     * key of links becomes a tappable span that runs its Runnable. isCanBeClosed defaults to false
     * here, unlike the core builder.
     */
    fun showOneButtonAlertDialogWithLinks(
        context: Context?,
        titleText: String = "",
        messageText: String,
        buttonText: String,
        buttonClickAction: Runnable,
        isCanBeClosed: Boolean = false,
        links: Map<String, Runnable> = emptyMap()
    ): AlertDialog? {
        context ?: return null
        val dialog = showOneButtonAlertDialog(
            context,
            titleText,
            messageText,
            buttonText,
            buttonClickAction,
            isCanBeClosed
        )
        try {
            // The dialog has already been shown, so its content view exists and the message view
            // from the included layout can be found through the dialog.
            val dialogMessageTextView = dialog.findViewById<TextView?>(R.id.dialogMessage)
            // With no links, or if the view cannot be found, the plain message set through the
            // view model stays unchanged.
            if (dialogMessageTextView != null && links.isNotEmpty()) {
                val spannableText = SpannableStringBuilder(messageText)
                links.forEach { (linkText, clickAction) ->
                    val startIndex = messageText.indexOf(linkText)
                    if (startIndex >= 0) {
                        val endIndex = startIndex + linkText.length
                        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted exactly at either edge of
                        // the span is not covered by it.
                        spannableText.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    clickAction.run()
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = true
                                    ds.color = context.getColor(R.color.c_29) // 修改字体颜色
                                }
                            },
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                dialogMessageTextView.text = spannableText
                // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
                dialogMessageTextView.movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight stops a coloured background from flashing over the link
                // when it is tapped.
                dialogMessageTextView.highlightColor = Color.TRANSPARENT
            }
        } catch (e: Exception) {
        }
        // If any step of the span setup throws, the exception is caught and the dialog is still
        // returned with its plain message.
        return dialog
    }

    fun showOutOfMopService(context: Context){
        // Only the title ID and OK text are given, so the message is empty and the default OK
        // behaviour applies.
        showOneButtonAlertDialog(
            context,
            R.string.coupon_cta_outside_mop_service,
            okButtonTextId = R.string.coupon_cta_dialog_ok
        )
    }

    /**
     * The IDs map to the maintenance title, the maintenance message and the close text; a null
     * context shows nothing.
     */
    fun showRequestErrorDialog(context: Context?) {
        context ?: return
        showOneButtonAlertDialog(
            context,
            R.string.maintenance_error_title,
            R.string.maintenance_error_message,
            R.string.maintenance_error_close
        )
    }

    /**
     * Builds the two-button layout directly with fixed maintenance texts rather than going through
     * showTwoButtonsAlertDialog. The OK label is passed to the view model as a resource ID, and
     * the dialog is not returned.
     */
    fun showRetryDialog(context: Context?, retryButtonClickAction: Runnable? = null) {
        context ?: return
        val inflater = LayoutInflater.from(context)

        val dialogView: View = inflater.inflate(R.layout.dialog_ok_cancel, null)
        val dialogOkCancelBinding: DialogOkCancelBinding = DialogOkCancelBinding.bind(dialogView)
        val dialog = getCustomAlertDialog(context)
        dialog.setCancelable(false)
        dialog.setView(dialogView)
        OkCancelDialogViewModel(dialog).apply {
            setTitleText(MopUtil.getString(R.string.maintenance_error_title))
            setMessageText(MopUtil.getString(R.string.maintenance_error_message))
            setOkActionText(R.string.retry)
            // Without a retry action, the view model's default OK behaviour applies.
            retryButtonClickAction?.let {
                setOkAction(it)
            }
            setIsCanBeClosed(true)
            setCancelActionText(MopUtil.getString(R.string.maintenance_error_close))
            dialogOkCancelBinding.dialogViewModel = this
        }
        dialogOkCancelBinding.layoutOkCancel.dialogViewModel = dialogOkCancelBinding.dialogViewModel
        dialogOkCancelBinding.layoutTitleMessage.dialogViewModel =dialogOkCancelBinding.dialogViewModel
        dialog.show()

    }

    /**
     * Returns false and shows nothing unless there is a pending order and the cached pickup order
     * is valid; otherwise it shows the prompt and returns true. okClick runs from the OK button,
     * and the String it returns is ignored.
     */
    fun showedPickupOrderDialog(context: Context, okClick: () -> String = { "" }): Boolean {
        if (!ProductManager.isHavePendingOrder() || !OrderCache.pickupOrderIsValid()) return false
        showTwoButtonsAlertDialog(
            context,
            titleText = context.getString(R.string.have_pickup_order_alert_title),
            messageText = context.getString(R.string.have_pickup_order_alert_content),
            okButtonText = context.getString(R.string.have_pickup_order_alert_ok),
            okButtonClickAction = Runnable { okClick() },
            cancelButtonText = context.getString(R.string.dialog_cancel)
        )
        return true
    }

    /**
     * The warning is shown only when overflow is in use, the warning has not been shown yet and a
     * cached last order exists.
     */
    fun tryToAlertCreditCardLoseWarningAtStoreFinder(context: Context) {
        if (!OverflowConfig.usingOverflow() || AppCache.isShownCreditCardWarningAtStoreFinder() || ProductManager.getCacheLastOrder() == null) return
        // The shown flag is recorded before the dialog is built, so the warning is not repeated
        // even if the dialog is closed at once.
        AppCache.shownCreditCardWarningAtStoreFinder(true)
        showOneButtonAlertDialog(
            context,
            R.string.credit_card_lose_warning_title,
            R.string.credit_card_store_finder_message,
            R.string.credit_card_lose_warning_later
        )
    }
}

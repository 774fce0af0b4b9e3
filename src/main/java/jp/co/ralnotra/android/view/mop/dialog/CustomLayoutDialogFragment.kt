/*
 * Builds a generic order-screen dialog from plain fields that one of the two companion factories
 * sets just before show. onCreateDialog binds those fields into a DialogViewModel and fills a
 * RecyclerView with one button per non-null ButtonData. onStart then sizes the window to 80% of
 * the screen width with a transparent background. The fields are not kept in arguments, so a
 * recreated instance has none of them, which is why onCreate closes it. A button tap dismisses the
 * dialog first and then runs that button's listener.
 */
package jp.co.ralnotra.android.view.mop.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.DialogGenericLayoutBinding
import jp.co.ralnotra.android.view.mop.commons.ButtonResource

/**
 * The generic dialog of the order screens: an optional title, big title (such as a table number)
 * and message over a list of buttons. A button runs its listener and closes the dialog.
 */
class CustomLayoutDialogFragment : BaseDialogFragment() {

    /** Tells which button of a list dialog was chosen, by its position in the list. */
    interface ButtonPositionClickListener {
        /**
         * position is the index of the chosen option in the list passed to
         * showDefaultButtonListDialog.
         */
        fun onButtonClicked(position: Int)
    }

    private val viewModel = DialogViewModel()
    private var title: String? = null
    /**
     * A nonzero titleRes takes precedence over title; 0 means unset.
     */
    @StringRes private var titleRes = 0
    private var bigTitle: String? = null
    /**
     * 0 means no message, so null is bound.
     */
    @StringRes private var messageRes = 0
    private var showGooglePayViews = false
    /**
     * Null entries are allowed; they are dropped when the adapter is built, so they produce no
     * button.
     */
    private var buttons: List<ButtonData?> = emptyList()
    private var showClose = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its texts and its buttons with their listeners, so it is
        // closed instead of showing an empty dialog; the user takes the step again (taps the
        // product, or the arrival button, which the restored number enables).
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // For example, showDefaultButtonListDialog sets only title, so titleRes is 0, the title
        // string is used and the message is null.
        viewModel.bind(
            title = if (titleRes != 0) getString(titleRes) else title,
            message = if (messageRes != 0) getString(messageRes) else null,
            bigTitle = bigTitle,
            showGooglePayViews = showGooglePayViews
        )
        val binding = DialogGenericLayoutBinding.inflate(requireActivity().layoutInflater)
        binding.viewModel = viewModel
        // Without a lifecycle owner, any LiveData used in the layout's binding expressions would
        // not update the views.
        binding.lifecycleOwner = this
        binding.ivClose.visibility = if (showClose) android.view.View.VISIBLE else android.view.View.GONE
        // The close icon only dismisses; no button listener runs.
        binding.ivClose.setOnClickListener { dismiss() }
        binding.buttonListRv.layoutManager = LinearLayoutManager(requireContext())
        binding.buttonListRv.adapter = ButtonAdapter(buttons.filterNotNull())
        // The builder adds no buttons of its own; all actions come from the RecyclerView.
        return AlertDialog.Builder(requireActivity()).setView(binding.root).create()
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        // The width is derived from these metrics: on a 1080 px wide screen, the dialog is 864 px
        // wide.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Outside taps follow isCancelable, so a non-cancelable dialog ignores both outside taps
        // and the back key.
        dialog?.setCanceledOnTouchOutside(isCancelable)
        dialog?.window?.apply {
            setLayout((displayMetrics.widthPixels * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            // Clears the window's own background so only the inflated layout's drawing shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private inner class ButtonAdapter(private val items: List<ButtonData>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The root of button_item_only must be a Button, because onBindViewHolder casts
            // itemView to one.
            val button = LayoutInflater.from(parent.context).inflate(R.layout.button_item_only, parent, false)
            // Replaces the inflated params so each button fills the list's width.
            button.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
            return object : RecyclerView.ViewHolder(button) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val button = holder.itemView as Button
            button.text = item.buttonTxt
            button.setBackgroundResource(item.buttonRes.backgroundRes)
            button.setTextColor(ContextCompat.getColor(button.context, item.buttonRes.textColorRes))
            button.setOnClickListener {
                // Dismisses before calling the listener; a ButtonData with a null clickListener
                // just closes the dialog.
                dismiss()
                item.clickListener?.onClick(it)
            }
        }

        override fun getItemCount() = items.size
    }

    companion object {

        /**
         * JvmOverloads lets Java callers omit showClose and showGooglePayViews, which default to
         * false.
         */
        @JvmStatic
        @JvmOverloads
        fun showBigTitleMessageDialog(
            fragmentManager: FragmentManager,
            @StringRes titleRes: Int,
            bigTitle: String?,
            @StringRes messageRes: Int,
            buttons: List<ButtonData?>,
            cancelable: Boolean,
            showClose: Boolean = false,
            showGooglePayViews: Boolean = false
        ): CustomLayoutDialogFragment {
            val dialog = CustomLayoutDialogFragment()
            // Only titleRes is set here, so title stays null and the resource string is used.
            dialog.titleRes = titleRes
            dialog.bigTitle = bigTitle
            dialog.messageRes = messageRes
            dialog.showGooglePayViews = showGooglePayViews
            dialog.buttons = buttons
            dialog.showClose = showClose
            // isCancelable also governs outside taps, through onStart.
            dialog.isCancelable = cancelable
            dialog.show(fragmentManager)
            return dialog
        }

        /** One yellow button per option; the chosen position goes to the listener. */
        @JvmStatic
        fun showDefaultButtonListDialog(
            fragmentManager: FragmentManager,
            title: String,
            options: List<String>,
            listener: ButtonPositionClickListener
        ): CustomLayoutDialogFragment {
            val dialog = CustomLayoutDialogFragment()
            dialog.title = title
            // Each option captures its own index. For example, with options ["A", "B"], tapping B
            // calls onButtonClicked(1).
            dialog.buttons = options.mapIndexed { index, option ->
                ButtonData(option, ButtonResource.YELLOW_BUTTON) { listener.onButtonClicked(index) }
            }
            // The close icon is shown, and isCancelable is left at its default.
            dialog.showClose = true
            dialog.show(fragmentManager)
            return dialog
        }
    }
}

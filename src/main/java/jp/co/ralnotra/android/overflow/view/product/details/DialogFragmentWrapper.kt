package jp.co.ralnotra.android.overflow.view.product.details

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a content fragment inside a dialog. The content reaches the wrapper as its parentFragment
 * and closes it with dismissAllowingStateLoss; onDismiss runs whenever the dialog that show made
 * goes away.
 */
class DialogFragmentWrapper : DialogFragment() {
    companion object {
        private const val TAG = "DialogFragmentWrapper"

        fun show(fragmentManager: FragmentManager, fragment: Fragment, onDismiss: () -> Unit) {
            DialogFragmentWrapper().apply {
                content = fragment
                onDismissListener = onDismiss
            }.show(fragmentManager, TAG)
        }
    }

    private var content: Fragment? = null
    private var onDismissListener: (() -> Unit)? = null
    private val containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its content and its onDismiss callback, so it is closed
        // instead of staying open with nobody to hear its close; the recreated screen loads its
        // content again and shows a new wrapper.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FrameLayout(inflater.context).apply { id = containerId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content?.let {
            if (childFragmentManager.findFragmentById(containerId) == null) {
                childFragmentManager.beginTransaction().replace(containerId, it).commitNowAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
}

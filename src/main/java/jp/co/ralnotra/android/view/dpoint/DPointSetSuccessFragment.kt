/*
 * Presents a dialog with two actions, close and open the point card app, and each calls
 * PointCardJob.changeSelectType("tag", 1) before dismissing. Callers build it with newInstance,
 * optionally packing a DocomoResp into the arguments, and then call showDialog. The binding is
 * inflated in onCreateView, and the listeners are wired in onActivityCreated, which runs later, so
 * binding is set by then. Any dismissal finishes the hosting activity.
 */
package jp.co.ralnotra.android.view.dpoint

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import jp.co.ralnotra.android.databinding.FragmentDpointSetSuccessBinding
import jp.co.ralnotra.android.job.PointCardJob
import jp.co.ralnotra.android.network.pointcard.DPointCardManager

class DPointSetSuccessFragment: DialogFragment() {
    companion object {
        /**
         * With null data no arguments bundle is attached, so arguments stays null and the lookup
         * in onActivityCreated is skipped.
         */
        fun newInstance(data: DPointActivity.DocomoResp? = null): DPointSetSuccessFragment {
            return DPointSetSuccessFragment().apply {
                if (data != null) {
                    arguments = Bundle().apply {
                        putParcelable("data", data)
                    }
                }
            }
        }
    }
    lateinit var binding: FragmentDpointSetSuccessBinding
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            val data = it.getParcelable<DPointActivity.DocomoResp>("data")
        }
        binding.closeBtn.setOnClickListener {
            PointCardJob.changeSelectType("tag", 1)
            // State-loss dismissal lets the click close the dialog even after the activity has
            // saved its state, instead of throwing.
            dismissAllowingStateLoss()
        }
        binding.image.setOnClickListener {

        }
        binding.openDPointApp.setOnClickListener {
            PointCardJob.changeSelectType("tag", 1)
            DPointCardManager.getInstance().openPointCardApp()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding = FragmentDpointSetSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Finishing here ends the host activity on every dismissal path, the buttons as well as
        // back or outside touches.
        activity?.finish()
    }

    fun showDialog(activity: AppCompatActivity) {
        show(activity.supportFragmentManager, this::class.java.simpleName)
    }


}

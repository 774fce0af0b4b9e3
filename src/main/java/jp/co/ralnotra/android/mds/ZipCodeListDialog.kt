/*
 * Shows a dialog listing the addresses of one zip code, so the user can pick one with a radio row
 * and confirm it. The caller's zip code travels as protobuf bytes in the arguments, and
 * onViewCreated parses them into ZipCodeListVm, whose LiveData feeds the title and the adapter.
 * Tapping a row stores its position in the adapter and enables the confirm button. Confirm hands
 * the selected address to the callback that show stored on the instance.
 */
package jp.co.ralnotra.android.mds

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvenor.common.utils.SimpleVMProvider
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.DialogMdsZipCodeListBinding
import jp.co.ralnotra.android.wmop.model.proto.McdZipCode

class ZipCodeListDialog : DialogFragment() {

    lateinit var binding: DialogMdsZipCodeListBinding

    private val viewModel: ZipCodeListVm by lazy {
        SimpleVMProvider(this).get(ZipCodeListVm::class.java)
    }

    private val addressListAdapter by lazy {
        AddressAdapter(R.layout.item_zipcode_address)
    }

    /**
     * Set only by show and kept outside the arguments bundle, so it does not survive recreation.
     */
    private var onConfirmClickListener: ((McdZipCode.Address) -> Unit)? = null

    private fun initListeners() {
        binding.btCancel.setOnClickListener { dismiss() }

        binding.btConfirm.setOnClickListener {
            // The dialog closes even when no row is selected, and in that case the return below
            // skips the callback.
            dismiss()

            val address = addressListAdapter.selectAddress ?: return@setOnClickListener
            onConfirmClickListener?.invoke(address)
        }
    }

    private fun initObservers() {
        // Observers are registered before parseZipCode runs, and the values are posted, so both
        // arrive after this setup finishes.
        viewModel.zipCodeGet.observe(this) {
            binding.title.text = getString(R.string.mds_zip_code_list_confirm_title, it)
        }

        viewModel.addressListGet.observe(this) {
            addressListAdapter.setNewData(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost onConfirmClickListener, so it is closed instead of
        // showing a confirm button that reaches no caller; the screen's observer shows a new one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogMdsZipCodeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog ?: return
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window ?: return
        // Width is 76.5% of the screen width, e.g. 1080 px gives 826 px after truncation, and the
        // height follows the content.
        window.setLayout((displayMetrics.widthPixels * 0.765).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // A transparent window background leaves only the inflated layout to draw the dialog's
        // backdrop.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addressListAdapter.setOnItemClickListener { _, _, position ->
            addressListAdapter.selectedPos = position
            // A full refresh is needed so the previously selected row also redraws its radio as
            // unselected.
            addressListAdapter.notifyDataSetChanged()

            // A tapped position is never -1, so the first tap enables the button, and the check
            // writes only when the state actually changes.
            val enabled = addressListAdapter.selectedPos != -1
            if (binding.btConfirm.isEnabled != enabled) {
                binding.btConfirm.isEnabled = enabled
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = addressListAdapter

        initListeners()
        initObservers()

        // Without a ZIP argument nothing is parsed, so the title and list stay as inflated.
        val data = arguments?.getByteArray(ZIP)
        data?.let {
            viewModel.parseZipCode(McdZipCode.Zipcode.parseFrom(it))
        }
    }

    class AddressAdapter(layoutResId: Int) : BaseQuickAdapter<McdZipCode.Address, BaseViewHolder>(layoutResId) {

        /**
         * Index of the chosen row, or -1 when none is chosen; nothing here resets it when new data
         * arrives.
         */
        var selectedPos = -1

        override fun convert(helper: BaseViewHolder, item: McdZipCode.Address?) {
            // Hides the divider on the last row only, e.g. with 3 items, position 2 gets none.
            if (helper.adapterPosition == itemCount - 1) {
                helper.setVisible(R.id.line, false)
            } else {
                helper.setVisible(R.id.line, true)
            }
            helper.setText(R.id.addressName, item?.formatedName())
            helper.getView<ImageView>(R.id.ivRadio).isSelected = selectedPos == helper.adapterPosition
        }

        val selectAddress: McdZipCode.Address?
            get() {
                return if (selectedPos != -1) getItem(selectedPos) else null
            }

    }

    companion object {
        private const val TAG = "ZipCodeMapDialog"
        private const val ZIP = "zip"

        /**
         * The zip code goes into the arguments as bytes so it survives recreation, while onClick
         * is kept only in the field.
         */
        fun show(fragmentManager: FragmentManager, zipcode: McdZipCode.Zipcode, onClick: (McdZipCode.Address) -> Unit) {
            val dialog = ZipCodeListDialog()
            dialog.onConfirmClickListener = onClick
            val bundle = Bundle()
            bundle.putByteArray(ZIP, zipcode.toByteArray())
            dialog.arguments = bundle
            dialog.show(fragmentManager, TAG)
        }
    }
}

/*
 * Shows a list of reservation time slots, lets the user pick one, and reports the outcome through
 * three callbacks held by the fragment. The slots response and scheduled time travel in the
 * arguments. onViewCreated hands them to the view model and asks it for the available slots. The
 * observer of that result picks one of three layouts: no slots shows a reorder prompt, one slot
 * shows it alone, and several fill a radio-style list. The confirm button's label also acts as
 * state, because both button handlers compare it with the immediate-order text to decide which
 * callback to call and with what value.
 */
package jp.co.ralnotra.android.mds

import android.app.Dialog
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
import com.norvenor.common.utils.DateHelper
import com.norvenor.common.utils.SimpleVMProvider
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.DialogMdsSlotsListBinding
import jp.co.ralnotra.android.overflow.model.realTime
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.wmop.model.proto.McdResv
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class MdsSlotsListDialog : DialogFragment() {

    companion object {
        private const val TAG = "SlotsListDialog"
        private const val SLOTS_OUTPUT = "slotsMap"
        private const val SLOT = "slot"

        /**
         * Only the slots and the scheduled time go into the arguments. The three callbacks are
         * held in fields, so they are absent on an instance the framework recreates, which
         * onCreate closes.
         */
        fun show(
            fragmentManager: FragmentManager?,
            slotsOutput: McdResv.GetReservationSlotsOutput?,
            scheduleOrderEdt: Long?,
            onClick: (timeMs: Long) -> Unit,
            onCancel: (continueOrder: Boolean) -> Unit,
            onReorder: () -> Unit
        ) {
            fragmentManager?.let {
                MdsSlotsListDialog().apply {
                    onConfirmClickListener = onClick
                    onCancelOrderListener = onCancel
                    onReorderClickListener = onReorder
                    val bundle = Bundle()
                    slotsOutput?.let {
                        // The slots response is stored as its serialized bytes, and onViewCreated
                        // turns them back into the message with parseFrom.
                        bundle.putByteArray(SLOTS_OUTPUT, it.toByteArray())
                    }
                    // If no scheduled time is given, the key is left out, and the later getLong
                    // reads 0.
                    scheduleOrderEdt?.let {
                        bundle.putLong(SLOT, it)
                    }
                    arguments = bundle
                    show(it, TAG)
                }
            }
        }
    }

    private var onConfirmClickListener: ((timeMs: Long) -> Unit)? = null
    private var onCancelOrderListener: ((continueOrder: Boolean) -> Unit)? = null
    private var onReorderClickListener: (() -> Unit)? = null

    private val viewModel: SlotListVm by lazy {
        SimpleVMProvider(this).get(SlotListVm::class.java)
    }
    private val slotListAdapter: SlotListAdapter by lazy {
        SlotListAdapter(R.layout.item_mds_dialog_slot)
    }

    lateinit var binding: DialogMdsSlotsListBinding
    /**
     * Holds the lone slot in the one-slot case and is cleared in the no-slot case, so confirm can
     * still report a time when the list is hidden.
     */
    private var newSelectedTime: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost the three callbacks, so it is closed instead of
        // showing buttons that reach no caller.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogMdsSlotsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val dialog: Dialog? = dialog
        dialog?.let {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // The dialog is 76.5% of the screen width, for example 1080 px gives 826.2, which is
            // cut down to 826 px.
            val width = (dm.widthPixels * 0.765)
            it.setCanceledOnTouchOutside(false)
            it.window?.apply {
                setLayout(width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap always stores a real position, so after any tap selectedPos is not -1 and confirm
        // becomes enabled.
        slotListAdapter.setOnItemClickListener { adapter, _, position ->
            slotListAdapter.selectedPos = position
            // Rebinds every row so the radio of the row that was picked before is cleared as well
            // as the new one being set.
            slotListAdapter.notifyDataSetChanged()
            binding.btConfirm.let {
                val confirmState: Boolean = slotListAdapter.selectedPos != -1
                if (it.isEnabled != confirmState) {
                    it.isEnabled = confirmState
                }
            }
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = slotListAdapter
        }

        initListeners()
        initObservers()

        arguments?.let {
            it.getByteArray(SLOTS_OUTPUT)?.let { bytes -> viewModel.slotsOutput = McdResv.GetReservationSlotsOutput.parseFrom(bytes) }
            // getLong returns 0 when the key is missing, so the view model gets 0 rather than
            // null.
            viewModel.scheduleOrderEdt = it.getLong(SLOT)
            viewModel.findAvailableSlots()
        }
    }

    private fun initListeners() {
        binding.btCancel.setOnClickListener {
            // Closes the dialog before it calls the listener.
            dismiss()
            // The label matches only after the no-slot case has set it, so cancelling from the
            // reorder prompt passes false and cancelling from any other state passes true.
            if (binding.btConfirm.text == getString(R.string.mds_dialog_reorder_immediate_order)) {
                onCancelOrderListener?.invoke(false)
            } else {
                onCancelOrderListener?.invoke(true)
            }
        }
        binding.btConfirm.setOnClickListener {
            dismiss()
            // Order of priority: a row picked in the list, then the lone slot, and only when
            // neither exists, a reorder if the button shows the immediate-order label.
            val selectedMillis = slotListAdapter.selectedTime
            val pendingMillis = newSelectedTime
            if (selectedMillis != null) {
                onConfirmClickListener?.invoke(selectedMillis)
            } else if (pendingMillis != null) {
                onConfirmClickListener?.invoke(pendingMillis)
            } else if (binding.btConfirm.text == getString(R.string.mds_dialog_reorder_immediate_order)) {
                onReorderClickListener?.invoke()
            }
        }
    }

    private fun initObservers() {
        viewModel.availableSlots
            .observe(this@MdsSlotsListDialog) {
                // No slots: hides the content, switches the texts to the reorder prompt and
                // enables confirm, so pressing it goes to the reorder branch.
                if (it.isNullOrEmpty()) {
                    binding.contentLayout.visibility = View.GONE
                    binding.subtitle.text = getString(R.string.mds_dialog_reorder_message)
                    binding.btConfirm.text = getString(R.string.mds_dialog_reorder_immediate_order)
                    binding.btConfirm.isEnabled = true
                    slotListAdapter.clearAll()
                    newSelectedTime = null
                } else if (it.size == 1){
                    binding.recyclerView.visibility = View.GONE
                    binding.singleSlotLayout.visibility = View.VISIBLE
                    slotListAdapter.clearAll()
                    binding.btConfirm.isEnabled = true
                    newSelectedTime = it[0]
                    binding.slotName.text = slotListAdapter.formatTime(newSelectedTime)
                }else{
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.singleSlotLayout.visibility = View.GONE
                    slotListAdapter.setNewData(it)
                }
            }
    }

    /**
     * Binds slot times given in epoch milliseconds and tracks one selected position, with -1
     * meaning nothing is selected.
     */
    class SlotListAdapter(layoutResId: Int) : BaseQuickAdapter<Long, BaseViewHolder>(layoutResId) {

        var selectedPos = -1

        fun clearAll() {
            selectedPos = -1
            setNewData(null)
            notifyDataSetChanged()
        }

        /**
         * Returns the time at the selected position, or null when nothing is selected.
         */
        val selectedTime: Long?
            get() = if (selectedPos != -1) getItem(selectedPos) else null

        /**
         * The date string sets the day part: today gives the today label, otherwise the day is
         * written in Japanese form "M月d日(E)" or English form "EEE, MMM d" plus a comma. The time
         * part is realTime applied to the minute of the day, for example 13:30 gives 810. A null
         * time gives an empty string.
         */
        fun formatTime(time: Long?): String {
            if (time != null) {
                val dateTime = DateTime(time, DateTimeZone.getDefault())
                val date = dateTime.toString("yyyy-MM-dd")
                val slot = dateTime.minuteOfDay
                return if (isToday(date)) {
                    "${MopUtil.getString(R.string.mds_today)} ${realTime(slot)}"
                } else {
                    if (LanguageManager.isJp()) {
                        "${DateHelper.formatToJpDate(date, "yyyy-MM-dd", "M月d日(E)")} ${realTime(slot)}"
                    } else {
                        "${DateHelper.formatToEnDate(date, "yyyy-MM-dd", "EEE, MMM d")}, ${realTime(slot)}"
                    }
                }
            }
            return ""
        }

        override fun convert(helper: BaseViewHolder, item: Long?) {
            // Hides the divider on the last row only.
            if (helper.adapterPosition == itemCount - 1) {
                helper.setVisible(R.id.line, false)
            } else {
                helper.setVisible(R.id.line, true)
            }
            helper.setText(R.id.slotName, formatTime(item))
            val ivRadio = helper.getView<ImageView>(R.id.ivRadio)
            // The radio icon is selected only on the row that matches selectedPos.
            ivRadio.isSelected = selectedPos == helper.adapterPosition
        }

        private fun isToday(time: String?): Boolean {
            // Both sides are yyyy-MM-dd strings in the device's default time zone, so "today"
            // follows that zone.
            return time == DateTime().toString("yyyy-MM-dd")
        }
    }
}

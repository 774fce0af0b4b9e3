/*
 * Lists the backends as a single-choice list and stores the tapped one in
 * OverflowConfig.currentBackend. Each tap updates the config, redraws the rows so the radio icon
 * moves to the new choice, and posts a ReloadStoresTabEvent on the default EventBus so listeners
 * can reload.
 */
package jp.co.ralnotra.android.overflow.view.settings

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.event.ReloadStoresTabEvent
import jp.co.ralnotra.android.overflow.Backend
import jp.co.ralnotra.android.overflow.OverflowConfig
import androidx.recyclerview.widget.RecyclerView
import jp.co.ralnotra.android.view.KBaseActivity
import jp.co.ralnotra.android.view.common.McdToolBar
import org.greenrobot.eventbus.EventBus

class OverflowSettingsActivity : KBaseActivity() {

    val backendList = arrayListOf(Backend.Automatic, Backend.WebMop, Backend.Mop)
    private val backendAdapter by lazy {
        object : BaseQuickAdapter<Backend, BaseViewHolder>(R.layout.item_backend, backendList) {
            override fun convert(helper: BaseViewHolder, item: Backend) {
                // Row text is the backend's raw value. The radio icon shows only on the row equal
                // to the current backend. The divider is hidden on the last position: with three
                // entries, position 2 equals size - 1.
                helper.setText(R.id.tvBackend, item.raw)
                        .setVisible(R.id.ivRadio, OverflowConfig.currentBackend == item)
                        .setVisible(R.id.line, helper.adapterPosition != backendList.size - 1)
            }

        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_overflow_settings
    }

    override fun init(savedInstanceState: Bundle?) {
        val overFlowSettingsToolBar = findViewById<McdToolBar>(R.id.overFlowSettingsToolBar)
        val rvBackend = findViewById<RecyclerView>(R.id.rvBackend)
        overFlowSettingsToolBar.setTitle("Config Overflow")
                .setFinishActivity(this)

        rvBackend.adapter = backendAdapter
        backendAdapter.setOnItemClickListener { adapter, view, i ->
            val backend = adapter.getItem(i) as Backend
            OverflowConfig.currentBackend = backend
            // Redraws every row, since both the previously selected row and the tapped row change
            // their icon.
            backendAdapter.notifyDataSetChanged()
            EventBus.getDefault().post(ReloadStoresTabEvent())
        }
    }
}

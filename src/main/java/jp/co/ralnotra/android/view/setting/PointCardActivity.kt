/*
 * Hosts the point card settings screen. init titles the toolbar, lets it finish this activity, and
 * puts PointCardFragment into the container view. sendEvent reports a page impression and sets the
 * current analytics screen.
 */
package jp.co.ralnotra.android.view.setting

import android.os.Bundle
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivitySettingPointCardBinding
import jp.co.ralnotra.android.event.pointcard.PointCardSettingUpdateEvent
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.common.model.FirebaseEvent
import jp.co.ralnotra.android.view.KBaseV1Activity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Point card screen
 */
class PointCardActivity : KBaseV1Activity<ActivitySettingPointCardBinding>(ActivitySettingPointCardBinding::inflate) {
    override fun init(savedInstanceState: Bundle?) {
        binding.mcdToolBar
            .setTitle(R.string.setting_point_card_title)
            .setFinishActivity(this)

        val fragment = PointCardFragment.newInstance()
        val manager = supportFragmentManager.beginTransaction()
        // replace swaps out any fragment already in the container instead of stacking another one
        // on top.
        manager.replace(R.id.container, fragment)
        manager.commit()
    }

    override fun sendEvent() {
        // Only the page label is given, and the remaining four arguments are passed as null.
        ContentsManager.logPageImpression("setting - pointcard", null, null, null, null)
        FirebaseEvent.setCurrentScreen(
            this,
            FirebaseEvent.ContentType.screen_point_card_setting,
            null
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPointCardUpdateEvent(event: PointCardSettingUpdateEvent) {
    }
}

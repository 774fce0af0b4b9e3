/*
 * Sets up the licence screen: the toolbar gets its title and closes the activity, and the list
 * fragment is placed in R.id.container on a fresh start.
 */
package jp.co.ralnotra.android.view.information

import android.os.Bundle
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.KBaseActivity
import jp.co.ralnotra.android.view.common.McdToolBar

/**
 * Hosts OpenSourceLicenseFragment, the list of open source licences, under a toolbar that closes
 * the screen.
 */
class OpenSourceLicenseActivity : KBaseActivity() {

    override fun layoutId(): Int = R.layout.activity_open_source_lisence

    override fun init(savedInstanceState: Bundle?) {
        findViewById<McdToolBar>(R.id.mcdToolBar)
            .setTitle(R.string.setting_open_source_license)
            .setFinishActivity(this)
        // After recreation the fragment manager restores the fragment already in container.
        // Replacing it again would throw the restored one away, so only a fresh start adds one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, OpenSourceLicenseFragment.newInstance())
                .commit()
        }
    }
}

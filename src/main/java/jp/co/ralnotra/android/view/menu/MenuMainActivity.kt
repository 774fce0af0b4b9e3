/*
 * Hosts MenuMainFragment in the container under a toolbar whose left icon acts as back. It hands
 * any intent extras to that fragment for deep-link handling. It also lets callers toggle the
 * mobile-order limit overlay through ProductManager.
 */
package jp.co.ralnotra.android.view.menu

import android.os.Bundle

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityMenuMainBinding
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.mop.ProductManager

class MenuMainActivity : KBaseV1Activity<ActivityMenuMainBinding>(ActivityMenuMainBinding::inflate) {

    override fun init(savedInstanceState: Bundle?) {
        binding.run {
            mcdToolBar.setTitle(R.string.main_tabs_menu)
            mcdToolBar.setIvLeftImageCallBack {
                onBackPressed()
            }
            mcdToolBar.hideBottomLine()
            // The root fragment is created and loaded only when none is found, so an existing one
            // is never doubled.
            if (findFragment(MenuMainFragment::class.java) == null) {
                val findMopFragment = MenuMainFragment.newInstance()
                loadRootFragment(R.id.fl_container, findMopFragment)
                val extras = intent.extras
                if (extras != null) {
                    // Deep-link extras are passed only when the fragment is freshly created, not
                    // when one already exists.
                    findMopFragment.checkDeepLinkData(extras)
                }
            }
        }
    }
    /**
     * Passes the overlay's blur view and close button from the root layout to ProductManager.
     */
    fun showMopLimitionLayout(isShow: Boolean) {
        binding.run {
            ProductManager.showMopLimitionLayout(
                isShow,
                this@MenuMainActivity,
                root,
                root.findViewById(R.id.mopBlurView),
                root.findViewById(R.id.ivMopLimitionClose)
            )
        }
    }
}

/*
 * Runs a paged app tutorial in which the "get started" button steps forward one page at a time. On
 * the last page it closes if the user is logged in, and otherwise asks them to log in or register.
 * Login runs as a result-returning activity, and onActivityResult closes the tutorial once a login
 * has succeeded. The view model supplies the pager adapter and the button text, which page changes
 * keep current, and each page shown is tracked. The underlined skip link closes the tutorial at
 * once.
 */
package jp.co.ralnotra.android.view.tutorial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import eightbitlab.com.blurview.RenderScriptBlur
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityTutorialBinding
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.common.CircleNavigator
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory
import net.lucode.hackware.magicindicator.ViewPagerHelper

class AppTutorialActivity : BaseAppCompatActivity(), AppTutorialContract.Callback {

    private lateinit var tutorialBinding: ActivityTutorialBinding
    private lateinit var viewModel: AppTutorialViewModel
    /**
     * Page counts come from the adapter. With four pages, position 3 is the last, so it ends the
     * tutorial or asks for login; position 1 just moves the pager to 2.
     */
    private fun calculatePosition() {
        val currentPosition = tutorialBinding.viewPager.currentItem

        if (viewModel.tutorialAdapter.count - 1 == currentPosition) {
            // 最終ページ
            if (AuthenticationManager.isLoggedIn()) {
                // ログイン済
                finish()
            } else {
                // 未ログイン
                showLoginDialog()
            }
        } else {
            // 最終ページじゃない
            tutorialBinding.viewPager.currentItem = currentPosition + 1
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_tutorial

    override fun initViews(binding: ViewDataBinding) {

        // The layout from getLayoutResId must produce an ActivityTutorialBinding, or this cast
        // throws.
        tutorialBinding = binding as ActivityTutorialBinding

        // The throwaway AppTutorialViewModel instance only supplies the class; the stored view
        // model is the one the provider returns.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(this)
        )
            .get(AppTutorialViewModel()::class.java)
        tutorialBinding.viewModel = viewModel
        // Without a lifecycle owner, LiveData such as tutorialBtnText would not push updates into
        // the bound views.
        binding.setLifecycleOwner(this)
        (binding as ActivityTutorialBinding).tvSkip.apply {
            // Assigning flags replaces every paint flag, so anti-aliasing has to be turned back on
            // afterwards.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }

        val decorView: View = window.decorView

        // ViewGroup you want to start blur from
        val rootView = decorView.findViewById<View>(android.R.id.content) as ViewGroup

        // Set drawable to draw in the beginning of each blurred frame
        val windowBackground = decorView.background
        // Blurs the content root, clearing each frame with the window background, at radius 16.
        binding.blurView.setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(
                RenderScriptBlur(
                    this
                )
            )
            .setBlurRadius(16f)
            .setHasFixedTransformationMatrix(true)

        // Skipping finishes without any login check, unlike the last-page path.
        tutorialBinding.tvSkip.setOnClickListener {
            TrackUtil.skipTutorial()
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 17, used by both login launches, with RESULT_OK counts. If the user is
        // still not logged in, the tutorial stays open on its last page.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            if (AuthenticationManager.isLoggedIn()) {
                // ログイン済
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModel is lateinit, so initViews must already have assigned it, or this access throws
        // UninitializedPropertyAccessException.
        viewModel.loadData()

        setIndicator()

        tutorialBinding.btnGetStarted.setOnClickListener {
            callTutorialClick()
        }
        // The page listener fires only on page changes, so the first page, position 0, is tracked
        // here.
        post {
            TrackUtil.appInstalled()
            TrackUtil.tutorial(this, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view model's callback reference when the activity goes away.
        viewModel.release()
    }

    private fun setIndicator() {
        // Must match the four items AppTutorialViewModel builds and its last-page check at
        // position 3.
        val count = 4
        val navigator = CircleNavigator(this)
        navigator.apply {
            isFollowTouch = false
            setCircleCount(count)
            setCircleColor(Color.RED)
        }
        tutorialBinding.magicIndicator.navigator = navigator
        // Links the indicator to the pager so the circles follow page scrolls.
        ViewPagerHelper.bind(tutorialBinding.magicIndicator, tutorialBinding.viewPager)
        setViewPagerChangeListener()
    }

    private fun setViewPagerChangeListener() {
        tutorialBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // no need to impl
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // no need to impl
            }

            override fun onPageSelected(position: Int) {
                // Despite its name, this call sets the button text LiveData rather than returning
                // it.
                viewModel.getTutorialButtonText(position)

                TrackUtil.tutorial(this@AppTutorialActivity, position)
            }
        })
    }

    /**
     * Both login choices open LoginActivity with request code 17 and differ only in the event id
     * put in the bundle. Closing the dialog finishes the tutorial.
     */
    private fun showLoginDialog() {
        NotLoginDialogFragment.show(supportFragmentManager, object :
            NotLoginDialogFragment.OnButtonClickListener {
            override fun onClickReLogin() {
                // Re Login
                startActivityForResult(
                    Intent(this@AppTutorialActivity, LoginActivity::class.java).apply {
                        putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goReLoginMail))
                    },
                    17
                )
            }

            override fun onClickRegister() {
                startActivityForResult(
                    Intent(this@AppTutorialActivity, LoginActivity::class.java).apply {
                        putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goRegisterMail))
                    },
                    17
                )
            }

            override fun onClickClose() {
                finish()
            }
        })
    }

    /**
     * The button click handler reaches the page logic through this contract method.
     */
    override fun callTutorialClick() {
        calculatePosition()
    }

    companion object {
        fun createLaunchIntent(context: Context): Intent {
            return Intent(context, AppTutorialActivity::class.java)
        }
    }
}

/*
 * Shows a five-page pager of four illustrated tutorial pages followed by a terms page in a
 * TermsWebView, with a circle indicator that tracks only the tutorial pages. The page-change
 * listener swaps the two bottom bars and the toolbar title when the user moves onto or off the
 * terms page. The adapter's scroll-to-bottom callback enables the agree button once the web view
 * can no longer scroll down. When the screen is launched through startFromAuth, agreeing opens
 * CSMainActivity and records the access in CoffeeStampCache before closing; otherwise agreeing
 * only closes the screen.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityCsTutorialBinding
import jp.co.ralnotra.android.databinding.ItemCsTermsBinding
import jp.co.ralnotra.android.databinding.ItemCsTutorialBinding
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.common.CircleNavigator

class CSTutorialActivity : KBaseV1Activity<ActivityCsTutorialBinding>(ActivityCsTutorialBinding::inflate) {

    /**
     * Set from the intent in init, and true only when the screen was started through
     * startFromAuth.
     */
    private var isFromAuth = false

    private fun setIndicator() {
        binding.magicIndicator.navigator = CircleNavigator(this).apply {
            setFollowTouch(false)
            // Four circles match the four tutorial pages, so the terms page has no dot.
            setCircleCount(4)
        }
    }

    private fun setViewPagerChangeListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Only positions 0 to 3 have dots, so events reporting position 4 (the terms page)
                // are not forwarded to the indicator.
                if (position < 4) {
                    binding.magicIndicator.onPageScrolled(
                        position, positionOffset, positionOffsetPixels
                    )
                }
            }

            override fun onPageSelected(position: Int) {
                if (position < 4) {
                    binding.magicIndicator.onPageSelected(position)
                    // INVISIBLE keeps the hidden bar's layout space, so the two bottom bars can
                    // swap without the pager resizing.
                    binding.bottomView.visibility = View.VISIBLE
                    binding.termsBottomView.visibility = View.INVISIBLE
                    binding.mcdToolBar.setTitle(R.string.cs_tutorial_title)
                } else {
                    binding.mcdToolBar.setTitle(R.string.cs_tutorial_agreement_title)
                    binding.bottomView.visibility = View.INVISIBLE
                    binding.termsBottomView.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun init(savedInstanceState: Bundle?) {
        // Defaults to false when the screen is started through start(), which sets no extra.
        isFromAuth = intent.getBooleanExtra(IS_FROM_AUTH, false)

        binding.mcdToolBar
            .setTitle(R.string.cs_tutorial_title)
            .hideIvLeftImage()
            .setIvRightImageCallBack(R.drawable.ic_close) {
                finish()
            }

        // The callback fires on every scroll change while the terms page is at its bottom, but
        // setting isEnabled to true again has no further effect.
        binding.viewPager.adapter = TutorialAdapter().apply {
            setOnScrollToBottomListener(object : OnScrollToBottomListener {
                override fun onScrollToBottom() {
                    binding.btnAgree.isEnabled = true
                }
            })
        }
        setIndicator()
        setViewPagerChangeListener()

        binding.btnNext.setOnClickListener {
            // From the last tutorial page (position 3), this moves to the terms page at position
            // 4.
            binding.viewPager.currentItem += 1
        }

        binding.btnAgree.setOnClickListener {
            // Only the auth flow continues into the main screen and stores the access flag. The
            // plain tutorial just closes.
            if (isFromAuth) {
                CSMainActivity.start(this)
                CoffeeStampCache.setHasBeenAccess()
            }
            finish()
        }
    }

    companion object {

        private const val IS_FROM_AUTH = "isFromAuth"

        var TAG: String = "CSTutorialActivity"

        fun start(context: Context) {
            val intent = Intent(context, CSTutorialActivity::class.java)
            context.startActivity(intent)
        }

        fun startFromAuth(context: Context) {
            val intent = Intent(context, CSTutorialActivity::class.java)
            intent.putExtra(IS_FROM_AUTH, true)
            context.startActivity(intent)
        }
    }

    /**
     * It is an inner class so it can use the activity's layoutInflater and getString.
     */
    inner class TutorialAdapter : PagerAdapter() {

        /**
         * images, titles and notes are parallel lists indexed by positions 0 to 3, and each must
         * hold one entry per tutorial page.
         */
        private var images = arrayListOf(
            R.drawable.ic_cs_tutorial_one,
            R.drawable.ic_cs_tutorial_two,
            R.drawable.ic_cs_tutorial_three,
            R.drawable.ic_cs_tutorial_four
        )

        private var titles = arrayListOf(
            R.string.cs_tutorial_page1_title,
            R.string.cs_tutorial_page2_title,
            R.string.cs_tutorial_page3_title,
            R.string.cs_tutorial_page4_title
        )

        private var notes = arrayListOf(
            R.string.cs_tutorial_page1_note,
            R.string.cs_tutorial_page2_note,
            R.string.cs_tutorial_page3_note,
            R.string.cs_tutorial_page4_note
        )

        var listener: OnScrollToBottomListener? = null

        fun setOnScrollToBottomListener(listener: OnScrollToBottomListener) {
            this.listener = listener
        }

        override fun destroyItem(
            collection: ViewGroup,
            position: Int,
            view: Any
        ) {
            // The key object is the root view returned by instantiateItem, so it can be removed
            // from the container directly.
            collection.removeView(view as View)
        }

        override fun getCount(): Int {
            // Four tutorial pages plus one terms page. Any position above 3 takes the terms branch
            // in instantiateItem.
            return 5
        }

        // The first four pages are tutorial pages, the last one shows the terms
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The variable is typed as ViewBinding so that both branches can assign their own
            // binding type to it.
            val binding: ViewBinding
            if (position < 4) {
                binding = ItemCsTutorialBinding.inflate(layoutInflater)
                binding.ivTutorial.setImageResource(images[position])
                binding.tvTutorialTitle.text = getString(titles[position])
                binding.tvTutorialNote.text = getString(notes[position])
                container.addView(binding.root)
            } else {
                binding = ItemCsTermsBinding.inflate(layoutInflater)
                // JavaScript is turned on for the terms page loaded on the next line.
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.loadUrl("https://www.burgerchain.example/policy/coffee-stamp-card/?m=1&t=agreement")
                binding.webView.setOnCustomScrollChangeListener(object :
                    TermsWebView.ScrollListener {
                    override fun onSChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                        // The explicit cast is needed because, inside this listener object, the
                        // variable is seen only as ViewBinding. canScrollVertically(1) returns
                        // false once the content cannot scroll further down.
                        if (!(binding as ItemCsTermsBinding).webView.canScrollVertically(1)) {
                            listener?.onScrollToBottom()
                        }
                    }
                })
                container.addView(binding.root)
            }
            // Returning the root view makes it the page key that isViewFromObject and destroyItem
            // compare against.
            return binding.root
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    interface OnScrollToBottomListener {
        fun onScrollToBottom()
    }
}

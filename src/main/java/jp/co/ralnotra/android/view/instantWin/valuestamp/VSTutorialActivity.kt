/*
 * Shows a two-page swipeable tutorial built from the ValuedLunchConfig passed in the intent, with
 * a dot indicator kept in step with the pager. The next button moves forward a page. On the last
 * page it closes the screen if the user already has the participant tag, or else opens the terms
 * screen for a result. When the terms screen returns RESULT_OK, this screen closes too. Config
 * must be read before the adapter is created, because the adapter copies its lists from config
 * when it is built.
 */
package jp.co.ralnotra.android.view.instantWin.valuestamp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.squareup.picasso.Picasso
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityVsTutorialBinding
import jp.co.ralnotra.android.databinding.ItemVsTutorialBinding
import jp.co.ralnotra.android.model.valuedlunch.ValuedLunchConfig
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.common.CircleNavigator

class VSTutorialActivity : KBaseV1Activity<ActivityVsTutorialBinding>(ActivityVsTutorialBinding::inflate) {

    private var config: ValuedLunchConfig? = null
    companion object {
        const val VS_CONFIG = "vsConfig"
        private const val PAGE_SIZE = 2
        private const val REQ_CODE_TERM = 200
    }

    override fun init(savedInstanceState: Bundle?) {
        // If the extra is missing, config stays null, so the toolbar title falls back to an empty
        // string and all tutorial text and images come out null.
        config = intent.getParcelableExtra(VS_CONFIG)
        binding.mcdToolBar.setTitle(config?.tutorial?.titleBar ?: "").hideIvLeftImage().setIvRightImageCallBack(R.drawable.ic_close) {
            finish()
        }
        // This must come after config is assigned, since TutorialAdapter fills its image, title
        // and note lists from config when it is constructed.
        binding.viewPager.adapter = TutorialAdapter()
        setIndicator()
        setViewPagerChangeListener()
        binding.btnNext.text = config?.tutorial?.buttonNext
        binding.btnNext.setOnClickListener {
            // PAGE_SIZE-1 is the index of the last page: on page 0 this moves to page 1, and on
            // page 1 the exit branch runs.
            if (binding.viewPager.currentItem < PAGE_SIZE-1) {
                binding.viewPager.currentItem += 1
            } else {
                // A null config checks the empty string as the tag.
                if (ValueStampCache.hasParticipated(config?.participantTagName ?: "")) {
                    finish()
                } else {
                    val term = Intent(this, VSTermsActivity::class.java)
                    term.putExtra(VS_CONFIG, config)
                    // The result comes back in onActivityResult under REQ_CODE_TERM.
                    startActivityForResult(term, REQ_CODE_TERM)
                }
            }
        }
    }

    private fun setIndicator() {
        val commonNavigator = CircleNavigator(this).apply {
            isFollowTouch = false
            // The circle count matches getCount, so there is one dot per page.
            circleCount = PAGE_SIZE
        }
        binding.magicIndicator.navigator = commonNavigator
    }

    private fun setViewPagerChangeListener() {
        // All three pager callbacks are forwarded so the indicator follows scrolling as well as
        // page selection.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(position)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as leaving the terms screen without accepting, keeps the tutorial
        // open on its last page.
        if (requestCode == REQ_CODE_TERM && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    inner class TutorialAdapter() : PagerAdapter() {
        /**
         * Each list has exactly PAGE_SIZE entries, indexed by page position, so positions 0 and 1
         * are always in range, though the entries may be null.
         */
        private val images = arrayListOf(config?.images?.bgVsTutorial1, config?.images?.bgVsTutorial2)
        private val titles = arrayListOf(config?.tutorial?.title1, config?.tutorial?.title2)
        private val notes = arrayListOf(config?.tutorial?.description1, config?.tutorial?.description2)

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View?)
        }
        override fun getCount(): Int {
            return PAGE_SIZE
        }
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the root view itself, so an identity check is enough to
            // match a page to its view.
            return view === obj
        }
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemBinding = ItemVsTutorialBinding.inflate(layoutInflater)
            // A null or blank image URL skips loading and leaves the image view empty.
            images[position]?.takeIf { it.isNotBlank() }?.let {
                // Posting waits until the view has been laid out, so its width is measured; resize
                // with a height of 0 scales the image to that width and keeps its aspect ratio.
                itemBinding.ivTutorial.post {
                    val maxWidth = itemBinding.ivTutorial.width
                    Picasso.get()
                        .load(it)
                        .resize(maxWidth, 0)
                        .into(itemBinding.ivTutorial)
                }
            }
            itemBinding.tvTutorialTitle.text = titles[position]
            itemBinding.tvTutorialNote.text = notes[position]
            container.addView(itemBinding.root)
            return itemBinding.root
        }
    }
}

/*
 * Builds the pages of a ViewPager tutorial, one page for each TutorialListItem. updateItems stores
 * the list and the context, then asks the pager to refresh. The pager then calls instantiateItem
 * for each page. That method inflates the item layout and binds a view model. It then sets text
 * and logo sizes by language and page position, adds the root view to the container and returns it
 * as the page key. isViewFromObject and destroyItem both use that root view as the key, so
 * updateItems must run before any page is created.
 */
package jp.co.ralnotra.android.view.tutorial

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ItemTutorialBinding
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.TutorialListItem
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager

class TutorialAdapter : PagerAdapter() {

    /**
     * Stays uninitialised until updateItems runs, so getCount has to check it before reading it.
     */
    private lateinit var items: List<TutorialListItem>

    private lateinit var context: Context

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key that instantiateItem returns is the page's root view itself, so a plain equality
        // check matches each page to its key.
        return view == `object`
    }

    override fun destroyItem(
        collection: ViewGroup, position: Int,
        view: Any
    ) {
        // This cast holds because every key this adapter creates is a View.
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        // Reporting 0 before updateItems stops the pager from calling instantiateItem while items
        // and context are still unset.
        if (::items.isInitialized) {
            return items.size
        }
        return 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val tutorialItemViewModel = AppTutorialItemViewModel()
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ItemTutorialBinding>(
            inflater,
            R.layout.item_tutorial, container, false
        )
        tutorialItemViewModel.bind(items[position])
        binding.viewModel = tutorialItemViewModel
        val imageParams = binding.ivTutorialLogo.layoutParams as ConstraintLayout.LayoutParams
        val imTutorialParams = binding.imTutorial.layoutParams as ConstraintLayout.LayoutParams
        val languageManager = LanguageManager
        // English text uses a line spacing multiplier of 0.8, while other languages use 0.9.
        if (languageManager.isEnglish()) {
            binding.tvTutorialContent.setLineSpacing(0f, 0.8f)
        } else {
            binding.tvTutorialContent.setLineSpacing(0f, 0.9f)
        }

        // Sets a 48dp square logo by default; page 0 replaces it with a 60dp square and a 20dp top
        // margin.
        imageParams.width = MyApplication.getContext().dpToPx(48f).toInt()
        imageParams.height = MyApplication.getContext().dpToPx(48f).toInt()
        binding.ivTutorialLogo.layoutParams = imageParams
        // Sizes are in sp: English uses 18 for the title and 16 for content, other languages 16
        // and 14. Page 0 raises them, so an English page 0 ends with a title of 24 and content of
        // 18.
        var tutorialTitleSize = if (languageManager.isEnglish()) {
            18
        } else {
            16
        }
        var tutorialContentSize = if (languageManager.isEnglish()) {
            16
        } else {
            14
        }
        when (position) {
            0 -> {
                // The first page uses larger text and a larger logo
                tutorialTitleSize = if (languageManager.isEnglish()) {
                    24
                } else {
                    21
                }
                tutorialContentSize = if (languageManager.isEnglish()) {
                    18
                } else {
                    16
                }
                binding.tvTutorialContent.text = tutorialItemViewModel.tutorialContent
                imageParams.width = MyApplication.getContext().dpToPx(60f).toInt()
                imageParams.height = MyApplication.getContext().dpToPx(60f).toInt()
                imageParams.setMargins(0, MyApplication.getContext().dpToPx(20f).toInt(), 0, 0)
                binding.ivTutorialLogo.layoutParams = imageParams

                ImageUtil.loadGif(
                    tutorialItemViewModel.iconUrl,
                    binding.imTutorial.width,
                    binding.imTutorial,
                    -1
                )
                // On page 0 the animated image sits 32dp below the views above it; pages 1 to 3
                // use 36dp instead.
                imTutorialParams.setMargins(0, MyApplication.getContext().dpToPx(32f).toInt(), 0, 0)

            }
            1 -> {
                binding.tvTutorialContent.text = tutorialItemViewModel.tutorialContent
                // Only page 1 hides the hint text.
                binding.tvTutorialHint.visibility = View.GONE
                constraintTutorialImage(imTutorialParams, binding)
            }
            2 -> {
                binding.tvTutorialContent.text = tutorialItemViewModel.tutorialContent
                constraintTutorialImage(imTutorialParams, binding)

            }
            3 -> {
                binding.tvTutorialContent.text = tutorialItemViewModel.tutorialContent
                constraintTutorialImage(imTutorialParams, binding)
            }
        }
        // Reassigning the params applies the margins changed in the branches above. Positions
        // above 3 keep the default sizes and set no content text.
        binding.imTutorial.layoutParams = imTutorialParams
        binding.tvTutorial.textSize = tutorialTitleSize.toFloat()
        binding.tvTutorialContent.textSize = tutorialContentSize.toFloat()
        // Under the PagerAdapter contract, the page must be added to the container before its key
        // is returned.
        container.addView(binding.root)
        return binding.root
    }

    fun updateItems(
        items_passes: List<TutorialListItem>,
        context: Context?
    ) {
        this.items =
            items_passes
        // A null context throws a NullPointerException here.
        this.context = context!!
        notifyDataSetChanged()
    }

    // Pins the tutorial image between its start and end guidelines
    @SuppressLint("RestrictedApi")
    private fun constraintTutorialImage(imTutorialParams: ConstraintLayout.LayoutParams,
                                        binding: ItemTutorialBinding) {
        imTutorialParams.setMargins(0, MyApplication.getContext().dpToPx(36f).toInt(), 0, 0)
        val set = ConstraintSet()
        // Cloning copies the layout's current constraints, so applyTo changes only the image's
        // start and end connections.
        set.clone(binding.constraintLayout)
        set.connect(
            R.id.im_tutorial,
            ConstraintSet.START,
            R.id.tutorialImageGuideLineStart,
            ConstraintSet.START
        )
        set.connect(
            R.id.im_tutorial,
            ConstraintSet.END,
            R.id.tutorialImageGuideLineEnd,
            ConstraintSet.END
        )
        set.applyTo(binding.constraintLayout)
    }
}

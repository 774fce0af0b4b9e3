/*
 * Exposes one tutorial page's logo, image, title and text to data binding from a bound list item.
 */
package jp.co.ralnotra.android.view.tutorial

import androidx.databinding.BaseObservable
import jp.co.ralnotra.android.model.TutorialListItem

class AppTutorialItemViewModel : BaseObservable() {

    private lateinit var item: TutorialListItem

    /**
     * Must run before any getter, since reading the lateinit item earlier throws.
     */
    fun bind(item: TutorialListItem) {
        this.item = item
    }

    /**
     * Returns the item's image resource id, not a URL.
     */
    val iconUrl: Int
        get() = item.images

    val logoId: Int
        get() = item.logo

    val tutorialContent: String
        get() = item.tutorial_content

    val tutorialTitle: String
        get() = item.tutorial_title
}

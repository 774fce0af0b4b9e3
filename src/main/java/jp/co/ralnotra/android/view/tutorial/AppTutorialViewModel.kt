/*
 * Builds the four tutorial pages from parallel resource arrays and loads them into the adapter. It
 * also keeps the button text LiveData in step with the pager position. loadData must run first so
 * the adapter has items and the button starts as "next".
 */
package jp.co.ralnotra.android.view.tutorial

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.model.TutorialListItem

class AppTutorialViewModel : BaseViewModelController<AppTutorialContract.Callback>() {

    private var item: TutorialData? = null

    val tutorialAdapter: TutorialAdapter = TutorialAdapter()

    var tutorialBtnText: MutableLiveData<String> = MutableLiveData()

    /**
     * Reads index i from each of the four arrays, so every array needs at least four entries.
     * getResourceId falls back to 0 when an entry is not a resource. The !! throws if resources()
     * returned null.
     */
    @SuppressLint("Recycle")
    private fun setData(): List<TutorialListItem> {
        val itemList = mutableListOf<TutorialListItem>()

        val logoArray =
                DorreriaOrderPay.sharedInstance().resourcesUtil.resources()
                        ?.obtainTypedArray(R.array.logo)
        val imageArray =
                DorreriaOrderPay.sharedInstance().resourcesUtil.resources()
                        ?.obtainTypedArray(R.array.images)
        val titleArray =
                DorreriaOrderPay.sharedInstance().resourcesUtil.resources()
                        ?.getStringArray(R.array.tutorial_title)
        val contentArray =
                DorreriaOrderPay.sharedInstance().resourcesUtil.resources()
                        ?.getStringArray(R.array.tutorial_content)
        var i = 0
        while (i < 4) {
            val logoId = logoArray!!.getResourceId(i, 0)
            val imageId =
                    imageArray!!.getResourceId(i, 0)
            val title = titleArray!![i]
            val content =
                    contentArray!![i]
            itemList.add(TutorialListItem(logoId, imageId, title, content))
            i++
        }

        // Typed arrays are recycled; the string arrays are plain arrays and need no release.
        logoArray?.recycle()
        imageArray?.recycle()
        return itemList
    }

    fun setText() {
        item?.notifyChange()
    }

    fun getTutorialButtonText(position: Int) {
        // Position 3 is the last of the four pages and gets the "done" text; every other position
        // gets "next".
        if (position == 3) {

            // 最終ページの場合
            tutorialBtnText.value =
                    DorreriaOrderPay.sharedInstance().resourcesUtil.resources()
                            .getString(R.string.tutorial_done)
        } else {

            // 最終ページじゃない場合
            tutorialBtnText.value =
                    DorreriaOrderPay.sharedInstance().resourcesUtil.resources()
                            .getString(R.string.tutorial_next)
        }
    }

    fun loadData() {
        // Resets the text to "next" so the first page never shows "done".
        tutorialBtnText.value =
                DorreriaOrderPay.sharedInstance().resourcesUtil.resources()
                        .getString(R.string.tutorial_next)
        tutorialAdapter.updateItems(setData(), DorreriaOrderPay.sharedInstance().resourcesUtil.context)
    }
}

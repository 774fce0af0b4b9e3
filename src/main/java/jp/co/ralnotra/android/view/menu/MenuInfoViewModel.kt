/*
 * Exposes one ProductMenu to the menu info screen through LiveData. Its getters recompute from the
 * current value on every read.
 */
package jp.co.ralnotra.android.view.menu

import androidx.lifecycle.MutableLiveData

import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mop.base.BaseViewModel

class MenuInfoViewModel : BaseViewModel() {
    var productMenu = MutableLiveData<ProductMenu>()

    /**
     * Returns an empty string before loadData has set a menu.
     */
    val menuName: String?
        get() = if (productMenu.value != null) MenuManger.getDisplayName(productMenu.value) else ""

    val menuMdsDisplayPrice: String
        get() = productMenu.value?.let { MenuManger.getMdsDisPlayPrice(it) } ?: ""

    val menuDisplayPrice: String
        get() = productMenu.value?.let { MenuManger.getDisPlayPrice(it) } ?: ""
    val menuDesc: String?
        get() = productMenu.value?.short_description ?: ""

    /**
     * Must run before the getters, which otherwise return empty strings.
     */
    fun loadData(menuType: Int, menuId: Int) {
        productMenu.value = MenuJob.getMenu(menuType, menuId)
    }

    val productNotes: String?
        get() = MenuManger.getProductNotes(productMenu.value)
    
    val isShowMenuDesc: Boolean
        get() = LanguageManager.isEnglish
}

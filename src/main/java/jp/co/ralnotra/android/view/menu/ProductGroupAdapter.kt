package jp.co.ralnotra.android.view.menu

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.model.MenuCollectionGroup
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.MenuTypeTime
import jp.co.ralnotra.android.util.ScreenTransitionUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.webview.KodoWebActivity

/**
 * The menu page's list: a row per product group (its title, subtitle and a two-column grid of
 * its products, through the fragment's ProductAdapter; lunch groups get the value-lunch tile) and
 * a row per menu banner. A banner counts as viewed once per page and opens its link when tapped;
 * a link to a screen that needs a login asks for the login first.
 */
class ProductGroupAdapter(groupList: List<MenuCollectionGroup>, private val fragment: MenuListFragment) :
    BaseMultiItemQuickAdapter<MenuCollectionGroup, BaseViewHolder>(groupList) {

    init {
        addItemType(MenuCollectionGroup.NORMAL, R.layout.layout_item_menu_product)
        addItemType(MenuCollectionGroup.BANNER, R.layout.content_menu_banner_shadow)
    }

    override fun convert(helper: BaseViewHolder, item: MenuCollectionGroup?) {
        item ?: return
        when (helper.itemViewType) {
            MenuCollectionGroup.NORMAL -> initProductGroup(helper, item)
            MenuCollectionGroup.BANNER -> initBanner(helper, item)
        }
    }

    private fun initProductGroup(helper: BaseViewHolder, group: MenuCollectionGroup) {
        helper.getView<View>(R.id.groupNameLayout).visibility =
            if (!group.title.isNullOrEmpty() || !group.subtitle.isNullOrEmpty()) View.VISIBLE else View.GONE
        helper.setText(R.id.tvTitle, group.title)
        helper.setGone(R.id.tvSubtitle, !group.subtitle.isNullOrEmpty())
        helper.setText(R.id.tvSubtitle, group.subtitle)
        val recyclerView = helper.getView<RecyclerView>(R.id.rvProduct)
        recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        recyclerView.adapter = fragment.ProductAdapter(
            ArrayList(group.products.orEmpty()), group.title, group.isOnSale, group.type == MenuTypeTime.LUNCH
        )
    }

    private fun initBanner(helper: BaseViewHolder, group: MenuCollectionGroup) {
        val banner = group.menuBanner ?: return
        // Banners lead the list, so the slot is the row's place among the groups, from 1.
        val slot = helper.adapterPosition - headerLayoutCount + 1
        if (fragment.viewedMenuBanners.add(banner)) {
            TrackUtil.menuViewPromotion(banner, fragment.enCategory, slot)
        }
        val bannerImage = helper.getView<ImageView>(R.id.bannerImage)
        ImageUtil.load(banner.image, bannerImage)
        bannerImage.setOnClickListener {
            val url = banner.url
            if (url.isNullOrEmpty()) return@setOnClickListener
            TrackUtil.menuSelectPromotion(banner, fragment.enCategory, slot)
            ScreenTransitionUtil.getScreenInfo(url, object : ScreenTransitionUtil.ScreenInfoListener() {
                override fun openScreen(screenInfo: ScreenTransitionUtil.ScreenInfo?) {
                    if (screenInfo?.activityClass == KodoWebActivity::class.java && !AuthenticationManager.isLoggedIn()) {
                        fragment.showLoginDialog(url)
                    } else {
                        ScreenTransitionUtil.onClickThroughUrl(url, false)
                    }
                }

                override fun optionalVersionUp() {}
            })
        }
    }
}

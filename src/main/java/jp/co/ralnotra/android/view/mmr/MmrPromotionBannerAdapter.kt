/*
 * Feeds PromotionBanner items to a banner carousel. onCreateHolder inflates an item view without
 * attaching it, and onBindView loads each banner's image into that view.
 */
package jp.co.ralnotra.android.view.mmr

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.youth.banner.adapter.BannerAdapter
import jp.co.ralnotra.android.databinding.ItemMmrBannerBinding
import jp.co.ralnotra.android.model.mmr.PromotionBanner
import jp.co.ralnotra.android.util.ImageUtil

class MmrPromotionBannerAdapter(data: List<PromotionBanner>) : BannerAdapter<PromotionBanner, BaseViewHolder>(data) {
    override fun onBindView(holder: BaseViewHolder?, data: PromotionBanner?, position: Int, size: Int) {
        // The binding is rebuilt from the holder's item view on every bind instead of being kept
        // in the holder.
        val binding = ItemMmrBannerBinding.bind(holder?.itemView!!)
        ImageUtil.load(data?.image, binding.ivBanner)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return BaseViewHolder(ItemMmrBannerBinding.inflate(LayoutInflater.from(parent?.context), parent, false).root)
    }

}

/*
 * Binds each combo product row: underlines the details link, loads the product's menu off the main
 * thread to decide whether that link shows and what it opens, loads the first image or a
 * placeholder, sets the title and hides the divider on the last row. The view's tag holds the
 * bound product code, so an async result that arrives after the row was recycled is dropped.
 * Clicks open the menu info screen from the owning fragment's activity.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.stores.models.Product
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.view.menu.NewMenuInfoActivity

class ProductComboItemAdapter(
    private val fragment: ProductDetailsMaxSetAddFragment,
    data: List<Product>
) : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.list_combo_item_max_set, data) {

    /**
     * Runs on every bind of a row; a null product leaves the details link as laid out, sets a null
     * tag, shows the placeholder image and the please-select title.
     */
    override fun convert(helper: BaseViewHolder, it: Product?) {

        helper.itemView.apply {
        }
        val productDetail = helper.getView<TextView>(R.id.itemComboDetailsTv)

        // Underlines whatever text the view holds at bind time, across its full length.
        val productDetailText = productDetail.text
        val spannable = SpannableString(productDetailText)
        spannable.setSpan(
            UnderlineSpan(),
            0,
            productDetailText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        productDetail.text = spannable
        // Set before the async load below; the result handler compares against this tag, so if the
        // row is rebound to another product first, the older menu result is ignored.
        productDetail.tag = it?.code

        it?.let { productData ->
            val productCode = productData.code
            val productDetailsText =
                helper.getView<TextView>(R.id.itemComboDetailsTv)
            // Fetches the product menu with first argument 1 on the io scheduler, then applies it
            // on the main thread where views may be touched.
            Observable.just(productCode)
                .subscribeOn(Schedulers.io())
                .map { MenuJob.getProductMenu(1, it.toString()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ menu ->
                    if (menu != null && productDetailsText.tag == productCode) {
                        // Only an explicit true shows the link; false or null hides it.
                        if (menu.isDisplayDescription == true) {

                            productDetailsText.visibility = View.VISIBLE
                            productDetailsText.setOnClickListener {
                                fragment.activity?.let {
                                    NewMenuInfoActivity.start(it, "", 1, menu.id.toInt(), 0, true, true)
                                }

                            }

                        } else {
                            productDetailsText.visibility = View.GONE
                        }
                    }
                }) {
                    // On a failed load the link is hidden, again only if the row still shows this
                    // product.
                    if (productDetailsText.tag == productCode) productDetailsText.visibility = View.GONE
                }
        }


        // Only the first image is used; a missing list, an empty list or an empty string all give
        // the placeholder.
        val imageUrl = it?.images?.firstOrNull()
        if (imageUrl.isNullOrEmpty()) {
            helper.setImageResource(
                R.id.combo_item_imageview, R.drawable.ic_logo_placeholder
            )
        } else {
            ImageUtil.load(
                imageUrl,
                helper.getView<ImageView>(R.id.combo_item_imageview),
                R.drawable.ic_logo_placeholder,
                R.drawable.ic_logo_placeholder
            )
        }


        // For a non-null product the cart name is shown when it is anything but the literal text
        // "null", or when localisedName itself equals "null"; a missing cart name yields an empty
        // title. Otherwise the please-select string is used.
        val txtTitle = when {
            it != null && (it.localisedName.equals("null") || it.localisedName?.cartName ?: "" != "null") ->
                it.localisedName?.cartName ?: ""
            else ->
                DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(R.string.please_select)
        }
        helper.setText(R.id.item_title_tv, txtTitle)

        // The last row, found by adapter position against the data size, hides its divider and
        // bottom spacer; the else branch shows them again so recycled views are reset.
        if (helper.adapterPosition == (data.size - 1)){
            helper.getView<View>(R.id.maxSetItemLine).visibility=View.GONE
            helper.getView<View>(R.id.bottomPlaceHolder).visibility=View.GONE
        }else{
            helper.getView<View>(R.id.maxSetItemLine).visibility=View.VISIBLE
            helper.getView<View>(R.id.bottomPlaceHolder).visibility=View.VISIBLE
        }
    }

}

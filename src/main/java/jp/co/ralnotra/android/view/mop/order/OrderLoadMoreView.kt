package jp.co.ralnotra.android.view.mop.order

import com.chad.library.adapter.base.loadmore.LoadMoreView

import jp.co.ralnotra.android.R

/**
 * The load-more row under the order history lists: view_load_more, with its loading, failed and
 * end views.
 */
class OrderLoadMoreView : LoadMoreView() {

    override fun getLayoutId(): Int = R.layout.view_load_more

    override fun getLoadingViewId(): Int = R.id.load_more_loading_view

    override fun getLoadFailViewId(): Int = R.id.load_more_load_fail_view

    override fun getLoadEndViewId(): Int = R.id.load_more_load_end_view
}

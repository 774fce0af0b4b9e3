/*
 * Lets the user toggle store features in a two-column grid and returns the chosen keys. Keys
 * passed in under FEATURE_KEY_LIST seed the view model's selectedFeatureKeyList, which is the
 * shared state: the adapter reads it to draw each tile, taps and Clear change it, and Confirm
 * sends it back as the result extra under the same key. initViews must assign the binding before
 * initAdapter and initListener, because both use it.
 */
package jp.co.ralnotra.android.view.mop.store

import android.content.Intent
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityStoreFeatureFilterBinding
import jp.co.ralnotra.android.model.StoreFeature
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory

class StoreFeatureFilterActivity : BaseAppCompatActivity() {

    private lateinit var viewModel: StoreFeatureViewModel
    private lateinit var storeFeatureBinding: ActivityStoreFeatureFilterBinding

    private lateinit var featureAdapter: BaseQuickAdapter<StoreFeature, BaseViewHolder>

    companion object {
        /** key for getter feature key from intent */
        const val FEATURE_KEY_LIST = "feature_key_list"
    }

    override fun initViews(binding: ViewDataBinding) {
        viewModel = ViewModelProviders.of(this, ViewModelFactory(this)).get(StoreFeatureViewModel::class.java)
        // A missing extra leaves the selection empty instead of failing.
        val list = intent.getStringArrayListExtra(FEATURE_KEY_LIST)
        list?.run {
            viewModel.selectedFeatureKeyList.addAll(list)
        }
        storeFeatureBinding = binding as ActivityStoreFeatureFilterBinding
        storeFeatureBinding.lifecycleOwner = this

        initAdapter()
        initListener()

        viewModel.loadData()
        // Observing after loadData still delivers the latest list, because LiveData gives its
        // current value to a new active observer.
        viewModel.featureList.observe(this, Observer<List<StoreFeature>> { featureList -> featureAdapter.setNewData(featureList) })

        TrackUtil.mapFilters()
    }

    private fun initAdapter() {
        featureAdapter = object :
                BaseQuickAdapter<StoreFeature, BaseViewHolder>(R.layout.store_feature_filter_list_item, null) {
            override fun convert(helper: BaseViewHolder, item: StoreFeature?) {
                item?.run {
                    // Selection is read from the shared key list on every bind, so recycled tiles
                    // still show the right state.
                    val isChecked = viewModel.selectedFeatureKeyList.contains(item.key)
                    helper.setText(R.id.tvFeatureName, item.featureName)
                            .setImageResource(R.id.ivFeatureIcon, item.featureDrawable)
                    helper.getView<LinearLayout>(R.id.rootLayout).isSelected = isChecked
                    // setGone takes a visibility flag here, so the check mark shows for selected
                    // tiles and is hidden otherwise.
                    helper.setGone(R.id.ivChecked, isChecked)
                }
            }
        }

        // A tap toggles the key, removing it if present and adding it otherwise. Only that
        // position is then rebound, so its tile shows the new state.
        featureAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val feature = adapter.getItem(position) as StoreFeature
            if (viewModel.selectedFeatureKeyList.contains(feature.key)) {
                viewModel.selectedFeatureKeyList.remove(feature.key)
            } else {
                viewModel.selectedFeatureKeyList.add(feature.key)
            }
            adapter.notifyItemChanged(position)
        }
        storeFeatureBinding.rvFeatures.layoutManager = GridLayoutManager(this, 2)

        featureAdapter.bindToRecyclerView(storeFeatureBinding.rvFeatures)

    }

    private fun initListener() {
        storeFeatureBinding.ivClose.setOnClickListener {
            this@StoreFeatureFilterActivity.finish()
        }
        storeFeatureBinding.tvClear.setOnClickListener {
            clearSelectedFeature()
        }
        // Confirm returns RESULT_OK with the current keys. Closing with ivClose finishes without
        // setting a result, so the changes are discarded.
        storeFeatureBinding.btSure.setOnClickListener {
            val data = Intent()
            setResult(RESULT_OK, data.putExtra(FEATURE_KEY_LIST, viewModel.selectedFeatureKeyList))
            this@StoreFeatureFilterActivity.finish()
        }
    }

    private fun clearSelectedFeature() {
        viewModel.selectedFeatureKeyList.clear()
        // Clearing affects every tile, so the whole list is rebound.
        featureAdapter.notifyDataSetChanged()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_store_feature_filter
    }
}

/*
 * Shows the allergen list of one menu item in a single-column RecyclerView. newInstance stores the
 * menu type and id in the arguments, and onViewCreated reads them back and loads the menu and
 * annotation text through MenuJob. It then reorders the allergens so mandatory ones come first and
 * hands both objects to MenuAllergyAdapter. onDestroyView recycles and clears both references, so
 * they belong to the view's lifetime.
 */
package jp.co.ralnotra.android.view.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import io.realm.RealmList

import jp.co.ralnotra.android.databinding.FragmentMenuAllergyBinding
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.model.AnnotationText
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.model.ProductMenuAllergen
import jp.co.ralnotra.android.view.BaseFragment

class MenuAllergyFragment : BaseFragment() {

    internal var annotationText: AnnotationText? = null
    internal var productMenu: ProductMenu? = null
    lateinit var binding: FragmentMenuAllergyBinding

    object BundleKeys {
        const val initMenuId = "initMenuId"
        const val initMenuType = "initMenuType"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMenuAllergyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both objects are recycled and cleared here, so a recreated view always loads fresh
        // copies in onViewCreated.
        productMenu?.recycle()
        productMenu = null
        annotationText?.recycle()
        annotationText = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to menu type 1 when the key is absent or there are no arguments at all.
        val initMenuType = arguments?.getInt(BundleKeys.initMenuType, 1) ?: 1
        // With no arguments nothing is loaded and no adapter is attached, so the list stays empty.
        arguments?.run {
            val initMenuId = getInt(BundleKeys.initMenuId, -1)
            productMenu = MenuJob.getMenu(initMenuType, initMenuId)
            val tempAllergens = RealmList<ProductMenuAllergen>()
            // sortedBy on a Boolean puts false before true, so mandatory allergens (key false)
            // come first; the sort is stable, and an entry with a null allergen counts as not
            // mandatory.
            productMenu?.allergen?.sortedBy {
                !(it.allergen?.mandatory ?: false)
            }?.forEach {
                tempAllergens.add(it)
            }
            productMenu?.allergen = tempAllergens
            annotationText = MenuJob.getAnnotationText()

            // One span with orientation 1 (vertical) makes this a plain vertical list.
            binding.recyclerView.layoutManager = StaggeredGridLayoutManager(1,1)
            binding.recyclerView.adapter = MenuAllergyAdapter(productMenu, annotationText)
        }
    }

    companion object {
        fun newInstance(menuType: Int, menuId: Int): MenuAllergyFragment {
            return MenuAllergyFragment().apply {
                val bundle = Bundle()
                bundle.putInt(BundleKeys.initMenuId, menuId)
                bundle.putInt(BundleKeys.initMenuType, menuType)
                arguments = bundle
            }
        }
    }
}

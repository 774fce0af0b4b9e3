/*
 * Shows a list of stores in a vertical RecyclerView with dividers, backed by a StoresViewModel
 * assigned from outside. initViews binds the view model and fills the list only if viewModel was
 * assigned beforehand. The map menu item pops the back stack, and the map group is hidden on this
 * screen.
 */
package jp.co.ralnotra.android.view.mop.store

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentStoreListBinding
import jp.co.ralnotra.android.view.mop.base.MopBaseFragment
import jp.co.ralnotra.android.view.mop.utils.SimpleDividerItemDecoration

class StoreListFragment : MopBaseFragment() {

    override fun getLayoutResId() = R.layout.fragment_store_list
    lateinit var storeListBinding: FragmentStoreListBinding
    /**
     * Must be assigned before initViews runs, or the list stays unbound and empty.
     */
    lateinit var viewModel: StoresViewModel

    companion object {
        fun newInstance(): StoreListFragment {
            return StoreListFragment()
        }
    }

    override fun initViews(binding: ViewDataBinding) {
        storeListBinding = binding as FragmentStoreListBinding
        if (::viewModel.isInitialized) {
            storeListBinding.viewModel = viewModel
        }
        // Setting the lifecycle owner lets LiveData in the layout update the views.
        storeListBinding.lifecycleOwner = this
        initRecyclerView()
        setHasOptionsMenu(true)
        if (::viewModel.isInitialized) {
            viewModel.fillStoreList()
        }
    }

    private fun initRecyclerView() {
        storeListBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The divider is added only when the fragment has a context.
        context?.let { ctx ->
            val dividerItemDecoration = SimpleDividerItemDecoration(ctx)
            storeListBinding.recyclerView.addItemDecoration(
                    dividerItemDecoration
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.store_list_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.open_store_map) {
            // Opening the map goes back to the previous back stack entry rather than starting a
            // new screen, and the event still goes on to the superclass.
            activity?.supportFragmentManager?.popBackStack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the store_map_group items before the superclass prepares the menu.
        menu.setGroupVisible(R.id.store_map_group, false)
        super.onPrepareOptionsMenu(menu)
    }
}

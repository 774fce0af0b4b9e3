/*
 * Inflates the shared tab-root layout as its whole view and, on lazy initialisation, places the
 * home content fragment into that layout's fl_container.
 */
package jp.co.ralnotra.android.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentTabRootBinding
import jp.co.ralnotra.android.view.BaseFragment

/**
 * Root of the HOME tab: hosts HomeNewFragment.
 */
class HomeRootFragment : BaseFragment() {

    companion object {
        fun newInstance() = HomeRootFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentTabRootBinding.inflate(inflater, container, false).root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // A restored child is kept, so no second root is added.
        if (findChildFragment(HomeNewFragment::class.java) == null) {
            // The target is the fl_container inside the layout inflated in onCreateView.
            loadRootFragment(R.id.fl_container, HomeNewFragment.newInstance())
        }
    }
}

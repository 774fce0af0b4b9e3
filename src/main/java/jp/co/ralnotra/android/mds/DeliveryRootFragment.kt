package jp.co.ralnotra.android.mds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentDeliveryRootBinding
import jp.co.ralnotra.android.view.BaseFragment

/**
 * Root of the DELIVERY tab: hosts MdsMainFragment and shows the loading view it asks for.
 */
class DeliveryRootFragment : BaseFragment() {

    companion object {
        fun newInstance() = DeliveryRootFragment()
    }

    private var binding: FragmentDeliveryRootBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return FragmentDeliveryRootBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // A restored child is kept, so no second root is added.
        if (findChildFragment(MdsMainFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, MdsMainFragment.newInstance())
        }
    }

    fun showLoadingView(show: Boolean) {
        binding?.loadingView?.visible(show)
    }
}

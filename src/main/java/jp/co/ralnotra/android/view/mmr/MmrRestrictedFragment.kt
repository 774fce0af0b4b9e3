/*
 * Shows the restricted-mode screen, with an underlined link that opens a remotely configured
 * detail page in an in-app browser tab. The view binding lives only between onCreateView and
 * onDestroyView. The link is set up in onViewCreated, once the binding exists.
 */
package jp.co.ralnotra.android.view.mmr

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.co.ralnotra.android.databinding.FragmentMmrRestrictedBinding
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.BaseFragment
import jp.co.ralnotra.android.view.home.MainActivity

class MmrRestrictedFragment : BaseFragment() {

    companion object {
        fun newInstance() = MmrRestrictedFragment()
    }

    private var binding: FragmentMmrRestrictedBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMmrRestrictedBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // survives.
        binding = null
    }

    /**
     * The cast is safe-called, so the top bar check runs only when the host activity is
     * MainActivity.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        (requireActivity() as? MainActivity)?.checkMyMTopBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.learnMoreLink?.let { linkView ->
            val text = linkView.text
            val spanned = SpannableString(text)
            // Underlines the link's whole current text, from index 0 to its length.
            spanned.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            linkView.text = spanned
            linkView.setOnClickListener {
                // The URL is read from RemoteConfigManager at tap time, so a later config fetch
                // changes where the link leads.
                WebPageManager.openInnerBrowserTab(
                    linkView.context,
                    RemoteConfigManager.mmrRestrictedDetailUrl
                )
            }
        }
    }
}

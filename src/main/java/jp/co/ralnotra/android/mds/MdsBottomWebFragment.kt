/*
 * Shows a web page with a caller-given title inside a BottomDialog. show() packs the title, URL
 * and two boolean flags into the arguments and does nothing if no FragmentManager is given.
 * onViewCreated reads them back, sets the title and puts a WebViewFragment built from the URL and
 * flags into the container.
 */
package jp.co.ralnotra.android.mds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.DialogMdsWebFragmentBinding
import jp.co.ralnotra.android.view.webview.WebViewFragment

class MdsBottomWebFragment : BottomDialog() {

    private lateinit var binding: DialogMdsWebFragmentBinding

    companion object {
        const val TITLE = "title"
        const val URL = "url"
        const val ACCEPT_COOKIE = "acceptCookie"
        const val ACCEPT_WEB_STORE = "acceptWebStore"
        fun show(
            fragmentManager: FragmentManager?,
            title: String,
            url: String,
            acceptCookie: Boolean = false,
            acceptWebStore: Boolean = false
        ) {
            val sheet = MdsBottomWebFragment()
            val bundle = Bundle();
            bundle.putString(TITLE, title)
            bundle.putString(URL, url)
            bundle.putBoolean(ACCEPT_COOKIE, acceptCookie)
            bundle.putBoolean(ACCEPT_WEB_STORE, acceptWebStore)
            sheet.arguments = bundle
            // The sheet is shown only when a FragmentManager was passed.
            fragmentManager?.let { sheet.show(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogMdsWebFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // The defaults apply only when a key is absent or null. A sheet with no arguments
            // skips this whole block and leaves the title unset.
            val title = getString(TITLE, "")
            val url = getString(URL, "")
            val accept = getBoolean(ACCEPT_COOKIE, false)
            val acceptWebStore = getBoolean(ACCEPT_WEB_STORE, false)
            binding.title.text = title
            val webFragment =
                WebViewFragment.newInstance(url, accept, acceptWebStore)
            childFragmentManager.beginTransaction()
                .apply {
                    // replace, not add, so a recreated view swaps in a new WebViewFragment rather
                    // than stacking one on another.
                    replace(R.id.webViewContainer, webFragment)
                }
                .commit()
        }

        binding.closeButton.setOnClickListener {
            // Allowing state loss lets the close button work even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
    }
}

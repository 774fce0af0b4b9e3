/*
 * Fragment base whose view is a view binding made by the constructor's factory in onCreateView,
 * which skips getLayoutResId and the superclass inflation.
 */
package jp.co.ralnotra.android.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import kotlin.ReplaceWith

abstract class KBaseV1Fragment<B : ViewBinding>(
    private val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> B
) : KBaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    @Deprecated(
        message = "Kotlin synthetics is not allowed to use any more",
        replaceWith = ReplaceWith("Please use Jetpack view binding")
    )
    override fun getLayoutResId(): Int {
        return -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, since the fragment manager attaches the returned root to the
        // container.
        binding = bindingFactory(inflater, container, false)
        return binding.root
    }
}

/*
 * Activity base whose content is a view binding made by the constructor's factory; every
 * setContentView(layoutResID) call, including onCreate's with -1, installs binding.root instead.
 */
package jp.co.ralnotra.android.view

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import kotlin.ReplaceWith

/**
 * BaseActivity with view binding
 *
 * B is-a [ViewBinding]
 */
abstract class KBaseV1Activity<B : ViewBinding>(bindingFactory: (LayoutInflater) -> B) :
    KBaseActivity() {

    /**
     * Created on first access, the setContentView call in onCreate, using the activity's
     * layoutInflater.
     */
    val binding: B by lazy { bindingFactory(layoutInflater) }

    override fun setContentView(layoutResID: Int) {
        setContentView(binding.root)
    }

    @Deprecated(
        message = "Kotlin synthetics is not allowed to use any more",
        replaceWith = ReplaceWith("Please use Jetpack view binding")
    )
    final override fun layoutId() = -1
}

/*
 * Obtains a ViewModel of the given class scoped either to an activity, so fragments of that
 * activity share one instance, or to a single fragment.
 */
package jp.co.ralnotra.android.view.mop.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

class FactoryUtils {

    companion object {
        fun <T : ViewModel> createViewModel(
            vModelClass: Class<T>,
            isShared: Boolean = false,
            activity: FragmentActivity? = null,
            fragment: Fragment? = null
        ): T {
            // isShared selects which argument is used; the other one is ignored, and a null for
            // the chosen one throws.
            return if (isShared) {
                activity?.let {
                    ViewModelProviders.of(it).get(vModelClass)
                } ?: kotlin.run {
                    throw Exception("Invalid Activity")
                }
            } else {
                fragment?.let {
                    return ViewModelProviders.of(it).get(vModelClass)
                } ?: kotlin.run {
                    throw Exception("Invalid Fragment")
                }

            }
        }
    }
}

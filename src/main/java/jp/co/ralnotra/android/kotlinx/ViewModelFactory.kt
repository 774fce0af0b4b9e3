/*
 * Factory that ignores the requested class and returns the creator's result, cast unchecked to
 * that class.
 */
package jp.co.ralnotra.android.kotlinx

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory<T : ViewModel>(private val creator: () -> T) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = creator() as T
}

/*
 * Helpers that build ViewModels from a lambda through ViewModelFactory; the provider-backed ones
 * return the instance kept in the owner's ViewModelStore and call creator only when none exists
 * for that class.
 */
package jp.co.ralnotra.android.kotlinx

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

inline fun <reified VM : ViewModel> ViewModelStoreOwner.createViewModel(noinline creator: () -> VM): VM {
  return ViewModelProvider(this, ViewModelFactory(creator))[VM::class.java]
}

/**
 * Calls the factory directly without any ViewModelStore, so each call runs creator and returns a
 * new instance.
 */
inline fun <reified VM : ViewModel> ViewModelProvider.create(noinline creator: () -> VM) =
  ViewModelFactory(creator).create(VM::class.java)

inline fun <reified VM : ViewModel> ViewModelStoreOwner.viewModels(
  noinline creator: () -> VM
) = lazy {
  ViewModelProvider(this, ViewModelFactory(creator))[VM::class.java]
}

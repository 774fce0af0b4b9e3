/*
 * Sets a MutableLiveData's initial value and returns it for chaining.
 */
package jp.co.ralnotra.android.view.mop.utils

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.default(initialValue: T) = apply { setValue(initialValue) }

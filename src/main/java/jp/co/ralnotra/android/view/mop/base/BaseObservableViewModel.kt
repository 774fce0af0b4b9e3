/*
 * Makes a ViewModel observable to data binding: listeners register in one PropertyChangeRegistry,
 * and each notify call passes this object and a field id to them.
 */
package jp.co.ralnotra.android.view.mop.base

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

open class BaseObservableViewModel : BaseViewModel(), Observable {
    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbacks.remove(callback)
    }

    /**
     * Field id 0 tells data binding that every bindable property may have changed.
     */
    fun notifyChange() {
        callbacks.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}

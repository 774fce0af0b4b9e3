/*
 * Loads a ValuedLunchConfig by file name from the CMS API and publishes its progress as LoadEvent
 * values through the config LiveData. The request runs on the io scheduler and delivers on the
 * main thread. Its subscription is held in a CompositeDisposable that onCleared empties.
 */
package jp.co.ralnotra.android.view.instantWin.valuestamp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.model.valuedlunch.ValuedLunchConfig
import jp.co.ralnotra.android.network.mop.MopApi

class VSViewModel : ViewModel() {

    val config = MutableLiveData<LoadEvent<ValuedLunchConfig>>()

    private val disposables = CompositeDisposable()

    fun requestConfig(configFile: String) {
        // Every call posts loading first, then exactly one success or error event,
        // unless the ViewModel is cleared before the request completes.
        config.postValue(LoadEvent(
            loading = true
        ))
        disposables.add(MopApi.cmsApi
                .getValueLaunchActivityConfig(configFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            config.postValue(LoadEvent(
                                success = true,
                                data = it
                            ))
                        },
                        {
                            // The error message can be null, so observers may get an event that
                            // carries neither data nor a message.
                            config.postValue(LoadEvent(
                                errorMsg = it.message
                            ))
                        }
                ))
    }

    override fun onCleared() {
        // Clearing disposes any request still in flight, so no event is posted after the ViewModel
        // is gone.
        disposables.clear()
        super.onCleared()
    }
}

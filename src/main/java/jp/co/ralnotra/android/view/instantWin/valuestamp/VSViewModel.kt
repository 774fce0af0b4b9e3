package jp.co.ralnotra.android.view.instantWin.valuestamp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.model.valuedlunch.ValuedLunchConfig
import jp.co.ralnotra.android.network.mop.MopApi

class VSViewModel : ViewModel() {

    val config = MutableLiveData<LoadEvent<ValuedLunchConfig>>()

    fun requestConfig(configFile: String) {
        // Every call posts loading first, then exactly one success or error event.
        config.postValue(LoadEvent(
            loading = true
        ))
        MopApi.cmsApi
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
                            // Only the message is kept, and it may be null.
                            config.postValue(LoadEvent(
                                errorMsg = it.message
                            ))
                        }
                )
    }
}

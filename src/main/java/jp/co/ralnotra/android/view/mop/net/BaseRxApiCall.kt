package jp.co.ralnotra.android.view.mop.net

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

abstract class BaseRxApiCall<T : BaseDataResponse>() : RxApiCall()
{
	abstract fun makeApiCall(): Single<T>;

	fun apiCallWithCheck():Single<T> {
		// Throwing inside doOnSuccess turns the Single into an error carrying the server message.
		return makeApiCall().doOnSuccess {
			// a missing code from the server is not treated as a failure
			if(it.code != null && it.code != "success"){
				throw Error(it.message)
			}
		}.subscribeOn(Schedulers.io())
	}


}

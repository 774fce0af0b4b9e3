/*
 * Throttles clicks on a view by feeding them into an RxJava Observable with throttleFirst. Only
 * the first click in each window runs the callback, on the main thread. The three overloads differ
 * only in the callback type, and each replaces the view's existing click listener.
 */
package jp.co.ralnotra.android.util

import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class DebounceHelper {

    companion object {

        /**
         * Defaults to 500 ms. With clicks at 0, 200 and 600 ms, the action runs at 0 and 600, and
         * the click at 200 falls inside the first window.
         */
        fun click(view: View, debounce: Long = 500, action: () -> Unit) {
            Observable.create<View> { emitter -> view?.setOnClickListener { emitter.onNext(it) } }
                .throttleFirst(debounce, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action() }
        }

        fun click(view: View, debounce: Long, runnable: Runnable) {
            Observable.create<View> { emitter -> view?.setOnClickListener { emitter.onNext(it) } }
                .throttleFirst(debounce, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { runnable.run() }
        }

        /**
         * The listener receives the clicked view emitted by the Observable.
         */
        fun click(view: View, debounce: Long, listener: View.OnClickListener) {
            Observable.create<View> { emitter -> view?.setOnClickListener { emitter.onNext(it) } }
                .throttleFirst(debounce, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { listener.onClick(it) }
        }
    }
}

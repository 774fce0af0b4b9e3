package jp.co.ralnotra.android.overflow.view.store

import android.content.Intent
import jp.co.ralnotra.android.main.MyApplication

/** An intent for one of this app's own screens, named by its action: it resolves inside the app only. */
class ApiIntent(action: String) : Intent(action) {
    init {
        setPackage(MyApplication.getContext().packageName)
    }
}

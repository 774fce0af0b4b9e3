/*
 * Shows the d point linking success dialog with the DocomoResp that DPointActivity passes as a
 * parcel. resp stays null when the extra is absent and is passed on as null.
 */
package jp.co.ralnotra.android.view.dpoint

import android.os.Bundle

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.KBaseActivity

class DPointSetActivity : KBaseActivity() {

    private var resp: DPointActivity.DocomoResp? = null

    companion object {
        const val EX_DATA = "result_data"
    }

    override fun layoutId(): Int {
        return R.layout.activity_dpoint
    }

    override fun init(savedInstanceState: Bundle?) {
        resp = intent.getParcelableExtra(EX_DATA)
        DPointSetSuccessFragment.newInstance(resp).showDialog(this)
    }

}

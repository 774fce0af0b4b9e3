/*
 * Runs the d point linking screen. The view model fetches a callback URL through MopApi, parses
 * the JSON body with Gson into DocomoResp, and posts loading, success or error states to
 * authResult. The activity observes those states and, on success, stores the card id in
 * DPointCardManager and starts a PointCardJob registration. The job's outcome returns as a
 * PointCardNumberUpdateEvent over EventBus. On registSuccess the last DocomoResp goes as a parcel
 * to DPointSetActivity and this screen closes, while an error shows an alert whose OK button
 * finishes the activity.
 */
package jp.co.ralnotra.android.view.dpoint

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.ContextThemeWrapper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.norvenor.common.utils.SimpleVMProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.event.pointcard.PointCardNumberUpdateEvent
import jp.co.ralnotra.android.job.PointCardJob
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.network.mop.MopApi
import jp.co.ralnotra.android.network.pointcard.DPointCardManager
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.KBaseActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.HttpException

/**
 * D点利用連携 メイン画面
 */
class DPointActivity : KBaseActivity() {

    companion object {

        const val API_A = "/oauth/auth"
        const val API_B = "/oauth/callback"

        /**
         * Starts this screen from the application context, which is not an activity, so
         * FLAG_ACTIVITY_NEW_TASK is needed. If getContext returns null, nothing is started.
         */
        fun connectDPoint() {
            val context = MyApplication.getContext()
            val intent = Intent(context, DPointActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }

    class DPointVM : ViewModel() {
        val authResult = MutableLiveData<LoadEvent<DocomoResp>>()

        fun processCallback(url: String) {
            // Posts a loading state before the request runs, so the observer shows progress first.
            authResult.postValue(LoadEvent(true))
            MopApi.service
                .getResponse(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { json -> Gson().fromJson(json, DocomoResp::class.java) }
                .subscribe(
                    {
                        authResult.postValue(LoadEvent(success = true, data = it))
                    }, {
                        // A failure keeps the HTTP status and any parsed error body, and the
                        // body's errorMessage is preferred over the throwable's message. Example:
                        // a 401 with body {"errorMessage":"x"} posts errorCode 401, errorMsg x and
                        // the parsed body as data.
                        val code = extractErrorCode(it)
                        val data = extractErrorData(it)
                        val msg = data?.errorMessage ?: it.message
                        authResult.postValue(LoadEvent(errorCode = code, errorMsg = msg, data = data))
                    })
        }

        /**
         * Returns the status of a Retrofit HttpException and 0 for any other failure, such as a
         * network or parse error. The activity shows 0 as a system error.
         */
        private fun extractErrorCode(error: Throwable?): Int {
            if (error != null && error is HttpException) {
                return error.code()
            }
            return 0
        }

        /**
         * Parses the HTTP error body as DocomoResp. Returns null for non-HTTP errors, a missing
         * body or a parse failure.
         */
        private fun extractErrorData(error: Throwable?): DocomoResp? {
            if (error != null && error is HttpException) {
                val msg = error.response()?.errorBody()?.string()
                try {
                    return Gson().fromJson(msg, DocomoResp::class.java)
                } catch (t: Exception) {
                }
            }
            return null
        }
    }

    /**
     * Parcelable so it can travel in an Intent extra. The Parcel constructor must read fields in
     * exactly the order writeToParcel writes them, or values land in the wrong fields.
     */
    data class DocomoResp(
            val isSuccess: Boolean,
            val dpointCardId: String?,
            val errorMessage: String?,
            val errorDetail: String?,
            val resultCode: Int,
            val nonce: String?
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
                parcel.readByte() != 0.toByte(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The boolean is stored as a byte, 1 for true, and read back as true for any nonzero
            // byte.
            parcel.writeByte(if (isSuccess) 1 else 0)
            parcel.writeString(dpointCardId)
            parcel.writeString(errorMessage)
            parcel.writeString(errorDetail)
            parcel.writeInt(resultCode)
            parcel.writeString(nonce)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DocomoResp> {
            override fun createFromParcel(parcel: Parcel): DocomoResp {
                return DocomoResp(parcel)
            }

            override fun newArray(size: Int): Array<DocomoResp?> {
                return arrayOfNulls(size)
            }
        }
    }

    private var vm: DPointVM? = null

    /**
     * Only registSuccess moves the flow on. Any other event id just hides progress and leaves the
     * screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPointCardNumberUpdateEvent(event: PointCardNumberUpdateEvent) {
        webFragment?.hideProgress()
        if (event.eventId == PointCardNumberUpdateEvent.EventId.registSuccess) {
            // Takes the data from the value authResult last held, which is the successful auth
            // result that started the registration job.
            val data= vm?.authResult?.value?.data

            val intent = Intent(this@DPointActivity, DPointSetActivity::class.java)
            // This key must match DPointSetActivity.EX_DATA.
            intent.putExtra("result_data", data)
            // A negative request code means no result comes back, which fits finishing this
            // activity right after.
            this@DPointActivity.startActivityForResult(intent, -1)
            
            this@DPointActivity.finish()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_dpoint
    }

    override fun init(savedInstanceState: Bundle?) {
        vm = SimpleVMProvider(this)
            .get(DPointVM::class.java)

        vm?.authResult?.observe(this, Observer {
            if (it.loading) {
                webFragment?.showProgress()
                return@Observer
            }

            if (!it.loading) {
                webFragment?.hideProgress()
            }
            val data = it.data
            // A success needs both a delivered result and the server's isSuccess flag. Progress
            // stays visible until the registration event arrives.
            if (it.success && data != null && data.isSuccess) {
                // success
                DPointCardManager.getInstance().setCardNumber(data.dpointCardId)
                webFragment?.showProgress()
                PointCardJob.registDPointCardNumber(PointCardJob.TAG)
                return@Observer
            } else if (it.errorCode == 0) {
                // system error
                showAlertDialog(resources.getString(R.string.title_dpoint_alert), it.errorMsg)
            } else if (it.errorCode == 400) {
                // common error
                showAlertDialog("", resources.getString(R.string.dpoint_error_x, it.errorCode))
            } else if (it.errorCode == 401) {
                // other error
                var msg = ""
                // For 401, the Japanese UI shows the coded string, for example dpoint_error_x
                // formatted with 401. Other languages show the server's errorMessage, or an empty
                // message if it has none.
                if (LanguageManager.isJp()) {
                    msg = resources.getString(R.string.dpoint_error_x, it.errorCode)
                } else {
                    msg = data?.errorMessage ?: ""
                }
                showAlertDialog(resources.getString(R.string.title_dpoint_alert), msg)
            } else {
                // unknown error
                showAlertDialog(resources.getString(R.string.title_dpoint_alert), resources.getString(R.string.dpoint_error_x, it.errorCode))
            }
        })
        // webFragment is null until this line, so any earlier progress calls are skipped by the
        // safe calls.
        webFragment = DPointWebFragment()
        webFragment?.showDialog(this)
    }

    private var webFragment: DPointWebFragment? = null

    /**
     * The title area is hidden when the title is blank, as in the 400 case. A null content becomes
     * an empty string.
     */
    fun showAlertDialog(title: String?, content: String?) {
        val builder = MaterialDialog.Builder(ContextThemeWrapper(this, R.style.MaterialDialog_Cust))
        if (!title.isNullOrBlank()) {
            builder.title(title)
        }
        builder.content(content ?: "")
        builder.positiveText(getString(R.string.common_ok))

        val dialog = ErrorDialog(builder)
        dialog.hideTitleFrame(title.isNullOrBlank())
        dialog.show()
        // Pressing OK dismisses the dialog and finishes this activity, so every error ends the
        // linking flow.
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener {
            dialog.dismiss()
            finish()
        }
    }

}

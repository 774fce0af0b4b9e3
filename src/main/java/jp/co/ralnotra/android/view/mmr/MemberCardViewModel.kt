/*
 * Fetches a verification token and exposes it, along with a QR code state, through LiveData.
 * loadQRCode clears the stored expiry and cancels the timer, then on success posts NORMAL and the
 * token before startExpiryCheck schedules a delayed TIMEOUT. On failure it posts ERROR.
 * checkExpiry restarts that timer from the stored expiry, and onCleared cancels it.
 * createQrcodeBitmap does not touch this state.
 */
package jp.co.ralnotra.android.view.mmr

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import jp.co.ralnotra.android.network.newvmob.repositorys.ConsumerRepository
import jp.co.ralnotra.android.wmop.network.Results
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MemberCardViewModel : ViewModel() {

    /**
     * Holds the single pending timeout job, which is replaced whenever a new delay is scheduled.
     */
    private var expiryCheckJob: Job? = null
    
    /**
     * Token有効期日時間 / Token Expiry Date Time (Epoch Milliseconds)
     */
    private var expiryTime: Long = 0L

    /**
     * The annotation is kept only in source, and its companion holds the Int values posted to
     * qrCodeState.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class QRCodeState {
        companion object {
            const val NORMAL = 0
            const val TIMEOUT = 1
            const val ERROR = 2
        }
    }
    val verificationTokenData = MutableLiveData<String>()

    /**
     * QRコード状態を表すLiveData / LiveData representing QR code state
     */
    val qrCodeState = MutableLiveData<Int>()

    /**
     * 現在時間をゲットする / Get Current Time
     */
    private fun getCurrentTimeInTokyo(): Long {
        // Converting to an Instant drops the zone, so the result is the same epoch milliseconds
        // whichever zone is named.
        return ZonedDateTime.now(ZoneId.of("Asia/Tokyo")).toInstant().toEpochMilli()
    }

    /**
     * 有効期日をパースする / Parse Expiry Date String to Epoch Milliseconds
     * @param expiryDateStr interpretation in ISO 8601
     * @return parsedTime interpretation in milliseconds
     */
    private fun parseExpiryDate(expiryDateStr: String): Long {
        // Instant.parse needs an ISO 8601 instant with a zone designator such as a trailing Z. Any
        // other text falls into the catch and gets one minute from now.
        return try {
            // デフォルトは現在時間の１分後 / Use "now + 1 min" as default value
            val parsedTime = Instant.parse(expiryDateStr).toEpochMilli()
            
            parsedTime
        } catch (e: Exception) {
            getCurrentTimeInTokyo() + 60 * 1000
        }
    }

    private fun startExpiryCheck(expiryDateStr: String) {
        expiryTime = parseExpiryDate(expiryDateStr)

        // For example, an expiry 10,000 ms after now gives a remainingTime of 10000, so the job
        // waits ten seconds before posting TIMEOUT.
        val remainingTime = expiryTime - getCurrentTimeInTokyo()

        // An expiry already in the past posts TIMEOUT at once and starts no job.
        if (remainingTime <= 0) {
            qrCodeState.postValue(QRCodeState.TIMEOUT)
            return
        }
        
        expiryCheckJob = viewModelScope.launch {
            delay(remainingTime)
            qrCodeState.postValue(QRCodeState.TIMEOUT)
        }
    }

    fun checkExpiry() {
        // Zero means no token has been stored yet or a reload is under way, so nothing is
        // scheduled.
        if (expiryTime <= 0) return

        val remainingTime = expiryTime - getCurrentTimeInTokyo()
        
        // 期限切れ / Token is expired
        if (remainingTime <= 0) {
            qrCodeState.postValue(QRCodeState.TIMEOUT)
        } else {
            // Cancelling first keeps only one timer alive for the current expiry.
            expiryCheckJob?.cancel()
            expiryCheckJob = viewModelScope.launch {            
                delay(remainingTime)
                qrCodeState.postValue(QRCodeState.TIMEOUT)
            }
        }
    }

    /**
     * QRコードを生成 / Create QRcode from TOKEN
     */
    fun createQrcodeBitmap(url: String?, widthPx: Int, heightPx: Int): Bitmap? {
        // A null url returns null without allocating a bitmap.
        url?.let {
            val bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
            val writer = MultiFormatWriter()
            try {
                // The matrix is requested at the bitmap's exact size, so the loops below map it
                // one to one. For example, 300 by 300 means 90,000 setPixel calls.
                val matrix = writer.encode(it, BarcodeFormat.QR_CODE, widthPx, heightPx)
                for (x in 0 until widthPx) {
                    for (y in 0 until heightPx) {
                        bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }
                return bitmap
            } catch (e: WriterException) {
                // エラーの場合にnullを返すなど、呼び出し元でハンドリング
                return null
            }
        }
        return null
    }

    /**
     * サーバから新しい有効トークンを取得 / Fetch valid Token from Server
     */
    fun loadQRCode() {
        // Clearing the expiry makes checkExpiry do nothing until the new token's expiry is stored.
        expiryTime = 0L
        expiryCheckJob?.cancel()
        viewModelScope.launch {
            when (val result = ConsumerRepository.getConsumersVerificationToken(true)) {
                is Results.Success -> {
                    qrCodeState.postValue(QRCodeState.NORMAL)
                    verificationTokenData.postValue(result.data.verificationToken)
                    startExpiryCheck(result.data.expiryDate)
                }
                is Results.Failure -> {
                    qrCodeState.postValue(QRCodeState.ERROR)
                }
            }
        }    
    }

    override fun onCleared() {
        super.onCleared()
        expiryCheckJob?.cancel()
    }
}

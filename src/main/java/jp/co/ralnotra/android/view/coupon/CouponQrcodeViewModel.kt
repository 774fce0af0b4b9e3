/*
 * Backs a coupon QR screen. On creation it asks the SDK for the customer's cross references and
 * publishes the external ID through customerExternalId, with loadingEvent posted true before the
 * request and false in every callback path. Redeemed coupons are read from the local database,
 * optionally narrowed by merged ID, and posted to redeemedCouponList. QR bitmaps are built on
 * demand from any string the caller passes in.
 */
package jp.co.ralnotra.android.view.coupon

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.crossreference.CrossReferencesManager
import co.braviria.sdk.crossreference.model.CrossReference
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.model.CouponRedeemed
import jp.co.ralnotra.android.view.mop.base.BaseViewModel

class CouponQrcodeViewModel : BaseViewModel() {

    val redeemedCouponList = MutableLiveData<List<CouponRedeemed>>()
    val customerExternalId = MutableLiveData<String>()

    init {
        fetchCrossReferences()
    }

    private fun getCrossReferenceFailed() {
        loadingEvent.postValue(LoadingEvent(false, false))
    }

    fun createQrcodeBitmap(url: String?, widthPx: Int, heightPx: Int): Bitmap? {
        return if (url == null) {
            null
        } else {
            // The encoder is asked for the same width and height, so each matrix cell maps to
            // exactly one pixel; for example, 300×300 means 90,000 setPixel calls.
            val bmp: Bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
            val writer = MultiFormatWriter()
            try {
                val result = writer.encode(
                    url,
                    BarcodeFormat.QR_CODE,
                    widthPx,
                    heightPx
                )
                for (x in 0 until widthPx) {
                    for (y in 0 until heightPx) {
                        bmp.setPixel(x, y, if (result.get(x, y)) Color.BLACK else Color.WHITE)
                    }
                }
                bmp
            } catch (exp: WriterException) {
                null
            }
        }
    }

    fun fetchCrossReferences() {
        loadingEvent.postValue(LoadingEvent(true))
        CrossReferencesManager.getCrossReferences(CrossReference.Type.VMOB_EXT_ID, object :
            VMob.ResultCallback<List<CrossReference>> {
            override fun onSuccess(crossReferences: List<CrossReference>?) {
                loadingEvent.postValue(LoadingEvent(false))
                if (!crossReferences.isNullOrEmpty()) {
                    // Only the first entry of the requested type is used; if none matches, nothing
                    // is posted and customerExternalId keeps its earlier value.
                    val uuid = crossReferences.firstOrNull { it.type == CrossReference.Type.VMOB_EXT_ID }
                    if (uuid != null) {
                        customerExternalId.postValue(uuid.externalId)
                    }
                } else {
                    getCrossReferenceFailed()
                }
            }

            override fun onFailure(exception: VMobException) {
                getCrossReferenceFailed()
            }
        })
    }

    fun setFilteredMergedIds(filteredMergedIds: List<String>?) {
        val allCouponRedeemList = DatabaseManager.load(CouponRedeemed::class.java)
        // A null or empty filter means all stored redeemed coupons are posted unfiltered.
        val resultList = if (filteredMergedIds.isNullOrEmpty()) {
            allCouponRedeemList
        } else {
            allCouponRedeemList!!.filter { filteredMergedIds.contains(it.mergedId) }
        }

        // postValue lets this run off the main thread.
        redeemedCouponList.postValue(resultList)
    }
}

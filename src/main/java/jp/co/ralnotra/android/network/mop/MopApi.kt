/*
 * Holds the app's Retrofit clients in one singleton. cmsApi is built once when the object loads,
 * with a 3-second OkHttp client against the CMS base URL. service creates its ApiService on first
 * access with a 30-second client and keeps it until reset clears it. Both register the scalars
 * converter before Gson, so String results stay raw text.
 */
package jp.co.ralnotra.android.network.mop

import io.reactivex.Observable

import jp.co.ralnotra.android.model.AnnouncementList
import jp.co.ralnotra.android.model.HomeBanners
import jp.co.ralnotra.android.model.mds.EstimatedDeliveryTime
import jp.co.ralnotra.android.model.mmr.PromotionBannerResp
import jp.co.ralnotra.android.model.valuedlunch.ValuedLunchConfig
import jp.co.ralnotra.android.network.common.ContentsManager

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

object MopApi {

    private var mService: ApiService? = null
    private var retrofit: Retrofit? = null

    /**
     * Built eagerly, so the object's first use also builds this client; ContentsManager.cmsUrl is
     * given the public site URL and its result becomes the base URL.
     */
    val cmsApi: CmsApi = Retrofit.Builder()
        .baseUrl(ContentsManager.cmsUrl("https://www.ralnotra.co.jp/"))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(ApiConfig().configOkHttp(timeOut = 3))
        .build()
        .create(CmsApi::class.java)


    private val rMMobileRetrofit: Retrofit?
        get() {
            if (retrofit == null) {
                val retrofit2 = Retrofit.Builder()
                    .baseUrl("https://www.ralnotra.co.jp/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(ApiConfig().configOkHttp(timeOut = 30))
                    .build()
                return retrofit2
            }
            return retrofit
    }

    val service: ApiService
        get() {
            // Created only when mService is null, so later accesses reuse the same ApiService
            // until reset.
            if (mService == null) {
                mService =
                    rMMobileRetrofit!!.create(ApiService::class.java)
            }
            return mService!!
    }

    /**
     * Clearing mService makes the next service access build a new Retrofit and OkHttp client from
     * a new ApiConfig.
     */
    fun reset() {
        mService = null
        retrofit = null
    }

    interface CmsApi {
        @GET("api/v1/announcements.json")
        fun getAnnouncementList(): Observable<AnnouncementList>

        @GET("api/v1/mds_announments.json")
        fun getMDSAnnouncementList(): Observable<AnnouncementList>

        @GET("api/v1/jma_home_banners.json")
        suspend fun getHomeBanners(): HomeBanners

        /**
         * The leading slash makes this path resolve from the host root, ignoring any path in the
         * CMS base URL.
         */
        @GET("/mds/estimated-delivery-time.json")
        fun getEstimatedDeliveryTime(): Observable<List<EstimatedDeliveryTime>>

        @GET
        suspend fun getMmrPromotionBanner(@Url url:String): Response<PromotionBannerResp>

        @GET("api/v1/campaigns/{config_file}")
        fun getValueLaunchActivityConfig(@Path("config_file") configFile: String):  Observable<ValuedLunchConfig>
    }
}

/*
 * Sends the home screen's news banners to a remote ranking endpoint and reorders the list by the
 * ranks it returns. rankHomeBanners turns each News into a BannerRankObj carrying its current
 * 1-based position. fetch posts those entries, together with the user's external id and the device
 * id, through a lazily built Retrofit service. intersectHomeBanners then maps the ranked ids back
 * to News. An empty list, a failed call or a missing answer leaves the caller with the list in its
 * original order.
 */
package jp.co.ralnotra.android.network

import co.braviria.sdk.util.Utils
import jp.co.ralnotra.android.main.SecretKeys
import jp.co.ralnotra.android.model.News
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

object DynamicBannerApiClient {

    /** The setting that points the ranking call at another host: its value stands for the URL's scheme and host. */
    const val ROOT_PROPERTY = "banner.root"

    private val baseUrl = "https://banner-ranking.example/api/v1/banners/rank".let { url ->
        System.getProperty(ROOT_PROPERTY)?.let { url.replaceFirst(Regex("^https?://[^/]+"), it) } ?: url
    }

    private val service: DynamicBannerService by lazy {
        getJsonService(DynamicBannerService::class.java, "$baseUrl/")
    }

    interface DynamicBannerService {
        @POST
        suspend fun rankHomeBanners(
            @Url url: String = baseUrl,
            @Body bannersRankInput: BannersRankInput
        ): RankedBanners
    }

    /**
     * Adds the language and API key headers to every request this client sends.
     */
    private val headerInterceptor = Interceptor { chain ->
        val requestBuilder = chain.request().newBuilder()
            .addHeader("Accept-Language", "ja")
            .addHeader("x-api-key", SecretKeys.secretSauceApiKey)

        val request = requestBuilder.build()
        chain.proceed(request)
    }

    private fun getClient(): OkHttpClient {
        val client = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC
        // Logging is added before the header interceptor, so it sees each request before these
        // headers are attached; the connect timeout is the only OkHttp default that is changed.
        client
            .addInterceptor(logging)
            .connectTimeout(10L, TimeUnit.SECONDS)
        client.addInterceptor(headerInterceptor)

        return client.build()
    }

    private fun <S> getJsonService(serviceClass: Class<S>, baseUrl: String) = Retrofit.Builder()
        .client(getClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(baseUrl)
        .build().create(serviceClass)

    /**
     * Runs on the main dispatcher, so onCompletion is called on the main thread; only the external
     * id lookup moves to IO. Any exception from that lookup, the request or parsing is logged and
     * reported as null.
     */
    private fun fetch(storeId: String = "", rankObjs: List<BannerRankObj>, onCompletion: (List<RankedBanner>?) -> Unit) {
        MainScope().launch {
            try {
                val externalId = withContext(Dispatchers.IO) {
                    AuthenticationManager.getExternalId()
                }
                val bannersRankInput = BannersRankInput(
                    externalId = externalId,
                    deviceId = Utils.getDeviceId(),
                    restaurantId = storeId,
                    banners = rankObjs
                )
                val result = service.rankHomeBanners(bannersRankInput = bannersRankInput)
                result.rankedBanners?.let {
                    // Banners without a rank (or ranked 0) are dropped
                    onCompletion(it.filter { (it.rank ?: 0) != 0 })
                } ?: run {
                    // A response without a rankedBanners list is reported as null, just like a
                    // failure, so the caller keeps its own order.
                    Logger.error("DynamicBannerApiClient", "rankHomeBanners: result is null")
                    onCompletion(null)
                }
            }
            catch(e: Exception) {
                Logger.error("DynamicBannerApiClient", "rankHomeBanners: $e")
                onCompletion(null)
            }
        }
    }

    /**
     * Builds the result in the order of rankedBanners, taking for each id the first News whose id
     * matches. News the server left out are dropped, and ids that match no News are skipped.
     */
    private fun intersectHomeBanners(news: List<News>, rankedBanners: List<RankedBanner>?): List<News> {
        if (rankedBanners == null || rankedBanners.isEmpty()) {
            return news
        }

        val resultList = mutableListOf<News>()
        for (banner in rankedBanners) {
            news.firstOrNull { it.id.toString() == banner.id }?.let {
                resultList.add(it)
            }
        }

        return resultList
    }

    fun rankHomeBanners(news: List<News>, convertResult: (List<News>) -> Unit) {
        if (news.isEmpty()) {
            convertResult(news)
            return
        }

        // Positions are 1-based, so the third item in news is sent with currentRank 3.
        val bannerRankObjs = news.mapIndexed { index: Int, iterator: News ->
            BannerRankObj(
                id = iterator.id.toString(),
                category = iterator.category,
                subcategory = iterator.subCategory,
                currentRank = index + 1
            )
        }
        // Sorts ascending by rank before matching, so rank 1 comes first; fetch has already
        // removed entries with a zero or null rank.
        fetch(rankObjs = bannerRankObjs) { rankedBanners ->
            val sortedRankedBanners = rankedBanners?.sortedBy { it.rank ?: 0 }
            val resultList = intersectHomeBanners(news, sortedRankedBanners)
            convertResult(resultList)
        }
    }
}

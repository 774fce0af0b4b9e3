/*
 * Backs the home screen by loading announcements, news with home banners, recommended products and
 * in-app messages, and exposing each result through a LiveData field that the view observes.
 * Network and database work runs on RxJava io schedulers or the IO dispatcher, and results are
 * handed back with postValue, so they can be delivered from any thread. News loading fans out
 * three ways: stores referenced by the news are saved; CMS banners are filtered by the user's tags
 * and merged with the news before ranking; and the stored news is replaced to detect changes. The
 * coroutine scope and the message polling subscription are both released in onCleared.
 */
package jp.co.ralnotra.android.view.home

import android.annotation.SuppressLint
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import jp.co.ralnotra.android.cache.AppMessage
import jp.co.ralnotra.android.cache.SpCache
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.job.NewsJob
import jp.co.ralnotra.android.job.SettingJob
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.AnnouncementList
import jp.co.ralnotra.android.model.JMAHomeBanner
import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.model.MenuCollectionGroup
import jp.co.ralnotra.android.model.News
import jp.co.ralnotra.android.model.Notification
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.model.Store
import jp.co.ralnotra.android.model.checkRank
import jp.co.ralnotra.android.model.snackTimeNeverLeads
import jp.co.ralnotra.android.model.toNews
import jp.co.ralnotra.android.network.DynamicBannerApiClient
import jp.co.ralnotra.android.network.common.ApiResultCallback
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.mop.MopApi
import jp.co.ralnotra.android.overflow.network.repositorys.TagRepository
import jp.co.ralnotra.android.util.FirebaseManager
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.menu.MenuManger
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.commons.DateFormat
import jp.co.ralnotra.android.view.mop.utils.Utils
import jp.co.ralnotra.android.wmop.model.proto.McdTag
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel : BaseApiViewModel() {
    private val viewModelJob = SupervisorJob()
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others; Main.immediate
     * runs a launched block at once when the caller is already on the main thread.
     */
    private val homeViewScope = CoroutineScope(viewModelJob + Dispatchers.Main.immediate)
    /**
     * Number of leading news items marked as personalized; with 3, the items at positions 0, 1 and
     * 2 are flagged and the rest are not.
     */
    val PERSONALIZE_INDEX_RANGE = 3
    val news = MutableLiveData<List<News>>()
    val recommendProduct = MutableLiveData<List<ProductMenu>>()
    val recommendProductGroup = MutableLiveData<MenuCollectionGroup>()
    val lastOrderItem = MutableLiveData<OrderItem>()
    val announcementList = MutableLiveData<LoadEvent<AnnouncementList?>>()
    /**
     * Holds the polling subscription created by initPollForFetchMessage so that stopFetchMessage
     * and onCleared can dispose it.
     */
    private var fetchMessageDisposable: Disposable? = null
    val appMessage = MutableLiveData<AppMessage?>()

    /**
     * Serves the cached announcement list only when the caller says the cache is fresh and a
     * cached copy exists. Otherwise it fetches from the CMS, stores the response under the same
     * key with its updateDate, and posts it. On error, a LoadEvent carrying only the message is
     * posted.
     */
    @SuppressLint("CheckResult")
    fun getAnnouncementList(isCacheFresh: Boolean) {
        val cache = SpCache.getCache("announce_cache", AnnouncementList::class.java)
        if (isCacheFresh && cache != null) {
            announcementList.postValue(LoadEvent(success = true, data = cache))
            return
        }

        val observable = MopApi.cmsApi
            .getAnnouncementList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe({ announcements: AnnouncementList? ->
            SpCache.saveCache(
                "announce_cache",
                announcements?.updateDate,
                announcements
            )
            announcementList.postValue(LoadEvent(success = true, data = announcements))
        }
        ) { t: Throwable ->
            announcementList.postValue(
                LoadEvent(errorMsg = t.message)
            )
        }
    }

    fun getAppMessage_2() {
        // Both branches post the callback value, so a null result clears any previous message for
        // observers.
        FirebaseManager.fetchAppMessage {
            if (it == null) {
                appMessage.postValue(null)
            } else {
                appMessage.postValue(it)
            }
        }
    }

    /**
     * Fetches news, then runs three independent steps on the same list: saving referenced stores,
     * building and ranking the banner list, and replacing the stored news to detect updates. On
     * failure, news is posted as null.
     */
    fun getNews(contents: String? = null) {
        ContentsManager.getNews(null, object : ApiResultCallback<List<News>> {
            @SuppressLint("CheckResult")
            override fun onSuccess(news: List<News>) {
                val stores = HashMap<Int?, Store?>()
                // serial counts every item, so the personalize flag depends only on position in
                // the response order.
                var serial = 0
                for (n in news) {
                    //personalize rank
                    n.isPersonalize = serial < PERSONALIZE_INDEX_RANGE
                    //ストアを保存する
                    if (n.closestStore != null) {
                        // The first store seen for an id wins; a news item's closestStore is
                        // checked before its stores list, and earlier items are checked before
                        // later ones.
                        val store = n.closestStore
                        if (!stores.containsKey(store.id)) {
                            stores[store.id] = store
                        }
                    }
                    if (n.stores != null) {
                        for (store in n.stores) {
                            if (!stores.containsKey(store.id)) {
                                stores[store.id] = store
                            }
                        }
                    }
                    serial++
                }
                val values = stores.values
                // Skips the database write when no news item referenced a store.
                if (!values.isEmpty()) {
                    DatabaseManager.save(Store::class.java, ArrayList(stores.values))
                }

                homeViewScope.launch {
                    // Banners come back as null when the CMS call or the tag lookup throws, in
                    // which case only the filtered news is ranked.
                    val jmaBanners = withContext(Dispatchers.IO) {
                        getCMSHomeBanners()
                    }
                    val homeBannersFilter = withContext(Dispatchers.IO) {
                        // Keeps items for which isExcludeByUser returns true, which drops news
                        // whose link lists an exclude tag held by the user.
                        news.filterTo(ArrayList()) { isExcludeByUser(it) }
                    }
                    jmaBanners?.let {
                        val adaptedBanners = it.mapTo(ArrayList(it.size)) { banner ->
                            banner.toNews()
                        }
                        homeBannersFilter.addAll(adaptedBanners)
                    }
                    // Orders highest weight first; for example, weights 1, 5, 3 become 5, 3, 1
                    // before ranking.
                    if (homeBannersFilter.size > 1) homeBannersFilter.sortByDescending { it.weight }
                    DynamicBannerApiClient.rankHomeBanners(homeBannersFilter) { banners ->
                        this@HomeViewModel.news.postValue(banners)
                    }
                }

                val observable: Observable<Boolean?> = Observable
                    .just(news)
                    .observeOn(Schedulers.io())
                    .map(Function<List<News>, Boolean> { resultList: List<News> ->
                        val orgLists = DatabaseManager.getNewsList()
                        // The old list is read before removeAllAndSave, so checkNewsUpdate
                        // receives the rows as they were before this response.
                        DatabaseManager.removeAllAndSave(News::class.java, resultList)
                        NewsJob.checkNewsUpdate(orgLists, resultList)
                    })
                    .subscribeOn(Schedulers.io())
                observable
                    .subscribe { b: Boolean? ->
                        // Marks notification 0 as shown, when the news changed, before the
                        // notification settings are read back.
                        if (b == true) {
                            val notifications = arrayOfNulls<Notification>(1)
                            notifications[0] = Notification().apply {
                                id = Notification.NotificationId.HOME
                                isShow = true
                            }
                            SettingJob.updateNotification(contents, *notifications)
                        }
                        // Notification settings are read back on every completion, whether or not
                        // the news changed.
                        SettingJob.getNotification(contents)
                    }
            }

            override fun onFailure(ex: Exception) {
                this@HomeViewModel.news.postValue(null)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun getRecommendProducts() {
        // The empty list only starts the chain on the io scheduler; the map ignores it and builds
        // its own result from the database.
        val observable = Observable
            .just<ArrayList<ProductMenu>?>(ArrayList<ProductMenu>())
            .subscribeOn(Schedulers.io())
        val map: Observable<ArrayList<ProductMenu>?> = observable
            .map { result: ArrayList<ProductMenu>? ->
                val recommendList = DatabaseManager.getRecommendProducts()
                val products = ArrayList<ProductMenu>()

                if (recommendList.size > 0) {
                    // Only the first recommendation record is used. Groups are changed in place:
                    // each group's products are narrowed to those that MenuManger.isAvailable
                    // accepts, and a null product list stays null.
                    val collectionGroups = recommendList[0].productGroups()
                    if (collectionGroups != null) {
                        for (group in collectionGroups) {
                            group.products = if (group.products != null) {
                                val list = ArrayList<ProductMenu>()
                                for (product in group.products!!) {
                                    if (MenuManger.isAvailable(product)) list.add(product)
                                }
                                list
                            } else {
                                null
                            }
                        }
                    }
                    if (collectionGroups != null) {
                        val productGroupsList = ArrayList<MenuCollectionGroup>()
                        for (j in collectionGroups.indices) {
                            // A group is kept only if it still has at least one product after
                            // filtering, so a null or empty list drops it.
                            if ((collectionGroups[j].products?.size ?: 0) > 0) {
                                productGroupsList.add(collectionGroups[j])
                            }
                        }
                        val results = productGroupsList.snackTimeNeverLeads()
                        // The first group returned by snackTimeNeverLeads supplies both the
                        // product list and recommendProductGroup; when the result is null or
                        // empty, neither is set and an empty list is emitted.
                        results?.firstOrNull()?.run {
                            this.products?.let { products.addAll(it) }
                            recommendProductGroup.postValue(this)
                        }
                    }
                }
                products
            }
        map
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { products: ArrayList<ProductMenu>? ->
                if (products != null) {
                    // At most four products are posted: with six, the first four are kept; with
                    // three, all are kept.
                    recommendProduct.postValue(
                        if (products.size > 4) products.subList(0, 4) else products
                    )
                }
            }
    }

    /**
     * A banner passes only if three checks hold. The current time must be strictly inside its
     * window. When include tags are given, at least one must match a user tag. No exclude tag may
     * match a user tag. Null or empty tag lists skip their check, so with no user tags, any banner
     * that has include tags is rejected.
     */
    private fun isBannerAvailable(banner: JMAHomeBanner, userTags: List<String>): Boolean {
        val currentTime = Date()
        if (!isWithinTimeRange(banner.startTime, banner.endTime, currentTime)) return false
        if (banner.includeTags?.isNotEmpty() == true) {
            if (banner.includeTags?.firstOrNull { incTag ->
                    userTags.any { userTag -> incTag.contentEquals(userTag) }
                } == null) {
                return false
            }
        }
        if (banner.excludeTags?.isNotEmpty() == true) {
            for (tag in banner.excludeTags!!) {
                if (userTags.any { incTag -> tag.contentEquals(incTag) }) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns false only when the click-through URL has an exclude_tags parameter and one of its
     * comma-separated values equals a user tag. A missing link, an unparseable URL or an absent
     * parameter returns true. For exclude_tags=a,b and user tags [b], the result is false.
     */
    fun isExcludeByUser(news: News): Boolean {
        val link = news.clickThroughUrl
        if (link?.contains("exclude_tags=") == true) {
            val uri = try {
                Uri.parse(news.clickThroughUrl)
            } catch (e: Exception) {
                return true//invalid url
            }
            val tags = uri.getQueryParameter("exclude_tags") ?: return true
            return tags.splitToSequence(",").none {
                UserTagCache.getUserTags().any { incTag -> it.contentEquals(incTag) }
            }
        }
        return true
    }

    /**
     * Both bounds are exclusive, so a current time equal to the start or the end returns false. A
     * missing bound, or one for which Utils.parseDate returns null, also returns false.
     */
    private fun isWithinTimeRange(
        startTimeStr: String?,
        endTimeStr: String?,
        currentTime: Date,
    ): Boolean {
        var result: Boolean
        if (startTimeStr != null && endTimeStr != null) {
            val df = DateFormat.HOME_BANNER_TIME
            val startTime = Utils.parseDate(startTimeStr, df.raw) ?: return false
            val endTime = Utils.parseDate(endTimeStr, df.raw) ?: return false
            result = currentTime.after(startTime) && currentTime.before(endTime)
        } else {
            result = false
        }
        return result
    }

    /**
     * Loads CMS home banners, gathers the user's tags and returns the banners that pass
     * isBannerAvailable; any exception yields null. Logged-out users get an empty tag list.
     * checkRank is run on each banner before filtering, and the map returns the same banner
     * objects.
     */
    @SuppressLint("CheckResult")
    suspend fun getCMSHomeBanners(): List<JMAHomeBanner>? {
        try {
            val cmsBanner = withContext(Dispatchers.IO) {
                MopApi.cmsApi.getHomeBanners()
            }
            val banners = cmsBanner.jmaHomeBanners
            val userTags = mutableListOf<String>()
            if (AuthenticationManager.isLoggedIn()) {
                val request = McdTag.GetUserTagsInput.newBuilder().build()
                val result = TagRepository.getUserTags(request)

                // When the tag lookup fails, the tags cached in MyApplication from an earlier
                // success are used instead; a success replaces that cache.
                if (result is Results.Failure && !MyApplication.userTags.isNullOrEmpty()) {
                    userTags.addAll(MyApplication.userTags)
                }

                if (result is Results.Success) {
                    MyApplication.userTags = result.data.tagCodesList
                    userTags.addAll(result.data.tagCodesList)
                }
            }
            return banners?.map { banner ->
                banner.checkRank()
                banner
            }?.filter {
                isBannerAvailable(banner = it, userTags)
            }
        } catch (ex: Exception) {
            return null
        }
    }

    override fun onCleared() {
        // Disposes polling and cancels viewModelJob, which also cancels any banner coroutine
        // launched by getNews that is still running.
        super.onCleared()
        stopFetchMessage()
        viewModelJob.cancel()
    }

    /**
     * Polls for in-app messages. The interval first emits at 0 minutes, so a fetch runs
     * immediately, then repeats every remote-config number of minutes; a value of zero or less
     * disables polling. For example, 15 gives fetches at 0, 15 and 30 minutes.
     */
    fun initPollForFetchMessage() {
        val remoteConfigFirestoreCacheTime =
            RemoteConfigManager.getInAppNotificationFirestoreCacheTime()
        if (remoteConfigFirestoreCacheTime <= 0) return
        fetchMessageDisposable = Observable.interval(
            0, remoteConfigFirestoreCacheTime, TimeUnit.MINUTES
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                getAppMessage_2()
            }
    }

    fun stopFetchMessage() {
        fetchMessageDisposable?.dispose()
        // Clearing the reference after dispose makes a repeated stop call do nothing.
        fetchMessageDisposable = null
    }

}

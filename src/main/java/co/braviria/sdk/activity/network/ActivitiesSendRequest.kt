/*
 * Describes the POST that uploads a batch of activities to the activity domain's /activities path.
 * It needs an access token and the ACTIVITY authentication type. The list is wrapped in
 * ActivityList so that the body serialises as one object holding an "activities" array.
 */
package co.braviria.sdk.activity.network

import co.braviria.sdk.activity.model.Activity
import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.network.request.OKHttpRequest
import co.braviria.sdk.network.request.UrlFactory
import com.google.gson.annotations.SerializedName
import org.koin.core.component.inject
import java.util.TimeZone

internal class ActivitiesSendRequest(mActivitiesList: List<Activity>) : OKHttpRequest {

    /**
     * Resolved lazily from Koin the first time url() runs, so Koin must be started by then.
     */
    private val urlFactory by inject<UrlFactory>()

    private var activityList = ActivityList(mActivitiesList)

    override fun getAuthenticationTypeNeeded(): RequestAuthenticationType = RequestAuthenticationType.ACTIVITY

    override fun dateTimeFormat(): String {
        // Z is quoted as a literal, so it is correct only because dateTimeTimeZone returns UTC.
        // For example, 14:05 UTC is written as 2024-03-01T14:05:00Z.
        return "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    override fun dateTimeTimeZone(): TimeZone? {
        return TimeZone.getTimeZone("UTC")
    }

    override fun url(): String {
        return urlFactory.buildUrl(
            UrlFactory.Domain.ACTIVITY,
            "/activities",
        )
    }

    override fun shortCode(): String {
        return "AS"
    }

    override fun method(): String {
        return "POST"
    }

    override fun needsAccessToken(): Boolean {
        return true
    }

    override fun needsRefreshToken(): Boolean {
        return false
    }

    override fun queryParams(): HashMap<String, Any>? {
        return null
    }

    override fun requestBody(): Any {
        return activityList
    }

    override fun requestBodyType(): Class<*> {
        return ActivityList::class.java
    }

    override fun responseBodyType(): Class<*>? {
        // A null type means no response body is parsed, which matches the Void? that
        // ActivityManager expects.
        return null
    }

    /**
     * The SerializedName annotation makes Gson write {"activities":[...]} rather than using the
     * private field's own name.
     */
    data class ActivityList(
        @SerializedName("activities")
        private val mActivities: List<Activity>
    )
}

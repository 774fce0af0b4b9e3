/*
 * An in-memory mock backend that answers app requests by path with JSON text: payloads are wrapped
 * as {"code":200,"data":...} and failures return fixed error bodies. Tests preload response bodies
 * through the public fields or setters, and the current token picks which canned body many routes
 * return. The token is set through the companion's userToken or the "my/auth" route. Some routes
 * change state: "mmr/optin" extends the token and replaces mmrStateJson, "my/auth" replaces the
 * token, and "my/verify" rewrites userJson. Construct the server before assigning userToken,
 * because a new instance starts with an empty token and does not read the stored value.
 */
package jp.co.ralnotra.android.test

import org.json.JSONObject

/**
 * TestServer class is used as the main data communication tunnel
 * between the mocked server and the test cases
 */
class TestServer {
    /**
     * API Status Codes
     */
    private val error401Json: String = """{"code":401,"message":"Unauthorized"}"""
    private val error404Json: String = """{"code":404,"message":"Not Found"}"""
    private val error500Json: String = """{"code":500,"message":"Internal Server Error"}"""

    /**
     * Response bodies that tests replace before issuing requests; success inserts them verbatim
     * after "data":, so whatever text is stored here is what the caller must parse.
     */
    var couponCollectionsJson: String = "[]"
    var couponCollectionsRewardDetailJson = "[]"
    var emptyCollectionsJson: String = "[]"
    var footerLinksJson: String = "[]"
    var userRewardsJson: String = """{"user_rewards":[]}"""
    var userRewardsForMainJson: String = "{}"
    var userRewardsForCouponUser4Json: String = "{}"
    var userRewardsForCouponUser3Json: String = "{}"
    var userRewardsForRewardDetailJson: String = "{}"
    var loyaltyCardJson: String = "{}"
    var loyaltyCardInstancesJson: String = "[]"
    var maxExchangesPerUserLimitStateJson: String = "{}"
    var mmrStateJson: String = "{}"
    var promotionBannerJson: String = ""
    var promotionBannerOptedInJson: String = ""
    /**
     * Selects canned responses per route. An empty token means logged out for "my", "mmr/optin"
     * and "mmr/user-rewards".
     */
    var token: String = ""
    var userJson: String = "{}"

    /**
     * Makes this instance the target of later userToken assignments; any earlier instance stops
     * receiving them.
     */
    init {
        registerRoutes()
        current = this
    }

    enum class Dataset {
        DATASET1,
        DATASET2,
        DATASET3,
    }

    companion object {
        /**
         * Replaced by every constructor call, so it always refers to the most recently created
         * server.
         */
        private var current: TestServer? = null

        /**
         * Storing a new token also passes it to the most recently created TestServer.
         */
        @JvmStatic
        var userToken = ""
            set(token) {
                // The value is kept even when no server exists yet; the safe call skips forwarding
                // in that case.
                field = token
                current?.token = token
            }
    }

    /**
     * The params of the Maps are used as a request data tunnel
     * between the test app code and the test server
     * We can feed it at app code and fetch it in the test server
     * when needed.
     */
    fun handleRequest(
        method: String = "GET", // Other methods have not been implemented for now.
        path: String,
        params: Map<String, Any?> = emptyMap(),
    ): String {
        // Paths are matched exactly and method is never consulted, so any unknown path, including
        // one with a leading slash, yields the 404 body.
        return when (path) {
            "mmr/promotion" -> {
                // Only a real Boolean counts: an absent key or the string "true" falls back to
                // false and returns the non-opted-in banner.
                val isOptedIn = params["isOptedIn"] as? Boolean ?: false
                if (isOptedIn) success(promotionBannerOptedInJson) else success(
                    promotionBannerJson,
                )
            }

            "mmr/footer" -> success(footerLinksJson)
            "mmr/user-rewards" -> {
                // "user1-optin", the token that "mmr/optin" produces from "user1", still gets 401
                // here. Any token not listed falls through to userRewardsForMainJson.
                when (token) {
                    "", "user1", "user1-optin" -> error401Json
                    "MmrTabErrorEmptyRewardsMap" -> success("[]")
                    "MmrTabErrorUserNotOptedIn" -> error401Json
                    "MmrTabErrorEmptyCollections" -> success("[]")
                    "MmrTabErrorFetchUserRewards" -> error500Json
                    "user3" -> success(userRewardsForCouponUser3Json)
                    "user4" -> success(userRewardsForCouponUser4Json)
                    "detail" -> success(userRewardsForRewardDetailJson)
                    else -> success(userRewardsForMainJson)
                }
            }

            "my" -> {
                if (token.isEmpty()) error401Json else success(userJson)
            }

            "mmr/optin" -> {
                // Opting in needs a non-empty token and mutates two pieces of shared state before
                // answering.
                if (token.isEmpty()) {
                    error401Json
                } else {
                    // Appending changes later lookups: "user1" becomes "user1-optin" and matches
                    // that mmr/state branch. A second opt-in gives "user1-optin-optin", which
                    // reaches the else branch and the opted-in mmrStateJson set below.
                    token += "-optin"
                    mmrStateJson = """
                    {
                        "isOptedIn": true,
                        "points": 0
                    }
                    """
                    // The explicit return leaves handleRequest directly; the result is the same as
                    // yielding the value from the when branch.
                    return success(
                        """
                    {
                        "isOptedIn": true,
                        "points": 0
                    }
                    """,
                    )
                }
            }

            "mmr/state" -> {
                // Listed tokens get fixed bodies that ignore mmrStateJson. Only the else branch
                // reads it, so the updates from opt-in and auth show only for other tokens such as
                // "loggedin". For "user1-optin", cachedExpireAt is computed per request as the
                // current epoch milliseconds plus 10000, i.e. ten seconds ahead.
                when (token) {
                    "MmrTabErrorEmptyRewardsMap" -> success(
                        """
                        {
                            "points": 1000,
                            "isOptedIn": true
                        }
                        """,
                    )

                    "MmrTabErrorUserNotOptedIn" -> success(
                        """
                        {
                            "points": 0,
                            "isOptedIn": false
                        }
                        """,
                    )

                    "MmrTabErrorEmptyCollections" -> success(
                        """
                        {
                            "points": 1000,
                            "isOptedIn": true
                        }
                        """,
                    )

                    "MmrTabErrorFetchUserRewards" -> success(
                        """
                        {
                            "points": 1000,
                            "isOptedIn": true
                        }
                        """,
                    )

                    "MmrTabSortByAvailability" -> success(
                        """
                        {
                            "isOptedIn": false,
                            "points": 0
                        }
                        """,
                    )

                    "user1-optin-failure" -> {
                        // This token is never produced by "mmr/optin", which only appends
                        // "-optin"; tests reach it by assigning userToken directly.
                        error500Json
                    }

                    "user1-optin" -> success(
                        """
                        {
                            "isOptedIn": true,
                            "points": 0,
                            "cachedExpireAt": ${System.currentTimeMillis() + 10000}
                        }
                        """,
                    )

                    "user3" -> success(
                        """
                        {
                            "isOptedIn": true,
                            "points": 10,
                            "expiryDate": 1708476700,
                            "expiryPoints": 100
                        }
                        """,
                    )

                    "rdpBeforeExchange" -> success(
                        """
                        {
                            "isOptedIn": true,
                            "points": 1000
                        }
                        """,
                    )

                    "rdpAfterExchanged" -> success(
                        """
                        {
                            "isOptedIn": true,
                            "points": 600
                        }
                        """,
                    )

                    "userMMRMain" -> success(
                        """
                        {
                            "isOptedIn": true,
                            "points": 1000,
                            "expiryDate": 1746028799,
                            "expiryPoints": 100
                        }
                        """,
                    )

                    "user1" -> success(
                        """
                        {
                            "isOptedIn": false,
                            "points": 0
                        }
                        """,
                    )

                    "user2" -> success(
                        """
                        {
                            "isOptedIn": true,
                            "points": 1000,
                            "expiryDate": 1746028799,
                            "expiryPoints": 100
                        }
                        """,
                    )

                    "user4" -> success(
                        """
                        {
                            "isOptedIn": true,
                            "points": 1000
                        }
                        """,
                    )

                    else -> success(mmrStateJson)
                }
            }

            "mmr/reward-states-for-user" -> {
                // A missing or non-String reward_id returns the 401 body from handleRequest at
                // once.
                val rewardId = (params["reward_id"] as? String) ?: return error401Json
                // Unparseable limit-state text becomes null, so the response below falls back to
                // "{}".
                val json = parseJson(maxExchangesPerUserLimitStateJson)
                // The stored object is keyed by reward id. For {"42":{"limit":1}} and reward_id
                // "42" the data is {"limit":1}, and any other id gives {}.
                success(json?.optJSONObject(rewardId)?.toString() ?: "{}")
            }

            "my/auth" -> {
                (params["token"] as? String)?.let { newToken ->
                    token = newToken
                    // Only these two token values reset the MMR state: "loggedin" to not opted in
                    // with 0 points, "loggedin-mmr" to opted in with 1000. Other tokens leave
                    // mmrStateJson as it was.
                    if (newToken == "loggedin") {
                        mmrStateJson = """
                            {
                                "isOptedIn": false,
                                "points": 0
                            }
                            """
                    } else if (newToken == "loggedin-mmr") {
                        mmrStateJson = """
                            {
                                "isOptedIn": true,
                                "points": 1000
                            }
                            """
                    }
                } ?: run {
                    // A missing or non-String token param still logs in, with the token "1".
                    token = "1"
                }
                // The user body is returned unchanged whichever token was stored.
                success(userJson)
            }

            "mmr/loyaltyCard" -> {
                success(loyaltyCardJson)
            }

            "mmr/loyaltyCard/instances" -> {
                (params["cardId"] as? String) ?: return error401Json
                // cardId is only checked for presence; every card id gets the same instances list.
                success(loyaltyCardInstancesJson)
            }

            "mmr/collections" -> {
                when (token) {
                    "MmrTabErrorEmptyRewardsMap" -> error500Json
                    "MmrTabErrorEmptyCollections" -> success(emptyCollectionsJson)
                    "user2", "detail" -> success(couponCollectionsRewardDetailJson)
                    "MmrTabSortByAvailability" -> { // Set item 5 to exhausted
                        // This is a plain text replacement of every occurrence. It only hits
                        // bodies written exactly as "id": 5, with one space, so "id":5, is left
                        // unchanged and no item is marked exhausted.
                        success(
                            couponCollectionsJson.replace(
                                "\"id\": 5,",
                                "\"id\": 5, \"inventory_state\": {\"exhausted\": true},",
                            ),
                        )
                    }

                    else -> success(couponCollectionsJson)
                }
            }

            "my/verify" -> {
                // A user body that is not a JSON object, for example "[]", makes JSONObject throw;
                // parseJson turns that into null, so the route answers 404.
                val json = parseJson(userJson)
                if (json != null) {
                    json.put("isVerified", true)
                    // Storing the flagged copy means later "my" and "my/auth" responses include
                    // isVerified.
                    userJson = json.toString()
                    success(userJson)
                } else {
                    error404Json
                }
            }

            else -> error404Json
        }
    }

    /**
     * The setters below do the same as assigning the matching public field directly.
     */
    fun setUserRewardsForCouponUser3(json: String) {
        userRewardsForCouponUser3Json = json
    }

    fun setUserRewardsForCouponUser4(json: String) {
        userRewardsForCouponUser4Json = json
    }

    fun setUserRewardsForMain(json: String) {
        userRewardsForMainJson = json
    }

    fun setLoyaltyCard(json: String) {
        loyaltyCardJson = json
    }

    fun setLoyaltyCardInstances(json: String) {
        loyaltyCardInstancesJson = json
    }

    fun setMaxExchangesPerUserLimitState(json: String) {
        maxExchangesPerUserLimitStateJson = json
    }

    /**
     * Any parse failure becomes null, and callers treat null as absent data rather than
     * propagating the exception.
     */
    private fun parseJson(json: String): JSONObject? {
        return try {
            JSONObject(json)
        } catch (e: Exception) {
            null
        }
    }

    private fun registerRoutes() { }

    /**
     * The data is spliced in without escaping or checking, so success("[]") yields
     * {"code":200,"data":[]}.
     */
    private fun success(data: String): String {
        return """{"code":200,"data":$data}"""
    }
}

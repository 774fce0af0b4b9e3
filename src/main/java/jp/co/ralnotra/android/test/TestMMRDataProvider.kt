/*
 * Implements IMMRRepository with canned test data instead of real network calls. The screen-data
 * methods (footer links, state, menu, promotion banners, reward limits, user rewards, opt-in) send
 * a method and path to a TestServer, which answers with a JSON envelope of "code", "data" and
 * "message". That reply goes through handleResponseArray or handleResponseObject, which turn it
 * into Results. The other methods return fixed values built in place. The mutable orderStatusMode
 * and orderCallCount are shared by exchangeReward, fetchOrderByOrderCode and fetchUserRewardById,
 * so tests call setOrderStatusMode before the order flow to choose a scenario. Constructing an
 * instance also changes the JVM-wide default Locale to Japan.
 */
package jp.co.ralnotra.android.test

import co.braviria.sdk.content.loyaltycard.model.LoyaltyCard
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardExpiringPoints
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardType
import co.braviria.sdk.content.loyaltycard.model.PointsTransaction
import com.google.gson.Gson
import jp.co.ralnotra.android.model.mmr.FooterLink
import jp.co.ralnotra.android.model.mmr.MMRConfigure
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.model.mmr.OptInStatus
import jp.co.ralnotra.android.model.mmr.PromotionBanner
import jp.co.ralnotra.android.network.newvmob.model.LoyaltyAccount
import jp.co.ralnotra.android.overflow.network.repositorys.IMMRRepository
import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import jp.co.ralnotra.android.wmop.model.proto.MMROrd
import jp.co.ralnotra.android.wmop.model.proto.McdConsent
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.model.proto.McdDaypart
import jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage
import jp.co.ralnotra.android.wmop.model.proto.McdTranslation
import jp.co.ralnotra.android.wmop.network.Results
import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * The chosen dataset decides, during init, which of the server's loaders fills it. So every
 * server-backed call on one instance sees the same data set.
 */
class TestMMRDataProvider(val dataset: TestServer.Dataset) : IMMRRepository {
    
    /**
     * Each provider builds its own TestServer, so two instances share no server state except the
     * token both read from TestSettingsManager.
     */
    val server = TestServer()
    private val gson = Gson()
    /**
     * An empty string means default behaviour. The values checked are "exchangeFailure",
     * "immediate", "cancelled", "orderFetchFailure", "userRewardFetchFailure" and "delayed".
     * fetchOrderByOrderCode handles any other string like the default case, but
     * fetchUserRewardById treats every non-empty value as a test mode.
     */
    private var orderStatusMode = "" // Track the simulation mode for order status
    /**
     * Only the "delayed" and "userRewardFetchFailure" branches of fetchOrderByOrderCode increase
     * this counter. Only resetOrderCallCount, directly or through setOrderStatusMode, sets it back
     * to zero.
     */
    private var orderCallCount = 0 // Track how many times fetchOrderByOrderCode has been called
    
    init {
        // Initialize server with the appropriate dataset
        when (dataset) {
            // The loader runs before the token is applied, so the token override below is set on
            // an already populated server.
            TestServer.Dataset.DATASET1 -> server.dataSet1()
            TestServer.Dataset.DATASET2 -> server.dataSet2()
            TestServer.Dataset.DATASET3 -> server.dataSet3()
        }
        
        // Set server token if saved
        val savedServerToken = TestSettingsManager.getServerToken()
        // An empty saved token counts as none saved. The server then keeps whatever token it
        // started with.
        if (savedServerToken.isNotEmpty()) {
            server.token = savedServerToken
        }
        
        // Set default locale to Japanese
        Locale.setDefault(Locale.JAPAN)
    }
    
    // Create a mock LoyaltyCard using reflection
    private fun createLoyaltyCard(): LoyaltyCard {
        try {
            // Builds the card through its no-argument constructor. Setting isAccessible lets this
            // work even when that constructor is not public.
            val constructor =
                LoyaltyCard::class.java.getDeclaredConstructor()
            constructor.isAccessible = true
            val card = constructor.newInstance()
            
            // Set the fields using reflection
            LoyaltyCard::class.java.getDeclaredMethod("setId", Int::class.java).invoke(card, 338)
            // getDeclaredMethod looks up the setter by exact name and parameter type on
            // LoyaltyCard itself. A setter that is renamed, inherited, or takes a different type
            // throws here and sends control to the catch below.
            LoyaltyCard::class.java.getDeclaredMethod(
                "setTitle",
                String::class.java
            ).invoke(card, "Test Loyalty Card")
            LoyaltyCard::class.java.getDeclaredMethod(
                "setLoyaltyCardType",
                LoyaltyCardType::class.java
            ).invoke(card, LoyaltyCardType.STAMP_CARD)
            
            // The card carries id 338, the title "Test Loyalty Card" and the stamp-card type.
            return card
        } catch (e: Exception) {
            // Fall back to a basic implementation if reflection fails
            println("创建LoyaltyCard时出错: ${e.message}")
            // Any reflective failure, whether a missing constructor, missing method or access
            // error, falls back to MockLoyaltyCard with the same id 338, so callers always get a
            // card with that id.
            return MockLoyaltyCard(338)
        }
    }
    
    // Helper function to create a test Order with the given status
    private fun createOrder(status: MMROrd.OrderStatus, userRewardId: String): MMROrd.Order {
        // The order code is always "order123", whatever code the caller asked for. This matches
        // the value exchangeReward returns on success.
        return MMROrd.Order.newBuilder()
            .setOrderCode("order123")
            .setStatus(status)
            .setUserRewardId(userRewardId)
            .build()
    }
    
    /**
     * Reads the server envelope. When "code" is 200, the "data" array goes to the parser and its
     * result is wrapped in Success. Any other code becomes a Failure carrying "message", or
     * "Unknown error" when that key is absent. For example, {"code":404,"message":"x"} gives
     * Failure("x"). Malformed JSON, a missing "code" key, a non-array "data" or an exception
     * inside the parser are not caught here: they propagate to the caller instead of becoming a
     * Failure.
     */
    private fun <T> handleResponseArray(response: String, parser: (JSONArray) -> T): Results<T> {
        val root = JSONObject(response)
        val code = root.getInt("code")
        return if (code == 200) {
            val data = root.getJSONArray("data")
            Results.Success(parser(data))
        } else {
            val message = root.optString("message", "Unknown error")
            Results.Failure(Exception(message))
        }
    }
    
    /**
     * Same envelope handling as handleResponseArray, except "data" must be a JSON object. A 200
     * reply whose "data" is an array or missing throws JSONException instead of returning Failure.
     */
    private fun <T> handleResponseObject(response: String, parser: (JSONObject) -> T): Results<T> {
        val root = JSONObject(response)
        val code = root.getInt("code")
        return if (code == 200) {
            val data = root.getJSONObject("data")
            Results.Success(parser(data))
        } else {
            val message = root.optString("message", "Unknown error")
            Results.Failure(Exception(message))
        }
    }
    
    /**
     * Both arguments are ignored. Only the mode decides the outcome.
     */
    override suspend fun exchangeReward(rewardId: Int, loyaltyCardId: String): Results<String> {
        // For testing the error case
        if (orderStatusMode == "exchangeFailure") {
            return Results.Failure(Exception("Exchange reward failed"))
        }
        
        // This order code is the one fetchOrderByOrderCode will be polled with in the exchange
        // flow.
        return Results.Success("order123")
    }

    override suspend fun fetchAddMmrUserConsent(): Results.Success<McdConsent.AddMmrUserConsentOutput> {
        // Returns an empty default message, so every consent field is at its protobuf default.
        return Results.Success(McdConsent.AddMmrUserConsentOutput.newBuilder().build())
    }

    override suspend fun fetchExpiringPoints(): Results<out List<LoyaltyCardExpiringPoints>> {
        // No expiring points are ever reported.
        return Results.Success(emptyList())
    }
    
    override suspend fun fetchFooterLinks(): Results<out List<FooterLink>> {
        // Array-shaped reply: each element of "data" must be an object with string "title" and
        // "url".
        val response = server.handleRequest("GET", "mmr/footer")
        return handleResponseArray(response) { data ->
            val links = mutableListOf<FooterLink>()
            // Links keep server order. An element missing either key throws out of the parser, and
            // so out of this method, rather than being skipped.
            for (i in 0 until data.length()) {
                val item = data.getJSONObject(i)
                val title = item.getString("title")
                val url = item.getString("url")
                links.add(FooterLink(title, url))
            }
            links
        }
    }
    
    override suspend fun fetchGiftCodeRedemptionUrl(userRewardId: String): Results<String> {
        // Returns a fixed redemption URL with userRewardId appended as a query parameter.
        return try {
            Results.Success("https://example.com/reward/RedemptionUrl?userRewardId=$userRewardId")
        } catch (e: Exception) {
            Results.Failure(e)
        }
    }
    
    override suspend fun fetchLoyaltyAccount(cardId: Int): Results<LoyaltyAccount> {
        // Success carries an empty account, so callers get no balance rather than a failure.
        return Results.Success(LoyaltyAccount())
    }
    
    override suspend fun fetchLoyaltyCardInstance(shouldFetchExpiringPoints: Boolean): Results<Pair<LoyaltyAccount, List<LoyaltyCardExpiringPoints>>> {
        // An empty account paired with an empty list, whatever shouldFetchExpiringPoints is.
        return Results.Success(LoyaltyAccount() to emptyList())
    }
    
    override suspend fun fetchMMRConfigure(): MMRConfigure {
        return MMRConfigure(200, null)
    }
    
    override suspend fun fetchMMRState(): Results<MMRState> {
        // "isOptedIn" and "points" are required. Each expiry field becomes null only when its key
        // is absent; a key present with a JSON null makes getLong or getInt throw.
        val response = server.handleRequest("GET", "mmr/state")
        return handleResponseObject(response) { data ->
            MMRState(
                isOptedIn = data.getBoolean("isOptedIn"),
                points = data.getInt("points"),
                expiryDate = if (data.has("expiryDate")) data.getLong("expiryDate") else null,
                expiryPoints = if (data.has("expiryPoints")) data.getInt("expiryPoints") else null
            )
        }
    }
    
    override suspend fun fetchMmrMenu(): Results<MMRCat.Menu> {
        // The menu reply is split into four parts parsed independently. Collections and rewards
        // each sit in their own try, so one malformed entry empties that whole part while the rest
        // of the menu still builds. The gacha game has no try, so an error there escapes the
        // method. The coupon collection id falls back to 0.
        val response = server.handleRequest("GET", "mmr/collections")
        return handleResponseObject(response) { data ->
            // Parse collections
            val collections = try {
                val collectionsArray = data.getJSONArray("collections")
                val result = mutableListOf<MMRCat.Collection>()
                
                for (i in 0 until collectionsArray.length()) {
                    val item = collectionsArray.getJSONObject(i)
                    // Each collection needs an "id", a "t_title" object with both "ja" and "en",
                    // and a "reward_ids" array of integers.
                    val titleJson = item.getJSONObject("t_title")
                    val rewardIdsArray = item.getJSONArray("reward_ids")
                    
                    val rewardIds = mutableListOf<Int>()
                    for (j in 0 until rewardIdsArray.length()) {
                        rewardIds.add(rewardIdsArray.getInt(j))
                    }
                    
                    result.add(
                        MMRCat.Collection.newBuilder()
                            .setId(item.getInt("id"))
                            .setTTitle(
                                McdTranslation.Translation.newBuilder()
                                    .setJa(titleJson.getString("ja"))
                                    .setEn(titleJson.getString("en"))
                                    .build()
                            )
                            .addAllRewardIds(rewardIds)
                            .build()
                    )
                }
                result
            } catch (e: Exception) {
                // Any exception while reading any collection discards every collection parsed so
                // far, not just the bad one.
                emptyList<MMRCat.Collection>()
            }
            
            // Parse rewards
            val rewards = try {
                val rewardsArray = data.getJSONArray("rewards")
                // Rewards are keyed by their "id", so a duplicate id keeps only the later entry.
                val result = mutableMapOf<Int, MMRCat.Reward>()
                
                for (i in 0 until rewardsArray.length()) {
                    val item = rewardsArray.getJSONObject(i)
                    val id = item.getInt("id")
                    
                    val rewardBuilder = MMRCat.Reward.newBuilder()
                    rewardBuilder.id = id
                    // A missing "rewardType" gives the unspecified value. A number unknown to the
                    // enum makes forNumber return null, which the protobuf builder rejects. That
                    // exception lands in the outer catch and empties the whole rewards map.
                    rewardBuilder.rewardType = if (item.has("rewardType")) {
                        val rewardTypeValue = item.getInt("rewardType")
                        MMRCat.RewardType.forNumber(rewardTypeValue)
                    } else {
                        MMRCat.RewardType.REWARD_TYPE_UNSPECIFIED
                    }
                    // "points_required", "title" and "image.url" are required for every reward.
                    // Their absence triggers the outer catch.
                    rewardBuilder.pointsRequired = item.getInt("points_required")
                    
                    // Handle exchange_end_at timestamp
                    if (item.has("exchange_end_at") && item.getString("exchange_end_at").isNotEmpty()) {
                        try {
                            // Get the raw value as string
                            val timestampString = item.getString("exchange_end_at")
                            
                            // The string must hold a whole number; anything else throws
                            // NumberFormatException, which the inner catch absorbs. For example,
                            // "1735689600" ends up as seconds 1735689600, because the multiply and
                            // divide by 1000 cancel out.
                            val timestampMillis = timestampString.toLong()
                            val timestampSeconds = timestampMillis * 1000 / 1000
                            
                            // Create a protobuf Timestamp
                            rewardBuilder.exchangeEndAt = com.google.protobuf.Timestamp.newBuilder()
                                .setSeconds(timestampSeconds)
                                .build()
                        } catch (e: Exception) {
                            // Log error but don't stop processing
                            println("Warning: Failed to parse exchange_end_at for reward ID $id: ${e.message}")
                            // Don't set the field if we can't parse it
                        }
                    }
                    
                    // Optional integer fields are set only when their key exists, so absent ones
                    // keep the protobuf default of 0.
                    if (item.has("usable_days_since_exchange")) {
                        rewardBuilder.usableDaysSinceExchange = item.getInt("usable_days_since_exchange")
                    }
                    
                    rewardBuilder.title = item.getString("title")
                    
                    if (item.has("subtitle")) {
                        rewardBuilder.subtitle = item.getString("subtitle")
                    }
                    
                    // Parse image
                    val imageJson = item.getJSONObject("image")
                    // Large and small images are built from the same "image" object. Only "url" is
                    // required; the 2x and 3x variants default to empty strings.
                    rewardBuilder.imageLarge = McdRetinaImage.RetinaImage.newBuilder()
                        .setUrl(imageJson.getString("url"))
                        .setUrl2X(imageJson.optString("url2x", ""))
                        .setUrl3X(imageJson.optString("url3x", ""))
                        .build()
                    
                    // Use the same image for both large and small
                    rewardBuilder.imageSmall = McdRetinaImage.RetinaImage.newBuilder()
                        .setUrl(imageJson.getString("url"))
                        .setUrl2X(imageJson.optString("url2x", ""))
                        .setUrl3X(imageJson.optString("url3x", ""))
                        .build()
                    
                    // Set additional fields
                    rewardBuilder.notes = item.optString("notes", "")
                    // The optional text fields all default to empty strings when absent.
                    rewardBuilder.externalDetailPageUrl = item.optString("external_detail_page_url", "")
                    rewardBuilder.details = item.optString("details", "")
                    rewardBuilder.alert = item.optString("alert", "")
                    rewardBuilder.disclaimer = item.optString("disclaimer", "")
                    rewardBuilder.productCode = item.optString("product_code", "")
                    
                    // Daypart is always set to breakfast (DAYPART_BREAKFAST)
                    rewardBuilder.daypart = McdDaypart.Daypart.DAYPART_BREAKFAST
                    
                    // This nested try means a non-integer value only skips this field. It does not
                    // reach the outer catch that would empty every reward.
                    if (item.has("start_time_of_day")) {
                        try {
                            rewardBuilder.startTimeOfDay = item.getInt("start_time_of_day")
                        } catch (e: Exception) {
                            // Skip if we can't set this field
                        }
                    }
                    
                    if (item.has("end_time_of_day")) {
                        try {
                            rewardBuilder.endTimeOfDay = item.getInt("end_time_of_day")
                        } catch (e: Exception) {
                            // Skip if we can't set this field
                        }
                    }
                    
                    // Prices are set only when present, so an absent price stays 0.
                    if (item.has("coupon_price")) {
                        rewardBuilder.couponPrice = item.getInt("coupon_price")
                    }
                    
                    if (item.has("storefront_price")) {
                        rewardBuilder.storefrontPrice = item.getInt("storefront_price")
                    }
                    
                    // Defaults when keys are absent: a yen sign after the price, no discount icon,
                    // a total quantity of 1000, one exchange per user, and one-time use per user.
                    rewardBuilder.symbolAfterCouponPrice = item.optString("symbol_after_coupon_price", "円")
                    rewardBuilder.showDiscountIcon = item.optBoolean("show_discount_icon", false)
                    rewardBuilder.totalQuantity = item.optInt("total_quantity", 1000)
                    rewardBuilder.maximumExchangesPerUser = item.optInt("maximum_exchanges_per_user", 1)
                    rewardBuilder.usableOneTimePerUser = item.optBoolean("usable_one_time_per_user", true)
                    
                    // When present, "inventory_state" must contain a boolean "exhausted".
                    if (item.has("inventory_state")) {
                        val inventoryStateJson = item.getJSONObject("inventory_state")
                        rewardBuilder.inventoryState = MMRCat.InventoryState.newBuilder()
                            .setExhausted(inventoryStateJson.getBoolean("exhausted"))
                            .build()
                    }
                    
                    result[id] = rewardBuilder.build()
                }
                result
            } catch (e: Exception) {
                // Any failure in any reward entry yields an empty map, so the menu then has
                // collections that point at reward ids with no reward.
                emptyMap<Int, MMRCat.Reward>()
            }
            
            // Parse gacha game if exists
            val gachaGame = if (data.has("gacha_game")) {
                // Parsed only when "gacha_game" exists. Any missing required key inside it throws
                // out of the parser and out of fetchMmrMenu.
                val gachaGameJson = data.getJSONObject("gacha_game")
                
                // Tiers 1 and 2 are optional, tier 3 is required
                val tier1Json = if (gachaGameJson.has("tier1")) gachaGameJson.getJSONObject("tier1") else null
                // Tier 1 is optional. When present, it needs "reward_ids", "title", "disclaimer"
                // and "title_image.url".
                val tier1RewardIds = mutableListOf<Int>()
                if (tier1Json != null) {
                    val tier1RewardIdsArray = tier1Json.getJSONArray("reward_ids")
                    for (i in 0 until tier1RewardIdsArray.length()) {
                        tier1RewardIds.add(tier1RewardIdsArray.getInt(i))
                    }
                }
                
                val tier2Json = if (gachaGameJson.has("tier2")) gachaGameJson.getJSONObject("tier2") else null
                val tier2RewardIds = mutableListOf<Int>()
                if (tier2Json != null) {
                    val tier2RewardIdsArray = tier2Json.getJSONArray("reward_ids")
                    for (i in 0 until tier2RewardIdsArray.length()) {
                        tier2RewardIds.add(tier2RewardIdsArray.getInt(i))
                    }
                }
                
                // Tier 3 has no presence check, so a gacha game without "tier3" throws.
                val tier3Json = gachaGameJson.getJSONObject("tier3")
                val tier3RewardIdsArray = tier3Json.getJSONArray("reward_ids")
                val tier3RewardIds = mutableListOf<Int>()
                for (i in 0 until tier3RewardIdsArray.length()) {
                    tier3RewardIds.add(tier3RewardIdsArray.getInt(i))
                }
                
                // Required gacha keys are "points_required", "title", "entry_banner.url",
                // "countdown_in_seconds", "reward_id" and "theme.gacha_bag_image.url". The theme
                // colour and CSS default to empty strings.
                MMRCat.GachaGame.newBuilder()
                    .setPointsRequired(gachaGameJson.getInt("points_required"))
                    .setTitle(gachaGameJson.getString("title"))
                    .setEntryBanner(
                        McdRetinaImage.RetinaImage.newBuilder()
                            .setUrl(gachaGameJson.getJSONObject("entry_banner").getString("url"))
                            .setUrl2X(gachaGameJson.getJSONObject("entry_banner").optString("url2x", ""))
                            .setUrl3X(gachaGameJson.getJSONObject("entry_banner").optString("url3x", ""))
                            .build()
                    )
                    .apply {
                        // The apply blocks set optional tiers conditionally while keeping one
                        // builder chain. An absent tier is left unset rather than set to an empty
                        // Tier.
                        if (tier1Json != null) {
                            setTier1(
                                MMRCat.Tier.newBuilder()
                                    .setTitle(tier1Json.getString("title"))
                                    .setDisclaimer(tier1Json.getString("disclaimer"))
                                    .setTitleImage(
                                        McdRetinaImage.RetinaImage.newBuilder()
                                            .setUrl(tier1Json.getJSONObject("title_image").getString("url"))
                                            .setUrl2X(tier1Json.getJSONObject("title_image").optString("url2x", ""))
                                            .setUrl3X(tier1Json.getJSONObject("title_image").optString("url3x", ""))
                                            .build()
                                    )
                                    .addAllRewardIds(tier1RewardIds)
                                    .build()
                            )
                        }
                    }
                    .apply {
                        if (tier2Json != null) {
                            setTier2(
                                MMRCat.Tier.newBuilder()
                                    .setTitle(tier2Json.getString("title"))
                                    .setDisclaimer(tier2Json.getString("disclaimer"))
                                    .setTitleImage(
                                        McdRetinaImage.RetinaImage.newBuilder()
                                            .setUrl(tier2Json.getJSONObject("title_image").getString("url"))
                                            .setUrl2X(tier2Json.getJSONObject("title_image").optString("url2x", ""))
                                            .setUrl3X(tier2Json.getJSONObject("title_image").optString("url3x", ""))
                                            .build()
                                    )
                                    .addAllRewardIds(tier2RewardIds)
                                    .build()
                            )
                        }
                    }
                    .setTier3(
                        MMRCat.Tier.newBuilder()
                            .setTitle(tier3Json.getString("title"))
                            .setDisclaimer(tier3Json.getString("disclaimer"))
                            .setTitleImage(
                                McdRetinaImage.RetinaImage.newBuilder()
                                    .setUrl(tier3Json.getJSONObject("title_image").getString("url"))
                                    .setUrl2X(tier3Json.getJSONObject("title_image").optString("url2x", ""))
                                    .setUrl3X(tier3Json.getJSONObject("title_image").optString("url3x", ""))
                                    .build()
                            )
                            .addAllRewardIds(tier3RewardIds)
                            .build()
                    )
                    .setCountdownInSeconds(gachaGameJson.getInt("countdown_in_seconds"))
                    .setRewardId(gachaGameJson.getInt("reward_id"))
                    .setTheme(
                        MMRCat.Theme.newBuilder()
                            .setGachaBagImage(
                                McdRetinaImage.RetinaImage.newBuilder()
                                    .setUrl(gachaGameJson.getJSONObject("theme").getJSONObject("gacha_bag_image").getString("url"))
                                    .setUrl2X(gachaGameJson.getJSONObject("theme").getJSONObject("gacha_bag_image").optString("url2x", ""))
                                    .setUrl3X(gachaGameJson.getJSONObject("theme").getJSONObject("gacha_bag_image").optString("url3x", ""))
                                    .build()
                            )
                            .setBackgroundColor(gachaGameJson.getJSONObject("theme").optString("background_color", ""))
                            .setBackgroundCustomizationCss(gachaGameJson.getJSONObject("theme").optString("background_customization_css", ""))
                            .build()
                    )
                    .build()
            } else {
                // A null here means the menu builder below skips setGachaGame, leaving the field
                // unset.
                null
            }
            
            // Parse coupon collection ID
            val couponCollectionId = try {
                // A missing or non-integer "coupon_collection_id" becomes 0.
                data.getInt("coupon_collection_id")
            } catch (e: Exception) {
                0
            }
            
            // Create and return the Menu object
            MMRCat.Menu.newBuilder()
                .addAllCollections(collections)
                .putAllRewards(rewards)
                .setCouponCollectionId(couponCollectionId)
                .apply { if (gachaGame != null) setGachaGame(gachaGame) }
                .build()
        }
    }
    
    /**
     * orderCode is used only to build the user reward id, "reward_" plus the code. The order
     * itself always carries "order123".
     */
    override suspend fun fetchOrderByOrderCode(orderCode: String): Results<MMROrd.Order> {
        // For testing, generate responses based on orderStatusMode
        return when (orderStatusMode) {
            "immediate" -> Results.Success(createOrder(MMROrd.OrderStatus.ORDER_STATUS_FULFILLED, "reward_$orderCode"))
            "cancelled" -> Results.Success(createOrder(MMROrd.OrderStatus.ORDER_STATUS_CANCELLED, ""))
            "orderFetchFailure" -> Results.Failure(Exception("Failed to fetch order"))
            "userRewardFetchFailure" -> {
                // 返回一个有效的订单，但会导致用户奖励获取失败
                val order = createOrder(MMROrd.OrderStatus.ORDER_STATUS_FULFILLED, "reward_$orderCode")
                // This mode returns a fulfilled order so the flow moves on, and the later
                // fetchUserRewardById call in the same mode is what fails.
                orderCallCount++
                return Results.Success(order)
            }
            "delayed" -> {
                // First call: not fulfilled
                // Second call: checked (not completed)
                // Third call and beyond: fulfilled
                val response = when (orderCallCount) {
                    // Traced by call count: the first call (0) returns an unspecified status with
                    // no reward id, and the second (1) returns CHECKED. The third and later calls
                    // return FULFILLED with "reward_" plus the code, so a polling caller succeeds
                    // on its third poll.
                    0 -> createOrder(MMROrd.OrderStatus.ORDER_STATUS_UNSPECIFIED, "")
                    1 -> createOrder(MMROrd.OrderStatus.ORDER_STATUS_CHECKED, "")
                    else -> createOrder(MMROrd.OrderStatus.ORDER_STATUS_FULFILLED, "reward_$orderCode")
                }
                // The increment comes after the status is chosen, so the first call sees 0.
                // Calling setOrderStatusMode or resetOrderCallCount restarts the sequence.
                orderCallCount++
                Results.Success(response)
            }
            else -> {
                // Default: immediate success with reward
                Results.Success(createOrder(MMROrd.OrderStatus.ORDER_STATUS_FULFILLED, "reward_$orderCode"))
            }
        }
    }
    
    override suspend fun fetchPointsTransactions(startDate: Long?, endDate: Long?): Results<out List<PointsTransaction>> {
        // The date range is ignored and the list is always empty.
        return Results.Success(emptyList())
    }
    
    override suspend fun fetchPromotionBanner(isOptedIn: Boolean): Results<out List<PromotionBanner>> {
        // The flag is sent as a Boolean, unlike reward_id elsewhere, which is sent as a String.
        val params = mapOf("isOptedIn" to isOptedIn)
        val response = server.handleRequest("GET", "mmr/promotion", params)
        return handleResponseObject(response) { data ->
            val bannersArray = data.getJSONArray("banners")
            val result = mutableListOf<PromotionBanner>()
            for (i in 0 until bannersArray.length()) {
                val item = bannersArray.getJSONObject(i)
                // Both promotion_name and url are filled from the item's "url" key, and image
                // comes from "imageUrl".
                result.add(PromotionBanner(
                    promotion_name = item.getString("url"),
                    url = item.getString("url"),
                    image = item.getString("imageUrl")
                ))
            }
            result
        }
    }
    
    override suspend fun fetchRewardStatesForUser(rewardId: Int): Results<MMRCat.MaximumExchangesPerUserLimitState> {
        val params = mapOf("reward_id" to rewardId.toString())
        val response = server.handleRequest("GET", "mmr/reward-states-for-user", params)
        // Missing keys default to not exhausted with 0 available exchanges.
        return handleResponseObject(response) { data ->
            MMRCat.MaximumExchangesPerUserLimitState.newBuilder()
                .setExhausted(data.optBoolean("exhausted", false))
                .setAvailableExchanges(data.optInt("available_exchanges", 0))
                .build()
        }
    }
    
    override suspend fun fetchStampCard(cardId: Int): Results<LoyaltyAccount> {
        // An empty account, whatever cardId is.
        return Results.Success(LoyaltyAccount())
    }
    
    override suspend fun fetchUserCouponByMmrUserRewardId(mmrUserRewardId: String): Results<McdCoup.RewardCoupon> {
        return try {
            // Both coupon ids are the given user reward id with a fixed prefix, so they can be
            // matched back to the input.
            val coupon = McdCoup.RewardCoupon.newBuilder()
                .setCouponId("coupon_$mmrUserRewardId")
                .setSourceCouponId("source_coupon_$mmrUserRewardId")
                .build()
            Results.Success(coupon)
        } catch (e: Exception) {
            Results.Failure(e)
        }
    }
    
    override suspend fun fetchUserRewardById(userRewardId: String): Results<MMRCat.UserReward> {
        // For testing the error case
        if (orderStatusMode == "userRewardFetchFailure") {
            // Pairs with the "userRewardFetchFailure" branch of fetchOrderByOrderCode, so the
            // failure appears at the user-reward step.
            return Results.Failure(Exception("Failed to fetch user reward"))
        }
        
        // If we're in a test mode, return a mock user reward
        if (orderStatusMode.isNotEmpty()) {
            // Reached for any other non-empty mode, including unrecognised strings. The result
            // matches the default path below: the given id with reward id fixed at 11.
            val userReward = MMRCat.UserReward.newBuilder()
                .setId(userRewardId)
                .setRewardId(11)
                .build()
            return Results.Success(userReward)
        }
        
        // Default behavior
        return try {
            // Reward id 11 is used whatever userRewardId is passed.
            Results.Success(
                MMRCat.UserReward.newBuilder()
                    .setId(userRewardId)
                    .setRewardId(11)
                    .build()
            )
        } catch (e: Exception) {
            Results.Failure(e)
        }
    }
    
    override suspend fun fetchUserRewardDownloadUrl(userRewardId: String): Results<String> {
        return try {
            // Returns a fixed download URL with userRewardId as a query parameter.
            Results.Success("https://example.com/reward/DownloadUrl?userRewardId=$userRewardId")
        } catch (e: Exception) {
            Results.Failure(e)
        }
    }
    
    override suspend fun fetchUserRewardGameUrl(userRewardId: String): Results<String> {
        return try {
            // Returns a fixed game URL with userRewardId as a query parameter.
            Results.Success("https://example.com/reward/GameUrl?userRewardId=$userRewardId")
        } catch (e: Exception) {
            Results.Failure(e)
        }
    }
    
    override suspend fun fetchUserRewardGiftCode(userRewardId: String): Results<String> {
        return try {
            // The same gift code is returned for every user reward id.
            Results.Success("COUPONCODE123456")
        } catch (e: Exception) {
            Results.Failure(e)
        }
    }
    
    override suspend fun fetchUserRewardShippingUrl(userRewardId: String): Results<String> {
        return try {
            // Returns a fixed shipping URL that does not use userRewardId.
            Results.Success("https://www.burgers.example/todo")
        } catch (e: Exception) {
            Results.Failure(e)
        }
    }
    
    override suspend fun fetchUserRewards(): Results<out List<MMRCat.UserReward>> {
        // Object-shaped reply whose "user_rewards" array is read one element at a time. Any bad
        // element throws out of the method.
        val response = server.handleRequest("GET", "mmr/user-rewards")
        return handleResponseObject(response) { data ->
            val rewardsArray = data.getJSONArray("user_rewards")
            val result = mutableListOf<MMRCat.UserReward>()
            
            for (i in 0 until rewardsArray.length()) {
                val item = rewardsArray.getJSONObject(i)
                
                // "id" (string) and "reward_id" (integer) are required for every user reward.
                val userRewardBuilder = MMRCat.UserReward.newBuilder()
                    .setId(item.getString("id"))
                    .setRewardId(item.getInt("reward_id"))
                
                // Handle usable_end_at - could be a timestamp or an ISO date string
                if (item.has("usable_end_at")) {
                    // get returns whatever type org.json parsed, such as Integer, Long, Double,
                    // String or JSONObject.NULL, so the when below chooses the conversion by
                    // runtime type.
                    val usableEndAtValue = item.get("usable_end_at")
                    // A Number is taken as seconds since the epoch, and toLong drops any fraction,
                    // so 1700000000.9 becomes 1700000000.
                    val timestamp = when (usableEndAtValue) {
                        is Number -> {
                            // Handle numeric timestamp (in seconds since epoch)
                            com.google.protobuf.Timestamp.newBuilder()
                                .setSeconds(usableEndAtValue.toLong())
                                .build()
                        }
                        is String -> {
                            try {
                                // Handle ISO date string using Joda Time
                                val dateTime = DateTime.parse(usableEndAtValue)
                                // An ISO string is split from epoch milliseconds into seconds and
                                // nanos. For example, millis 1700000000123 gives seconds
                                // 1700000000 and nanos 123000000.
                                com.google.protobuf.Timestamp.newBuilder()
                                    .setSeconds(dateTime.millis / 1000)
                                    .setNanos(((dateTime.millis % 1000) * 1000000).toInt())
                                    .build()
                            } catch (e: Exception) {
                                // Strings that Joda cannot parse are retried as a whole number of
                                // seconds.
                                try {
                                    // Try parsing as a number string
                                    val seconds = usableEndAtValue.toLong()
                                    com.google.protobuf.Timestamp.newBuilder()
                                        .setSeconds(seconds)
                                        .build()
                                } catch (e: Exception) {
                                    // Fallback to current time if parsing fails
                                    println("Failed to parse date: $usableEndAtValue, using current time")
                                    // When both string parses fail, the expiry becomes the current
                                    // time, so the result depends on the clock at parse time.
                                    val currentTime = DateTime.now()
                                    com.google.protobuf.Timestamp.newBuilder()
                                        .setSeconds(currentTime.millis / 1000)
                                        .setNanos(((currentTime.millis % 1000) * 1000000).toInt())
                                        .build()
                                }
                            }
                        }
                        else -> {
                            // Default to current time for unknown types
                            val currentTime = DateTime.now()
                            // Any other value, such as a nested object or JSON null, also falls
                            // back to the current time.
                            com.google.protobuf.Timestamp.newBuilder()
                                .setSeconds(currentTime.millis / 1000)
                                .setNanos(((currentTime.millis % 1000) * 1000000).toInt())
                                .build()
                        }
                    }
                    // usableEndAt is assigned only when the key exists, so rewards without it keep
                    // an unset timestamp.
                    userRewardBuilder.usableEndAt = timestamp
                }
                
                // Set state1 with the used field from the nested JSON structure
                val state1Json = item.getJSONObject("state1")
                // "state1" must be an object with a boolean "used". Its absence throws, because no
                // default applies.
                userRewardBuilder.state1 = MMRCat.UsableOneTimePerUserLimitState.newBuilder()
                    .setUsed(state1Json.getBoolean("used"))
                    .build()
                
                result.add(userRewardBuilder.build())
            }
            
            result
        }
    }
    
    override suspend fun optIn(): Results<out OptInStatus> {
        // The reply's "data" object must exist, but its contents are ignored. A 200 always yields
        // NEWLY_OPTED_IN, and any other code yields Failure.
        val response = server.handleRequest("POST", "mmr/optin")
        return handleResponseObject(response) { data ->
            // For test purposes, always return newly opted-in status
            OptInStatus.NEWLY_OPTED_IN
        }
    }
    
    // Custom LoyaltyCard implementation for testing
    class MockLoyaltyCard(private val cardId: Int) : LoyaltyCard() {
        /**
         * Writes the id into LoyaltyCard's private "mId" field, so base-class code reading that
         * field sees it. If the field is missing, only a message is printed and construction still
         * succeeds.
         */
        init {
            try {
                // 使用反射设置mId字段
                val field = LoyaltyCard::class.java.getDeclaredField("mId")
                field.isAccessible = true
                field.set(this, cardId)
            } catch (e: Exception) {
                println("无法设置模拟卡ID: ${e.message}")
            }
        }
        
        /**
         * Returns the constructor argument directly, so the id holds even when the reflective
         * field write above failed.
         */
        override fun getId(): Int {
            return cardId
        }
    }
    
    /**
     * Restarts the "delayed" sequence at its first-call state without changing the mode.
     */
    fun resetOrderCallCount() {
        orderCallCount = 0
    }
    
    fun setOrderStatusMode(mode: String) {
        orderStatusMode = mode
        // Every mode change resets the counter, so a new scenario never inherits call counts from
        // the previous one.
        resetOrderCallCount() // Reset counter whenever mode changes
    }
}

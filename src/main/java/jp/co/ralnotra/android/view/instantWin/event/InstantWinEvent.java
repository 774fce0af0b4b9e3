/*
 * Holds the data for one step of an instant-win flow. An ActionType code names the requested step,
 * an EventType code records whether that step is pending, succeeded or failed, and nextEventId
 * holds the RIWControlEvent EventId to follow. A single object is filled in through its setters as
 * results arrive, such as cards, points transactions, rewards or tags. The update methods change
 * the step codes together and return the same object, so calls can be chained. updateActionType
 * resets the outcome to none, while updateException records the error and marks the step as
 * failed.
 */
package jp.co.ralnotra.android.view.instantWin.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.model.LoyaltyCardPoints;
import jp.co.ralnotra.android.model.LoyaltyCardPointsTransaction;
import jp.co.ralnotra.android.model.PointsTransaction;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;
import jp.co.ralnotra.android.view.instantWin.model.Rewords;

public class InstantWinEvent extends BaseEvent {
    /**
     * This is a non-static inner class. Its constant can still be read as
     * InstantWinEvent.Tags.gacha because it is a compile-time String constant.
     */
    public class Tags {
        public static final String gacha = "gacha";
    }

    /**
     * SOURCE retention discards the annotation after compilation. The members are implicitly
     * public static final int constants, so they can serve as case labels when switching on
     * actionType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {
        int getConsumerTags = 930;
        int putConsumerTags4ImmediatePh1 = 910;
        int doPointCardInitializePh1 = 921;
        int getConfig = 900;
        int putConsumerTags4ImmediatePh2 = 510;
        int getRPointCardNumber = 200;
        int getDPointCardNumber = 201;
        int getCardNumber = 200;
        int doPointCardInitialize = 221;
        int requestPermissions4Camera = 230;
        int doPointCardResult = 222;
        int requestPermissions4WriteExternalStorage = 240;
        int downloadFiles = 241;
        int getLoyaltyCards = 300;
        int getLoyaltyCardsTransactionId = 301;
        int reGetLoyaltyCardsTransactionId = 302;
        int getLoyaltyCardsPointsTransactions = 303;
        int reGetLoyaltyCardsPointsTransactions = 304;
        int addLoyaltyCardsPoints = 400;
        int getLoyaltyCardsResult = 401;
        int putConsumerTags4Immediate = 402;
        int getRewords = 500;
    }

    /**
     * Holds the outcome of the current action. The constructor and updateActionType reset it to
     * none and updateException sets onFailure. onSuccess is set only through setEventType or
     * updateEventType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
        int none = 0;
        int onSuccess = 1;
        int onFailure = 2;
    }

    /**
     * Every field here is package-private, so classes in this package can read them without the
     * accessors. nextEventId has no getter or setter at all.
     */
    int actionType, eventType, nextEventId;
    String consumerId;
    String prefix, fbfLinkId, fbfLinkUrl;
    String eventCode;
    String couponImageUrl;
    String cardNumber;
    String urlBase;

    String preferencesKey;
    /**
     * This is boxed, so it may be null, and callers that unbox it must check first.
     */
    Integer loyaltyCardsIndex;
    LoyaltyCard loyaltyCard;
    List<LoyaltyCard> loyaltyCards;

    Rewords rewords;
    Integer courseIndex;
    Exception exception;
    LoyaltyCardPoints loyaltyCardPoints;
    List<LoyaltyCardPointsTransaction> loyaltyCardPointsTransactions;
    PointsTransaction pointsTransaction;
    String wallpaper;
    InstantWinConfig config;
    List<String> consumerTags;
    /**
     * Starts false; only setCampaignExpire changes it.
     */
    boolean isCampaignExpire = false;

    /**
     * Only the tag, routing and request inputs are set here. Every result field starts null until
     * a setter fills it, eventType starts at none and nextEventId starts at noop.
     */
    public InstantWinEvent(String tag, int actionType,
                           String prefix, String consumerId, String urlBase, String preferencesKey, InstantWinConfig config, Integer loyaltyCardsIndex) {
        // The tag is kept by BaseEvent through setTag rather than in a field of this class.
        this.setTag(tag);
        this.actionType = actionType;
        this.eventType = InstantWinEvent.EventType.none;
        this.prefix = prefix;
        this.consumerId = consumerId;
        this.urlBase = urlBase;
        this.preferencesKey = preferencesKey;
        this.config = config;
        this.loyaltyCardsIndex = loyaltyCardsIndex;
        this.nextEventId = RIWControlEvent.EventId.noop;
    }

    public int getActionType() {
        return actionType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public InstantWinConfig getConfig() {
        return config;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public List<String> getConsumerTags() {
        return consumerTags;
    }

    public String getCouponImageUrl() {
        return couponImageUrl;
    }

    public Integer getCourseIndex() {
        return courseIndex;
    }

    public String getEventCode() {
        return eventCode;
    }

    public int getEventType() {
        return eventType;
    }

    public Exception getException() {
        return exception;
    }

    public String getFbfLinkId() {
        return fbfLinkId;
    }

    public String getFbfLinkUrl() {
        return fbfLinkUrl;
    }

    public LoyaltyCard getLoyaltyCard() {
        return loyaltyCard;
    }

    public LoyaltyCardPoints getLoyaltyCardPoints() {
        return loyaltyCardPoints;
    }

    public List<LoyaltyCardPointsTransaction> getLoyaltyCardPointsTransactions() {
        return loyaltyCardPointsTransactions;
    }

    public List<LoyaltyCard> getLoyaltyCards() {
        return loyaltyCards;
    }

    public PointsTransaction getPointsTransaction() {
        return pointsTransaction;
    }

    public String getPreferencesKey() {
        return preferencesKey;
    }

    public String getPrefix() {
        return prefix;
    }

    public Rewords getRewords() {
        return rewords;
    }

    public String getUrlBase() {
        return urlBase;
    }

    public String getWallpaper() {
        return wallpaper;
    }

    public boolean isCampaignExpire() {
        return isCampaignExpire;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setCampaignExpire(boolean campaignExpire) {
        isCampaignExpire = campaignExpire;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setConfig(InstantWinConfig config) {
        this.config = config;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setConsumerTags(List<String> consumerTags) {
        this.consumerTags = consumerTags;
    }

    public void setCouponImageUrl(String couponImageUrl) {
        this.couponImageUrl = couponImageUrl;
    }

    public void setCourseIndex(Integer courseIndex) {
        this.courseIndex = courseIndex;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setFbfLinkId(String fbfLinkId) {
        this.fbfLinkId = fbfLinkId;
    }

    public void setFbfLinkUrl(String fbfLinkUrl) {
        this.fbfLinkUrl = fbfLinkUrl;
    }

    public void setLoyaltyCard(LoyaltyCard loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }

    public void setLoyaltyCardPoints(LoyaltyCardPoints loyaltyCardPoints) {
        this.loyaltyCardPoints = loyaltyCardPoints;
    }

    public void setLoyaltyCardPointsTransactions(List<LoyaltyCardPointsTransaction> loyaltyCardPointsTransactions) {
        this.loyaltyCardPointsTransactions = loyaltyCardPointsTransactions;
    }

    public void setLoyaltyCards(List<LoyaltyCard> loyaltyCards) {
        this.loyaltyCards = loyaltyCards;
    }

    public void setPointsTransaction(PointsTransaction pointsTransaction) {
        this.pointsTransaction = pointsTransaction;
    }

    public void setPreferencesKey(String preferencesKey) {
        this.preferencesKey = preferencesKey;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setRewords(Rewords rewords) {
        this.rewords = rewords;
    }

    public void setUrlBase(String urlBase) {
        this.urlBase = urlBase;
    }

    public void setWallpaper(String wallpaper) {
        this.wallpaper = wallpaper;
    }

    /**
     * Shorthand that clears any pending follow-up by setting nextEventId to noop.
     */
    public InstantWinEvent updateActionType(int actionType) {
        return updateActionType(actionType, RIWControlEvent.EventId.noop);
    }

    /**
     * Returns this so calls can be chained, e.g.
     * event.updateActionType(ActionType.getRewords).updateEventType(EventType.onSuccess).
     */
    public InstantWinEvent updateEventType(int eventType) {
        this.eventType = eventType;
        return this;
    }

    /**
     * Stores the error and marks the step failed. actionType and nextEventId stay as they were, so
     * a handler can still tell which step failed.
     */
    public InstantWinEvent updateException(Exception exception) {
        this.exception = exception;
        return updateEventType(InstantWinEvent.EventType.onFailure);
    }

    /**
     * Both updateActionType overloads reset eventType to none, so a success or failure from the
     * previous step is not carried over; setActionType alone does not. The exception field is left
     * untouched.
     */
    public InstantWinEvent updateActionType(int actionType, int nextEventId) {
        this.actionType = actionType;
        this.nextEventId = nextEventId;
        return updateEventType(InstantWinEvent.EventType.none);
    }
}

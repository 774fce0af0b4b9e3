/*
 * Carries one user action from the campaign screens as an EventId plus at most one payload, chosen
 * by the constructor overload: a nickname, a BMPref, a Store, a BMPostInfo or a BMEntryInfo. Every
 * convenience constructor delegates to the six-argument one and passes null for the other
 * payloads, so a receiver should read only the getter that matches the id it handles. The fields
 * stay mutable through the setters, so a handler can change an instance after it is built.
 */
package jp.co.ralnotra.android.view.qrcampaign.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.Store;
import jp.co.ralnotra.android.model.bigmac.BMEntryInfo;
import jp.co.ralnotra.android.model.bigmac.BMPostInfo;
import jp.co.ralnotra.android.model.bigmac.BMPref;

public class BigMacClickEvent extends BaseEvent {

    /**
     * Receivers tell click actions apart only by this id. This class ties no id to a payload type,
     * so callers must pair each id with the payload its receiver expects.
     */
    public enum EventId {
        goInducation, goLogin, goTutorial,
        goNickname, goState, goStore, goConfirm,
        goFirstTop, goTop,
        goRankingTop,
        goRankingJapan, goRankingState, goRankingStore,
        goQrCode, goPost, goShare, goTwitter, goFacebook, goInfo,
        goNews, goAwards, goEntry,
        goBack, goBackTop, goBackRankingTop, goClose
    }

    private EventId eventId;

    private BMPref prefInfo;
    private BMPostInfo postInfo;
    private BMEntryInfo entryInfo;
    private String nickName;
    private Store storeInfo;

    /**
     * Id-only event: all five payload getters return null.
     */
    public BigMacClickEvent(EventId eventId) {
        this(eventId, null, null, null, null, null);
    }

    /**
     * The overloads from here on are chosen by the static argument type. A bare null literal as
     * the second argument matches the String, BMPref, Store, BMPostInfo and BMEntryInfo overloads
     * alike and does not compile, so use the one-argument constructor for that case.
     */
    public BigMacClickEvent(EventId eventId, @NonNull String nickName) {
        this(eventId, nickName, null, null, null, null);
    }

    public BigMacClickEvent(EventId eventId, @NonNull BMPref pref) {
        this(eventId, null, pref, null, null, null);
    }

    public BigMacClickEvent(EventId eventId, @NonNull Store store) {
        this(eventId, null, null, store, null, null);
    }

    public BigMacClickEvent(EventId eventId, @NonNull BMPostInfo postInfo) {
        this(eventId, null, null, null, postInfo, null);
    }

    public BigMacClickEvent(EventId eventId, @NonNull BMEntryInfo entryInfo) {
        this(eventId, null, null, null, null, entryInfo);
    }

    /**
     * The argument order (nickName, pref, storeInfo, postInfo, entryInfo) differs from the field
     * declaration order. The overloads above depend on these positions; for example, the Store
     * overload passes its value third.
     */
    public BigMacClickEvent(EventId eventId, @Nullable String nickName, @Nullable BMPref pref,
                            @Nullable Store storeInfo, @Nullable BMPostInfo postInfo, @Nullable BMEntryInfo entryInfo) {

        this.eventId = eventId;
        this.nickName = nickName;
        this.prefInfo = pref;
        this.storeInfo = storeInfo;
        this.postInfo = postInfo;
        this.entryInfo = entryInfo;
    }

    public EventId getEventId() {
        return eventId;
    }

    public BMEntryInfo getEntryInfo() {
        return entryInfo;
    }

    public String getNickName() {
        return nickName;
    }

    public BMPostInfo getPostInfo() {
        return postInfo;
    }

    public BMPref getPrefInfo() {
        return prefInfo;
    }

    public Store getStoreInfo() {
        return storeInfo;
    }

    /**
     * Through the setters more than one payload can be set at once, which none of the
     * single-payload constructors produce.
     */
    public void setEntryInfo(BMEntryInfo entryInfo) {
        this.entryInfo = entryInfo;
    }

    public void setEventId(EventId eventId) {
        this.eventId = eventId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPostInfo(BMPostInfo postInfo) {
        this.postInfo = postInfo;
    }

    public void setPrefInfo(BMPref prefInfo) {
        this.prefInfo = prefInfo;
    }

    public void setStoreInfo(Store storeInfo) {
        this.storeInfo = storeInfo;
    }
}

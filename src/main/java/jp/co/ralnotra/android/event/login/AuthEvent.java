/*
 * Event object for the authentication flows, pairing an EventId with an EventType outcome, an
 * optional Bundle, Exception and log id, and a restricted-mode flag. Every constructor funnels
 * into the seven-argument one. The shorter ones fill callerEventId with eventId itself, logId with
 * null and restricted mode with false when those are not given.
 */
package jp.co.ralnotra.android.event.login;

import android.os.Bundle;

import jp.co.ralnotra.android.event.BaseEvent;

public class AuthEvent extends BaseEvent {

    /**
     * Values mostly come as goX and doX pairs for the same flow; doDeleteCoupon, goChangePassword,
     * the Migrate-suffixed entries and openUrl have no partner here.
     */
    public enum EventId {
        goReLoginMail, // メールログイン
        doReLoginMail,
        goReLoginTwitter, // Twitterログイン
        doReLoginTwitter,
        goRegisterMail, // メール新規登録
        doRegisterMail,
        goRegisterTwitter, // Twitter新規登録
        doRegisterTwitter,
        goRegisterUserInfo, // ユーザー情報本登録
        doRegisterUserInfo,
        goRequestResetPassword, // パスワードリセット
        doRequestResetPassword,
        goMFA,
        doMFA,
        goMMR,
        doMMR,
        doDeleteCoupon,
        goLogout, // ログアウト
        doLogout,
        goChangeMail,
        doChangeMail,
        goChangePassword, // パスワード変更、設定
        goDeleteAccount,
        doDeleteAccount,
        goAccountEdit, // アカウント編集
        doAccountEdit,
        doRequestResetPassword4Migrate,
        doDeleteCoupon4Migrate,
        doLogout4Migrate,

        openUrl, // URL起動
    }

    /**
     * Outcome kind carried alongside the EventId; none is the field's initial value, though every
     * constructor overwrites it with its argument.
     */
    public enum EventType {
        none,
        onSuccess,
        onFailure,
        callback
    }

    private boolean isRestrictedMode;
    private EventType eventType = EventType.none;
    private EventId eventId;
    /**
     * Equals eventId when the event is built through the constructors that take no separate caller
     * id.
     */
    private EventId callerEventId; // 呼び出し元
    private Bundle bundle;
    private Exception exception;
    private String logId;

    public AuthEvent(EventId eventId, EventId callerEventId, EventType eventType, Bundle bundle, Exception exception, String logId, boolean isRestrictedMode) {
        // Goes through the setter, which only stores the value, so the result matches a direct
        // assignment.
        setRestrictedMode(isRestrictedMode);

        this.eventId = eventId;
        this.callerEventId = callerEventId;
        this.eventType = eventType;
        this.bundle = bundle;
        this.exception = exception;
        this.logId = logId;
    }

    /**
     * Leaves logId null and restricted mode off.
     */
    public AuthEvent(EventId eventId, EventId callerEventId, EventType eventType, Bundle bundle, Exception exception) {
        this(eventId, callerEventId, eventType, bundle, exception, null, false);
    }

    /**
     * Uses eventId as its own caller id and routes through the six-argument constructor, so logId
     * ends up null and restricted mode false.
     */
    public AuthEvent(EventId eventId, EventType eventType, Bundle bundle, Exception exception) {
        this(eventId, eventId, eventType, bundle, exception, false);
    }

    /**
     * Like the four-argument form, but keeps the given logId instead of null.
     */
    public AuthEvent(EventId eventId, EventType eventType, Bundle bundle, Exception exception, String logId) {
        this(eventId, eventId, eventType, bundle, exception, logId, false);
    }

    /**
     * Keeps restricted mode from the caller while logId stays null.
     */
    public AuthEvent(EventId eventId, EventId callerEventId, EventType eventType, Bundle bundle, Exception exception, boolean isRestrictedMode) {
        this(eventId, callerEventId, eventType, bundle, exception, null, isRestrictedMode);
    }

    public Bundle getBundle() {
        return bundle;
    }

    public EventId getCallerEventId() {
        return callerEventId;
    }

    public EventId getEventId() {
        return eventId;
    }

    public EventType getEventType() {
        return eventType;
    }

    public Exception getException() {
        return exception;
    }

    public String getLogId() {
        return logId;
    }

    public boolean isRestrictedMode() {
        return isRestrictedMode;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setCallerEventId(EventId callerEventId) {
        this.callerEventId = callerEventId;
    }

    public void setEventId(EventId eventId) {
        this.eventId = eventId;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setRestrictedMode(boolean isRestrictedMode) {
        this.isRestrictedMode = isRestrictedMode;
    }
}

/*
 * Event reporting how point card initialization ended: the no-argument constructor leaves it a
 * success, and the int constructor stores the error code and marks it failed.
 */
package jp.co.ralnotra.android.network.pointcard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.event.BaseEvent;

public class DPointCardInitializeEvent extends BaseEvent {

    /**
     * Kept only in source; its int constants are the values resultType holds.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultType {
        int failed = 0;
        int success = 1;
    }

    /**
     * Integer.MIN_VALUE stays on success events, marking that no error code was given.
     */
    private int errorCode = Integer.MIN_VALUE;
    int resultType = ResultType.success;

    /**
     * 初期化成功イベント
     */
    public DPointCardInitializeEvent() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getResultType() {
        return resultType;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    /**
     * 初期化失敗イベント
     * @param errorCode エラーコード
     */
    public DPointCardInitializeEvent(int errorCode) {
        this.errorCode = errorCode;
        this.resultType = ResultType.failed;
    }
}

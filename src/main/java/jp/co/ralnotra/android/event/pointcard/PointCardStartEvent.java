/*
 * Holds a single int point card type, set after construction.
 */
package jp.co.ralnotra.android.event.pointcard;

import jp.co.ralnotra.android.event.BaseEvent;

/**
 * ポインパ登録開始イベント
 */
public class PointCardStartEvent extends BaseEvent {

    /**
     * Reads 0 until setPointCardType is called.
     */
    private int pointCardType;

    public int getPointCardType() {
        return pointCardType;
    }

    public void setPointCardType(final int pointCardType) {
        this.pointCardType = pointCardType;
    }
}

/*
 * Event that carries an int naming an unsupported point card type, meant to be one of the
 * PointCardType constants.
 */
package jp.co.ralnotra.android.event;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 非対応ポインパ種別エラー発行
 */
public class UnsupportedPointCardEvent extends BaseEvent {

    /**
     * SOURCE retention leaves checking to lint; the constructor and setter lack the annotation, so
     * any int is stored.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PointCardType.DOCOMO, PointCardType.RAKUTEN})
    public @interface PointCardType {
        int DOCOMO = 1;
        int RAKUTEN = 2;
    }

    public int pointCardType;

    public UnsupportedPointCardEvent(final int pointCardType) {
        this.pointCardType = pointCardType;
    }

    public int getPointCardType() {
        return pointCardType;
    }

    public void setPointCardType(final int pointCardType) {
        this.pointCardType = pointCardType;
    }
}

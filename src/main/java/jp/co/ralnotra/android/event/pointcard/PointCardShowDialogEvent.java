/*
 * Mutable event naming a dialog by a DialogId int, with an optional Bundle of arguments.
 */
package jp.co.ralnotra.android.event.pointcard;

import android.os.Bundle;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.event.BaseEvent;

public class PointCardShowDialogEvent extends BaseEvent {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DialogId.DisplayReset})
    public @interface DialogId {
        int DisplayReset = 0x9001;
    }

    /**
     * Starts at 0, which is not a DialogId value, and bundle starts null; both keep these values
     * until their setters are called.
     */
    private int dialogId;
    private Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }

    public int getDialogId() {
        return dialogId;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setDialogId(@DialogId int dialogId) {
        this.dialogId = dialogId;
    }
}

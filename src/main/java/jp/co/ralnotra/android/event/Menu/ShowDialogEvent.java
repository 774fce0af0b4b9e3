/*
 * Asks for a dialog by an int id plus an optional Bundle of arguments, both set and read without
 * checks.
 */
package jp.co.ralnotra.android.event.Menu;

import android.os.Bundle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.event.BaseEvent;

public class ShowDialogEvent extends BaseEvent {

    /**
     * SOURCE retention keeps the annotation out of compiled code; its members are plain int
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogId {
        int Allergy         = 0x8001;
        int Nutrition       = 0x8002;
        int AllergyReceivedError = 0x8003;
    }

    /**
     * Starts at 0, which matches none of the DialogId constants.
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
    public void setDialogId(int dialogId) {
        this.dialogId = dialogId;
    }

}

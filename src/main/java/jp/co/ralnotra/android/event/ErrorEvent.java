/*
 * Carries an error for display: a string resource id for the message, a status code and whether it
 * should be shown as a dialog.
 */
package jp.co.ralnotra.android.event;

import androidx.annotation.StringRes;

public class ErrorEvent extends BaseEvent {
    /**
     * Holds an Android string resource id, not text; until their setters run, message, statusCode
     * and isDialog keep the Java defaults 0, 0 and false.
     */
    @StringRes
    private int message;
    private int statusCode;
    private boolean isDialog;

    public int getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isDialog() {
        return isDialog;
    }

    public void setDialog(boolean dialog) {
        this.isDialog = dialog;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}

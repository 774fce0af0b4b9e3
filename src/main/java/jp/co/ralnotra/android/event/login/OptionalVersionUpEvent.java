/*
 * Event object carrying a single isResumed flag, set at construction; the field is
 * package-private, so same-package code can also reach it directly.
 */
package jp.co.ralnotra.android.event.login;

import jp.co.ralnotra.android.event.BaseEvent;

public class OptionalVersionUpEvent extends BaseEvent {
    boolean isResumed;

    public OptionalVersionUpEvent(boolean isResumed) {
        this.isResumed = isResumed;
    }

    public boolean isResumed() {
        return isResumed;
    }

    public void setResumed(boolean resumed) {
        isResumed = resumed;
    }
}

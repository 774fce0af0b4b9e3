/*
 * Carries one mutable boolean, read through isLoggerdIn, that stays false until setLoggerdIn is
 * called.
 */
package jp.co.ralnotra.android.event;

public class LoggedInEvent extends BaseEvent {
    private boolean isLoggerdIn;

    public boolean isLoggerdIn() {
        return isLoggerdIn;
    }

    public void setLoggerdIn(boolean loggerdIn) {
        isLoggerdIn = loggerdIn;
    }
}

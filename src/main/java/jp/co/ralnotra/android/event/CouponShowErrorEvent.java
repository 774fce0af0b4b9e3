/*
 * Holds a single mutable flag, isCLRMode, which the no-argument constructor sets to false and the
 * other constructor takes from its caller.
 */
package jp.co.ralnotra.android.event;

public class CouponShowErrorEvent {
    private boolean isCLRMode;

    public CouponShowErrorEvent() {
        this.isCLRMode = false;
    }

    public CouponShowErrorEvent(boolean isCLRMode) {
        this.isCLRMode = isCLRMode;
    }

    public boolean isCLRMode() {
        return isCLRMode;
    }

    public void setCLRMode(boolean CLRMode) {
        isCLRMode = CLRMode;
    }
}

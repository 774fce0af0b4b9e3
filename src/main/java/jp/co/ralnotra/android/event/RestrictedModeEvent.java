/*
 * Wraps one boolean that is set at construction through setRestrictedMode and may be changed later
 * with the same setter.
 */
package jp.co.ralnotra.android.event;

public class RestrictedModeEvent extends BaseEvent{
    private boolean isRestrictedMode;

    public RestrictedModeEvent(boolean isRestrictedMode) {
        setRestrictedMode(isRestrictedMode);
    }

    public boolean isRestrictedMode() {
        return isRestrictedMode;
    }

    public void setRestrictedMode(boolean restrictedMode) {
        isRestrictedMode = restrictedMode;
    }
}

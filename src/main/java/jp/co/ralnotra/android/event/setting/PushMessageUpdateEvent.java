/*
 * Event object carrying a JapanUserModel together with a restricted-mode flag. Neither is set by a
 * constructor, so the model stays null and the flag false until the matching setter is called.
 */
package jp.co.ralnotra.android.event.setting;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;

public class PushMessageUpdateEvent extends BaseEvent {

    private JapanUserModel userConfig;
    private boolean isRestrictedMode;

    public JapanUserModel getUserConfig() {
        return userConfig;
    }

    public boolean isRestrictedMode() {
        return isRestrictedMode;
    }

    public void setRestrictedMode(boolean restrictedMode) {
        this.isRestrictedMode = restrictedMode;
    }

    public void setUserConfig(JapanUserModel userConfig) {
        this.userConfig = userConfig;
    }
}

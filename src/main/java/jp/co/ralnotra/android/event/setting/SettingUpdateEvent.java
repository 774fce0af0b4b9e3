/*
 * Event object carrying a JapanUserModel, with no restricted-mode flag; the model is null until
 * setUserConfig is called.
 */
package jp.co.ralnotra.android.event.setting;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;

public class SettingUpdateEvent extends BaseEvent {

    private JapanUserModel userConfig;

    public JapanUserModel getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(JapanUserModel userConfig) {
        this.userConfig = userConfig;
    }
}

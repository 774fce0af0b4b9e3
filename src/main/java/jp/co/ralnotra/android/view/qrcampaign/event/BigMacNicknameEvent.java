/*
 * Typed BigMacEvent whose id is always bmCheckNickName, carrying a BMNickname response and any
 * exception.
 */
package jp.co.ralnotra.android.view.qrcampaign.event;

import jp.co.ralnotra.android.model.bigmac.BMNickname;

public class BigMacNicknameEvent extends BigMacEvent<BMNickname> {

    public BigMacNicknameEvent(BMNickname response, Exception exception) {
        super(BigMacEvent.EventId.bmCheckNickName, response, exception);
    }
}

/*
 * Typed BigMacEvent whose id is always bmSetUser, carrying a BMSetUser response and any exception.
 */
package jp.co.ralnotra.android.view.qrcampaign.event;

import jp.co.ralnotra.android.model.bigmac.BMSetUser;

public class BigMacSetUserEvent extends BigMacEvent<BMSetUser> {

    public BigMacSetUserEvent(BMSetUser response, Exception exception) {
        super(BigMacEvent.EventId.bmSetUser, response, exception);
    }
}

/*
 * Typed BigMacEvent whose id is always bmGetUser, carrying a BMUser response and any exception.
 */
package jp.co.ralnotra.android.view.qrcampaign.event;

import jp.co.ralnotra.android.model.bigmac.BMUser;

public class BigMacUserEvent extends BigMacEvent<BMUser> {

    public BigMacUserEvent(BMUser response, Exception exception) {
        super(BigMacEvent.EventId.bmGetUser, response, exception);
    }
}

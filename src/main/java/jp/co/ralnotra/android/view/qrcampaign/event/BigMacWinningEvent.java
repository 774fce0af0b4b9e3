/*
 * Typed BigMacEvent whose id is always bmGetWinning, carrying a BMWinning response and any
 * exception.
 */
package jp.co.ralnotra.android.view.qrcampaign.event;

import jp.co.ralnotra.android.model.bigmac.BMWinning;

public class BigMacWinningEvent extends BigMacEvent<BMWinning> {

    public BigMacWinningEvent(BMWinning response, Exception exception) {
        super(BigMacEvent.EventId.bmGetWinning, response, exception);
    }
}

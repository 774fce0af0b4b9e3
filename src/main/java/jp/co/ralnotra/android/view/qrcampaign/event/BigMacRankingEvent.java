/*
 * Typed BigMacEvent whose id is always bmGetRanking, carrying a BMRanking response and any
 * exception.
 */
package jp.co.ralnotra.android.view.qrcampaign.event;

import jp.co.ralnotra.android.model.bigmac.BMRanking;

public class BigMacRankingEvent extends BigMacEvent<BMRanking> {

    public BigMacRankingEvent(BMRanking response, Exception exception) {
        super(BigMacEvent.EventId.bmGetRanking, response, exception);
    }
}

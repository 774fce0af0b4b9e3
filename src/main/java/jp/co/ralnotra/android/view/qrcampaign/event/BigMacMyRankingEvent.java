/*
 * Typed BigMacEvent whose id is always bmGetMyRanking, carrying a BMMyRanking response and any
 * exception.
 */
package jp.co.ralnotra.android.view.qrcampaign.event;

import jp.co.ralnotra.android.model.bigmac.BMMyRanking;

public class BigMacMyRankingEvent extends BigMacEvent<BMMyRanking> {

    public BigMacMyRankingEvent(BMMyRanking response, Exception exception) {
        super(BigMacEvent.EventId.bmGetMyRanking, response, exception);
    }
}

/*
 * Typed BigMacEvent for BMPoint results; the id is bmAddPointBarcode only when type is
 * BurgerPoint, and bmAddPointShare for any other type, including null.
 */
package jp.co.ralnotra.android.view.qrcampaign.event;

import jp.co.ralnotra.android.model.bigmac.BMPoint;
import jp.co.ralnotra.android.model.bigmac.ReqBMPoint;

public class BigMacPointEvent extends BigMacEvent<BMPoint> {

    public BigMacPointEvent(ReqBMPoint.PointType type, BMPoint response, Exception exception) {
        super((type == ReqBMPoint.PointType.BurgerPoint) ? BigMacEvent.EventId.bmAddPointBarcode : BigMacEvent.EventId.bmAddPointShare, response, exception);
    }
}

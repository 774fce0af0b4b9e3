/*
 * Fetches the points transactions of one loyalty card, limited to that card's start and end dates,
 * from the VMob loyalty card manager. getObjects takes the card from getCallApiArg and parses both
 * date strings as UTC timestamps. It then passes the card id and the Date range to the SDK, and a
 * parse failure becomes a callback failure instead. convertObject wraps each SDK transaction in
 * LoyaltyCardPointsTransaction4Vmob. getInstance shares one lazily created instance.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.loyaltycard.model.PointsTransaction;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.model.LoyaltyCardPointsTransaction;
import jp.co.ralnotra.android.network.common.exception.ServerApiException;
import jp.co.ralnotra.android.network.vmob.model.LoyaltyCardPointsTransaction4Vmob;
import jp.co.ralnotra.android.network.vmob.model.VMobExceptionNoRetry;

public class LoyaltyCardsPointsTransactionsGetApi extends
    LoyaltyCardsBaseApi<LoyaltyCardsPointsTransactionsGetApi, LoyaltyCardPointsTransaction, PointsTransaction, LoyaltyCard> {
    private static LoyaltyCardsPointsTransactionsGetApi _instance = null;

    public static LoyaltyCardsPointsTransactionsGetApi getInstance() {
        if (_instance == null) {
            _instance = new LoyaltyCardsPointsTransactionsGetApi();
        }
        return _instance;
    }

    @Override
    protected void getObjects(VMob.ResultCallback<List<PointsTransaction>> resultCallback) {
        super.getObjects(resultCallback);

        LoyaltyCard loyaltyCard = getCallApiArg();
        // The pattern needs a literal T and a trailing literal Z, so a timestamp with a numeric
        // offset fails to parse. The quoted Z is matched as text rather than read as a zone, which
        // is why UTC is set next.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Lenient parsing lets out-of-range fields roll over rather than fail; for example, month
        // 13 becomes January of the following year.
        dateFormat.setLenient(true);
        Date start;
        try {
            // Both dates are parsed before the SDK call, so if either one fails, no request is
            // made.
            start = dateFormat.parse(loyaltyCard.getStartDate());
            Date end = dateFormat.parse(loyaltyCard.getEndDate());
            VMob.getInstance().getLoyaltyCardsManager().getPointsTransacations(loyaltyCard.getId(), start, end, resultCallback);

        } catch (ParseException e) {
            // A parse error becomes a VMobExceptionNoRetry that wraps the app's own
            // ServerApiException with reason INTERNAL_ERROR, and it is delivered through
            // resultCallback.onFailure.
            resultCallback.onFailure(new VMobExceptionNoRetry(
                    new ServerApiException(ServerApiException.ExceptionReason.INTERNAL_ERROR, e)));
        }
    }

    @Override
    protected Semaphore getSemaphore() {
        return null;
    }

    @Override
    protected boolean isStaticInstance() {
        // True only for the shared instance from getInstance, not for those from createInstance.
        return _instance == this;
    }

    @Override
    protected LoyaltyCardPointsTransaction convertObject(PointsTransaction from) {
        return new LoyaltyCardPointsTransaction4Vmob(from);
    }

    @Override
    protected LoyaltyCardsPointsTransactionsGetApi createInstance() {
        return new LoyaltyCardsPointsTransactionsGetApi();
    }
}

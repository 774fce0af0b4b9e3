package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.content.loyaltycard.model.PointsTransactionList;
import co.braviria.sdk.network.request.GsonRequest;
import co.braviria.sdk.util.DateTimeUtils;

import java.util.Date;

/**
 * This request retrieves loyalty card points for the given loyalty card.
 * 
 * <p>
 * Response is parsed by Gson into a {@code List} of type {@code PointsTransaction} and passed to user callback.
 * </p>
 */
public class GetLoyaltyCardPointsRequest extends GsonRequest<PointsTransactionList> {
    public GetLoyaltyCardPointsRequest(int loyaltyCardId, Date startDate, Date endDate) {
        super(Method.GET, API.CONSUMER, "/consumers/pointsrequests", PointsTransactionList.class);
        addQueryParam("loyaltyCardId", loyaltyCardId);
        // Both dates are optional; a null date leaves its parameter out. Dates are formatted in
        // UTC.
        if (startDate != null) {
            addQueryParam("startDate", DateTimeUtils.DATE_TIME_FORMATTER_UTC.format(startDate));
        }
        if (endDate != null) {
            addQueryParam("endDate", DateTimeUtils.DATE_TIME_FORMATTER_UTC.format(endDate));
        }
    }
    
    @Override
    protected void deliverResponseToCallback(PointsTransactionList response) {
        // The callback receives the unwrapped transaction list, not the wrapper.
        mResultCallback.onSuccess(response.getPointsTransactions());
    }
    
    @Override
	public boolean needsAccessToken() {
		return true;
	}
}

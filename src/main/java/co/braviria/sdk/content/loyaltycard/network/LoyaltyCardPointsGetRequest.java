package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.content.loyaltycard.model.PointsTransactionList;
import co.braviria.sdk.network.request.GsonRequest;
import co.braviria.sdk.util.DateTimeUtils;

import java.util.Date;

/**
 * Gets the points for a loyalty card.
 */
public class LoyaltyCardPointsGetRequest extends GsonRequest<PointsTransactionList> {

    /**
     * Public constructor
     *
     * @param loyaltyCardId the ID of the card from which to get the points
     * @param startDate the optional start date range for the requested points
     * @param endDate the optional end date for the requested points
     */
    public LoyaltyCardPointsGetRequest(final int loyaltyCardId, final Date startDate, final Date endDate) {
        // Only the card id is required. The date range is sent as optional query parameters.
        super(Method.GET, API.CONSUMER, "/consumers/pointsrequests", PointsTransactionList.class);

        addQueryParameter("loyaltyCardId", loyaltyCardId);

        // A null date leaves out that parameter, which leaves the range open on that side.
        if (startDate != null) {
            // A new UTC formatter is made for each call, so the dates are sent in UTC whatever the
            // device time zone.
            addQueryParameter("startDate", DateTimeUtils.createDateTimeFormatterUTC().format(startDate));
        }

        if (endDate != null) {
            addQueryParameter("endDate", DateTimeUtils.createDateTimeFormatterUTC().format(endDate));
        }
    }

    @Override
    public boolean requiresAuthentication() {
        return true;
    }

    @Override
    public String getOperationCode() {
        return "LP";
    }

    @Override
    protected void deliverResponse(final PointsTransactionList pointsTransactionList) {
        // The callback gets only the inner transactions list, not the PointsTransactionList
        // wrapper.
        mCallback.onSuccess(pointsTransactionList.getPointsTransactions());
    }

}

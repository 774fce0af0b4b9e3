/*
 * Gson fills the one list from the JSON key.
 */
package co.braviria.sdk.content.loyaltycard.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * The server's wrapper around a loyalty card's points transactions.
 */
public class PointsTransactionList {

    @SerializedName("pointsTransactions")
    private List<PointsTransaction> mPointsTransactions;

    public List<PointsTransaction> getPointsTransactions() {
        // A missing or null list comes back as an empty immutable list, so callers can iterate
        // without a null check.
        return mPointsTransactions == null ? Collections.emptyList() : mPointsTransactions;
    }
}

/*
 * Copies an SDK points transaction into the app's PointsTransaction model. The raw SDK id is
 * stored with setEncriptId, and the id set with setId comes from VMobManager.decriptTransactionId.
 * The requested date goes through DateUtil.DateConver, and the remaining fields are copied
 * unchanged.
 */
package jp.co.ralnotra.android.network.vmob.model;

import jp.co.ralnotra.android.model.PointsTransaction;
import jp.co.ralnotra.android.network.vmob.VMobManager;
import jp.co.ralnotra.android.network.vmob.util.DateUtil;

public class PointsTransaction4Vmob extends PointsTransaction {

    public PointsTransaction4Vmob(co.braviria.sdk.content.loyaltycard.model.PointsTransaction transaction) {
        setEncriptId(transaction.getId());
        setId(VMobManager.decriptTransactionId(transaction.getId()));
        setLoyaltyCardId(transaction.getLoyaltyCardId());
        setLoyaltyCardInstance(transaction.getLoyaltyCardInstance());
        setDateRequested(DateUtil.DateConver(transaction.getDateRequested()));
        setPointsRequested(transaction.getPointsRequested());
        setPointsAllocated(transaction.getPointsAllocated());
        setExtendedData(transaction.getExtendedData());
    }
}

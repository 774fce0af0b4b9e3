/*
 * Fetches loyalty cards from the VMob loyalty card manager using search criteria whose tags filter
 * expression is set explicitly. The call takes a Void argument, so getObjects reads no input and
 * passes resultCallback straight to the SDK. convertObject then wraps each SDK card in
 * LoyaltyCard4Vmob. getInstance shares one lazily created instance, and createInstance makes
 * separate ones.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardSearchCriteria;

import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.network.vmob.model.LoyaltyCard4Vmob;

public class LoyaltyCardsGetApi extends
    LoyaltyCardsBaseApi<LoyaltyCardsGetApi, LoyaltyCard, co.braviria.sdk.content.loyaltycard.model.LoyaltyCard, Void> {
    private static LoyaltyCardsGetApi _instance = null;

    public static LoyaltyCardsGetApi getInstance() {
        if (_instance == null) {
            _instance = new LoyaltyCardsGetApi();
        }
        return _instance;
    }

    @Override
    protected void getObjects(VMob.ResultCallback<List<co.braviria.sdk.content.loyaltycard.model.LoyaltyCard>> resultCallback) {
        // The base class's getObjects runs before the search criteria are built and the SDK is
        // called.
        super.getObjects(resultCallback);

        LoyaltyCardSearchCriteria.Builder builder = new LoyaltyCardSearchCriteria.Builder();
        builder.setTagsFilterExpression("");
        LoyaltyCardSearchCriteria searchCriteria = builder.create();
        // The SDK's card list reaches resultCallback unchanged; wrapping into the app model
        // happens only through convertObject.
        VMob.getInstance().getLoyaltyCardsManager().getLoyaltyCards(searchCriteria, resultCallback);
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
    protected LoyaltyCard convertObject(co.braviria.sdk.content.loyaltycard.model.LoyaltyCard from) {
        // Each SDK card is wrapped in a new LoyaltyCard4Vmob rather than copied field by field.
        return new LoyaltyCard4Vmob(from);
    }

    @Override
    protected LoyaltyCardsGetApi createInstance() {
        return new LoyaltyCardsGetApi();
    }
}

/*
 * Implements merchant lookups by building a request object from the caller's arguments and passing
 * it, with the caller's callback, to Network.execute, which delivers the outcome. No state is kept
 * between calls, so the two methods can be used in any order and from any number of callers.
 */
package co.braviria.sdk.content.merchant;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.merchant.model.ExternalMerchant;
import co.braviria.sdk.content.merchant.model.Merchant;
import co.braviria.sdk.content.merchant.network.ExternalMerchantsGetRequest;
import co.braviria.sdk.content.merchant.network.MerchantsGetRequest;
import co.braviria.sdk.crossreference.model.ExternalSystem;
import co.braviria.sdk.network.Network;

import java.util.List;

public class MerchantsManager implements IMerchantsManager {

    @Override
    public void getExternalMerchants(ExternalSystem externalSystem, boolean includeHidden, VMob.ResultCallback<List<ExternalMerchant>> callback) {
        // A null externalSystem is passed through as is; the request then leaves out its
        // systemType filter.
        Network.execute(new ExternalMerchantsGetRequest(externalSystem, includeHidden), callback);
    }

    @Override
    public void getMerchants(Integer categoryId, Integer offset, Integer limit, VMob.ResultCallback<List<Merchant>> callback) {
        // The three Integer arguments reach the request unchanged, so a caller may leave any of
        // them null.
        Network.execute(new MerchantsGetRequest(categoryId, offset, limit), callback);
    }
}

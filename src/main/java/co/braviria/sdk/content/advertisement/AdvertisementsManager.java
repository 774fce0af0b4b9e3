/*
 * Fetches advertisements by wrapping the search criteria in a request and passing it, with the
 * caller's callback, to Network.sendRequest, which delivers the list or the error.
 */
package co.braviria.sdk.content.advertisement;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.advertisement.model.AdSearchCriteria;
import co.braviria.sdk.content.advertisement.model.Advertisement;
import co.braviria.sdk.content.advertisement.network.AdvertisementsGetRequest;
import co.braviria.sdk.network.Network;

import java.util.List;

/**
 * Manager class for Ads content. <br/>
 *
 * @see IAdvertisementsManager
 */
public class AdvertisementsManager implements IAdvertisementsManager {

    @Override
    public void getAdvertisements(AdSearchCriteria searchCriteria, VMob.ResultCallback<List<Advertisement>> callback) {
        Network.sendRequest(new AdvertisementsGetRequest(searchCriteria), callback);
    }
}

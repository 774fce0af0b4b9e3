/*
 * Declares one asynchronous read whose result, the advertisements matching the criteria, arrives
 * through the callback rather than a return value.
 */
package co.braviria.sdk.content.advertisement;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.advertisement.model.AdSearchCriteria;
import co.braviria.sdk.content.advertisement.model.Advertisement;

import java.util.List;

/**
 * Reads the advertisements (news) of the platform.
 */
public interface IAdvertisementsManager {

    void getAdvertisements(AdSearchCriteria searchCriteria, VMob.ResultCallback<List<Advertisement>> callback);
}

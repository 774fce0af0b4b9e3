/*
 * Pages through venues from the VMob SDK's venues manager and converts each Venue into a Store via
 * Store4Vmob. BaseApi drives the paging and the per-instance fair semaphore; this class only
 * supplies the search criteria and the conversion.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.content.venue.model.VenueSearchCriteria;

import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.model.Store;
import jp.co.ralnotra.android.network.vmob.model.Store4Vmob;

public class StoresGetApi extends BaseApi<StoresGetApi, Store, Venue, Void>
{
    private static StoresGetApi _instance;

    private Semaphore _callMutex;

    public StoresGetApi()
    {
        this._callMutex = new Semaphore(1, true);
    }

    public static StoresGetApi getInstance()
    {
        if(_instance == null)
        {
            _instance = new StoresGetApi();
        }

        return _instance;
    }

    @Override
    protected Semaphore getSemaphore()
    {
        return _callMutex;
    }

    @Override
    protected StoresGetApi createInstance()
    {
        return new StoresGetApi();
    }

    @Override
    protected boolean isStaticInstance()
    {
        return _instance == this;
    }

    @Override
    protected Store convertObject(Venue tobeConvertedObject)
    {
        // Each Venue is wrapped in Store4Vmob and the resulting Store returned.
        return new Store4Vmob(tobeConvertedObject).getStore();
    }

    @Override
    protected void getObjects(final VMob.ResultCallback<List<Venue>> callback)
    {
        super.getObjects(callback);

        // Offset and limit come from the inherited paging state; no other filter is set, so every
        // page covers all venues in order.
        final VenueSearchCriteria.Builder deliveryCriteria = (new VenueSearchCriteria.Builder())
                .setOffset(getOffset()).setLimit(getLimitPerCall());
        VMob.getInstance().getVenuesManager().getVenues(deliveryCriteria.create(), callback);
    }

}

/*
 * Fetches advertisements through the VMob SDK's advertisement manager and turns each one into a
 * News item, serving the happy-set news list. The inherited BaseApi flow drives it: getObjects
 * builds search criteria from the current paging offset and the optional call argument, sends the
 * SDK callback on to the SDK, and convertObject maps each returned Advertisement through
 * News4Vmob. The static instance is the shared entry used by VMobManager.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.advertisement.model.AdSearchCriteria;
import co.braviria.sdk.content.advertisement.model.Advertisement;

import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.model.News;
import jp.co.ralnotra.android.network.vmob.model.News4Vmob;

public class NewsOfHappySetGetApi extends BaseApi<NewsOfHappySetGetApi, News, Advertisement, String>
{

    private static NewsOfHappySetGetApi _instance;

    /**
     * Fair semaphore with one permit, handed to the base class through getSemaphore; each instance
     * gets its own.
     */
    private Semaphore _callMutex;

    public NewsOfHappySetGetApi()
    {
        this._callMutex = new Semaphore(1, true);
    }

    @Override
    protected int getLimitPerCall()
    {
        // The per-call limit comes from the inherited two-argument helper, given 100 for both
        // values; getTotalLimit builds on this result.
        return getLimitPerCall(100, 100);
    }

    public static NewsOfHappySetGetApi getInstance()
    {
        if(_instance == null)
        {
            _instance = new NewsOfHappySetGetApi();
        }

        return _instance;
    }

    @Override
    protected Semaphore getSemaphore()
    {
        return _callMutex;
    }

    @Override
    protected NewsOfHappySetGetApi createInstance()
    {
        return new NewsOfHappySetGetApi();
    }

    @Override
    protected boolean isStaticInstance()
    {
        // Only the lazily created singleton answers true; copies made by createInstance answer
        // false.
        return _instance == this;
    }

    @Override
    protected News convertObject(Advertisement tobeConvertedObject)
    {
        return new News4Vmob(tobeConvertedObject).getNews();
    }

    @Override
    protected int getTotalLimit()
    {
        return getTotalLimit(getLimitPerCall());
    }

    @Override
    protected void getObjects(final VMob.ResultCallback<List<Advertisement>> callback)
    {
        super.getObjects(callback);

        // Limit and offset come from the paging state, the channel is fixed and the daily time
        // filter is left active.
        final AdSearchCriteria.Builder targetCriteria =
                (new AdSearchCriteria.Builder())
                        .setLimitAndOffset(getLimitPerCall(), getOffset())
                        .setChannel("MAN")
                        .setIgnoreDailyTimeFilter(false);

        // Placement is set only when a call argument was given, such as the callArg passed to
        // VMobManager.getNewsOfHappySet.
        if(getCallApiArg() != null)
        {
            targetCriteria.setPlacement(getCallApiArg());
        }

        VMob.getInstance().getAdvertisementsManager().getAdvertisements(targetCriteria.create(), callback);
    }

}

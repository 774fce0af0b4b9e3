/*
 * Fetches advertisements page by page and converts each one into News through News4Vmob.
 * getObjects builds the search from the current page size and offset, a fixed channel and, when
 * given, the string call argument as placement. It hands BaseApi's callback to the SDK unchanged,
 * so OnSuccessTask drives the paging.
 */
package jp.co.ralnotra.android.network.vmob;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.advertisement.model.AdSearchCriteria;
import co.braviria.sdk.content.advertisement.model.Advertisement;

import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.model.News;
import jp.co.ralnotra.android.network.vmob.model.News4Vmob;

public class NewsGetApi extends BaseApi<NewsGetApi, News, Advertisement, String> {
    private static NewsGetApi _instance;
    private Semaphore _callMutex = new Semaphore(1, true);

    @Override
    protected News convertObject(Advertisement object) {
        return new News4Vmob(object).getNews();
    }

    @Override
    protected NewsGetApi createInstance() {
        return new NewsGetApi();
    }

    public static NewsGetApi getInstance() {
        if (_instance == null) {
            _instance = new NewsGetApi();
        }
        return _instance;
    }

    @Override
    protected int getLimitPerCall() {
        return getLimitPerCall(100, 100);
    }

    @Override
    protected Semaphore getSemaphore() {
        return _callMutex;
    }

    @Override
    protected boolean isStaticInstance() {
        return _instance == this;
    }

    @Override
    protected int getTotalLimit() {
        // The total defaults to the page size, so without criteria one page of up to 100 ends the
        // run; a criteria total of 300 fetches offsets 0, 100 and 200.
        return getTotalLimit(getLimitPerCall());
    }

    @Override
    protected void getObjects(final VMob.ResultCallback<java.util.List<Advertisement>> resultCallback) {
        super.getObjects(resultCallback);
        // getOffset is read on every request, so each page uses the offset that OnSuccessTask
        // advanced.
        AdSearchCriteria.Builder builder = new AdSearchCriteria.Builder().setLimitAndOffset(getLimitPerCall(), getOffset()).setChannel("MAN").setIgnoreDailyTimeFilter(false);
        if (getCallApiArg() != null) {
            builder.setPlacement(getCallApiArg());
        }
        VMob.getInstance().getAdvertisementsManager().getAdvertisements(builder.create(), resultCallback);
    }
}

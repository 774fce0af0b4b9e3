/*
 * Converts an SDK Advertisement into the app's News model. It copies the scalar fields and
 * converts the closest venue and every listed venue to stores through Store4Vmob. It also keeps
 * the raw extended-data string. The result is built once in the constructor and returned by
 * getNews.
 */
package jp.co.ralnotra.android.network.vmob.model;

import co.braviria.sdk.content.advertisement.model.Advertisement;
import co.braviria.sdk.content.venue.model.Venue;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

import jp.co.ralnotra.android.model.News;
import jp.co.ralnotra.android.util.Logger;

public class News4Vmob {

    private final News news;

    public News4Vmob(Advertisement advertisementIn) {
        news = new News();
        news.setId(advertisementIn.getId());
        news.setTitle(advertisementIn.getTitle());
        news.setDescription(advertisementIn.getDescription());
        news.setImageName(advertisementIn.getImageName());
        // Without a closest venue, closestStore is never set and keeps the News default.
        if (advertisementIn.getClosestVenue() != null) {
            news.setClosestStore(new Store4Vmob(advertisementIn.getClosestVenue()).getStore());
        }
        news.setChannelCode(advertisementIn.getChannel());
        news.setPlacementCode(advertisementIn.getPlacement());
        news.setClickThroughUrl(advertisementIn.getClickThroughUrl());
        news.setWeight(advertisementIn.getWeight());
        if (advertisementIn.getVenues() != null) {
            // The list is presized to the venue count. A null venue list leaves stores unset,
            // while an empty one gives an empty list.
            news.setStores(new ArrayList<>(advertisementIn.getVenues().size()));
            for (Venue v : advertisementIn.getVenues()) {
                news.getStores().add(new Store4Vmob(v).getStore());
            }
        }
        news.setImageDescription(advertisementIn.getImageDescription());
        if (advertisementIn.getExtendedData() != null) {
            // The raw JSON string is stored before parsing, so it survives even when the parse
            // below fails.
            news.setExtendedData(advertisementIn.getExtendedData());
            Gson gson = new Gson();
            try {
                NewsExtendedData4Vmob extendedData = gson.fromJson(advertisementIn.getExtendedData(), NewsExtendedData4Vmob.class);

            } catch (JsonSyntaxException ex) {
                // Malformed JSON is logged and swallowed, so construction still completes with the
                // other fields filled.
                Logger.error("News4Vmob", "", ex);
            }
        }
    }

    public News getNews() {
        return news;
    }
}

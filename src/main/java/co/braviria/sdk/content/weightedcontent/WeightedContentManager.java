/*
 * Serves the weighted content queries for tags, searches, single items and lite titles. Each
 * method packs its arguments into a dedicated request object and hands it, with the caller's
 * callback, to Network.sendRequest. The methods return nothing, so results and errors reach the
 * caller only through that callback. The manager holds no state, so its calls do not depend on
 * each other or on their order.
 */
package co.braviria.sdk.content.weightedcontent;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.weightedcontent.model.ContentTag;
import co.braviria.sdk.content.weightedcontent.model.WeightedContent;
import co.braviria.sdk.content.weightedcontent.model.WeightedContentLite;
import co.braviria.sdk.content.weightedcontent.model.WeightedContentSearchCriteria;
import co.braviria.sdk.content.weightedcontent.network.ContentTagsGetRequest;
import co.braviria.sdk.content.weightedcontent.network.WeightedContentGetRequest;
import co.braviria.sdk.content.weightedcontent.network.WeightedContentItemGetRequest;
import co.braviria.sdk.content.weightedcontent.network.WeightedContentLiteGetRequest;
import co.braviria.sdk.network.Network;

import java.util.List;

public class WeightedContentManager implements IWeightedContentManager {
    @Override // co.braviria.sdk.content.weightedcontent.IWeightedContentManager
    public void getContentTags(String tagNamePrefix, VMob.ResultCallback<List<ContentTag>> callback) {
        // The prefix is passed through unchanged, and the request decides how it becomes part of
        // the query.
        Network.sendRequest(new ContentTagsGetRequest(tagNamePrefix), callback);
    }

    @Override // co.braviria.sdk.content.weightedcontent.IWeightedContentManager
    public void getWeightedContent(WeightedContentSearchCriteria searchCriteria, VMob.ResultCallback<List<WeightedContent>> callback) {
        Network.sendRequest(new WeightedContentGetRequest(searchCriteria), callback);
    }

    @Override // co.braviria.sdk.content.weightedcontent.IWeightedContentManager
    public void getWeightedContentItem(int weightedContentId, WeightedContent.Type weightedContentType, Float latitude, Float longitude, VMob.ResultCallback<WeightedContent> callback) {
        // Latitude and longitude are boxed Floats, so a null location can be passed straight
        // through to the request next to the id and type.
        Network.sendRequest(new WeightedContentItemGetRequest(weightedContentId, weightedContentType, latitude, longitude), callback);
    }

    @Override // co.braviria.sdk.content.weightedcontent.IWeightedContentManager
    public void getWeightedContentLite(Integer organisationId, VMob.ResultCallback<List<WeightedContentLite>> callback) {
        // organisationId is a boxed Integer and reaches the request unchanged, null included.
        Network.sendRequest(new WeightedContentLiteGetRequest(organisationId), callback);
    }
}

package co.braviria.sdk.content.weightedcontent;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.weightedcontent.model.ContentTag;

import java.util.List;

/**
 * Looks up the content tags for an external id and delivers them through a VMob result callback.
 */
public interface IWeightedContentManager {
    /**
     * Gets the content tags for the given external id.
     *
     * @param externalId
     *            The external id code.
     * @param resultCallback
     *            Receives the list of content tags.
     * @see VMob.ResultCallback
     */
    void getContentTags(final String externalId, final VMob.ResultCallback<List<ContentTag>> resultCallback);
}

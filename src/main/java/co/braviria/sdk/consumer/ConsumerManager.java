/*
 * Wraps consumer profile and tag operations as network requests. Each method builds one request
 * object from its arguments and hands it, together with the caller's callback, to
 * Network.sendRequest. Results and errors reach the caller only through that callback. No
 * arguments are checked here and no state is kept between calls.
 */
package co.braviria.sdk.consumer;

import co.braviria.sdk.VMob;
import co.braviria.sdk.consumer.model.Consumer;
import co.braviria.sdk.consumer.network.ConsumerGetRequest;
import co.braviria.sdk.consumer.network.ConsumerTagsAddRequest;
import co.braviria.sdk.consumer.network.ConsumerTagsGetRequest;
import co.braviria.sdk.consumer.network.ConsumerTagsRemoveRequest;
import co.braviria.sdk.consumer.network.ConsumerTagsUpdateRequest;
import co.braviria.sdk.consumer.network.ConsumerUpdateRequest;
import co.braviria.sdk.network.Network;

import java.util.List;

/**
 * Manager class for functions related to Consumer <br/>
 *
 * @see IConsumerManager
 */
public class ConsumerManager implements IConsumerManager {

    @Override
    public void addTags(List<String> tagsToAdd, VMob.ResultCallback<Void> callback) {
        Network.sendRequest(new ConsumerTagsAddRequest(tagsToAdd), callback);
    }

    @Override
    public void getConsumer(VMob.ResultCallback<Consumer> callback) {
        Network.sendRequest(new ConsumerGetRequest(), callback);
    }

    @Override
    public void getTags(VMob.ResultCallback<List<String>> callback) {
        Network.sendRequest(new ConsumerTagsGetRequest(), callback);
    }

    @Override
    public void removeTags(List<String> tagsToRemove, VMob.ResultCallback<Void> callback) {
        Network.sendRequest(new ConsumerTagsRemoveRequest(tagsToRemove), callback);
    }

    @Override
    public void updateConsumer(Consumer consumer, VMob.ResultCallback<Void> callback) {
        Network.sendRequest(new ConsumerUpdateRequest(consumer), callback);
    }

    @Override
    public void updateTags(List<String> tagsToAdd, List<String> tagsToRemove, VMob.ResultCallback<Void> callback) {
        // Additions and removals travel in one request, instead of separate addTags and removeTags
        // calls, so the callback fires once for both.
        Network.sendRequest(new ConsumerTagsUpdateRequest(tagsToAdd, tagsToRemove), callback);
    }
}

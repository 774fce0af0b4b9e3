/*
 * Declares asynchronous operations on the consumer: reading and updating the profile, and reading,
 * adding, removing or replacing tags, each reporting its outcome through a VMob.ResultCallback.
 */
package co.braviria.sdk.consumer;

import co.braviria.sdk.VMob;
import co.braviria.sdk.consumer.model.Consumer;

import java.util.List;

public interface IConsumerManager {

	void addTags(List<String> tags, VMob.ResultCallback<Void> cb);

	void removeTags(List<String> tags, VMob.ResultCallback<Void> cb);

	void updateTags(List<String> oldTags, List<String> newTags, VMob.ResultCallback<Void> cb);

	void getConsumer(VMob.ResultCallback<Consumer> cb);

	void getTags(VMob.ResultCallback<List<String>> cb);

	void updateConsumer(Consumer c, VMob.ResultCallback<Void> cb);
}

// Stand-in for the Snowplow tracker v2+ RequestCallback (snowplow-android-tracker 4.x, not served
// at a fitting version): told how a sending attempt went. The stand-in sends nothing, so it never
// calls it.
package com.snowplowanalytics.snowplow.network;

public interface RequestCallback {

    void onSuccess(int successCount);

    void onFailure(int successCount, int failureCount);
}

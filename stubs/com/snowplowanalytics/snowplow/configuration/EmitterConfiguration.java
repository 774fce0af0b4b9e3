// Stand-in for the Snowplow tracker v2+ EmitterConfiguration (snowplow-android-tracker 4.x, not
// served at a fitting version): how events would be sent in batches. The stand-in sends nothing,
// so it only keeps these settings.
package com.snowplowanalytics.snowplow.configuration;

import com.snowplowanalytics.snowplow.network.RequestCallback;

public class EmitterConfiguration implements Configuration {

    private RequestCallback requestCallback;
    private int emitRange;
    private int threadPoolSize;
    private int byteLimitGet;
    private int byteLimitPost;

    public EmitterConfiguration requestCallback(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }

    public EmitterConfiguration emitRange(int emitRange) {
        this.emitRange = emitRange;
        return this;
    }

    public EmitterConfiguration threadPoolSize(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
        return this;
    }

    public EmitterConfiguration byteLimitGet(int byteLimitGet) {
        this.byteLimitGet = byteLimitGet;
        return this;
    }

    public EmitterConfiguration byteLimitPost(int byteLimitPost) {
        this.byteLimitPost = byteLimitPost;
        return this;
    }
}

// Stand-in for the Snowplow tracker v2+ DeepLinkReceived event (snowplow-android-tracker 4.x, not
// served at a fitting version): the app was opened through a deep link, with an optional referrer.
package com.snowplowanalytics.snowplow.event;

public class DeepLinkReceived extends Event {

    private final String url;
    private String referrer;

    public DeepLinkReceived(String url) {
        this.url = url;
    }

    public DeepLinkReceived referrer(String referrer) {
        this.referrer = referrer;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public String getReferrer() {
        return referrer;
    }

    @Override
    public String toString() {
        return "DeepLinkReceived(url=" + url + ", referrer=" + referrer + ", entities=" + getEntities() + ")";
    }
}

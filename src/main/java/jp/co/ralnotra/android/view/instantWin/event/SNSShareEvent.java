/*
 * Requests that a URL be shared to one social network, chosen by an SNSType code.
 */
package jp.co.ralnotra.android.view.instantWin.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.event.BaseEvent;

public class SNSShareEvent extends BaseEvent {
    @Retention(RetentionPolicy.SOURCE)
    public @interface SNSType {
        int twitter = 0;
        int facebook = 1;
    }

    /**
     * This is a plain int, so any value is accepted, not only the two SNSType constants.
     */
    int snsType;
    private String url;

    public int getSnsType() {
        return snsType;
    }

    public String getUrl() {
        return url;
    }

    public void setSnsType(int snsType) {
        this.snsType = snsType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Both values are stored as given, with no checks.
     */
    public SNSShareEvent(int snsType, String url) {
        this.snsType = snsType;
        this.url = url;
    }
}

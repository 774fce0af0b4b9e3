/*
 * Carries a video id plus a tag stored through BaseEvent's setTag, both set by its only
 * constructor.
 */
package jp.co.ralnotra.android.event;

public class YouTubeEvent extends BaseEvent {

    private String videoId;

    public YouTubeEvent(String tag, String videoId) {
        setTag(tag);
        setVideoId(videoId);
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}

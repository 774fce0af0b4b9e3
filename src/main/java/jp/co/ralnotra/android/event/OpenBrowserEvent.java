/*
 * Holds a URL and a finish flag; the constructor sets the flag to true while the URL stays null
 * until setUrl is called.
 */
package jp.co.ralnotra.android.event;

public class OpenBrowserEvent extends BaseEvent {

    private String url;
    private boolean isFinish;

    public OpenBrowserEvent() {
        this.isFinish = true;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Carries tutorial content, as a message and a list of image paths, or an exception in their
 * place.
 */
package jp.co.ralnotra.android.view.instantWin.event;

import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;

public class TutorialEvent extends BaseEvent {
    private String message;
    private List<String> imagePaths;
    private Exception exception;

    /**
     * In this form message and imagePaths stay null, so a receiver can test getException first.
     */
    public TutorialEvent(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public String getMessage() {
        return message;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Leaves all three fields null; setMessage and setImagePaths fill in the content.
     */
    public TutorialEvent() {
    }
}

/*
 * Reports an outcome as an optional exception plus a Bitmap list and a message. The exception
 * constructor sets only the exception; the no-argument one sets nothing. Because neither
 * constructor sets images or message, both stay null until their setters are called.
 */
package jp.co.ralnotra.android.view.qrcampaign.event;

import android.graphics.Bitmap;

import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;

public class BigMacTutorialEvent extends BaseEvent {

    private Exception exception;
    private List<Bitmap> images;
    private String message;

    public BigMacTutorialEvent(Exception exception) {
        this.exception = exception;
    }

    public BigMacTutorialEvent() {
    }


    public Exception getException() {
        return exception;
    }

    public List<Bitmap> getImages() {
        return images;
    }

    public String getMessage() {
        return message;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setImages(List<Bitmap> images) {
        this.images = images;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

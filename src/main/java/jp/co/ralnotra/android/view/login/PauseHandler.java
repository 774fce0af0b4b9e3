package jp.co.ralnotra.android.view.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * A main-thread Handler that holds back its messages while its screen is paused (when fragment
 * transactions are not allowed) and hands them on once it resumes. storeMessage says whether a
 * message arriving while paused is kept for later; processMessage handles each message.
 */
public abstract class PauseHandler extends Handler {

    private final List<Message> messageQueueBuffer = new ArrayList<>();
    private boolean paused;

    public PauseHandler() {
        super(Looper.getMainLooper());
    }

    /** Sends the held messages, in their order, and handles new ones directly again. */
    public final void resume() {
        paused = false;
        while (!messageQueueBuffer.isEmpty()) {
            sendMessage(messageQueueBuffer.remove(0));
        }
    }

    public final void pause() {
        paused = true;
    }

    protected abstract boolean storeMessage(Message message);

    protected abstract void processMessage(Message message);

    @Override
    public final void handleMessage(Message msg) {
        if (paused) {
            if (storeMessage(msg)) {
                // The message itself is recycled after this call, so a copy is kept.
                Message copy = Message.obtain();
                copy.copyFrom(msg);
                messageQueueBuffer.add(copy);
            }
        } else {
            processMessage(msg);
        }
    }
}

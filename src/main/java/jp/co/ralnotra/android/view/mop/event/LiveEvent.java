package jp.co.ralnotra.android.view.mop.event;

/**
 * A value posted through LiveData that is to be acted on once: getContentIfNotHandled hands it out
 * the first time and null after that, so a re-delivered value (after a rotation, or to a new
 * observer) does not repeat the action.
 */
public class LiveEvent<T> {

    private final T content;
    private boolean hasBeenHandled = false;

    public LiveEvent(T content) {
        this.content = content;
    }

    public synchronized T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /** The value, whether or not it has been handled. */
    public T peekContent() {
        return content;
    }
}

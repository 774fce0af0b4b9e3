package jp.co.ralnotra.android.view.instantWin.event;

import jp.co.ralnotra.android.event.BaseEvent;

/**
 * Asks the tutorial's pager to show the page at index (posted by an image page's next button).
 */
public class TutorialPagerEvent extends BaseEvent {
    private final int index;

    public TutorialPagerEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

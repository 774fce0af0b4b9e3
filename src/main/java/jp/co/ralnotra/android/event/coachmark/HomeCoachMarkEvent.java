/*
 * Pairs a coach mark list with an ImageButton; both fields start null. Both are package-private,
 * so code in the same package can reach them without the getters, whose names keep the m prefix.
 */
package jp.co.ralnotra.android.event.coachmark;

import android.widget.ImageButton;

import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.CoachMark;

public class HomeCoachMarkEvent extends BaseEvent {
    ImageButton mNavButtonView;
    List<CoachMark> coachMarkList;

    public List<CoachMark> getCoachMarkList() {
        return coachMarkList;
    }

    public ImageButton getmNavButtonView() {
        return mNavButtonView;
    }

    public void setCoachMarkList(List<CoachMark> coachMarkList) {
        this.coachMarkList = coachMarkList;
    }

    public void setmNavButtonView(ImageButton mNavButtonView) {
        this.mNavButtonView = mNavButtonView;
    }
}

/*
 * Wraps a coach mark list that starts as an empty ArrayList, so the getter gives an empty list
 * until a setter replaces it, possibly with null.
 */
package jp.co.ralnotra.android.event.coachmark;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.CoachMark;

public class CoachMarkListEvent extends BaseEvent {

    private List<CoachMark> coachMarkList = new ArrayList<>();

    public List<CoachMark> getCoachMarkList() {
        return this.coachMarkList;
    }

    public void setCoachMarkList(List<CoachMark> coachMarkList) {
        this.coachMarkList = coachMarkList;
    }

}

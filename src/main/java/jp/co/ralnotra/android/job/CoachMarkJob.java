/*
 * Reads and extends the stored list of coach marks through DatabaseManager, either returning it
 * directly or posting it on the default EventBus under a caller's tag.
 */
package jp.co.ralnotra.android.job;

import java.util.List;

import jp.co.ralnotra.android.database.DatabaseManager;
import jp.co.ralnotra.android.event.coachmark.CoachMarkListEvent;
import jp.co.ralnotra.android.model.CoachMark;

import org.greenrobot.eventbus.EventBus;

public class CoachMarkJob {
    private static final String TAG = "CoachMarkJob";

    public static List<CoachMark> getCoachMark() {
        return DatabaseManager.load(CoachMark.class);
    }

    public static void getCoachMark(String tag) {
        List<CoachMark> coachMarkList = getCoachMark();
        CoachMarkListEvent event = new CoachMarkListEvent();
        // The tag lets each subscriber pick out the event meant for it, since the event goes to
        // the shared default bus.
        event.setTag(tag);
        event.setCoachMarkList(coachMarkList);
        EventBus.getDefault().post(event);
    }

    public static void addCoachMarkId(String tag, int coachMarkId) {
        CoachMark coachMark = new CoachMark();
        coachMark.setCoachMarkId(coachMarkId);
        // The whole table is rewritten with the old entries plus the new one. No check is made for
        // an existing id, so adding the same id twice stores two entries.
        List<CoachMark> coachMarkList = DatabaseManager.load(CoachMark.class);
        if (coachMarkList != null) {
            coachMarkList.add(coachMark);
            DatabaseManager.removeAllAndSave(CoachMark.class, coachMarkList);
        } else {
            DatabaseManager.save(CoachMark.class, new CoachMark[]{coachMark});
        }
    }
}

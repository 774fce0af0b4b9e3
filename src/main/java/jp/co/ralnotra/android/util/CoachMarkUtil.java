/*
 * Helpers for coach marks, where each mark is a string-array resource whose element 0 is its
 * numeric id and element 1 its message. hasShots checks those ids against the CoachMark records
 * passed in to find the first resource not yet shown. hasShot applies the same check to a single
 * resource, and show builds a material ShowcaseView over a target, blocking touches elsewhere.
 */
package jp.co.ralnotra.android.util;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.Target;

import java.util.Collections;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.CoachMark;

public class CoachMarkUtil {
    private static final String TAG = "CoachMarkUtil";
    public static final int COACHMARK_ID = 0;
    public static final int COACHMARK_MESSAGE = 1;

    public static Integer getCoachMarkId(Context context, int r) {
        String[] values = context.getResources().getStringArray(r);
        return Integer.valueOf(values[COACHMARK_ID]);
    }

    public static String getCoachMarkMessage(Context context, int r) {
        String[] values = context.getResources().getStringArray(r);
        return values[COACHMARK_MESSAGE];
    }

    /**
     * True when the mark for resource id already appears in coachMarks.
     */
    public static boolean hasShot(Context context, List<CoachMark> coachMarks, int id) {
        return hasShots(context, coachMarks, Collections.singletonList(id)) == null;
    }

    /**
     * Returns the first resource in ids whose coach-mark id is absent from coachMarks, or null
     * when all are present. With a null or empty coachMarks it returns the first element of ids
     * without reading resources, so ids [A, B] gives A and an empty ids gives null.
     */
    public static Integer hasShots(Context context, List<CoachMark> coachMarks, List<Integer> ids) {
        SparseArray<CoachMark> d = new SparseArray<>();
        if (coachMarks != null)
            for (CoachMark coachMark : coachMarks)
                d.put(coachMark.getCoachMarkId(), coachMark);
        if (d.size() == 0 && ids.iterator().hasNext()) {
            return ids.iterator().next();
        }
        for (Integer id : ids) {
            if (d.indexOfKey(getCoachMarkId(context, id)) < 0)
                return id;
        }
        return null;
    }

    public static void show(Activity activity, Target target, String text, SimpleShowcaseEventListener simpleShowcaseEventListener) {
        try {
            new ShowcaseView
                    .Builder(activity)
                    .withMaterialShowcase()
                    .setTarget(target)
                    .blockAllTouches()
                    .setContentText(text)
                    .setStyle(R.style.ShowcaseTheme)
                    .replaceEndButton(R.layout.view_coachmark_button)
                    .setShowcaseEventListener(simpleShowcaseEventListener)
                    .build();
        } catch (Exception e) {
            Logger.warn("CoachMarkUtil.show()", e.getMessage());
        }
    }
}

/*
 * Realm record keyed by a coach mark id; since the id is the primary key, each id is stored at
 * most once.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 *
 * コーチマークの情報を管理するモデルクラス.
 *
 */
public class CoachMark extends RealmObject {

    @PrimaryKey
    public int coachMarkId;

    public int getCoachMarkId() {
        return coachMarkId;
    }

    public void setCoachMarkId(int coachMarkId) {
        this.coachMarkId = coachMarkId;
    }
}

/*
 * A Realm-stored model holding one int id. Lombok generates its accessors, equals and toString,
 * and Parceler serializes it as a bean, also for Realm's proxy class.
 */
package jp.co.ralnotra.android.model;

import io.realm.MascotRealmProxy;
import io.realm.RealmObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.parceler.Parcel;

/**
 * マスコットモデルクラス
 */
@Data
@Parcel(value = Parcel.Serialization.BEAN,
        analyze = {Mascot.class},
        implementations = {
                MascotRealmProxy.class
        })
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
public class Mascot extends RealmObject {

    // SOURCE retention keeps this annotation out of the compiled code, so at runtime id is a plain
    // int that may hold any value.
    @Retention(RetentionPolicy.SOURCE)
    public @interface MascotId {
        int GRIMACE = 1;
        int BIRDIE_THE_EARLY_BIRD = 2;
        int MAYOR_MCCHEESE = 3;
        int THE_HAMBURGLAR = 4;
    }

    @MascotId
    private int id;
}

package jp.co.ralnotra.android.database;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.annotations.RealmModule;
import jp.co.ralnotra.android.model.City;
import jp.co.ralnotra.android.model.Prefecture;
import jp.co.ralnotra.android.model.ZipCode;
import jp.co.ralnotra.android.util.Logger;

/**
 * The zip code Realm: ZipCode, Prefecture and City, kept apart from the default Realm (whose
 * migration 5 -> 6 dropped them there).
 */
public final class DatabaseManagerForNGLP1 {
    @RealmModule(classes = {ZipCode.class, Prefecture.class, City.class})
    private static class NGLP1Module {
    }

    private DatabaseManagerForNGLP1() {
    }

    /**
     * Opens the zip code Realm. The caller closes it.
     *
     * @return the Realm, or null when it cannot be opened
     */
    public static Realm open(Context context) {
        try {
            Realm.init(context);
            RealmConfiguration config = new RealmConfiguration.Builder()
                    .name("nglp1.realm")
                    .modules(new NGLP1Module())
                    .build();
            return Realm.getInstance(config);
        } catch (Exception e) {
            Logger.error("", "", e);
            return null;
        }
    }

    /**
     * @param zipCode 郵便番号 (with or without the hyphen)
     * @return the ZipCode row with its prefecture and city, or null when the code is unknown
     */
    public static ZipCode getStateAndRegionFromZipcode(Realm realm, String zipCode) {
        int code;
        try {
            code = Integer.parseInt(zipCode.replace("-", ""));
        } catch (NumberFormatException e) {
            return null;
        }
        return realm.where(ZipCode.class).equalTo("code", code).findFirst();
    }
}

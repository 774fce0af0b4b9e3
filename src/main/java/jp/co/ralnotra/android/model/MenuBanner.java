/*
 * Realm model for one menu banner with image, url, daypart and name strings, compared by value.
 */
package jp.co.ralnotra.android.model;

import androidx.annotation.Nullable;

import io.realm.RealmObject;

/**
 * This model is used to represent the banner.
 */
public class MenuBanner extends RealmObject {
    public String image;
    public String url;
    public String daypart;
    public String name;

    @Override
    public boolean equals(@Nullable Object obj) {
        // Two banners are equal only when all four fields match; a null or non-banner argument
        // returns false.
        if (obj instanceof MenuBanner) {
            MenuBanner menuBanner = (MenuBanner) obj;
            if (this.image.equals(menuBanner.image) && this.url.equals(menuBanner.url) &&
                    this.daypart.equals(menuBanner.daypart) && this.name.equals(menuBanner.name))
                return true;
            else
                return false;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds the field hashes together with the usual multiply-by-31 step.
        int result = this.image.hashCode();
        result = 31 * result + this.url.hashCode();
        result = 31 * result + this.daypart.hashCode();
        result = 31 * result + this.daypart.hashCode();

        return result;
    }
}

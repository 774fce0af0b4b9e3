/*
 * Holds one favorite record, an id and a flag, with JSON names fixed by SerializedName so Gson
 * reads and writes the same keys.
 */
package jp.co.ralnotra.android.util.TakeoverDatabase;

import com.google.gson.annotations.SerializedName;

public class FavoriteData {

    @SerializedName("mId")
    public String mId;

    @SerializedName("mIsFavorite")
    public Boolean mIsFavorite;


    public FavoriteData() {
        super();
    }

    public FavoriteData(final String id, boolean isFavorite) {
        super();
        mId = id;
        mIsFavorite = isFavorite;
    }

}

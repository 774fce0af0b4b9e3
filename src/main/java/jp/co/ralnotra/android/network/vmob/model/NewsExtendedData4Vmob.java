/*
 * Gson target for a news item's extended data, reading integer keys "context" and "character".
 * Both are boxed Integers, so absent keys stay null.
 */
package jp.co.ralnotra.android.network.vmob.model;

import com.google.gson.annotations.SerializedName;

public class NewsExtendedData4Vmob {

    @SerializedName("context")
    protected Integer context;

    @SerializedName("character")
    protected Integer character;

    public Integer getCharacter() {
        return character;
    }

    public Integer getContext() {
        return context;
    }

    public void setCharacter(Integer character) {
        this.character = character;
    }

    public void setContext(Integer context) {
        this.context = context;
    }
}

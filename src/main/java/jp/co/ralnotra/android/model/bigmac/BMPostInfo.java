/*
 * Carries a share flag, a rank-up flag and a title Bitmap as one mutable value. Each has a getter
 * and a setter, and the constructor sets all three.
 */
package jp.co.ralnotra.android.model.bigmac;

import android.graphics.Bitmap;

public class BMPostInfo {
    private boolean isShare = false;
    private boolean isRankup = false;
    /**
     * Holds whatever reference it is given, and null is the default.
     */
    private Bitmap titleImage = null;

    public BMPostInfo(boolean isShare, boolean isRankup, Bitmap titleImage) {
        this.isShare = isShare;
        this.isRankup = isRankup;
        this.titleImage = titleImage;
    }

    public Bitmap getTitleImage() {
        return this.titleImage;
    }

    public boolean isRankup() {
        return this.isRankup;
    }

    public boolean isShare() {
        return this.isShare;
    }

    public void setRankup(boolean value) {
        this.isRankup = value;
    }

    public void setShare(boolean value) {
        this.isShare = value;
    }

    public void setTitleImage(Bitmap value) {
        this.titleImage = value;
    }
}

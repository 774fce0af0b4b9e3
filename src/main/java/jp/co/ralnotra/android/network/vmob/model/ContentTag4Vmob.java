/*
 * Copies the name and code of an SDK content tag into the app's own ContentTag model.
 */
package jp.co.ralnotra.android.network.vmob.model;

import jp.co.ralnotra.android.model.ContentTag;

public class ContentTag4Vmob extends ContentTag {

    public ContentTag4Vmob(co.braviria.sdk.content.weightedcontent.model.ContentTag originContentTag) {
        this.name = originContentTag.getName();
        this.code = originContentTag.getCode();
    }
}

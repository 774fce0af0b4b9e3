/*
 * Carries a list of BMPref entries; the list starts empty rather than null, though setPrefList can
 * replace it with null or a caller-owned list.
 */
package jp.co.ralnotra.android.view.qrcampaign.event;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.bigmac.BMPref;

public class BigMacPrefListEvent extends BaseEvent {

    private List<BMPref> prefList = new ArrayList<>();

    public List<BMPref> getPrefList() {
        return prefList;
    }

    public void setPrefList(List<BMPref> prefList) {
        this.prefList = prefList;
    }
}

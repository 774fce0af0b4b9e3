/*
 * Event object carrying a list of Store.FeatureType values for store filtering. The list starts
 * empty, and the getter returns the stored list itself rather than a copy.
 */
package jp.co.ralnotra.android.event.store;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.Store;

public class StoreFilterEvent extends BaseEvent {

    private List<Store.FeatureType> featureTypeList = new ArrayList<>();

    public List<Store.FeatureType> getFeatureTypeList() {
        return featureTypeList;
    }

    public void setFeatureTypeList(List<Store.FeatureType> featureTypeList) {
        this.featureTypeList = featureTypeList;
    }
}

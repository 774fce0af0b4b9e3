/*
 * Holds store search filters as a plain mutable bean: a free-text string, a list of feature types,
 * and a rectangle given by top and bottom latitudes and left and right longitudes.
 */
package jp.co.ralnotra.android.database;

import java.util.List;

import jp.co.ralnotra.android.model.Store;

/**
 * 店舗検索の条件。null の項目は抽出条件にしない ({@link DatabaseManager#searchStore}).
 */
public class StoreSearchCriteria {
    private String searchText;
    private List<Store.FeatureType> featureTypeList;
    /**
     * The four bounds are boxed Double rather than double, so each one can be left null, which a
     * primitive field could not express.
     */
    private Double topLatitude;
    private Double rightLongitude;
    private Double bottomLatitude;
    private Double leftLongitude;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public List<Store.FeatureType> getFeatureTypeList() {
        return featureTypeList;
    }

    public void setFeatureTypeList(List<Store.FeatureType> featureTypeList) {
        this.featureTypeList = featureTypeList;
    }

    public Double getTopLatitude() {
        return topLatitude;
    }

    public Double getRightLongitude() {
        return rightLongitude;
    }

    public Double getBottomLatitude() {
        return bottomLatitude;
    }

    public Double getLeftLongitude() {
        return leftLongitude;
    }
}

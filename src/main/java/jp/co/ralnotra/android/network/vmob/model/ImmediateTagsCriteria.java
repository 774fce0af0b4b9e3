package jp.co.ralnotra.android.network.vmob.model;

import java.util.List;

/**
 * Plain holder for tags to add and remove. Both lists are kept as given, not copied, and are null
 * until set.
 */
public class ImmediateTagsCriteria {

    protected List<String> addTags;

    protected List<String> removeTags;


    /**
     * Returns the associated add tags
     *
     * @return List of String
     */
    public List<String> getAddTags() {
        return addTags;
    }

    /**
     * Returns the associated remove tags
     *
     * @return List of String
     */
    public List<String> getRemoveTags() {
        return removeTags;
    }

    /**
     * Sets the associated add tags
     *
     * @param addTags List Of String
     */
    public void setAddTags(List<String> addTags) {
        this.addTags = addTags;
    }

    /**
     * Sets the associated remove tags
     *
     * @param removeTags List Of String
     */
    public void setRemoveTags(List<String> removeTags) {
        this.removeTags = removeTags;
    }

}

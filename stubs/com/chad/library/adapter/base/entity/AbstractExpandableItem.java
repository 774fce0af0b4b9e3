// Stand-in for BaseRecyclerViewAdapterHelper's (com.github.CymChad, 2.x API) entity.AbstractExpandableItem, which no
// registry serves here: keeps the expanded flag and the sub-item list; subclasses give the level.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        if (mSubItems == null) mSubItems = new ArrayList<>();
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        getSubItems().add(subItem);
    }
}

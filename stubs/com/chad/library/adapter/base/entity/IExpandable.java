// Stand-in for BaseRecyclerViewAdapterHelper's (com.github.CymChad, 2.x API) entity.IExpandable, which no registry
// serves here: an item whose sub-items BaseQuickAdapter.expand/collapse insert after it and remove again.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}

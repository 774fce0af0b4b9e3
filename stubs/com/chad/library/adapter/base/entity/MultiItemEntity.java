// Stand-in for BaseRecyclerViewAdapterHelper's (com.github.CymChad, 2.x API) entity.MultiItemEntity, which no registry
// serves here: an item that names its view type for BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}

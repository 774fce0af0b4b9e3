// Stand-in for MagicIndicator's (hackware1993) IPagerTitleView, which no registry serves here: a tab title of a
// CommonNavigator, told when it is selected and when the pager scrolls to or from it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}

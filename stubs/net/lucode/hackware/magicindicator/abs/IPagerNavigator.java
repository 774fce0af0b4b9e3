// Stand-in for MagicIndicator's (hackware1993) IPagerNavigator, which no registry serves here: a view that a
// MagicIndicator hosts and forwards the pager's events to (CommonNavigator here; the app's own CircleNavigator).
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the MagicIndicator takes this navigator. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}

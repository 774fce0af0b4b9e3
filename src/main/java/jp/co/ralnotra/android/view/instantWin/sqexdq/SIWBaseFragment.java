/*
 * Base fragment for this package that hides the toolbar and reports footer image level 0 unless a
 * subclass overrides it.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import jp.co.ralnotra.android.view.instantWin.common.IWBaseFragment;

public abstract class SIWBaseFragment extends IWBaseFragment {

    @Override
    public boolean isVisibleToolbar() {
        return false;
    }

    public int getFooterImageLevel() {
        return 0;
    }
}

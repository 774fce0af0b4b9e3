package jp.co.ralnotra.android.view.instantWin.rakuten;

import jp.co.ralnotra.android.view.instantWin.common.IWBaseFragment;

/**
 * Adds nothing to IWBaseFragment; it is the common supertype for fragments in this package.
 */
public abstract class RIWBaseFragment extends IWBaseFragment {
}

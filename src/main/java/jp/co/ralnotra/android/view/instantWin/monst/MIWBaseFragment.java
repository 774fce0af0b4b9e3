/*
 * Empty abstract base for this package's fragments; it adds nothing to IWBaseFragment.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import jp.co.ralnotra.android.view.instantWin.common.IWBaseFragment;

public abstract class MIWBaseFragment extends IWBaseFragment {
}

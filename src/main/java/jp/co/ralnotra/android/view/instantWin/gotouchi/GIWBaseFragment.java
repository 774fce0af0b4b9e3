/*
 * Abstract subclass of IWBaseFragment that adds no members; GIWInfoFragment extends it.
 */
package jp.co.ralnotra.android.view.instantWin.gotouchi;

import jp.co.ralnotra.android.view.instantWin.common.IWBaseFragment;

public abstract class GIWBaseFragment extends IWBaseFragment {
}

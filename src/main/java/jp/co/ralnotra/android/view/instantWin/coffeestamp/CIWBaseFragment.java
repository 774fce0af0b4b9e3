/*
 * Empty subclass of IWBaseFragment that the coffee stamp fragments extend.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp;

import jp.co.ralnotra.android.view.instantWin.common.IWBaseFragment;

public class CIWBaseFragment extends IWBaseFragment {
}

/*
 * Marker base type for pad instant-win fragments.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import jp.co.ralnotra.android.view.instantWin.common.IWBaseFragment;

public abstract class PIWBaseFragment extends IWBaseFragment {
}

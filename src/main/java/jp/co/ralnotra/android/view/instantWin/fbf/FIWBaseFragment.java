/*
 * Abstract subtype of IWBaseFragment for this campaign's fragments; it adds no members.
 */
package jp.co.ralnotra.android.view.instantWin.fbf;

import jp.co.ralnotra.android.view.instantWin.common.IWBaseFragment;

public abstract class FIWBaseFragment
    extends IWBaseFragment {
}

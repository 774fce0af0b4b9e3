/*
 * Looks up the fragment's real-time scan switch by its view id and fails if that view is absent or
 * is not a SwitchCompat. On unbind it clears that field again.
 */
package jp.co.ralnotra.android.view.beacon.setting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class SettingLoyaltyCardsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SettingLoyaltyCardsFragment target;

  @UiThread
  public SettingLoyaltyCardsFragment_ViewBinding(SettingLoyaltyCardsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.realTimeScan = Utils.findRequiredViewAsType(source, R.id.setting_loyalty_cards_real_time_scan, "field 'realTimeScan'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SettingLoyaltyCardsFragment target = this.target;
    // A second unbind throws here. The target reference is nulled before the field is cleared, and
    // the parent bindings are released last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realTimeScan = null;

    super.unbind();
  }
}

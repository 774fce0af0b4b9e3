/*
 * Butter Knife binding for EntryFragment. It assigns the two banner views and the check-in button,
 * and routes button clicks to onClickCheckInAutoButton. The button is also kept in checkInAutoView
 * so that unbind can detach its listener after clearing the fields.
 */
package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class EntryFragment_ViewBinding<T extends EntryFragment> extends TopFragment_ViewBinding<T> {
  private View checkInAutoView;

  @UiThread
  public EntryFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.banners1 = Utils.findRequiredView(source, R.id.check_in_banners_1, "field 'banners1'");
    target.banners2 = Utils.findRequiredView(source, R.id.check_in_banners_2, "field 'banners2'");
    View view = Utils.findRequiredView(source, R.id.check_in_auto, "field 'checkInAuto' and method 'onClickCheckInAutoButton'");
    target.checkInAuto = Utils.castView(view, R.id.check_in_auto, "field 'checkInAuto'", Button.class);
    checkInAutoView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a rapid double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckInAutoButton();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.banners1 = null;
    target.banners2 = null;
    target.checkInAuto = null;

    // Detaching the listener releases the anonymous class's reference to the target fragment.
    checkInAutoView.setOnClickListener(null);
    checkInAutoView = null;
  }
}

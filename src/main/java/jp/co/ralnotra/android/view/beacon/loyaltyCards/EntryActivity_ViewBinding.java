/*
 * Butter Knife binding for EntryActivity. After the superclass binding runs, the constructor looks
 * up the card info text, the view pager, the tab strip, the loading container and the loading
 * image in the source view and assigns them to the activity's fields. unbind clears the same
 * fields.
 */
package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.ToolBarActivity_ViewBinding;

public class EntryActivity_ViewBinding<T extends EntryActivity> extends ToolBarActivity_ViewBinding<T> {
  @UiThread
  public EntryActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted text names the field in that error message.
    target.loyaltyCardInfo = Utils.findRequiredViewAsType(source, R.id.loyalty_card_info, "field 'loyaltyCardInfo'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    // loadingContainer is bound as a plain View, so no type check is made for it.
    target.loadingContainer = Utils.findRequiredView(source, R.id.loyalty_card_loading_container, "field 'loadingContainer'");
    target.loading = Utils.findRequiredViewAsType(source, R.id.check_in_loading, "field 'loading'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind(), because the generated base unbind clears this.target.
    T target = this.target;

    super.unbind();

    target.loyaltyCardInfo = null;
    target.pager = null;
    target.tabs = null;
    target.loadingContainer = null;
    target.loading = null;
  }
}

/*
 * Binds the run screen's views into the fields of an SIWRunFragment, attaches click listeners that
 * forward taps to the fragment's handler methods, and groups some views into lists such as the
 * three spell buttons and the hit-effect views. The constructor does all lookups at once and must
 * run on the UI thread; unbind undoes the work in reverse order: it clears the fragment's fields,
 * then detaches the listeners, then lets the base binding clear its own fields. Views that carry a
 * listener are kept in private fields so unbind can detach them without looking them up again.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class SIWRunFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only while the binding is active; unbind sets it to null, so a second unbind call is
   * rejected.
   */
  private SIWRunFragment target;

  /**
   * Held only so unbind can remove the click listener from this exact view.
   */
  private View nextButtonView;

  private View facebookButtonView;

  private View twitterButtonView;

  private View goCouponButtonView;

  private View castSpell1ButtonView;

  private View castSpell2ButtonView;

  private View castSpell3ButtonView;

  @UiThread
  public SIWRunFragment_ViewBinding(final SIWRunFragment target, View source) {
    // The base binding handles the fields shared by every fragment before this class binds the
    // run-screen ones.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing from the layout, and the
    // quoted text names the field in that message, so every id looked up here must exist in the
    // inflated layout.
    target.baseContainer = Utils.findRequiredView(source, R.id.baseContainer, "field 'baseContainer'");
    target.runContainer = Utils.findRequiredView(source, R.id.runContainer, "field 'runContainer'");
    target.monsterTopImage = Utils.findRequiredView(source, R.id.monsterTopImage, "field 'monsterTopImage'");
    target.monsterBottomImage = Utils.findRequiredView(source, R.id.monsterBottomImage, "field 'monsterBottomImage'");
    // The AsType variant also checks the class, so a view with this id that is not an ImageView
    // fails here rather than later at first use.
    target.monsterImage = Utils.findRequiredViewAsType(source, R.id.monsterImage, "field 'monsterImage'", ImageView.class);
    target.monsterBackImage = Utils.findRequiredViewAsType(source, R.id.monsterBackImage, "field 'monsterBackImage'", ImageView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.statusImage, "field 'statusImage'", ImageView.class);
    target.monsterNameImage = Utils.findRequiredViewAsType(source, R.id.monsterNameImage, "field 'monsterNameImage'", ImageView.class);
    target.messageContainer = Utils.findRequiredView(source, R.id.messageContainer, "field 'messageContainer'");
    target.messageImage = Utils.findRequiredViewAsType(source, R.id.messageImage, "field 'messageImage'", ImageView.class);
    target.messageNextButton = Utils.findRequiredViewAsType(source, R.id.messageNextButton, "field 'messageNextButton'", ImageButton.class);
    target.subCouponImage = Utils.findRequiredViewAsType(source, R.id.subCouponImage, "field 'subCouponImage'", ImageView.class);
    target.bottomContainer = Utils.findRequiredView(source, R.id.bottomContainer, "field 'bottomContainer'");
    // One lookup feeds both the field and the listener; the description names both so that a
    // missing id reports both users of it.
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onClickNextButton'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", ImageButton.class);
    nextButtonView = view;
    // Taps reach onClickNextButton through ButterKnife's debouncing listener, which ignores a
    // further click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebookButton, "field 'facebookButton' and method 'onClickFacebookButton'");
    target.facebookButton = Utils.castView(view, R.id.facebookButton, "field 'facebookButton'", ImageButton.class);
    facebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFacebookButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterButton, "field 'twitterButton' and method 'onClickTwitterButton'");
    target.twitterButton = Utils.castView(view, R.id.twitterButton, "field 'twitterButton'", ImageButton.class);
    twitterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwitterButton(p0);
      }
    });
    target.couponImage = Utils.findRequiredViewAsType(source, R.id.couponImage, "field 'couponImage'", ImageView.class);
    target.footerContainer = Utils.findRequiredView(source, R.id.footerContainer, "field 'footerContainer'");
    target.footerImage = Utils.findRequiredViewAsType(source, R.id.footerImage, "field 'footerImage'", ImageView.class);
    target.footerNextButton = Utils.findRequiredViewAsType(source, R.id.footerNextButton, "field 'footerNextButton'", ImageButton.class);
    target.goCouponContainer = Utils.findRequiredView(source, R.id.goCouponContainer, "field 'goCouponContainer'");
    view = Utils.findRequiredView(source, R.id.goCouponButton, "field 'goCouponButton' and method 'onClickGoCouponButton'");
    target.goCouponButton = Utils.castView(view, R.id.goCouponButton, "field 'goCouponButton'", ImageButton.class);
    goCouponButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoCouponButton(p0);
      }
    });
    // The three spell buttons get no single field here; they all call the same handler, which
    // receives the tapped button so it can tell which spell was cast.
    view = Utils.findRequiredView(source, R.id.castSpell1Button, "method 'onClickRunInstantWinButton'");
    castSpell1ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked View to ImageButton and throws IllegalStateException
        // describing the handler's parameter if the view has another type.
        target.onClickRunInstantWinButton(Utils.castParam(p0, "doClick", 0, "onClickRunInstantWinButton", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.castSpell2Button, "method 'onClickRunInstantWinButton'");
    castSpell2ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRunInstantWinButton(Utils.castParam(p0, "doClick", 0, "onClickRunInstantWinButton", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.castSpell3Button, "method 'onClickRunInstantWinButton'");
    castSpell3ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRunInstantWinButton(Utils.castParam(p0, "doClick", 0, "onClickRunInstantWinButton", 0, ImageButton.class));
      }
    });
    // listFilteringNull drops null entries, but required lookups throw instead of returning null,
    // so this list always holds both views in order: index 0 is runContainer, which is also bound
    // alone above, and index 1 is resultContainer.
    target.containers = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.runContainer, "field 'containers'"), Utils.findRequiredView(source, R.id.resultContainer, "field 'containers'"));
    // Order follows the ids, so index 0 is castSpell1Button and index 2 is castSpell3Button; these
    // are the same views that received listeners above.
    target.castSpellButtons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.castSpell1Button, "field 'castSpellButtons'", ImageButton.class), Utils.findRequiredViewAsType(source, R.id.castSpell2Button, "field 'castSpellButtons'", ImageButton.class), Utils.findRequiredViewAsType(source, R.id.castSpell3Button, "field 'castSpellButtons'", ImageButton.class));
    target.effect0 = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.effectView, "field 'effect0'"));
    // normalHit holds one view, monsterBackImage, and criticalHit below holds two,
    // monsterBackImage and then messageContainer, so the same view belongs to both lists.
    target.normalHit = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.monsterBackImage, "field 'normalHit'"));
    target.criticalHit = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.monsterBackImage, "field 'criticalHit'"), Utils.findRequiredView(source, R.id.messageContainer, "field 'criticalHit'"));
    target.effectMonster = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.monsterImage, "field 'effectMonster'"));
    target.spellEffectImage = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.spellEffectImage, "field 'spellEffectImage'"));
  }

  @Override
  public void unbind() {
    SIWRunFragment target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on views
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the fragment's view tree be released once the view is destroyed,
    // even though the fragment itself lives on.
    target.baseContainer = null;
    target.runContainer = null;
    target.monsterTopImage = null;
    target.monsterBottomImage = null;
    target.monsterImage = null;
    target.monsterBackImage = null;
    target.statusImage = null;
    target.monsterNameImage = null;
    target.messageContainer = null;
    target.messageImage = null;
    target.messageNextButton = null;
    target.subCouponImage = null;
    target.bottomContainer = null;
    target.nextButton = null;
    target.facebookButton = null;
    target.twitterButton = null;
    target.couponImage = null;
    target.footerContainer = null;
    target.footerImage = null;
    target.footerNextButton = null;
    target.goCouponContainer = null;
    target.goCouponButton = null;
    target.containers = null;
    target.castSpellButtons = null;
    target.effect0 = null;
    target.normalHit = null;
    target.criticalHit = null;
    target.effectMonster = null;
    target.spellEffectImage = null;

    // Each anonymous listener holds the fragment, so removing it stops a retained view from
    // keeping the fragment reachable or calling it after unbind.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    twitterButtonView.setOnClickListener(null);
    twitterButtonView = null;
    goCouponButtonView.setOnClickListener(null);
    goCouponButtonView = null;
    castSpell1ButtonView.setOnClickListener(null);
    castSpell1ButtonView = null;
    castSpell2ButtonView.setOnClickListener(null);
    castSpell2ButtonView = null;
    castSpell3ButtonView.setOnClickListener(null);
    castSpell3ButtonView = null;

    // The base binding is cleared last, mirroring the constructor, which bound it first.
    super.unbind();
  }
}

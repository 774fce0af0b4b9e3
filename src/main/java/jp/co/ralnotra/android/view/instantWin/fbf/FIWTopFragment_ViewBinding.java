/*
 * Binds the fragment's views by id into its fields and wires the three buttons to its click
 * handlers. A required view that is missing or of the wrong type makes construction throw. unbind
 * clears every field and listener and may run only once per binding.
 */
package jp.co.ralnotra.android.view.instantWin.fbf;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class FIWTopFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Nulled in unbind; a null target marks the binding as already cleared.
   */
  private FIWTopFragment target;

  /**
   * Buttons kept here so unbind can remove their listeners after the fragment's own fields are
   * nulled.
   */
  private View agreeButtonView;
  private View shareButtonView;
  private View shareButtonAgreedView;

  @UiThread
  public FIWTopFragment_ViewBinding(final FIWTopFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.termsText = Utils.findRequiredViewAsType(source, R.id.termsText, "field 'termsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreeButton, "field 'agreeButton' and method 'onClickAgreeButton'");
    target.agreeButton = Utils.castView(view, R.id.agreeButton, "field 'agreeButton'", ImageButton.class);
    agreeButtonView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgreeButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'onClickShareButton'");
    target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", ImageButton.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareButton(p0);
      }
    });
    // The agreed-state share button shares onClickShareButton with the pre-agreement one.
    view = Utils.findRequiredView(source, R.id.shareButtonAgreed, "field 'shareButtonAgreed' and method 'onClickShareButton'");
    target.shareButtonAgreed = Utils.castView(view, R.id.shareButtonAgreed, "field 'shareButtonAgreed'", ImageButton.class);
    shareButtonAgreedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareButton(p0);
      }
    });
    target.footerTutorial = Utils.findRequiredView(source, R.id.footerTutorial, "field 'footerTutorial'");
    target.parentScrollView = Utils.findRequiredViewAsType(source, R.id.rootScrollView, "field 'parentScrollView'", ScrollView.class);
    target.childScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'childScrollView'", ScrollView.class);
    target.agreedView = Utils.findRequiredView(source, R.id.agreedView, "field 'agreedView'");
    target.preAgreedView = Utils.findRequiredView(source, R.id.preAgreedView, "field 'preAgreedView'");
    target.termsAttentionTop = Utils.findRequiredView(source, R.id.termsAttentionTop, "field 'termsAttentionTop'");
    target.imageCampaignEnd = Utils.findRequiredViewAsType(source, R.id.imageCampaignEnd, "field 'imageCampaignEnd'", ImageView.class);
    // Each lookup is required and throws if absent, so the list holds exactly three views in order
    // 1 to 3, matching index i in onTutorialEvent.
    target.imageTutorials = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.imageTutorial1, "field 'imageTutorials'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imageTutorial2, "field 'imageTutorials'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imageTutorial3, "field 'imageTutorials'", ImageView.class)
        );
  }

  @Override
  public void unbind() {
    FIWTopFragment target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsText = null;
    target.agreeButton = null;
    target.shareButton = null;
    target.shareButtonAgreed = null;
    target.footerTutorial = null;
    target.parentScrollView = null;
    target.childScrollView = null;
    target.agreedView = null;
    target.preAgreedView = null;
    target.termsAttentionTop = null;
    target.imageCampaignEnd = null;
    target.imageTutorials = null;

    // Listeners are removed through the saved references, because the fragment's fields were
    // cleared above.
    agreeButtonView.setOnClickListener(null);
    agreeButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    shareButtonAgreedView.setOnClickListener(null);
    shareButtonAgreedView = null;

    // The base unbind runs last, after this class's bindings are cleared.
    super.unbind();
  }
}

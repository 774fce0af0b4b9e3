/*
 * Binds the content_pad_instant_win_reword_last layout, whose root ConstraintLayout holds three
 * required children. inflate builds the tree and bind then finds each child by id. If a child is
 * missing, bind throws and names it; otherwise it returns a binding whose container field is the
 * root itself.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ContentPadInstantWinRewordLastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton bannerButton;

  @NonNull
  public final ConstraintLayout bannerButtonContainer;

  @NonNull
  public final ImageView bannerTitle;

  /**
   * Filled by casting the root, not by an id lookup, so it is always the same object as getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  private ContentPadInstantWinRewordLastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton bannerButton, @NonNull ConstraintLayout bannerButtonContainer,
      @NonNull ImageView bannerTitle, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.bannerButton = bannerButton;
    this.bannerButtonContainer = bannerButtonContainer;
    this.bannerTitle = bannerTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPadInstantWinRewordLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPadInstantWinRewordLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take LayoutParams from that parent,
    // while the flag below decides whether it is actually added.
    View root = inflater.inflate(R.layout.content_pad_instant_win_reword_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPadInstantWinRewordLastBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break exits this block with id still holding that view's id,
    // which the code after the block turns into the message.
    missingId: {
      id = R.id.bannerButton;
      ImageButton bannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      id = R.id.bannerButtonContainer;
      ConstraintLayout bannerButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerButtonContainer == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      ImageView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // Unlike the other bind methods shown, this cast comes after the lookups, so a
      // non-ConstraintLayout root with all three children present fails here with
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ContentPadInstantWinRewordLastBinding((ConstraintLayout) rootView, bannerButton,
          bannerButtonContainer, bannerTitle, container);
    }
    // The resource name, such as one ending in id/bannerTitle when only that lookup fails, becomes
    // the text of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

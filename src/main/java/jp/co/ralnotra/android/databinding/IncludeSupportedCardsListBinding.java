/*
 * Wraps the include_supported_cards_list layout, whose root is a LinearLayout, and exposes its one
 * required title TextView. inflate creates the view tree and defers to bind. bind looks up the
 * title and throws if it is absent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class IncludeSupportedCardsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView supportedCardsTitleTv;

  @NonNull
  public static IncludeSupportedCardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSupportedCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent, then adds it
    // by hand. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.include_supported_cards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSupportedCardsListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view jump to the error path, with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.supported_cards_title_tv;
      TextView supportedCardsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (supportedCardsTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new IncludeSupportedCardsListBinding((LinearLayout) rootView, supportedCardsTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private IncludeSupportedCardsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView supportedCardsTitleTv) {
    this.rootView = rootView;
    this.supportedCardsTitleTv = supportedCardsTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

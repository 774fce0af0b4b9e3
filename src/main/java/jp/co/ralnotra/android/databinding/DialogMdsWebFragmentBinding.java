/*
 * Binds the dialog_mds_web_fragment layout, whose LinearLayout root contains a close ImageView, a
 * title TextView, and two RelativeLayouts, a title bar and a web view container. Both inflate
 * overloads end in bind, and bind also accepts a view that is already inflated. bind looks up the
 * four ids in order and constructs the binding only when every lookup returns a view. The first
 * missing id ends the search with a NullPointerException naming it.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class DialogMdsWebFragmentBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout; bind casts the given view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout webViewContainer;

  private DialogMdsWebFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView title, @NonNull RelativeLayout titleBar,
      @NonNull RelativeLayout webViewContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.titleBar = titleBar;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMdsWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view that has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMdsWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching; a non-null parent supplies only layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_mds_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMdsWebFragmentBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Checked from closeButton to webViewContainer, so if titleBar and webViewContainer are both
      // missing, the message names titleBar.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      RelativeLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DialogMdsWebFragmentBinding((LinearLayout) rootView, closeButton, title, titleBar,
          webViewContainer);
    }
    // Uses the id from the lookup that triggered the break, not the last id in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

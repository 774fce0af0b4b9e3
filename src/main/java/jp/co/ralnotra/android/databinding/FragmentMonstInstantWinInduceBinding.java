/*
 * Binds the views of the fragment_monst_instant_win_induce layout to typed fields, so callers
 * reach them without doing their own lookups. Both inflate overloads end in bind. bind looks up
 * five child views by id, stops at the first one that is missing, and otherwise wraps the
 * RelativeLayout root together with them. A binding keeps only the references taken at bind time.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentMonstInstantWinInduceBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the inflated root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton loginButton;

  @NonNull
  public final ImageButton registerButton;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private FragmentMonstInstantWinInduceBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView, @NonNull ImageButton loginButton,
      @NonNull ImageButton registerButton) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonstInstantWinInduceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonstInstantWinInduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params while attachment is left to the addView
    // below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_monst_instant_win_induce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonstInstantWinInduceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in field order. If both loginButton and registerButton are absent, the message
    // names loginButton, because that check fails first.
    missingId: {
      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      ImageButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      ImageButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentMonstInstantWinInduceBinding((RelativeLayout) rootView, bottomContainer,
          constraintLayout, imageView, loginButton, registerButton);
    }
    // id still holds the failed lookup's id, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

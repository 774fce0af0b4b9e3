/*
 * Binds the fragment_loyalty_cards_barcode layout to typed fields: a PercentRelativeLayout root
 * holding a check-in banner image, a GraphicOverlay and a CameraSourcePreview. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up the three ids in order and
 * throws a NullPointerException naming the first one that is missing.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.samples.vision.barcodereader.ui.camera.CameraSourcePreview;
import com.google.android.gms.samples.vision.barcodereader.ui.camera.GraphicOverlay;

import jp.co.ralnotra.android.R;

public final class FragmentLoyaltyCardsBarcodeBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView checkInBanner;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  private FragmentLoyaltyCardsBarcodeBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView checkInBanner, @NonNull GraphicOverlay graphicOverlay,
      @NonNull CameraSourcePreview preview) {
    this.rootView = rootView;
    this.checkInBanner = checkInBanner;
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyCardsBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyCardsBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root itself; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_loyalty_cards_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a PercentRelativeLayout, or the cast in the return throws ClassCastException;
   * that cast runs only after all three lookups succeed.
   */
  @NonNull
  public static FragmentLoyaltyCardsBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the lookup that failed; for example, a missing preview leaves id as
    // R.id.preview, which the message then names.
    missingId: {
      id = R.id.check_in_banner;
      ImageView checkInBanner = ViewBindings.findChildViewById(rootView, id);
      if (checkInBanner == null) {
        break missingId;
      }

      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      return new FragmentLoyaltyCardsBarcodeBinding((PercentRelativeLayout) rootView, checkInBanner,
          graphicOverlay, preview);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

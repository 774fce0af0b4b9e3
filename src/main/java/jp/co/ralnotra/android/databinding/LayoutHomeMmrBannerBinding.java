/*
 * Wraps the views of the home banner layout so callers reach them as typed fields instead of
 * making their own lookups. inflate adds the layout's views into a parent supplied by the caller
 * and then hands that parent to bind, so the binding's root is the parent itself. bind looks up
 * twenty-five required child views by resource id in a fixed order. It builds the binding only
 * when every one is found; the first one missing ends the lookups with a NullPointerException
 * naming its id. All fields are final and set once by the private constructor.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robinhood.ticker.TickerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.widget.SlidingLineView;

public final class LayoutHomeMmrBannerBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. When the binding comes from inflate, this is the caller's
   * parent, not a view created by this layout, and the parent may hold other children as well.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView availablePointsTitle;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final FrameLayout bannerImageFL;

  @NonNull
  public final ConstraintLayout beforeOptInBanner;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout errorState;

  @NonNull
  public final LinearLayout memberCard;

  @NonNull
  public final LinearLayout mmrBanner;

  @NonNull
  public final TextView newArrivalBtn;

  @NonNull
  public final AppCompatTextView newArrivalDesc;

  @NonNull
  public final TextView newArrivalTitle;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TickerView point;

  @NonNull
  public final LinearLayout pointExpireNotice;

  /**
   * A ConstraintLayout Group is itself a view in the hierarchy, so it is found by id like the
   * others. Changing its visibility affects the views it references.
   */
  @NonNull
  public final Group pointGroup;

  @NonNull
  public final ImageView pointIcon;

  @NonNull
  public final TextView pointUnit;

  @NonNull
  public final ConstraintLayout pointsLayout;

  @NonNull
  public final LinearLayout restrictedModeBanner;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final SlidingLineView slidingLineView;

  @NonNull
  public final View topStrip;

  @NonNull
  public final TextView tvHomeExpirePoint;

  @NonNull
  public final TextView tvHomeExpirePointDate;

  @NonNull
  public final TextView tvHomeExpirePointUnit;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null there. The parameter order must match the call at the end of bind, because
   * several parameters share a type and a swap would still compile.
   */
  private LayoutHomeMmrBannerBinding(@NonNull View rootView, @NonNull TextView availablePointsTitle,
      @NonNull ImageView bannerImage, @NonNull FrameLayout bannerImageFL,
      @NonNull ConstraintLayout beforeOptInBanner, @NonNull View divider,
      @NonNull LinearLayout errorState, @NonNull LinearLayout memberCard,
      @NonNull LinearLayout mmrBanner, @NonNull TextView newArrivalBtn,
      @NonNull AppCompatTextView newArrivalDesc, @NonNull TextView newArrivalTitle,
      @NonNull TextView notice, @NonNull TickerView point, @NonNull LinearLayout pointExpireNotice,
      @NonNull Group pointGroup, @NonNull ImageView pointIcon, @NonNull TextView pointUnit,
      @NonNull ConstraintLayout pointsLayout, @NonNull LinearLayout restrictedModeBanner,
      @NonNull ImageView rightArrow, @NonNull SlidingLineView slidingLineView,
      @NonNull View topStrip, @NonNull TextView tvHomeExpirePoint,
      @NonNull TextView tvHomeExpirePointDate, @NonNull TextView tvHomeExpirePointUnit) {
    this.rootView = rootView;
    this.availablePointsTitle = availablePointsTitle;
    this.bannerImage = bannerImage;
    this.bannerImageFL = bannerImageFL;
    this.beforeOptInBanner = beforeOptInBanner;
    this.divider = divider;
    this.errorState = errorState;
    this.memberCard = memberCard;
    this.mmrBanner = mmrBanner;
    this.newArrivalBtn = newArrivalBtn;
    this.newArrivalDesc = newArrivalDesc;
    this.newArrivalTitle = newArrivalTitle;
    this.notice = notice;
    this.point = point;
    this.pointExpireNotice = pointExpireNotice;
    this.pointGroup = pointGroup;
    this.pointIcon = pointIcon;
    this.pointUnit = pointUnit;
    this.pointsLayout = pointsLayout;
    this.restrictedModeBanner = restrictedModeBanner;
    this.rightArrow = rightArrow;
    this.slidingLineView = slidingLineView;
    this.topStrip = topStrip;
    this.tvHomeExpirePoint = tvHomeExpirePoint;
    this.tvHomeExpirePointDate = tvHomeExpirePointDate;
    this.tvHomeExpirePointUnit = tvHomeExpirePointUnit;
  }

  /**
   * Returns the view bind was given, which after inflate is the parent rather than a layout root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMmrBannerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each break leaves this block and skips the return inside it. Control therefore reaches the
    // exception below only when some lookup returned null.
    missingId: {
      // Each id is stored before its lookup, and lookups stop at the first miss. For example, if
      // pointGroup were absent, id would be R.id.pointGroup at the break, and the nine views after
      // it would never be looked up.
      id = R.id.availablePointsTitle;
      // findChildViewById returns its type parameter, so the expected class comes from the
      // variable. A view with this id but an unrelated class fails here with ClassCastException
      // rather than returning null.
      TextView availablePointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (availablePointsTitle == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerImageFL;
      FrameLayout bannerImageFL = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageFL == null) {
        break missingId;
      }

      id = R.id.beforeOptInBanner;
      ConstraintLayout beforeOptInBanner = ViewBindings.findChildViewById(rootView, id);
      if (beforeOptInBanner == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorState;
      LinearLayout errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.memberCard;
      LinearLayout memberCard = ViewBindings.findChildViewById(rootView, id);
      if (memberCard == null) {
        break missingId;
      }

      id = R.id.mmrBanner;
      LinearLayout mmrBanner = ViewBindings.findChildViewById(rootView, id);
      if (mmrBanner == null) {
        break missingId;
      }

      id = R.id.newArrivalBtn;
      TextView newArrivalBtn = ViewBindings.findChildViewById(rootView, id);
      if (newArrivalBtn == null) {
        break missingId;
      }

      id = R.id.newArrivalDesc;
      AppCompatTextView newArrivalDesc = ViewBindings.findChildViewById(rootView, id);
      if (newArrivalDesc == null) {
        break missingId;
      }

      id = R.id.newArrivalTitle;
      TextView newArrivalTitle = ViewBindings.findChildViewById(rootView, id);
      if (newArrivalTitle == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.point;
      TickerView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.pointExpireNotice;
      LinearLayout pointExpireNotice = ViewBindings.findChildViewById(rootView, id);
      if (pointExpireNotice == null) {
        break missingId;
      }

      id = R.id.pointGroup;
      Group pointGroup = ViewBindings.findChildViewById(rootView, id);
      if (pointGroup == null) {
        break missingId;
      }

      id = R.id.pointIcon;
      ImageView pointIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointIcon == null) {
        break missingId;
      }

      id = R.id.pointUnit;
      TextView pointUnit = ViewBindings.findChildViewById(rootView, id);
      if (pointUnit == null) {
        break missingId;
      }

      id = R.id.pointsLayout;
      ConstraintLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.restrictedModeBanner;
      LinearLayout restrictedModeBanner = ViewBindings.findChildViewById(rootView, id);
      if (restrictedModeBanner == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.slidingLineView;
      SlidingLineView slidingLineView = ViewBindings.findChildViewById(rootView, id);
      if (slidingLineView == null) {
        break missingId;
      }

      id = R.id.topStrip;
      View topStrip = ViewBindings.findChildViewById(rootView, id);
      if (topStrip == null) {
        break missingId;
      }

      id = R.id.tvHomeExpirePoint;
      TextView tvHomeExpirePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeExpirePoint == null) {
        break missingId;
      }

      id = R.id.tvHomeExpirePointDate;
      TextView tvHomeExpirePointDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeExpirePointDate == null) {
        break missingId;
      }

      id = R.id.tvHomeExpirePointUnit;
      TextView tvHomeExpirePointUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeExpirePointUnit == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded, so none of the constructor's
      // arguments is null.
      return new LayoutHomeMmrBannerBinding(rootView, availablePointsTitle, bannerImage,
          bannerImageFL, beforeOptInBanner, divider, errorState, memberCard, mmrBanner,
          newArrivalBtn, newArrivalDesc, newArrivalTitle, notice, point, pointExpireNotice,
          pointGroup, pointIcon, pointUnit, pointsLayout, restrictedModeBanner, rightArrow,
          slidingLineView, topStrip, tvHomeExpirePoint, tvHomeExpirePointDate,
          tvHomeExpirePointUnit);
    }
    // Turns the numeric id left by the failing lookup into its resource name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutHomeMmrBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here,
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a parent is given, this overload attaches the inflated views to parent. Its return
    // value is not kept, since bind searches parent instead.
    inflater.inflate(R.layout.layout_home_mmr_banner, parent);
    // Binding parent makes it the root, so getRoot returns the caller's own container.
    return bind(parent);
  }
}

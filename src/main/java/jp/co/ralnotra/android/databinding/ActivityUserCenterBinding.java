/*
 * Gives typed, non-null access to every ID'd view of the activity_user_center layout, which has a
 * PercentRelativeLayout root holding 43 required child views. inflate creates the view tree and
 * hands its root to bind. bind looks up each child by ID in a fixed order and passes the results
 * to the private constructor, which stores them in public final fields. Once bind has returned, no
 * field is null, and getRoot returns the same root that was bound. If any one ID is missing, no
 * binding is created and a NullPointerException naming that ID is thrown.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flipboard.bottomsheet.BottomSheetLayout;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * this keeps every field checked as non-null before it is set.
 */
public final class ActivityUserCenterBinding implements ViewBinding {
  /**
   * Stored separately from the public fields so getRoot can return it typed as
   * PercentRelativeLayout, not as a plain View.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final BottomSheetLayout bottomSheet;

  /**
   * Each enable...Layout here has a matching enable...Switch with the same stem; the binding keeps
   * them as two unrelated fields and does nothing to link the row to its switch.
   */
  @NonNull
  public final FrameLayout enableEnterStoreLessThan200Layout;

  @NonNull
  public final SwitchCompat enableEnterStoreLessThan200Switch;

  @NonNull
  public final FrameLayout enableKetchupPushLayout;

  @NonNull
  public final SwitchCompat enableKetchupPushSwitch;

  @NonNull
  public final FrameLayout enableNotificationLayout;

  @NonNull
  public final SwitchCompat enableNotificationSwitch;

  @NonNull
  public final FrameLayout enableResetLorroviaDataLayout;

  @NonNull
  public final SwitchCompat enableResetLorroviaDataSwitch;

  /**
   * Field names are camelCase forms of the layout IDs, so this field comes from
   * R.id.loading_container and loadingImage from R.id.loading_image.
   */
  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final FrameLayout orderLayout;

  /**
   * A FrameLayout child found by the ID rootLayout; it is not the layout's root, which is rootView
   * and is what getRoot returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Unlike the other switches, this one has no matching ...Layout field in the binding.
   */
  @NonNull
  public final SwitchCompat settingPushMessageDeprecatedSwitch;

  /**
   * The test... fields from here down to testSettingsBlockLayout are bound like all the others, so
   * the layout must contain every one of them or bind fails.
   */
  @NonNull
  public final FrameLayout testEnableMMRTestDataLayout;

  @NonNull
  public final FrameLayout testEnableMMRTestDataSpinnerLayout;

  @NonNull
  public final SwitchCompat testEnableMMRTestDataSwitch;

  @NonNull
  public final Spinner testMmrTestDatasetSpinner;

  @NonNull
  public final Button testServerTokenButton;

  @NonNull
  public final EditText testServerTokenEditText;

  @NonNull
  public final FrameLayout testServerTokenLayout;

  @NonNull
  public final LinearLayout testSettingsBlockLayout;

  /**
   * Despite the tv prefix, bind requires a FrameLayout under this ID; the same holds for
   * tvInformationPrivacyPolicy, tvInformationTerms, tvLaw and the tvSupport... fields. Only
   * tvInformationVersion is a TextView.
   */
  @NonNull
  public final FrameLayout tvInformationOpenSourceLicense;

  @NonNull
  public final FrameLayout tvInformationPrivacyPolicy;

  @NonNull
  public final FrameLayout tvInformationTerms;

  @NonNull
  public final TextView tvInformationVersion;

  @NonNull
  public final FrameLayout tvLaw;

  @NonNull
  public final FrameLayout tvSupportChat;

  @NonNull
  public final FrameLayout tvSupportKodo;

  @NonNull
  public final FrameLayout tvSupportQa;

  @NonNull
  public final FrameLayout tvSupportRating;

  @NonNull
  public final FrameLayout tvSupportShare;

  /**
   * ucCreditCardEdit and ucTvMemberEdit are FrameLayouts, the ucLl... fields are LinearLayouts,
   * and ucTvLogout, ucTvReg and ucTvRelogin are TextViews; bind checks each against its declared
   * type.
   */
  @NonNull
  public final FrameLayout ucCreditCardEdit;

  @NonNull
  public final LinearLayout ucLlAccount;

  @NonNull
  public final LinearLayout ucLlAuth;

  @NonNull
  public final LinearLayout ucLlLogout;

  @NonNull
  public final LinearLayout ucLlSetting;

  @NonNull
  public final TextView ucTvLogout;

  @NonNull
  public final FrameLayout ucTvMemberEdit;

  @NonNull
  public final TextView ucTvReg;

  @NonNull
  public final TextView ucTvRelogin;

  /**
   * Parameters are positional, and many share a type (most are FrameLayout), so swapping two
   * same-typed arguments in bind would still compile yet store the wrong view in a field. The
   * order here must match the argument list in bind.
   */
  private ActivityUserCenterBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull BottomSheetLayout bottomSheet,
      @NonNull FrameLayout enableEnterStoreLessThan200Layout,
      @NonNull SwitchCompat enableEnterStoreLessThan200Switch,
      @NonNull FrameLayout enableKetchupPushLayout, @NonNull SwitchCompat enableKetchupPushSwitch,
      @NonNull FrameLayout enableNotificationLayout, @NonNull SwitchCompat enableNotificationSwitch,
      @NonNull FrameLayout enableResetLorroviaDataLayout,
      @NonNull SwitchCompat enableResetLorroviaDataSwitch,
      @NonNull AnimatingLayout loadingContainer, @NonNull FrameSurfaceView loadingImage,
      @NonNull McdToolBar mcdToolBar, @NonNull LinearLayout notificationLayout,
      @NonNull FrameLayout orderLayout, @NonNull FrameLayout rootLayout,
      @NonNull SwitchCompat settingPushMessageDeprecatedSwitch,
      @NonNull FrameLayout testEnableMMRTestDataLayout,
      @NonNull FrameLayout testEnableMMRTestDataSpinnerLayout,
      @NonNull SwitchCompat testEnableMMRTestDataSwitch, @NonNull Spinner testMmrTestDatasetSpinner,
      @NonNull Button testServerTokenButton, @NonNull EditText testServerTokenEditText,
      @NonNull FrameLayout testServerTokenLayout, @NonNull LinearLayout testSettingsBlockLayout,
      @NonNull FrameLayout tvInformationOpenSourceLicense,
      @NonNull FrameLayout tvInformationPrivacyPolicy, @NonNull FrameLayout tvInformationTerms,
      @NonNull TextView tvInformationVersion, @NonNull FrameLayout tvLaw,
      @NonNull FrameLayout tvSupportChat, @NonNull FrameLayout tvSupportKodo,
      @NonNull FrameLayout tvSupportQa, @NonNull FrameLayout tvSupportRating,
      @NonNull FrameLayout tvSupportShare, @NonNull FrameLayout ucCreditCardEdit,
      @NonNull LinearLayout ucLlAccount, @NonNull LinearLayout ucLlAuth,
      @NonNull LinearLayout ucLlLogout, @NonNull LinearLayout ucLlSetting,
      @NonNull TextView ucTvLogout, @NonNull FrameLayout ucTvMemberEdit, @NonNull TextView ucTvReg,
      @NonNull TextView ucTvRelogin) {
    // Plain assignments with no checks; non-null is guaranteed only because bind breaks out before
    // this point on any missing view.
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.enableEnterStoreLessThan200Layout = enableEnterStoreLessThan200Layout;
    this.enableEnterStoreLessThan200Switch = enableEnterStoreLessThan200Switch;
    this.enableKetchupPushLayout = enableKetchupPushLayout;
    this.enableKetchupPushSwitch = enableKetchupPushSwitch;
    this.enableNotificationLayout = enableNotificationLayout;
    this.enableNotificationSwitch = enableNotificationSwitch;
    this.enableResetLorroviaDataLayout = enableResetLorroviaDataLayout;
    this.enableResetLorroviaDataSwitch = enableResetLorroviaDataSwitch;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.mcdToolBar = mcdToolBar;
    this.notificationLayout = notificationLayout;
    this.orderLayout = orderLayout;
    this.rootLayout = rootLayout;
    this.settingPushMessageDeprecatedSwitch = settingPushMessageDeprecatedSwitch;
    this.testEnableMMRTestDataLayout = testEnableMMRTestDataLayout;
    this.testEnableMMRTestDataSpinnerLayout = testEnableMMRTestDataSpinnerLayout;
    this.testEnableMMRTestDataSwitch = testEnableMMRTestDataSwitch;
    this.testMmrTestDatasetSpinner = testMmrTestDatasetSpinner;
    this.testServerTokenButton = testServerTokenButton;
    this.testServerTokenEditText = testServerTokenEditText;
    this.testServerTokenLayout = testServerTokenLayout;
    this.testSettingsBlockLayout = testSettingsBlockLayout;
    this.tvInformationOpenSourceLicense = tvInformationOpenSourceLicense;
    this.tvInformationPrivacyPolicy = tvInformationPrivacyPolicy;
    this.tvInformationTerms = tvInformationTerms;
    this.tvInformationVersion = tvInformationVersion;
    this.tvLaw = tvLaw;
    this.tvSupportChat = tvSupportChat;
    this.tvSupportKodo = tvSupportKodo;
    this.tvSupportQa = tvSupportQa;
    this.tvSupportRating = tvSupportRating;
    this.tvSupportShare = tvSupportShare;
    this.ucCreditCardEdit = ucCreditCardEdit;
    this.ucLlAccount = ucLlAccount;
    this.ucLlAuth = ucLlAuth;
    this.ucLlLogout = ucLlLogout;
    this.ucLlSetting = ucLlSetting;
    this.ucTvLogout = ucTvLogout;
    this.ucTvMemberEdit = ucTvMemberEdit;
    this.ucTvReg = ucTvReg;
    this.ucTvRelogin = ucTvRelogin;
  }

  /**
   * Returns the narrower PercentRelativeLayout type, which ViewBinding's View-returning getRoot
   * allows.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached with no parent LayoutParams; the caller must attach it, for example
   * with setContentView.
   */
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout_ attributes become LayoutParams for that parent, while
    // attaching is left to the flag below, so bind always gets the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root is a PercentRelativeLayout
   * that contains all 43 IDs with matching view types.
   */
  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Worked case: if the layout lacks ucTvReg, every earlier lookup succeeds, id is left as
    // R.id.ucTvReg, the break skips the constructor, and the message reads "Missing required view
    // with ID: <package>:id/ucTvReg".
    missingId: {
      id = R.id.bottomSheet;
      // findChildViewById is generic, so if a view with this ID exists but is not a
      // BottomSheetLayout, the assignment throws ClassCastException instead of taking the null
      // path.
      BottomSheetLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.enableEnterStoreLessThan200Layout;
      FrameLayout enableEnterStoreLessThan200Layout = ViewBindings.findChildViewById(rootView, id);
      if (enableEnterStoreLessThan200Layout == null) {
        break missingId;
      }

      id = R.id.enableEnterStoreLessThan200Switch;
      SwitchCompat enableEnterStoreLessThan200Switch = ViewBindings.findChildViewById(rootView, id);
      if (enableEnterStoreLessThan200Switch == null) {
        break missingId;
      }

      id = R.id.enableKetchupPushLayout;
      FrameLayout enableKetchupPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableKetchupPushLayout == null) {
        break missingId;
      }

      id = R.id.enableKetchupPushSwitch;
      SwitchCompat enableKetchupPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableKetchupPushSwitch == null) {
        break missingId;
      }

      id = R.id.enableNotificationLayout;
      FrameLayout enableNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationLayout == null) {
        break missingId;
      }

      id = R.id.enableNotificationSwitch;
      SwitchCompat enableNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.enableResetLorroviaDataLayout;
      FrameLayout enableResetLorroviaDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableResetLorroviaDataLayout == null) {
        break missingId;
      }

      id = R.id.enableResetLorroviaDataSwitch;
      SwitchCompat enableResetLorroviaDataSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableResetLorroviaDataSwitch == null) {
        break missingId;
      }

      // The ID is snake_case while the local and field are camelCase; renaming the ID in the
      // layout requires changing it here as well.
      id = R.id.loading_container;
      AnimatingLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // If loading_container is also missing, it is reported instead, since checks stop at the
      // first failure in this order.
      id = R.id.loading_image;
      FrameSurfaceView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.mcdToolBar;
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      FrameLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      // Looked up like any other child; it is a separate view from rootView.
      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.settingPushMessageDeprecatedSwitch;
      SwitchCompat settingPushMessageDeprecatedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingPushMessageDeprecatedSwitch == null) {
        break missingId;
      }

      // The test... views are required here too; removing one from the layout makes every bind
      // call throw.
      id = R.id.testEnableMMRTestDataLayout;
      FrameLayout testEnableMMRTestDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (testEnableMMRTestDataLayout == null) {
        break missingId;
      }

      id = R.id.testEnableMMRTestDataSpinnerLayout;
      FrameLayout testEnableMMRTestDataSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (testEnableMMRTestDataSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.testEnableMMRTestDataSwitch;
      SwitchCompat testEnableMMRTestDataSwitch = ViewBindings.findChildViewById(rootView, id);
      if (testEnableMMRTestDataSwitch == null) {
        break missingId;
      }

      // The ID keeps its spelling "Mmr" while the related layout and switch IDs use "MMR"; the
      // case must match the ID exactly.
      id = R.id.testMmrTestDatasetSpinner;
      Spinner testMmrTestDatasetSpinner = ViewBindings.findChildViewById(rootView, id);
      if (testMmrTestDatasetSpinner == null) {
        break missingId;
      }

      id = R.id.testServerTokenButton;
      Button testServerTokenButton = ViewBindings.findChildViewById(rootView, id);
      if (testServerTokenButton == null) {
        break missingId;
      }

      id = R.id.testServerTokenEditText;
      EditText testServerTokenEditText = ViewBindings.findChildViewById(rootView, id);
      if (testServerTokenEditText == null) {
        break missingId;
      }

      id = R.id.testServerTokenLayout;
      FrameLayout testServerTokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (testServerTokenLayout == null) {
        break missingId;
      }

      id = R.id.testSettingsBlockLayout;
      LinearLayout testSettingsBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (testSettingsBlockLayout == null) {
        break missingId;
      }

      // The ID begins with tv but the lookup expects a FrameLayout, so a TextView under this ID
      // would throw ClassCastException.
      id = R.id.tvInformationOpenSourceLicense;
      FrameLayout tvInformationOpenSourceLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationOpenSourceLicense == null) {
        break missingId;
      }

      id = R.id.tvInformationPrivacyPolicy;
      FrameLayout tvInformationPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvInformationTerms;
      FrameLayout tvInformationTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationTerms == null) {
        break missingId;
      }

      // The only tvInformation... ID bound as a TextView.
      id = R.id.tvInformationVersion;
      TextView tvInformationVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationVersion == null) {
        break missingId;
      }

      id = R.id.tvLaw;
      FrameLayout tvLaw = ViewBindings.findChildViewById(rootView, id);
      if (tvLaw == null) {
        break missingId;
      }

      id = R.id.tvSupportChat;
      FrameLayout tvSupportChat = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportChat == null) {
        break missingId;
      }

      id = R.id.tvSupportKodo;
      FrameLayout tvSupportKodo = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportKodo == null) {
        break missingId;
      }

      id = R.id.tvSupportQa;
      FrameLayout tvSupportQa = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportQa == null) {
        break missingId;
      }

      id = R.id.tvSupportRating;
      FrameLayout tvSupportRating = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportRating == null) {
        break missingId;
      }

      id = R.id.tvSupportShare;
      FrameLayout tvSupportShare = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportShare == null) {
        break missingId;
      }

      id = R.id.ucCreditCardEdit;
      FrameLayout ucCreditCardEdit = ViewBindings.findChildViewById(rootView, id);
      if (ucCreditCardEdit == null) {
        break missingId;
      }

      // The four ucLl... lookups all expect LinearLayout.
      id = R.id.ucLlAccount;
      LinearLayout ucLlAccount = ViewBindings.findChildViewById(rootView, id);
      if (ucLlAccount == null) {
        break missingId;
      }

      id = R.id.ucLlAuth;
      LinearLayout ucLlAuth = ViewBindings.findChildViewById(rootView, id);
      if (ucLlAuth == null) {
        break missingId;
      }

      id = R.id.ucLlLogout;
      LinearLayout ucLlLogout = ViewBindings.findChildViewById(rootView, id);
      if (ucLlLogout == null) {
        break missingId;
      }

      id = R.id.ucLlSetting;
      LinearLayout ucLlSetting = ViewBindings.findChildViewById(rootView, id);
      if (ucLlSetting == null) {
        break missingId;
      }

      id = R.id.ucTvLogout;
      TextView ucTvLogout = ViewBindings.findChildViewById(rootView, id);
      if (ucTvLogout == null) {
        break missingId;
      }

      id = R.id.ucTvMemberEdit;
      FrameLayout ucTvMemberEdit = ViewBindings.findChildViewById(rootView, id);
      if (ucTvMemberEdit == null) {
        break missingId;
      }

      id = R.id.ucTvReg;
      TextView ucTvReg = ViewBindings.findChildViewById(rootView, id);
      if (ucTvReg == null) {
        break missingId;
      }

      // Last check; getting past it means all 43 children were found and typed correctly.
      id = R.id.ucTvRelogin;
      TextView ucTvRelogin = ViewBindings.findChildViewById(rootView, id);
      if (ucTvRelogin == null) {
        break missingId;
      }

      // The cast needs the root itself to be a PercentRelativeLayout, and it throws
      // ClassCastException otherwise. The arguments must follow the constructor's parameter order
      // exactly.
      return new ActivityUserCenterBinding((PercentRelativeLayout) rootView, bottomSheet,
          enableEnterStoreLessThan200Layout, enableEnterStoreLessThan200Switch,
          enableKetchupPushLayout, enableKetchupPushSwitch, enableNotificationLayout,
          enableNotificationSwitch, enableResetLorroviaDataLayout, enableResetLorroviaDataSwitch,
          loadingContainer, loadingImage, mcdToolBar, notificationLayout, orderLayout, rootLayout,
          settingPushMessageDeprecatedSwitch, testEnableMMRTestDataLayout,
          testEnableMMRTestDataSpinnerLayout, testEnableMMRTestDataSwitch, testMmrTestDatasetSpinner,
          testServerTokenButton, testServerTokenEditText, testServerTokenLayout,
          testSettingsBlockLayout, tvInformationOpenSourceLicense, tvInformationPrivacyPolicy,
          tvInformationTerms, tvInformationVersion, tvLaw, tvSupportChat, tvSupportKodo,
          tvSupportQa, tvSupportRating, tvSupportShare, ucCreditCardEdit, ucLlAccount, ucLlAuth,
          ucLlLogout, ucLlSetting, ucTvLogout, ucTvMemberEdit, ucTvReg, ucTvRelogin);
    }
    // Turns the numeric ID into its "package:type/entry" resource name so the error names the
    // view; this call throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a layout-specific exception type,
    // so callers that catch it should catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

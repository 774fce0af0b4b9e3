/*
 * Connects the views of the activity_add_address layout to typed fields, so callers can reach them
 * without their own id lookups. Callers either go through inflate, which builds the layout and
 * hands it to bind, or call bind directly on a view already built from that layout. bind looks up
 * 31 ids in turn. It then passes every found view to the private constructor, or throws on the
 * first id it cannot find. An instance only holds these references and keeps no other state.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.mds.AddressInput;
import jp.co.ralnotra.android.view.mds.AddressInputTitle;
import jp.co.ralnotra.android.view.widget.LoadingView;

public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed only through getRoot. bind casts
   * it to ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the matching id during bind. Because bind refuses
   * to build an instance while any id is missing, none of these fields is ever null on a
   * constructed object.
   */
  @NonNull
  public final TextView apartment;

  @NonNull
  public final EditText buildingExterior;

  @NonNull
  public final AddressInput buildingName;

  @NonNull
  public final AddressInputTitle buildingNameTitle;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final TextView deleteAddressBtn;

  @NonNull
  public final EditText deliveryNote;

  @NonNull
  public final EditText department;

  @NonNull
  public final TextView errorContent;

  @NonNull
  public final LinearLayout errorHeader;

  @NonNull
  public final TextView goToMop;

  @NonNull
  public final TextView house;

  @NonNull
  public final LinearLayout inputFromMyLocation;

  @NonNull
  public final TextView inputFromZipcode;

  @NonNull
  public final Guideline line30percent;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final AddressInput names;

  @NonNull
  public final AddressInput nametag;

  @NonNull
  public final AddressInputTitle nametagTitle;

  @NonNull
  public final TextView openMdsWebsite;

  @NonNull
  public final AddressInput phone;

  @NonNull
  public final AddressInput roomNumberAndFloor;

  @NonNull
  public final AddressInputTitle roomNumberAndFloorTitle;

  @NonNull
  public final TextView saveAddressBtn;

  @NonNull
  public final TextView shelter;

  @NonNull
  public final AddressInput shelterDetail;

  @NonNull
  public final AddressInputTitle shelterDetailTitle;

  @NonNull
  public final TextView updateAddressBtn;

  @NonNull
  public final AddressInput zipCode;

  @NonNull
  public final TextView zipCodeErrorMsg;

  /**
   * Private, so bind is the only way to create an instance, and its checks make every argument
   * non-null. The argument order must match the call at the end of bind exactly, because several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityAddAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apartment,
      @NonNull EditText buildingExterior, @NonNull AddressInput buildingName,
      @NonNull AddressInputTitle buildingNameTitle, @NonNull EditText companyName,
      @NonNull TextView deleteAddressBtn, @NonNull EditText deliveryNote,
      @NonNull EditText department, @NonNull TextView errorContent,
      @NonNull LinearLayout errorHeader, @NonNull TextView goToMop, @NonNull TextView house,
      @NonNull LinearLayout inputFromMyLocation, @NonNull TextView inputFromZipcode,
      @NonNull Guideline line30percent, @NonNull LoadingView loadingView,
      @NonNull McdToolBar mcdToolBar, @NonNull AddressInput names, @NonNull AddressInput nametag,
      @NonNull AddressInputTitle nametagTitle, @NonNull TextView openMdsWebsite,
      @NonNull AddressInput phone, @NonNull AddressInput roomNumberAndFloor,
      @NonNull AddressInputTitle roomNumberAndFloorTitle, @NonNull TextView saveAddressBtn,
      @NonNull TextView shelter, @NonNull AddressInput shelterDetail,
      @NonNull AddressInputTitle shelterDetailTitle, @NonNull TextView updateAddressBtn,
      @NonNull AddressInput zipCode, @NonNull TextView zipCodeErrorMsg) {
    // Plain assignments, with no copying or validation; the fields point at the same views that
    // live in the hierarchy.
    this.rootView = rootView;
    this.apartment = apartment;
    this.buildingExterior = buildingExterior;
    this.buildingName = buildingName;
    this.buildingNameTitle = buildingNameTitle;
    this.companyName = companyName;
    this.deleteAddressBtn = deleteAddressBtn;
    this.deliveryNote = deliveryNote;
    this.department = department;
    this.errorContent = errorContent;
    this.errorHeader = errorHeader;
    this.goToMop = goToMop;
    this.house = house;
    this.inputFromMyLocation = inputFromMyLocation;
    this.inputFromZipcode = inputFromZipcode;
    this.line30percent = line30percent;
    this.loadingView = loadingView;
    this.mcdToolBar = mcdToolBar;
    this.names = names;
    this.nametag = nametag;
    this.nametagTitle = nametagTitle;
    this.openMdsWebsite = openMdsWebsite;
    this.phone = phone;
    this.roomNumberAndFloor = roomNumberAndFloor;
    this.roomNumberAndFloorTitle = roomNumberAndFloorTitle;
    this.saveAddressBtn = saveAddressBtn;
    this.shelter = shelter;
    this.shelterDetail = shelterDetail;
    this.shelterDetailTitle = shelterDetailTitle;
    this.updateAddressBtn = updateAddressBtn;
    this.zipCode = zipCode;
    this.zipCodeErrorMsg = zipCodeErrorMsg;
  }

  /**
   * Returns the same view that bind received, so a caller can use it as the screen's content or
   * attach it elsewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attachment, so the root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater compute layout parameters for the root.
   * attachToParent decides whether the root is then added to that parent.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true, because attaching happens explicitly
    // below. inflate therefore returns the layout's own root, which bind requires, instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it. With a
    // null parent this throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as any externally supplied view.
    return bind(root);
  }

  /**
   * Works on any view built from this layout, for example one inflated elsewhere, and does not
   * attach or inflate anything itself. Each lookup assigns id before searching, so when the block
   * is left early, id still names the view that failed.
   */
  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in a fixed, alphabetical order by field name. If both deliveryNote and zipCode
      // are missing, the loop stops at deliveryNote first, and only that id appears in the
      // exception.
      id = R.id.apartment;
      // The generic helper infers the target type from the declared local. A view of a different
      // type under this id therefore fails with a cast error, not a null result.
      TextView apartment = ViewBindings.findChildViewById(rootView, id);
      if (apartment == null) {
        break missingId;
      }

      id = R.id.buildingExterior;
      EditText buildingExterior = ViewBindings.findChildViewById(rootView, id);
      if (buildingExterior == null) {
        break missingId;
      }

      id = R.id.buildingName;
      AddressInput buildingName = ViewBindings.findChildViewById(rootView, id);
      if (buildingName == null) {
        break missingId;
      }

      id = R.id.buildingNameTitle;
      AddressInputTitle buildingNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (buildingNameTitle == null) {
        break missingId;
      }

      id = R.id.companyName;
      EditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.deleteAddressBtn;
      TextView deleteAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddressBtn == null) {
        break missingId;
      }

      id = R.id.deliveryNote;
      EditText deliveryNote = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNote == null) {
        break missingId;
      }

      id = R.id.department;
      EditText department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.errorContent;
      TextView errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.errorHeader;
      LinearLayout errorHeader = ViewBindings.findChildViewById(rootView, id);
      if (errorHeader == null) {
        break missingId;
      }

      id = R.id.goToMop;
      TextView goToMop = ViewBindings.findChildViewById(rootView, id);
      if (goToMop == null) {
        break missingId;
      }

      id = R.id.house;
      TextView house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.inputFromMyLocation;
      LinearLayout inputFromMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (inputFromMyLocation == null) {
        break missingId;
      }

      id = R.id.inputFromZipcode;
      TextView inputFromZipcode = ViewBindings.findChildViewById(rootView, id);
      if (inputFromZipcode == null) {
        break missingId;
      }

      // Even a non-drawing helper such as this Guideline must be present; its absence aborts the
      // whole bind like any other missing view.
      id = R.id.line30percent;
      Guideline line30percent = ViewBindings.findChildViewById(rootView, id);
      if (line30percent == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mcdToolBar;
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      id = R.id.names;
      AddressInput names = ViewBindings.findChildViewById(rootView, id);
      if (names == null) {
        break missingId;
      }

      id = R.id.nametag;
      AddressInput nametag = ViewBindings.findChildViewById(rootView, id);
      if (nametag == null) {
        break missingId;
      }

      id = R.id.nametagTitle;
      AddressInputTitle nametagTitle = ViewBindings.findChildViewById(rootView, id);
      if (nametagTitle == null) {
        break missingId;
      }

      id = R.id.openMdsWebsite;
      TextView openMdsWebsite = ViewBindings.findChildViewById(rootView, id);
      if (openMdsWebsite == null) {
        break missingId;
      }

      id = R.id.phone;
      AddressInput phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.roomNumberAndFloor;
      AddressInput roomNumberAndFloor = ViewBindings.findChildViewById(rootView, id);
      if (roomNumberAndFloor == null) {
        break missingId;
      }

      id = R.id.roomNumberAndFloorTitle;
      AddressInputTitle roomNumberAndFloorTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomNumberAndFloorTitle == null) {
        break missingId;
      }

      id = R.id.saveAddressBtn;
      TextView saveAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressBtn == null) {
        break missingId;
      }

      id = R.id.shelter;
      TextView shelter = ViewBindings.findChildViewById(rootView, id);
      if (shelter == null) {
        break missingId;
      }

      id = R.id.shelterDetail;
      AddressInput shelterDetail = ViewBindings.findChildViewById(rootView, id);
      if (shelterDetail == null) {
        break missingId;
      }

      id = R.id.shelterDetailTitle;
      AddressInputTitle shelterDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (shelterDetailTitle == null) {
        break missingId;
      }

      id = R.id.updateAddressBtn;
      TextView updateAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateAddressBtn == null) {
        break missingId;
      }

      id = R.id.zipCode;
      AddressInput zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 31 lookups succeeded.
      id = R.id.zipCodeErrorMsg;
      TextView zipCodeErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeErrorMsg == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so binding a view whose root is another type throws a
      // ClassCastException here, even though every child id was found.
      return new ActivityAddAddressBinding((ConstraintLayout) rootView, apartment,
          buildingExterior, buildingName, buildingNameTitle, companyName, deleteAddressBtn,
          deliveryNote, department, errorContent, errorHeader, goToMop, house, inputFromMyLocation,
          inputFromZipcode, line30percent, loadingView, mcdToolBar, names, nametag, nametagTitle,
          openMdsWebsite, phone, roomNumberAndFloor, roomNumberAndFloorTitle, saveAddressBtn,
          shelter, shelterDetail, shelterDetailTitle, updateAddressBtn, zipCode, zipCodeErrorMsg);
    }
    // Only reached through a break, with id set to the first missing view. getResourceName turns
    // it into a readable package:type/entry name, such as one ending in id/zipCode, so the message
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that readable name, so callers see the failure at bind
    // time instead of a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

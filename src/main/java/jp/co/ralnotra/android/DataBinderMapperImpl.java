/*
 * Maps layout resource ids and view tags to binding objects for the data binding library. A call
 * to getDataBinder turns the resource id into a dense internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP and checks that the root view carries a tag. It then splits the
 * internal ids into blocks of 50 and hands each block to its own helper, which compares the tag
 * with the one expected string for that layout and constructs the matching BindingImpl. Two holder
 * classes, loaded on first use, serve the reverse lookups: InnerBrLookup turns a small integer
 * into a bindable property name, and InnerLayoutIdLookup turns a tag string back into a resource
 * id. All tables are filled once in static initializers and only read afterwards.
 */
package jp.co.ralnotra.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.ralnotra.android.databinding.ActivityCardManageBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityCheckoutWaitingBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckinBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityMdsOrderDetailBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityMdsReservationBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityMenuDetailBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityMopCategoryBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityNewMenuInfoBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityOrderCheckinBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityOrderCheckoutNewBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityOrderCollectBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityOrderConfirmBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityOrderDetailBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityOrderDetailOverflowBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityOrderListBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityOrderPickupBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityOrderReviewBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityOrdersBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityStoreChooseBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityStoreDetailBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityStoreFeatureFilterBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityStoreFinderBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityStoreMenuBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityTutorialBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityNewStoreChooseBindingImpl;
import jp.co.ralnotra.android.databinding.ActivityStoreDetailsNewBindingImpl;
import jp.co.ralnotra.android.databinding.AppBarMainBindingImpl;
import jp.co.ralnotra.android.databinding.FragmentNewStoreChooseBindingImpl;
import jp.co.ralnotra.android.databinding.FragmentStoreListBindingImpl;
import jp.co.ralnotra.android.databinding.IncludeOrderStepsBindingImpl;
import jp.co.ralnotra.android.databinding.IncludeStoreOverflowBindingImpl;
import jp.co.ralnotra.android.databinding.LayoutCommonToolbarBindingImpl;
import jp.co.ralnotra.android.databinding.ButtonItemOnlyBindingImpl;
import jp.co.ralnotra.android.databinding.DeliveryCheckinOrderListBindingImpl;
import jp.co.ralnotra.android.databinding.DialogGenericLayoutBindingImpl;
import jp.co.ralnotra.android.databinding.DialogOkCancelBindingImpl;
import jp.co.ralnotra.android.databinding.DialogWithOneButtonBindingImpl;
import jp.co.ralnotra.android.databinding.FragmentCardAddNewBindingImpl;
import jp.co.ralnotra.android.databinding.FragmentInappBrowserBindingImpl;
import jp.co.ralnotra.android.databinding.FragmentMenuListBindingImpl;
import jp.co.ralnotra.android.databinding.FragmentOfferListBindingImpl;
import jp.co.ralnotra.android.databinding.FragmentOfferListOverflowBindingImpl;
import jp.co.ralnotra.android.databinding.FragmentOrderListBindingImpl;
import jp.co.ralnotra.android.databinding.FragmentOverflowProductListBindingImpl;
import jp.co.ralnotra.android.databinding.FragmentPaypayBrowserBindingImpl;
import jp.co.ralnotra.android.databinding.FragmentPocProductDetailsBindingImpl;
import jp.co.ralnotra.android.databinding.FragmentProductChoiceListBindingImpl;
import jp.co.ralnotra.android.databinding.FragmentProductChoiceListPocBindingImpl;
import jp.co.ralnotra.android.databinding.FragmentProductDetailsBindingImpl;
import jp.co.ralnotra.android.databinding.FragmentProductListBindingImpl;
import jp.co.ralnotra.android.databinding.FragmentStoreFinderBindingImpl;
import jp.co.ralnotra.android.databinding.HeaderMdsOfferListBindingImpl;
import jp.co.ralnotra.android.databinding.IncludeOrderListBindingImpl;
import jp.co.ralnotra.android.databinding.IncludeOrderListOverflowBindingImpl;
import jp.co.ralnotra.android.databinding.IncludeStoreBindingImpl;
import jp.co.ralnotra.android.databinding.IncludeStoreMdsBindingImpl;
import jp.co.ralnotra.android.databinding.IncludeStoreOverflowNewBindingImpl;
import jp.co.ralnotra.android.databinding.InfoWindowBindingImpl;
import jp.co.ralnotra.android.databinding.ItemGrillChoiceBindingImpl;
import jp.co.ralnotra.android.databinding.ItemTutorialBindingImpl;
import jp.co.ralnotra.android.databinding.LayoutCommonTitleBarBindingImpl;
import jp.co.ralnotra.android.databinding.LayoutDeliveryCheckinFooterBindingImpl;
import jp.co.ralnotra.android.databinding.LayoutDeliveryCheckoutConfigBindingImpl;
import jp.co.ralnotra.android.databinding.LayoutLoadingMessageDialogBindingImpl;
import jp.co.ralnotra.android.databinding.LayoutOfferListRestrictedBindingImpl;
import jp.co.ralnotra.android.databinding.LayoutOkCancelBindingImpl;
import jp.co.ralnotra.android.databinding.LayoutProductTaxBindingImpl;
import jp.co.ralnotra.android.databinding.LayoutProductTaxMdsBindingImpl;
import jp.co.ralnotra.android.databinding.LayoutTitleMessageBindingImpl;
import jp.co.ralnotra.android.databinding.ListComboItemBindingImpl;
import jp.co.ralnotra.android.databinding.ListComboItemPocBindingImpl;
import jp.co.ralnotra.android.databinding.ListComboItemSingleBindingImpl;
import jp.co.ralnotra.android.databinding.OfferListItemNewBindingImpl;
import jp.co.ralnotra.android.databinding.OfferListItemOverflowBindingImpl;
import jp.co.ralnotra.android.databinding.ProductChoiceListItemBindingImpl;
import jp.co.ralnotra.android.databinding.ProductChoiceListItemPocBindingImpl;
import jp.co.ralnotra.android.databinding.ProductListItemNewBindingImpl;
import jp.co.ralnotra.android.databinding.ProductListItemPocBindingImpl;
import jp.co.ralnotra.android.databinding.StoreFeatureListItemBindingImpl;
import jp.co.ralnotra.android.databinding.StoreListItemBindingImpl;
import jp.co.ralnotra.android.databinding.StoreListItemOverflowBindingImpl;
import jp.co.ralnotra.android.databinding.StoreOpeningHoursItemBindingImpl;
import jp.co.ralnotra.android.databinding.TextviewItemOnlyBindingImpl;

/**
 * For each layout, four places must stay in step: an internal id constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper for that id's block, and a tag entry in
 * InnerLayoutIdLookup. If the lookup entry is missing, getDataBinder returns null for that layout.
 * If the case is missing, the helper returns null. If the tag entry is missing, getLayoutId
 * returns 0 for that tag. The class has no instance fields, so every call works only from its
 * arguments and the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 84 with no gaps. None may be 0, because 0 is the value
   * SparseIntArray.get returns for a missing key. The value also decides which helper handles the
   * layout: 1..50 go to internalGetViewDataBinding0, and 51..84 go to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYCARDMANAGE = 1;

  private static final int LAYOUT_ACTIVITYCHECKOUTWAITING = 2;

  private static final int LAYOUT_ACTIVITYDELIVERYCHECKIN = 3;

  private static final int LAYOUT_ACTIVITYDELIVERYCHECKOUT = 4;

  private static final int LAYOUT_ACTIVITYMDSORDERDETAIL = 5;

  private static final int LAYOUT_ACTIVITYMDSRESERVATION = 6;

  private static final int LAYOUT_ACTIVITYMENUDETAIL = 7;

  private static final int LAYOUT_ACTIVITYMOPCATEGORY = 8;

  private static final int LAYOUT_ACTIVITYNEWMENUINFO = 9;

  private static final int LAYOUT_ACTIVITYORDERCHECKIN = 10;

  private static final int LAYOUT_ACTIVITYORDERCHECKOUTNEW = 11;

  private static final int LAYOUT_ACTIVITYORDERCOLLECT = 12;

  private static final int LAYOUT_ACTIVITYORDERCONFIRM = 13;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 14;

  private static final int LAYOUT_ACTIVITYORDERDETAILOVERFLOW = 15;

  private static final int LAYOUT_ACTIVITYORDERLIST = 16;

  private static final int LAYOUT_ACTIVITYORDERPICKUP = 17;

  private static final int LAYOUT_ACTIVITYORDERREVIEW = 18;

  private static final int LAYOUT_ACTIVITYORDERS = 19;

  private static final int LAYOUT_ACTIVITYSTORECHOOSE = 20;

  private static final int LAYOUT_ACTIVITYSTOREDETAIL = 21;

  private static final int LAYOUT_ACTIVITYSTOREFEATUREFILTER = 22;

  private static final int LAYOUT_ACTIVITYSTOREFINDER = 23;

  private static final int LAYOUT_ACTIVITYSTOREMENU = 24;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 25;

  private static final int LAYOUT_BUTTONITEMONLY = 26;

  private static final int LAYOUT_DELIVERYCHECKINORDERLIST = 27;

  private static final int LAYOUT_DIALOGGENERICLAYOUT = 28;

  private static final int LAYOUT_DIALOGOKCANCEL = 29;

  private static final int LAYOUT_DIALOGWITHONEBUTTON = 30;

  private static final int LAYOUT_FRAGMENTCARDADDNEW = 31;

  private static final int LAYOUT_FRAGMENTINAPPBROWSER = 32;

  private static final int LAYOUT_FRAGMENTMENULIST = 33;

  private static final int LAYOUT_FRAGMENTOFFERLIST = 34;

  private static final int LAYOUT_FRAGMENTOFFERLISTOVERFLOW = 35;

  private static final int LAYOUT_FRAGMENTORDERLIST = 36;

  private static final int LAYOUT_FRAGMENTOVERFLOWPRODUCTLIST = 37;

  private static final int LAYOUT_FRAGMENTPAYPAYBROWSER = 38;

  private static final int LAYOUT_FRAGMENTPOCPRODUCTDETAILS = 39;

  private static final int LAYOUT_FRAGMENTPRODUCTCHOICELIST = 40;

  private static final int LAYOUT_FRAGMENTPRODUCTCHOICELISTPOC = 41;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILS = 42;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 43;

  private static final int LAYOUT_FRAGMENTSTOREFINDER = 44;

  private static final int LAYOUT_HEADERMDSOFFERLIST = 45;

  private static final int LAYOUT_INCLUDEORDERLIST = 46;

  private static final int LAYOUT_INCLUDEORDERLISTOVERFLOW = 47;

  private static final int LAYOUT_INCLUDESTORE = 48;

  private static final int LAYOUT_INCLUDESTOREMDS = 49;

  private static final int LAYOUT_INCLUDESTOREOVERFLOWNEW = 50;

  /**
   * This is the first id of block 1: (51 - 1) / 50 = 1, so this layout and all later ones are
   * built by internalGetViewDataBinding1. LAYOUT_INCLUDESTOREOVERFLOWNEW at 50 gives 49 / 50 = 0
   * and stays in block 0.
   */
  private static final int LAYOUT_INFOWINDOW = 51;

  private static final int LAYOUT_ITEMGRILLCHOICE = 52;

  private static final int LAYOUT_ITEMTUTORIAL = 53;

  private static final int LAYOUT_LAYOUTCOMMONTITLEBAR = 54;

  private static final int LAYOUT_LAYOUTDELIVERYCHECKINFOOTER = 55;

  private static final int LAYOUT_LAYOUTDELIVERYCHECKOUTCONFIG = 56;

  private static final int LAYOUT_LAYOUTLOADINGMESSAGEDIALOG = 57;

  private static final int LAYOUT_LAYOUTOFFERLISTRESTRICTED = 58;

  private static final int LAYOUT_LAYOUTOKCANCEL = 59;

  private static final int LAYOUT_LAYOUTPRODUCTTAX = 60;

  private static final int LAYOUT_LAYOUTPRODUCTTAXMDS = 61;

  private static final int LAYOUT_LAYOUTTITLEMESSAGE = 62;

  private static final int LAYOUT_LISTCOMBOITEM = 63;

  private static final int LAYOUT_LISTCOMBOITEMPOC = 64;

  private static final int LAYOUT_LISTCOMBOITEMSINGLE = 65;

  private static final int LAYOUT_OFFERLISTITEMNEW = 66;

  private static final int LAYOUT_OFFERLISTITEMOVERFLOW = 67;

  private static final int LAYOUT_PRODUCTCHOICELISTITEM = 68;

  private static final int LAYOUT_PRODUCTCHOICELISTITEMPOC = 69;

  private static final int LAYOUT_PRODUCTLISTITEMNEW = 70;

  private static final int LAYOUT_PRODUCTLISTITEMPOC = 71;

  private static final int LAYOUT_STOREFEATURELISTITEM = 72;

  private static final int LAYOUT_STORELISTITEM = 73;

  private static final int LAYOUT_STORELISTITEMOVERFLOW = 74;

  private static final int LAYOUT_STOREOPENINGHOURSITEM = 75;

  private static final int LAYOUT_TEXTVIEWITEMONLY = 76;

  /**
   * Ids 77 to 84 break the alphabetical run of the names before them. Only the number decides the
   * block, so these eight still land in block 1 and need their cases in
   * internalGetViewDataBinding1, whatever their name order.
   */
  private static final int LAYOUT_ACTIVITYNEWSTORECHOOSE = 77;

  private static final int LAYOUT_ACTIVITYSTOREDETAILSNEW = 78;

  private static final int LAYOUT_APPBARMAIN = 79;

  private static final int LAYOUT_FRAGMENTNEWSTORECHOOSE = 80;

  private static final int LAYOUT_FRAGMENTSTORELIST = 81;

  private static final int LAYOUT_INCLUDEORDERSTEPS = 82;

  private static final int LAYOUT_INCLUDESTOREOVERFLOW = 83;

  /**
   * This is the highest id in use. A new layout would take 85, and (85 - 1) / 50 = 1 still routes
   * it to internalGetViewDataBinding1. A block value of 2 would first arise at 101, and
   * getDataBinder has no case for it.
   */
  private static final int LAYOUT_LAYOUTCOMMONTOOLBAR = 84;

  /**
   * The initial capacity of 84 equals the number of entries put below, so the array does not need
   * to grow during static initialization.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // Keys are the resource ids from R.layout and values are the internal ids. SparseIntArray
    // keeps its keys sorted and finds them by binary search, so the order of these puts has no
    // effect on lookups. A second put with the same key replaces the earlier value, so each
    // resource id must appear only once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_manage, LAYOUT_ACTIVITYCARDMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout_waiting, LAYOUT_ACTIVITYCHECKOUTWAITING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_checkin, LAYOUT_ACTIVITYDELIVERYCHECKIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_checkout, LAYOUT_ACTIVITYDELIVERYCHECKOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mds_order_detail, LAYOUT_ACTIVITYMDSORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mds_reservation, LAYOUT_ACTIVITYMDSRESERVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_detail, LAYOUT_ACTIVITYMENUDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mop_category, LAYOUT_ACTIVITYMOPCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_menu_info, LAYOUT_ACTIVITYNEWMENUINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_checkin, LAYOUT_ACTIVITYORDERCHECKIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_checkout_new, LAYOUT_ACTIVITYORDERCHECKOUTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_collect, LAYOUT_ACTIVITYORDERCOLLECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirm, LAYOUT_ACTIVITYORDERCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail_overflow, LAYOUT_ACTIVITYORDERDETAILOVERFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_pickup, LAYOUT_ACTIVITYORDERPICKUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_review, LAYOUT_ACTIVITYORDERREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orders, LAYOUT_ACTIVITYORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_choose, LAYOUT_ACTIVITYSTORECHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_detail, LAYOUT_ACTIVITYSTOREDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_feature_filter, LAYOUT_ACTIVITYSTOREFEATUREFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_finder, LAYOUT_ACTIVITYSTOREFINDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_menu, LAYOUT_ACTIVITYSTOREMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_item_only, LAYOUT_BUTTONITEMONLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_checkin_order_list, LAYOUT_DELIVERYCHECKINORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_generic_layout, LAYOUT_DIALOGGENERICLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ok_cancel, LAYOUT_DIALOGOKCANCEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_with_one_button, LAYOUT_DIALOGWITHONEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_add_new, LAYOUT_FRAGMENTCARDADDNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inapp_browser, LAYOUT_FRAGMENTINAPPBROWSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_list, LAYOUT_FRAGMENTMENULIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_list, LAYOUT_FRAGMENTOFFERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_list_overflow, LAYOUT_FRAGMENTOFFERLISTOVERFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overflow_product_list, LAYOUT_FRAGMENTOVERFLOWPRODUCTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paypay_browser, LAYOUT_FRAGMENTPAYPAYBROWSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poc_product_details, LAYOUT_FRAGMENTPOCPRODUCTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_choice_list, LAYOUT_FRAGMENTPRODUCTCHOICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_choice_list_poc, LAYOUT_FRAGMENTPRODUCTCHOICELISTPOC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details, LAYOUT_FRAGMENTPRODUCTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_finder, LAYOUT_FRAGMENTSTOREFINDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_mds_offer_list, LAYOUT_HEADERMDSOFFERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_order_list, LAYOUT_INCLUDEORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_order_list_overflow, LAYOUT_INCLUDEORDERLISTOVERFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_store, LAYOUT_INCLUDESTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_store_mds, LAYOUT_INCLUDESTOREMDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_store_overflow_new, LAYOUT_INCLUDESTOREOVERFLOWNEW);
        // From this entry on, the values are 51 and higher, so these layouts resolve to the
        // block-1 helper rather than internalGetViewDataBinding0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_window, LAYOUT_INFOWINDOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grill_choice, LAYOUT_ITEMGRILLCHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tutorial, LAYOUT_ITEMTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_title_bar, LAYOUT_LAYOUTCOMMONTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delivery_checkin_footer, LAYOUT_LAYOUTDELIVERYCHECKINFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delivery_checkout_config, LAYOUT_LAYOUTDELIVERYCHECKOUTCONFIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_message_dialog, LAYOUT_LAYOUTLOADINGMESSAGEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_list_restricted, LAYOUT_LAYOUTOFFERLISTRESTRICTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ok_cancel, LAYOUT_LAYOUTOKCANCEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_tax, LAYOUT_LAYOUTPRODUCTTAX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_tax_mds, LAYOUT_LAYOUTPRODUCTTAXMDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_message, LAYOUT_LAYOUTTITLEMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_combo_item, LAYOUT_LISTCOMBOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_combo_item_poc, LAYOUT_LISTCOMBOITEMPOC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_combo_item_single, LAYOUT_LISTCOMBOITEMSINGLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_list_item_new, LAYOUT_OFFERLISTITEMNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_list_item_overflow, LAYOUT_OFFERLISTITEMOVERFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_choice_list_item, LAYOUT_PRODUCTCHOICELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_choice_list_item_poc, LAYOUT_PRODUCTCHOICELISTITEMPOC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_item_new, LAYOUT_PRODUCTLISTITEMNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_item_poc, LAYOUT_PRODUCTLISTITEMPOC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_feature_list_item, LAYOUT_STOREFEATURELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_list_item, LAYOUT_STORELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_list_item_overflow, LAYOUT_STORELISTITEMOVERFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_opening_hours_item, LAYOUT_STOREOPENINGHOURSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.textview_item_only, LAYOUT_TEXTVIEWITEMONLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_store_choose, LAYOUT_ACTIVITYNEWSTORECHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_details_new, LAYOUT_ACTIVITYSTOREDETAILSNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_store_choose, LAYOUT_FRAGMENTNEWSTORECHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_list, LAYOUT_FRAGMENTSTORELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_order_steps, LAYOUT_INCLUDEORDERSTEPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_store_overflow, LAYOUT_INCLUDESTOREOVERFLOW);
        // This is the 84th put, so the entry count matches the capacity given above.
        // SparseIntArray grows by itself if more entries are added, so that capacity is a sizing
        // choice, not a limit.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_toolbar, LAYOUT_LAYOUTCOMMONTOOLBAR);
  }

  /**
   * Builds the binding for a single root view. A layoutId unknown to this mapper gets 0 from the
   * lookup, and the method returns null without reading the tag. For a known layout, a missing tag
   * raises RuntimeException here, and a tag that differs from the layout's expected string makes
   * the helper throw IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // localizedLayoutId is the internal id from 1 to 84, or 0 when layoutId was never put into the
    // lookup.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is greater than zero rather than not equal to zero. The lookup holds no negative
    // values, so the two tests agree for every key it contains.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed to the helper, which compares it with the expected
      // string. Only the root view's tag is consulted.
      final Object tag = view.getTag();
      if(tag == null) {
        // The null check sits before dispatch, and that order decides the exception type. Without
        // it, a null tag would reach the helper, where equals returns false and an
        // IllegalArgumentException reading Received: null would be thrown instead of this
        // RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the block: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51
      // gives 50 / 50 = 1 and id 84 gives 83 / 50 = 1. Subtracting 1 first is what keeps 50 in
      // block 0. Without it, 50 / 50 = 1 would send that layout to internalGetViewDataBinding1,
      // which has no case for it and would return null.
      switch((localizedLayoutId - 1) / 50) {
        // This case covers ids 1 to 50. The helper switches again on the full internal id, not on
        // the block number.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // This case covers ids 51 to 84. No case exists for a block value of 2 or higher, so
          // such ids fall out of the switch.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layoutId this mapper does not know, or for an internal id whose block value
    // matches no case, such as 2 for ids of 101 and above.
    return null;
  }

  /**
   * Handles layouts whose root is several views. It returns null at once for a null or empty
   * array. For a layout known here, it requires the first view to carry a tag and throws
   * RuntimeException if it does not. In every other path it returns null, because this method
   * builds no binding from an array for any layout mapped by this class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // Checking the array first ensures that views[0] below cannot throw
      // ArrayIndexOutOfBoundsException on an empty array.
      return null;
    }
    // This is the same lookup as in the single-view method: 0 means the layout is not mapped here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags of the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned after a successful tag check as well as for unknown layouts, so a caller cannot use
    // null to tell the two cases apart.
    return null;
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts exactly one tag string and builds the matching
   * binding from the given component and view. Any other tag, including a non-String object, fails
   * String.equals and leads to IllegalArgumentException. Every id from 1 to 50 has a case here, so
   * the final return is reached only for an id that is not one of these 50.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked example: for R.layout.activity_card_manage the lookup gives 1, and the block is (1
      // - 1) / 50 = 0. This case then returns a new ActivityCardManageBindingImpl only if the tag
      // equals layout/activity_card_manage_0.
      case  LAYOUT_ACTIVITYCARDMANAGE: {
        // The string literal is the receiver of equals, so a null tag would compare false here
        // rather than throw NullPointerException. getDataBinder rejects a null tag before this
        // point anyway.
        if("layout/activity_card_manage_0".equals(tag)) {
          return new ActivityCardManageBindingImpl(component, view);
        }
        // The message carries the received tag so a mismatch can be traced to the view that had
        // it. Control never falls through to the next case, because each case either returns or
        // throws.
        throw new IllegalArgumentException("The tag for activity_card_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOUTWAITING: {
        if("layout/activity_checkout_waiting_0".equals(tag)) {
          return new ActivityCheckoutWaitingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout_waiting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELIVERYCHECKIN: {
        if("layout/activity_delivery_checkin_0".equals(tag)) {
          return new ActivityDeliveryCheckinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delivery_checkin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELIVERYCHECKOUT: {
        if("layout/activity_delivery_checkout_0".equals(tag)) {
          return new ActivityDeliveryCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delivery_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMDSORDERDETAIL: {
        if("layout/activity_mds_order_detail_0".equals(tag)) {
          return new ActivityMdsOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mds_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMDSRESERVATION: {
        if("layout/activity_mds_reservation_0".equals(tag)) {
          return new ActivityMdsReservationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mds_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMENUDETAIL: {
        if("layout/activity_menu_detail_0".equals(tag)) {
          return new ActivityMenuDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOPCATEGORY: {
        if("layout/activity_mop_category_0".equals(tag)) {
          return new ActivityMopCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mop_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWMENUINFO: {
        if("layout/activity_new_menu_info_0".equals(tag)) {
          return new ActivityNewMenuInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_menu_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCHECKIN: {
        if("layout/activity_order_checkin_0".equals(tag)) {
          return new ActivityOrderCheckinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_checkin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCHECKOUTNEW: {
        if("layout/activity_order_checkout_new_0".equals(tag)) {
          return new ActivityOrderCheckoutNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_checkout_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCOLLECT: {
        if("layout/activity_order_collect_0".equals(tag)) {
          return new ActivityOrderCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCONFIRM: {
        if("layout/activity_order_confirm_0".equals(tag)) {
          return new ActivityOrderConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILOVERFLOW: {
        if("layout/activity_order_detail_overflow_0".equals(tag)) {
          return new ActivityOrderDetailOverflowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail_overflow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERLIST: {
        if("layout/activity_order_list_0".equals(tag)) {
          return new ActivityOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERPICKUP: {
        if("layout/activity_order_pickup_0".equals(tag)) {
          return new ActivityOrderPickupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_pickup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERREVIEW: {
        if("layout/activity_order_review_0".equals(tag)) {
          return new ActivityOrderReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERS: {
        if("layout/activity_orders_0".equals(tag)) {
          return new ActivityOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORECHOOSE: {
        if("layout/activity_store_choose_0".equals(tag)) {
          return new ActivityStoreChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREDETAIL: {
        if("layout/activity_store_detail_0".equals(tag)) {
          return new ActivityStoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREFEATUREFILTER: {
        if("layout/activity_store_feature_filter_0".equals(tag)) {
          return new ActivityStoreFeatureFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_feature_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREFINDER: {
        if("layout/activity_store_finder_0".equals(tag)) {
          return new ActivityStoreFinderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_finder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREMENU: {
        if("layout/activity_store_menu_0".equals(tag)) {
          return new ActivityStoreMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTUTORIAL: {
        if("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      // The layout names change prefix here, but the ids stay dense, and this is still block 0
      // because (26 - 1) / 50 = 0.
      case  LAYOUT_BUTTONITEMONLY: {
        if("layout/button_item_only_0".equals(tag)) {
          return new ButtonItemOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_item_only is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERYCHECKINORDERLIST: {
        if("layout/delivery_checkin_order_list_0".equals(tag)) {
          return new DeliveryCheckinOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_checkin_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENERICLAYOUT: {
        if("layout/dialog_generic_layout_0".equals(tag)) {
          return new DialogGenericLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_generic_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOKCANCEL: {
        if("layout/dialog_ok_cancel_0".equals(tag)) {
          return new DialogOkCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ok_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWITHONEBUTTON: {
        if("layout/dialog_with_one_button_0".equals(tag)) {
          return new DialogWithOneButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_with_one_button is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDADDNEW: {
        if("layout/fragment_card_add_new_0".equals(tag)) {
          return new FragmentCardAddNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_add_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINAPPBROWSER: {
        if("layout/fragment_inapp_browser_0".equals(tag)) {
          return new FragmentInappBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inapp_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENULIST: {
        if("layout/fragment_menu_list_0".equals(tag)) {
          return new FragmentMenuListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFERLIST: {
        if("layout/fragment_offer_list_0".equals(tag)) {
          return new FragmentOfferListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFERLISTOVERFLOW: {
        if("layout/fragment_offer_list_overflow_0".equals(tag)) {
          return new FragmentOfferListOverflowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_list_overflow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLIST: {
        if("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOVERFLOWPRODUCTLIST: {
        if("layout/fragment_overflow_product_list_0".equals(tag)) {
          return new FragmentOverflowProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_overflow_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYPAYBROWSER: {
        if("layout/fragment_paypay_browser_0".equals(tag)) {
          return new FragmentPaypayBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paypay_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOCPRODUCTDETAILS: {
        if("layout/fragment_poc_product_details_0".equals(tag)) {
          return new FragmentPocProductDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_poc_product_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTCHOICELIST: {
        if("layout/fragment_product_choice_list_0".equals(tag)) {
          return new FragmentProductChoiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_choice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTCHOICELISTPOC: {
        if("layout/fragment_product_choice_list_poc_0".equals(tag)) {
          return new FragmentProductChoiceListPocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_choice_list_poc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDETAILS: {
        if("layout/fragment_product_details_0".equals(tag)) {
          return new FragmentProductDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTLIST: {
        if("layout/fragment_product_list_0".equals(tag)) {
          return new FragmentProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREFINDER: {
        if("layout/fragment_store_finder_0".equals(tag)) {
          return new FragmentStoreFinderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_finder is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMDSOFFERLIST: {
        if("layout/header_mds_offer_list_0".equals(tag)) {
          return new HeaderMdsOfferListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_mds_offer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEORDERLIST: {
        if("layout/include_order_list_0".equals(tag)) {
          return new IncludeOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEORDERLISTOVERFLOW: {
        if("layout/include_order_list_overflow_0".equals(tag)) {
          return new IncludeOrderListOverflowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_order_list_overflow is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESTORE: {
        if("layout/include_store_0".equals(tag)) {
          return new IncludeStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_store is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESTOREMDS: {
        if("layout/include_store_mds_0".equals(tag)) {
          return new IncludeStoreMdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_store_mds is invalid. Received: " + tag);
      }
      // This is the last case of block 0, id 50. Because (50 - 1) / 50 = 0, it belongs here and
      // not in internalGetViewDataBinding1.
      case  LAYOUT_INCLUDESTOREOVERFLOWNEW: {
        if("layout/include_store_overflow_new_0".equals(tag)) {
          return new IncludeStoreOverflowNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_store_overflow_new is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above, so this return is reached only when the helper is
    // given an id outside that set.
    return null;
  }

  /**
   * This helper handles the block-1 range, 51..100, of which only 51..84 have cases. Any id in
   * that range must be given a case here, not in internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Dispatch works as in internalGetViewDataBinding0: the id selects one case, and the tag must
    // equal that layout's single expected string. A mismatch throws IllegalArgumentException
    // naming the layout and the tag that was received.
    switch(internalId) {
      // Worked example: R.layout.info_window maps to 51, and (51 - 1) / 50 = 1 routes it here. The
      // view must be tagged layout/info_window_0 for an InfoWindowBindingImpl to be built.
      case  LAYOUT_INFOWINDOW: {
        if("layout/info_window_0".equals(tag)) {
          return new InfoWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_window is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRILLCHOICE: {
        if("layout/item_grill_choice_0".equals(tag)) {
          return new ItemGrillChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grill_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTUTORIAL: {
        if("layout/item_tutorial_0".equals(tag)) {
          return new ItemTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONTITLEBAR: {
        if("layout/layout_common_title_bar_0".equals(tag)) {
          return new LayoutCommonTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDELIVERYCHECKINFOOTER: {
        if("layout/layout_delivery_checkin_footer_0".equals(tag)) {
          return new LayoutDeliveryCheckinFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delivery_checkin_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDELIVERYCHECKOUTCONFIG: {
        if("layout/layout_delivery_checkout_config_0".equals(tag)) {
          return new LayoutDeliveryCheckoutConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delivery_checkout_config is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADINGMESSAGEDIALOG: {
        if("layout/layout_loading_message_dialog_0".equals(tag)) {
          return new LayoutLoadingMessageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_message_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOFFERLISTRESTRICTED: {
        if("layout/layout_offer_list_restricted_0".equals(tag)) {
          return new LayoutOfferListRestrictedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_offer_list_restricted is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOKCANCEL: {
        if("layout/layout_ok_cancel_0".equals(tag)) {
          return new LayoutOkCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ok_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRODUCTTAX: {
        if("layout/layout_product_tax_0".equals(tag)) {
          return new LayoutProductTaxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_tax is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRODUCTTAXMDS: {
        if("layout/layout_product_tax_mds_0".equals(tag)) {
          return new LayoutProductTaxMdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_tax_mds is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLEMESSAGE: {
        if("layout/layout_title_message_0".equals(tag)) {
          return new LayoutTitleMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTCOMBOITEM: {
        if("layout/list_combo_item_0".equals(tag)) {
          return new ListComboItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_combo_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTCOMBOITEMPOC: {
        if("layout/list_combo_item_poc_0".equals(tag)) {
          return new ListComboItemPocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_combo_item_poc is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTCOMBOITEMSINGLE: {
        if("layout/list_combo_item_single_0".equals(tag)) {
          return new ListComboItemSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_combo_item_single is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERLISTITEMNEW: {
        if("layout/offer_list_item_new_0".equals(tag)) {
          return new OfferListItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_list_item_new is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERLISTITEMOVERFLOW: {
        if("layout/offer_list_item_overflow_0".equals(tag)) {
          return new OfferListItemOverflowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_list_item_overflow is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCHOICELISTITEM: {
        if("layout/product_choice_list_item_0".equals(tag)) {
          return new ProductChoiceListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_choice_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCHOICELISTITEMPOC: {
        if("layout/product_choice_list_item_poc_0".equals(tag)) {
          return new ProductChoiceListItemPocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_choice_list_item_poc is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTLISTITEMNEW: {
        if("layout/product_list_item_new_0".equals(tag)) {
          return new ProductListItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_list_item_new is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTLISTITEMPOC: {
        if("layout/product_list_item_poc_0".equals(tag)) {
          return new ProductListItemPocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_list_item_poc is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREFEATURELISTITEM: {
        if("layout/store_feature_list_item_0".equals(tag)) {
          return new StoreFeatureListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_feature_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STORELISTITEM: {
        if("layout/store_list_item_0".equals(tag)) {
          return new StoreListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STORELISTITEMOVERFLOW: {
        if("layout/store_list_item_overflow_0".equals(tag)) {
          return new StoreListItemOverflowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_list_item_overflow is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREOPENINGHOURSITEM: {
        if("layout/store_opening_hours_item_0".equals(tag)) {
          return new StoreOpeningHoursItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_opening_hours_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTVIEWITEMONLY: {
        if("layout/textview_item_only_0".equals(tag)) {
          return new TextviewItemOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for textview_item_only is invalid. Received: " + tag);
      }
      // Cases 77 to 84 follow the same rule as the rest. Their place after id 76 follows the
      // constant values, not the alphabetical order of the names.
      case  LAYOUT_ACTIVITYNEWSTORECHOOSE: {
        if("layout/activity_new_store_choose_0".equals(tag)) {
          return new ActivityNewStoreChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_store_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREDETAILSNEW: {
        if("layout/activity_store_details_new_0".equals(tag)) {
          return new ActivityStoreDetailsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_details_new is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARMAIN: {
        if("layout/app_bar_main_0".equals(tag)) {
          return new AppBarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSTORECHOOSE: {
        if("layout/fragment_new_store_choose_0".equals(tag)) {
          return new FragmentNewStoreChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_store_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORELIST: {
        if("layout/fragment_store_list_0".equals(tag)) {
          return new FragmentStoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEORDERSTEPS: {
        if("layout/include_order_steps_0".equals(tag)) {
          return new IncludeOrderStepsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_order_steps is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESTOREOVERFLOW: {
        if("layout/include_store_overflow_0".equals(tag)) {
          return new IncludeStoreOverflowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_store_overflow is invalid. Received: " + tag);
      }
      // This is the case for the highest id, 84. It must stay in this helper because (84 - 1) / 50
      // = 1.
      case  LAYOUT_LAYOUTCOMMONTOOLBAR: {
        if("layout/layout_common_toolbar_0".equals(tag)) {
          return new LayoutCommonToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_toolbar is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id in block 1 with no case, such as 85..100. The result is null
    // rather than an exception.
    return null;
  }

  /**
   * Returns a new list on each call, holding one new instance of the base adapters mapper from the
   * data binding library. That is the only dependency named, so the list always has size 1,
   * matching its initial capacity.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one and would otherwise resolve to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a bindable property id into its name through InnerBrLookup. SparseArray.get returns null
   * for a key it lacks, so only ids 0 to 8 give names. For example, 7 gives viewModel and 0 gives
   * _all, while 9 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers initialization of InnerBrLookup and so runs its static block.
    // The other methods of this class never touch that holder.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Reverse lookup from a view tag to a layout resource id. A null tag and a tag not in the map
   * both give 0, so 0 means no layout is known for it. For example, layout/item_tutorial_0 gives
   * R.layout.item_tutorial, while item_tutorial without the prefix and suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap permits a null key, so get(null) would also end in 0 without this check. The early
    // return only skips reading InnerLayoutIdLookup, and so skips initializing it if that has not
    // happened yet.
    if(tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning layoutId directly as an int would throw
    // NullPointerException for an unknown tag.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * This holder's static block runs only when sKeys is first read, so the table is built on the
   * first call to convertBrIdToString rather than when the outer class loads. Keys run from 0 to 8
   * with no gaps, and the capacity of 9 equals the entry count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Key 0 maps to _all, and the other eight names take keys 1 to 8. A new property name would
      // need its own unused key here, since a repeated key would replace the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "dialogViewModel");
      sKeys.put(2, "orderDetailViewModel");
      sKeys.put(3, "orderListViewModel");
      sKeys.put(4, "orderViewModel");
      sKeys.put(5, "storeViewModel");
      sKeys.put(6, "titleText");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "vm");
    }
  }

  /**
   * Holds the tag-to-resource-id map for getLayoutId, built on the first read of sKeys. Its keys
   * are the same 84 strings the two helpers compare against. Its values are the same R.layout ids
   * used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so a tag found here leads back to a layout that
   * getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(84) rounds the table up to 128 buckets. With the default load factor of 0.75, the
     * resize threshold is 96, so all 84 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      // Each key is layout/, then the layout name, then _0, the exact form that the helpers'
      // equals checks require. HashMap.put replaces the value of a repeated key, so a duplicated
      // tag would keep only its last resource id.
      sKeys.put("layout/activity_card_manage_0", R.layout.activity_card_manage);
      sKeys.put("layout/activity_checkout_waiting_0", R.layout.activity_checkout_waiting);
      sKeys.put("layout/activity_delivery_checkin_0", R.layout.activity_delivery_checkin);
      sKeys.put("layout/activity_delivery_checkout_0", R.layout.activity_delivery_checkout);
      sKeys.put("layout/activity_mds_order_detail_0", R.layout.activity_mds_order_detail);
      sKeys.put("layout/activity_mds_reservation_0", R.layout.activity_mds_reservation);
      sKeys.put("layout/activity_menu_detail_0", R.layout.activity_menu_detail);
      sKeys.put("layout/activity_mop_category_0", R.layout.activity_mop_category);
      sKeys.put("layout/activity_new_menu_info_0", R.layout.activity_new_menu_info);
      sKeys.put("layout/activity_order_checkin_0", R.layout.activity_order_checkin);
      sKeys.put("layout/activity_order_checkout_new_0", R.layout.activity_order_checkout_new);
      sKeys.put("layout/activity_order_collect_0", R.layout.activity_order_collect);
      sKeys.put("layout/activity_order_confirm_0", R.layout.activity_order_confirm);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_detail_overflow_0", R.layout.activity_order_detail_overflow);
      sKeys.put("layout/activity_order_list_0", R.layout.activity_order_list);
      sKeys.put("layout/activity_order_pickup_0", R.layout.activity_order_pickup);
      sKeys.put("layout/activity_order_review_0", R.layout.activity_order_review);
      sKeys.put("layout/activity_orders_0", R.layout.activity_orders);
      sKeys.put("layout/activity_store_choose_0", R.layout.activity_store_choose);
      sKeys.put("layout/activity_store_detail_0", R.layout.activity_store_detail);
      sKeys.put("layout/activity_store_feature_filter_0", R.layout.activity_store_feature_filter);
      sKeys.put("layout/activity_store_finder_0", R.layout.activity_store_finder);
      sKeys.put("layout/activity_store_menu_0", R.layout.activity_store_menu);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/button_item_only_0", R.layout.button_item_only);
      sKeys.put("layout/delivery_checkin_order_list_0", R.layout.delivery_checkin_order_list);
      sKeys.put("layout/dialog_generic_layout_0", R.layout.dialog_generic_layout);
      sKeys.put("layout/dialog_ok_cancel_0", R.layout.dialog_ok_cancel);
      sKeys.put("layout/dialog_with_one_button_0", R.layout.dialog_with_one_button);
      sKeys.put("layout/fragment_card_add_new_0", R.layout.fragment_card_add_new);
      sKeys.put("layout/fragment_inapp_browser_0", R.layout.fragment_inapp_browser);
      sKeys.put("layout/fragment_menu_list_0", R.layout.fragment_menu_list);
      sKeys.put("layout/fragment_offer_list_0", R.layout.fragment_offer_list);
      sKeys.put("layout/fragment_offer_list_overflow_0", R.layout.fragment_offer_list_overflow);
      sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
      sKeys.put("layout/fragment_overflow_product_list_0", R.layout.fragment_overflow_product_list);
      sKeys.put("layout/fragment_paypay_browser_0", R.layout.fragment_paypay_browser);
      sKeys.put("layout/fragment_poc_product_details_0", R.layout.fragment_poc_product_details);
      sKeys.put("layout/fragment_product_choice_list_0", R.layout.fragment_product_choice_list);
      sKeys.put("layout/fragment_product_choice_list_poc_0", R.layout.fragment_product_choice_list_poc);
      sKeys.put("layout/fragment_product_details_0", R.layout.fragment_product_details);
      sKeys.put("layout/fragment_product_list_0", R.layout.fragment_product_list);
      sKeys.put("layout/fragment_store_finder_0", R.layout.fragment_store_finder);
      sKeys.put("layout/header_mds_offer_list_0", R.layout.header_mds_offer_list);
      sKeys.put("layout/include_order_list_0", R.layout.include_order_list);
      sKeys.put("layout/include_order_list_overflow_0", R.layout.include_order_list_overflow);
      sKeys.put("layout/include_store_0", R.layout.include_store);
      sKeys.put("layout/include_store_mds_0", R.layout.include_store_mds);
      sKeys.put("layout/include_store_overflow_new_0", R.layout.include_store_overflow_new);
      sKeys.put("layout/info_window_0", R.layout.info_window);
      sKeys.put("layout/item_grill_choice_0", R.layout.item_grill_choice);
      sKeys.put("layout/item_tutorial_0", R.layout.item_tutorial);
      sKeys.put("layout/layout_common_title_bar_0", R.layout.layout_common_title_bar);
      sKeys.put("layout/layout_delivery_checkin_footer_0", R.layout.layout_delivery_checkin_footer);
      sKeys.put("layout/layout_delivery_checkout_config_0", R.layout.layout_delivery_checkout_config);
      sKeys.put("layout/layout_loading_message_dialog_0", R.layout.layout_loading_message_dialog);
      sKeys.put("layout/layout_offer_list_restricted_0", R.layout.layout_offer_list_restricted);
      sKeys.put("layout/layout_ok_cancel_0", R.layout.layout_ok_cancel);
      sKeys.put("layout/layout_product_tax_0", R.layout.layout_product_tax);
      sKeys.put("layout/layout_product_tax_mds_0", R.layout.layout_product_tax_mds);
      sKeys.put("layout/layout_title_message_0", R.layout.layout_title_message);
      sKeys.put("layout/list_combo_item_0", R.layout.list_combo_item);
      sKeys.put("layout/list_combo_item_poc_0", R.layout.list_combo_item_poc);
      sKeys.put("layout/list_combo_item_single_0", R.layout.list_combo_item_single);
      sKeys.put("layout/offer_list_item_new_0", R.layout.offer_list_item_new);
      sKeys.put("layout/offer_list_item_overflow_0", R.layout.offer_list_item_overflow);
      sKeys.put("layout/product_choice_list_item_0", R.layout.product_choice_list_item);
      sKeys.put("layout/product_choice_list_item_poc_0", R.layout.product_choice_list_item_poc);
      sKeys.put("layout/product_list_item_new_0", R.layout.product_list_item_new);
      sKeys.put("layout/product_list_item_poc_0", R.layout.product_list_item_poc);
      sKeys.put("layout/store_feature_list_item_0", R.layout.store_feature_list_item);
      sKeys.put("layout/store_list_item_0", R.layout.store_list_item);
      sKeys.put("layout/store_list_item_overflow_0", R.layout.store_list_item_overflow);
      sKeys.put("layout/store_opening_hours_item_0", R.layout.store_opening_hours_item);
      sKeys.put("layout/textview_item_only_0", R.layout.textview_item_only);
      // These last eight entries correspond to internal ids 77 to 84. HashMap lookup does not
      // depend on insertion order, so their position at the end has no effect.
      sKeys.put("layout/activity_new_store_choose_0", R.layout.activity_new_store_choose);
      sKeys.put("layout/activity_store_details_new_0", R.layout.activity_store_details_new);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/fragment_new_store_choose_0", R.layout.fragment_new_store_choose);
      sKeys.put("layout/fragment_store_list_0", R.layout.fragment_store_list);
      sKeys.put("layout/include_order_steps_0", R.layout.include_order_steps);
      sKeys.put("layout/include_store_overflow_0", R.layout.include_store_overflow);
      // This is the 84th entry, matching the number of internal ids and the capacity chosen for
      // this map.
      sKeys.put("layout/layout_common_toolbar_0", R.layout.layout_common_toolbar);
    }
  }
}

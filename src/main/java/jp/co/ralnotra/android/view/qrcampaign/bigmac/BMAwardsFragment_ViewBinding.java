/*
 * Connects the award fragment's fields to views in its inflated layout and its two buttons to its
 * click methods. The constructor looks up each view by id and casts it, and ButterKnife throws if
 * a required view is missing or has the wrong type. The two buttons get debouncing listeners that
 * call onClickInfoButton and onClickReceiveButton. unbind reverses this: it nulls every field,
 * removes both listeners, and throws on a second call, which the fragment's onDestroyView catches.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class BMAwardsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to detect a repeated call.
   */
  private BMAwardsFragment target;

  /**
   * The button views are kept apart from the fragment fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View viewBtnInfo;
  private View viewBtnReceive;

  @UiThread
  public BMAwardsFragment_ViewBinding(final BMAwardsFragment target, View source) {
    // The base binding handles the superclass's own fields before this class binds the award
    // views.
    super(target, source);

    this.target = target;

    target.imageStar = Utils.findRequiredViewAsType(source, R.id.image_star, "field 'imageStar'", ImageView.class);
    target.labelNickName = Utils.findRequiredViewAsType(source, R.id.label_nickname, "field 'labelNickName'", TextView.class);
    target.labelPlace = Utils.findRequiredViewAsType(source, R.id.label_place, "field 'labelPlace'", TextView.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", ImageView.class);
    target.labelSubCopy = Utils.findRequiredViewAsType(source, R.id.label_sub_copy, "field 'labelSubCopy'", TextView.class);
    target.layoutNationalRanking = Utils.findRequiredViewAsType(source, R.id.layout_ranking_1, "field 'layoutNationalRanking'", LinearLayout.class);
    target.labelNationalRanking = Utils.findRequiredViewAsType(source, R.id.label_national_ranking, "field 'labelNationalRanking'", TextView.class);
    target.valueNationalRanking = Utils.findRequiredViewAsType(source, R.id.value_national_ranking, "field 'valueNationalRanking'", TextView.class);
    target.layoutNationalDetail = Utils.findRequiredViewAsType(source, R.id.layout_national_detail, "field 'layoutNationalDetail'", PercentRelativeLayout.class);
    target.labelNationalTitle = Utils.findRequiredViewAsType(source, R.id.label_national_title, "field 'labelNationalTitle'", TextView.class);
    target.labelNationalDetail = Utils.findRequiredViewAsType(source, R.id.label_national_detail, "field 'labelNationalDetail'", TextView.class);
    target.layoutPrefectureRanking = Utils.findRequiredViewAsType(source, R.id.layout_ranking_2, "field 'layoutPrefectureRanking'", LinearLayout.class);
    target.labelPrefectureRanking = Utils.findRequiredViewAsType(source, R.id.label_prefecture_ranking, "field 'labelPrefectureRanking'", TextView.class);
    target.valuePrefectureRanking = Utils.findRequiredViewAsType(source, R.id.value_prefecture_ranking, "field 'valuePrefectureRanking'", TextView.class);
    target.layoutPrefectureDetail = Utils.findRequiredViewAsType(source, R.id.layout_prefecture_detail, "field 'layoutPrefectureDetail'", PercentRelativeLayout.class);
    target.labelPrefectureTitle = Utils.findRequiredViewAsType(source, R.id.label_prefecture_title, "field 'labelPrefectureTitle'", TextView.class);
    target.labelPrefectureDetail = Utils.findRequiredViewAsType(source, R.id.label_prefecture_detail, "field 'labelPrefectureDetail'", TextView.class);
    target.layoutStoreRanking = Utils.findRequiredViewAsType(source, R.id.layout_ranking_3, "field 'layoutStoreRanking'", LinearLayout.class);
    target.labelStoreRanking = Utils.findRequiredViewAsType(source, R.id.label_store_ranking, "field 'labelStoreRanking'", TextView.class);
    target.valueStoreRanking = Utils.findRequiredViewAsType(source, R.id.value_store_ranking, "field 'valueStoreRanking'", TextView.class);
    target.layoutStoreDetail = Utils.findRequiredViewAsType(source, R.id.layout_store_detail, "field 'layoutStoreDetail'", PercentRelativeLayout.class);
    target.labelStoreTitle = Utils.findRequiredViewAsType(source, R.id.label_store_title, "field 'labelStoreTitle'", TextView.class);
    target.labelStoreDetail = Utils.findRequiredViewAsType(source, R.id.label_store_detail, "field 'labelStoreDetail'", TextView.class);
    View view;
    // One lookup serves both the field and the click method, so the description string names both
    // for any error message.
    view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'onClickInfoButton'");
    target.btnInfo = Utils.castView(view, R.id.btn_info, "field 'btnInfo'", ImageButton.class);

    viewBtnInfo = view;
    // ButterKnife's debouncing listener drops repeated clicks that come in quick succession before
    // calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfoButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onClickReceiveButton'");
    target.btnReceive = Utils.castView(view, R.id.btn_receive, "field 'btnReceive'", ImageButton.class);

    viewBtnReceive = view;
    // Same wiring for the receive button, which posts the entry info through onClickReceiveButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReceiveButton();
      }
    });
  }

  @Override
  public void unbind() {
    BMAwardsFragment target = this.target;
    // A second unbind throws here, which the fragment's try/catch swallows.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target first marks the binding as released before any field is touched.
    this.target = null;

    target.imageStar = null;
    target.labelNickName = null;
    target.labelPlace = null;
    target.imageTitle = null;
    target.labelSubCopy = null;
    target.layoutNationalRanking = null;
    target.labelNationalRanking = null;
    target.valueNationalRanking = null;
    target.layoutNationalDetail = null;
    target.labelNationalTitle = null;
    target.labelNationalDetail = null;
    target.layoutPrefectureRanking = null;
    target.labelPrefectureRanking = null;
    target.valuePrefectureRanking = null;
    target.layoutPrefectureDetail = null;
    target.labelPrefectureTitle = null;
    target.labelPrefectureDetail = null;
    target.layoutStoreRanking = null;
    target.labelStoreRanking = null;
    target.valueStoreRanking = null;
    target.layoutStoreDetail = null;
    target.labelStoreTitle = null;
    target.labelStoreDetail = null;
    target.btnInfo = null;
    target.btnReceive = null;

    // The listeners are removed through the saved views, because target.btnInfo and
    // target.btnReceive are already null at this point.
    viewBtnInfo.setOnClickListener(null);
    viewBtnInfo = null;
    viewBtnReceive.setOnClickListener(null);
    viewBtnReceive = null;

    // The base class's bindings are cleared last, after this class's fields.
    super.unbind();
  }
}

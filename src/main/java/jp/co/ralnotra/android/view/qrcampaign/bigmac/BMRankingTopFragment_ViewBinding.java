/*
 * Binds the views of a BMRankingTopFragment layout to its fields and routes four image-button
 * clicks to its handler methods. The constructor runs the base binding first. It then looks up
 * each required view by id, casting buttons to ImageButton and labels to TextView, and keeps each
 * clickable view in its own field so unbind can detach its listener later. unbind reverses this:
 * it clears the fragment's fields, removes the four click listeners and finally lets the base
 * binding unbind. A second unbind call throws, because the first one nulls the target reference.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class BMRankingTopFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BMRankingTopFragment target;

  /**
   * Kept apart from target.btnBack so the listener can still be removed after the fragment's field
   * has been cleared.
   */
  private View btnBackView;

  private View btnNationalRankingView;

  private View btnPrefectureRankingView;

  private View btnStoreRankingView;

  @UiThread
  public BMRankingTopFragment_ViewBinding(final BMRankingTopFragment target, View source) {
    // The base binding handles the views shared with the parent fragment type before this class
    // adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the layout
    // lacks the id, so a missing view fails at bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBackButton'");
    // castView throws if the found view is not an ImageButton.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onClickBackButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
    // Plain labels get no listener, so only the typed field is kept and nothing needs detaching
    // for them in unbind.
    target.labelTotalizationDatetime = Utils.findRequiredViewAsType(source, R.id.label_totalization_datetime, "field 'labelTotalizationDatetime'", TextView.class);
    target.labelPoint = Utils.findRequiredViewAsType(source, R.id.label_point, "field 'labelPoint'", TextView.class);
    target.labelNationalRanking = Utils.findRequiredViewAsType(source, R.id.label_national_ranking, "field 'labelNationalRanking'", TextView.class);
    target.valueNationalRanking = Utils.findRequiredViewAsType(source, R.id.value_national_ranking, "field 'valueNationalRanking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_national_ranking, "field 'btnNationalRanking' and method 'onClickNationalRankingButton'");
    target.btnNationalRanking = Utils.castView(view, R.id.btn_national_ranking, "field 'btnNationalRanking'", ImageButton.class);
    btnNationalRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNationalRankingButton();
      }
    });
    target.labelPrefectureRanking = Utils.findRequiredViewAsType(source, R.id.label_prefecture_ranking, "field 'labelPrefectureRanking'", TextView.class);
    target.valuePrefectureRanking = Utils.findRequiredViewAsType(source, R.id.value_prefecture_ranking, "field 'valuePrefectureRanking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_prefecture_ranking, "field 'btnPrefectureRanking' and method 'onClickPrefectureRankingButton'");
    target.btnPrefectureRanking = Utils.castView(view, R.id.btn_prefecture_ranking, "field 'btnPrefectureRanking'", ImageButton.class);
    btnPrefectureRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrefectureRankingButton();
      }
    });
    target.labelStoreRanking = Utils.findRequiredViewAsType(source, R.id.label_store_ranking, "field 'labelStoreRanking'", TextView.class);
    target.valueStoreRanking = Utils.findRequiredViewAsType(source, R.id.value_store_ranking, "field 'valueStoreRanking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_store_ranking, "field 'btnStoreRanking' and method 'onClickStoreRankingButton'");
    target.btnStoreRanking = Utils.castView(view, R.id.btn_store_ranking, "field 'btnStoreRanking'", ImageButton.class);
    btnStoreRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStoreRankingButton();
      }
    });
  }

  @Override
  public void unbind() {
    BMRankingTopFragment target = this.target;
    // The target is read into a local first, so its fields can still be cleared after this.target
    // is nulled to block a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view references so the fragment no longer holds the destroyed view tree.
    target.btnBack = null;
    target.labelTotalizationDatetime = null;
    target.labelPoint = null;
    target.labelNationalRanking = null;
    target.valueNationalRanking = null;
    target.btnNationalRanking = null;
    target.labelPrefectureRanking = null;
    target.valuePrefectureRanking = null;
    target.btnPrefectureRanking = null;
    target.labelStoreRanking = null;
    target.valueStoreRanking = null;
    target.btnStoreRanking = null;

    // Each listener's closure holds the target, so the listeners are removed and their views
    // dropped here.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNationalRankingView.setOnClickListener(null);
    btnNationalRankingView = null;
    btnPrefectureRankingView.setOnClickListener(null);
    btnPrefectureRankingView = null;
    btnStoreRankingView.setOnClickListener(null);
    btnStoreRankingView = null;

    // The base unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}

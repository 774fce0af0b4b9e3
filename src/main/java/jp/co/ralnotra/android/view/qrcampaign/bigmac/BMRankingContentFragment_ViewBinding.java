/*
 * Binds the ranking content page's views to its fragment. It looks up the back button, the two
 * paging buttons, four text labels and the list, stores them in the fragment's fields, and routes
 * each button click to the matching fragment method. The three button views are also kept here so
 * unbind can detach their listeners. The constructor must run before the fragment uses those
 * fields, and unbind may run only once, because a second call throws.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class BMRankingContentFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind; a null value here is how a repeated unbind is detected.
   */
  private BMRankingContentFragment target;

  /**
   * Kept for unbind, which removes its click listener; the next two fields work the same way.
   */
  private View view2131362022;

  private View view2131362035;

  private View view2131362036;

  @UiThread
  public BMRankingContentFragment_ViewBinding(final BMRankingContentFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is missing from the layout, so the
    // layout must contain every id used here; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBackButton'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    view2131362022 = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap does not run the back action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ranking_left, "field 'btnRankingLeft' and method 'onClickRankingLeftButton'");
    target.btnRankingLeft = Utils.castView(view, R.id.btn_ranking_left, "field 'btnRankingLeft'", ImageButton.class);
    view2131362035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRankingLeftButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ranking_right, "field 'btnRankingRight' and method 'onClickRankingRightButton'");
    target.btnRankingRight = Utils.castView(view, R.id.btn_ranking_right, "field 'btnRankingRight'", ImageButton.class);
    view2131362036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRankingRightButton();
      }
    });
    target.labelRankingName = Utils.findRequiredViewAsType(source, R.id.label_ranking_name, "field 'labelRankingName'", TextView.class);
    target.labelTotalizationDatetime = Utils.findRequiredViewAsType(source, R.id.label_totalization_datetime, "field 'labelTotalizationDatetime'", TextView.class);
    target.labelRanking = Utils.findRequiredViewAsType(source, R.id.label_ranking, "field 'labelRanking'", TextView.class);
    target.valueRanking = Utils.findRequiredViewAsType(source, R.id.value_ranking, "field 'valueRanking'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMRankingContentFragment target = this.target;
    // The field is read first and nulled right after, so a second unbind throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnRankingLeft = null;
    target.btnRankingRight = null;
    target.labelRankingName = null;
    target.labelTotalizationDatetime = null;
    target.labelRanking = null;
    target.valueRanking = null;
    target.recyclerView = null;

    // The anonymous listeners hold the fragment through the captured target, so removing them
    // stops these views from keeping the fragment reachable.
    view2131362022.setOnClickListener(null);
    view2131362022 = null;
    view2131362035.setOnClickListener(null);
    view2131362035 = null;
    view2131362036.setOnClickListener(null);
    view2131362036 = null;

    // Parent bindings are released last, after this class's own fields.
    super.unbind();
  }
}

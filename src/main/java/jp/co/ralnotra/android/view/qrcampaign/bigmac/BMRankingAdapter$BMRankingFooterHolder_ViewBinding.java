/*
 * Connects the views of the ranking footer row to the fields of BMRankingFooterHolder.
 * ButterKnife.bind in the holder's base constructor creates this class, and its constructor looks
 * up each id under the row's root view and stores it in the matching holder field. unbind later
 * drops the holder reference and sets each of those fields to null, so the holder no longer keeps
 * the views reachable.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class BMRankingAdapter$BMRankingFooterHolder_ViewBinding implements Unbinder {
	/**
	 * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
	 */
	private BMRankingAdapter.BMRankingFooterHolder target;

	@UiThread
	public BMRankingAdapter$BMRankingFooterHolder_ViewBinding(BMRankingAdapter.BMRankingFooterHolder target, View source) {
		this.target = target;

		// Each lookup throws an exception naming the quoted field when the id is missing from the
		// inflated footer layout or the view is not of the given class. The footer layout must
		// therefore hold all thirteen ids with matching view types.
		target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
		target.layoutLastRank = Utils.findRequiredViewAsType(source, R.id.layout_last_rank, "field 'layoutLastRank'", LinearLayout.class);
		target.layoutMyRank = Utils.findRequiredViewAsType(source, R.id.layout_my_rank, "field 'layoutMyRank'", RelativeLayout.class);
		target.imageItsYouTop = Utils.findRequiredViewAsType(source, R.id.image_its_you_top, "field 'imageItsYouTop'", ImageView.class);
		target.imageCrown = Utils.findRequiredViewAsType(source, R.id.image_crown, "field 'imageCrown'", ImageView.class);
		target.labelRank = Utils.findRequiredViewAsType(source, R.id.label_rank, "field 'labelRank'", TextView.class);
		target.labelNickname = Utils.findRequiredViewAsType(source, R.id.label_nickname, "field 'labelNickname'", TextView.class);
		target.labelTotalpoint = Utils.findRequiredViewAsType(source, R.id.label_totalpoint, "field 'labelTotalpoint'", TextView.class);
		target.labelPointUnit = Utils.findRequiredViewAsType(source, R.id.label_point_unit, "field 'labelPointUnit'", TextView.class);
		target.labelMyRank = Utils.findRequiredViewAsType(source, R.id.label_my_rank, "field 'labelMyRank'", TextView.class);
		target.labelMyNickname = Utils.findRequiredViewAsType(source, R.id.label_my_nickname, "field 'labelMyNickname'", TextView.class);
		target.labelMyTotalpoint = Utils.findRequiredViewAsType(source, R.id.label_my_totalpoint, "field 'labelMyTotalpoint'", TextView.class);
		target.labelMyPointUnit = Utils.findRequiredViewAsType(source, R.id.label_my_point_unit, "field 'labelMyPointUnit'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BMRankingAdapter.BMRankingFooterHolder target = this.target;
		// A second call throws here instead of doing nothing. The reference is cleared before the
		// fields, so this check sees it on any later call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imageBg = null;
		target.layoutLastRank = null;
		target.layoutMyRank = null;
		target.imageItsYouTop = null;
		target.imageCrown = null;
		target.labelRank = null;
		target.labelNickname = null;
		target.labelTotalpoint = null;
		target.labelPointUnit = null;
		target.labelMyRank = null;
		target.labelMyNickname = null;
		target.labelMyTotalpoint = null;
		target.labelMyPointUnit = null;
	}
}

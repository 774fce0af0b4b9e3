/*
 * Connects the eight views of a normal ranking row to the fields of BMRankingHolder. The
 * constructor, reached through ButterKnife.bind in the holder's base constructor, looks up each id
 * under the row view, and unbind reverses the wiring.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class BMRankingAdapter$BMRankingHolder_ViewBinding implements Unbinder {
	private BMRankingAdapter.BMRankingHolder target;

	@UiThread
	public BMRankingAdapter$BMRankingHolder_ViewBinding(BMRankingAdapter.BMRankingHolder target, View source) {
		this.target = target;

		// The content_bm_ranking layout must hold every id below with the matching view class, or
		// the lookup throws and names the field.
		target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
		target.imageItsYouTop = Utils.findRequiredViewAsType(source, R.id.image_its_you_top, "field 'imageItsYouTop'", ImageView.class);
		target.imageCrown = Utils.findRequiredViewAsType(source, R.id.image_crown, "field 'imageCrown'", ImageView.class);
		target.labelRank = Utils.findRequiredViewAsType(source, R.id.label_rank, "field 'labelRank'", TextView.class);
		target.labelNickname = Utils.findRequiredViewAsType(source, R.id.label_nickname, "field 'labelNickname'", TextView.class);
		target.labelTotalpoint = Utils.findRequiredViewAsType(source, R.id.label_totalpoint, "field 'labelTotalpoint'", TextView.class);
		target.labelPointUnit = Utils.findRequiredViewAsType(source, R.id.label_point_unit, "field 'labelPointUnit'", TextView.class);
		// The bottom marker is bound only for normal rows; the footer binding has no such field.
		target.imageItsYouBottom = Utils.findRequiredViewAsType(source, R.id.image_its_you_bottom, "field 'imageItsYouBottom'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BMRankingAdapter.BMRankingHolder target = this.target;
		// Only the first unbind succeeds. Later calls throw because target was set to null by the
		// first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imageBg = null;
		target.imageItsYouTop = null;
		target.imageCrown = null;
		target.labelRank = null;
		target.labelNickname = null;
		target.labelTotalpoint = null;
		target.labelPointUnit = null;
		target.imageItsYouBottom = null;
	}
}

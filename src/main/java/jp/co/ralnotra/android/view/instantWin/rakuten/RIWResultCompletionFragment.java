/*
 * Shows the result screen after a reward is redeemed. It takes the first reward info from the
 * event's rewards and looks up its coupon. When a coupon is found, it loads the trailer image and
 * possibly a banner, both taken from the config event at the reward's index. The banner is offered
 * only when an image name is set and its end date, if any, is still ahead; tapping it posts a web
 * view dialog event with the banner URL. The footer is always visible on this screen.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;

import java.util.Date;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.ShowWebViewDialogEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;
import jp.co.ralnotra.android.view.instantWin.model.RewordCoupon;
import jp.co.ralnotra.android.view.instantWin.model.RewordInfo;
import jp.co.ralnotra.android.view.instantWin.model.Rewords;

import org.greenrobot.eventbus.EventBus;

public class RIWResultCompletionFragment extends RIWBaseFragment {

  /* Views */

  @BindView(R.id.trailerImage)
  protected ImageView trailerImage;

  @BindView(R.id.bannerContainer)
  View bannerContainer;

  @BindView(R.id.bannerButton)
  ImageButton bannerButton;

  /* ローカル変数 */

  /**
   * 引き換えられたデータ
   */
  RewordCoupon rewordCoupon;

  /* Factory */

  /**
   * コンストラクタ
   */
  public RIWResultCompletionFragment() {

  }

  /**
   * ファクトリメソッド
   *
   * @param event
   * @param layoutId
   * @return
   */
  public static RIWResultCompletionFragment newInstance(
      InstantWinEvent event,
      @LayoutRes int layoutId) {
    RIWResultCompletionFragment fragment = new RIWResultCompletionFragment();
    fragment.setArguments(fragment.createBundle(new Bundle(), event, layoutId));
    return fragment;
  }

  @Override
  protected void sendEvent() {
    logEvent("campaignCompletion-Display", null);
  }

  /**
   * フッターを表示するか
   *
   * @return
   */
  @Override
  public boolean isVisibleFooter() {
    return true;
  }

  /* ライフサイクル */

  @Override
  protected void updateViews() {
    super.updateViews();

    // データ取得
    rewordCoupon = null;
    // rewordCoupon is reset first so a coupon from an earlier update is not reused.
    Rewords rewords = event.getRewords();
    // Only the first entry is used; no rewards or an empty id list leaves rewordInfo null and
    // skips all image work.
    RewordInfo rewordInfo = (rewords != null && !rewords.getRewordCouponIds().isEmpty()) ? rewords.getRewordCouponIds().get(0) : null;
    if (rewordInfo != null) {
      // The coupon is found by the entry's coupon id; a missing coupon leaves rewordCoupon null,
      // and the views are then left as they are.
      rewordCoupon = rewords.getRewordCoupons().get(rewordInfo.getCouponId());
    }

    // 画像データを読み込み
    if (rewordCoupon != null) {
      InstantWinConfig.RakutenData.Event targetEvent = event.getConfig().rakutenData.events.get(rewordInfo.getIndex());

      // トレーラー画像
      ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, targetEvent.trailer), trailerImage, null);

      // バナー
      Date targetDate = new Date();
      // A null end date means the banner has no expiry.
      Date endDate = null;
      if (targetEvent.bannerEnd != null && !targetEvent.bannerEnd.isEmpty()) {
        endDate = InstantWinJob.parseDate(targetEvent.bannerEnd);
      }
      // Example: with a banner set and bannerEnd empty, the banner is shown. If bannerEnd parses
      // to a time before now, compareTo is not negative and the container is made invisible.
      if ((targetEvent.banner != null && !targetEvent.banner.isEmpty())
          && (endDate == null || targetDate.compareTo(endDate) < 0)) {
        // The URL rides on the view's tag so the listener reads it at click time.
        bannerButton.setTag(targetEvent.bannerUrl);
        bannerButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // A null bannerUrl leaves the tag null, and the click then does nothing.
            if (v.getTag() == null) {
              return;
            }
            Logger.error("~!MCD(CPN_MONST)", "bannerButton.OnClickListener " + v.getTag().toString());
            EventBus.getDefault().post(new ShowWebViewDialogEvent(v.getTag().toString()));
          }
        }));
        ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, targetEvent.banner), bannerButton, new ApiSuccessResultCallback<Bitmap>() {
          @Override
          public void onSuccess(Bitmap result) {
            // The container becomes visible only after the banner image loads successfully.
            bannerContainer.setVisibility(View.VISIBLE);
          }
        });
      }
      else {
        // INVISIBLE hides the container but keeps its space in the layout.
        bannerContainer.setVisibility(View.INVISIBLE);
      }
    }
  }
}

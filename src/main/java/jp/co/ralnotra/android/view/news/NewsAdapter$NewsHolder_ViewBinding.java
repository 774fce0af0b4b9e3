/*
 * Looks up the three view fields of NewsAdapter.NewsHolder in a row view and clears them again.
 * newsBackground and newsBackgroundCard are optional, so they stay null when the inflated layout
 * lacks their ids. newsImage is required, and a layout without it throws at construction.
 */
package jp.co.ralnotra.android.view.news;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AdjustSizeImageView;

public class NewsAdapter$NewsHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsHolder target;

  @UiThread
  public NewsAdapter$NewsHolder_ViewBinding(NewsAdapter.NewsHolder target, View source) {
    this.target = target;

    target.newsBackground = Utils.findOptionalViewAsType(source, R.id.news_background, "field 'newsBackground'", LinearLayout.class);
    target.newsBackgroundCard = Utils.findOptionalViewAsType(source, R.id.news_background_card, "field 'newsBackgroundCard'", CardView.class);
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", AdjustSizeImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.NewsHolder target = this.target;
    // unbind works once: a second call finds target already null and throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsBackground = null;
    target.newsBackgroundCard = null;
    target.newsImage = null;
  }
}

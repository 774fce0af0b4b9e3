/*
 * Lists news items as tappable images in a RecyclerView, with a plain or a card row layout fixed
 * at construction. Each bind logs an impression, loads the item's image with the same size for
 * width and height, derived from the screen width, and sets a tap handler. A tap the optional
 * listener accepts logs selection and click events, then asks ScreenTransitionUtil to resolve the
 * item's click-through URL. Its callback either opens the screen through onClickReadMore or posts
 * an optional version-up event.
 */
package jp.co.ralnotra.android.view.news;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.login.OptionalVersionUpEvent;
import jp.co.ralnotra.android.model.News;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.ScreenTransitionUtil;
import jp.co.ralnotra.android.view.common.AdjustSizeImageView;
import jp.co.ralnotra.android.view.webview.WebViewShareActivity;

import org.greenrobot.eventbus.EventBus;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {

    //デバッグ用タグ
    private static final String TAG = NewsAdapter.class.getSimpleName();

    //表示タグ
    private final String tag;

    /**
     * Fixed at construction; it selects the card row layout in onCreateViewHolder and the event
     * name logged on a tap.
     */
    private final boolean showCard;

    /**
     * Pixel edge passed as both width and height to ImageUtil.loadNews; it is recomputed in every
     * onCreateViewHolder and read in onBindViewHolder.
     */
    private int imageSize = 0;

    /**
     * ニュース詳細を開く
     */
    private void onClickReadMore(News news, Bundle firebaseEventParam) {

        // ニュース詳細に遷移
        ScreenTransitionUtil.onClickThroughUrl(news.getClickThroughUrl(), false, firebaseEventParam);
    }

    //ニュースデータリスト
    private List<News> newsList;

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the RecyclerView asks for no rows and onBindViewHolder
        // never indexes into null.
        if (newsList == null) {
            return 0;

        } else {
            return newsList.size();
        }
    }

    public NewsAdapterListener getListener() {
        return listener;
    }

    public List<News> getNewsList() {
        return newsList;
    }

    private NewsAdapterListener listener;

    public void setListener(NewsAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Only replaces the reference; the RecyclerView is not notified here, so the caller must
     * signal the change for rows to update.
     */
    public void setNewsList(List<News> newsList) {
        this.newsList = newsList;
    }

    /**
     * <b>概要</b><br/>
     * コンストラクタ<br/>
     * 初期化に使う
     *
     * @param newsList ニュースデータリスト
     */
    public NewsAdapter(List<News> newsList, String tag, boolean showCard) {
        super();

        //ニュースリスト設定
        this.newsList = newsList;

        this.tag = tag;

        this.showCard = showCard;
    }

    /**
     * <b>概要</b><br/>
     * コンストラクタ<br/>
     * 初期化に使う
     */
    public NewsAdapter(List<News> newsList, String tag) {
        // Defaults to the plain, non-card row layout.
        this(newsList, tag, false);
    }

    public NewsAdapter(String tag) {
        // Starts with an empty ArrayList rather than null, and with the plain layout.
        this(new ArrayList<>(), tag);
    }

    public NewsAdapter(String tag, boolean showCard) {
        this(new ArrayList<>(), tag, showCard);
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WindowManager wm = (WindowManager) parent.getContext().getSystemService(
                Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        Point size = new Point();
        disp.getSize(size);
        // The row image edge is the display width minus news_margin on both sides; for example, a
        // 1080 px display with a 24 px margin gives 1080 - 48 = 1032.
        imageSize = size.x - parent.getResources().getDimensionPixelSize(R.dimen.news_margin) * 2;

        View view;
        if (showCard) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.content_news_card, parent, false);

        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.content_news, parent, false);
        }

        return new NewsHolder(view, tag);
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, final int position) {

        // ニュースデータ取得
        final News news = newsList.get(position);

        //インプレッションログを発行（新ログ）
        ContentsManager.logAdImpression(news.getId(), news.getChannelCode(), news.getPlacementCode());

        //インプレッションログを発行(firebase)
        new FirebaseEvent("viewed", news, position).logEvent();

        // 画像取得
        String url = news.getImageUrl(null, null, true);

        // 画像表示
        ImageUtil.loadNews(url, imageSize, imageSize, holder.newsImage, R.drawable.big_image_placeholder, R.drawable.big_image_placeholder);

        // 画像タップ
        holder.newsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no listener every tap goes through; a listener returning false drops the
                // tap before any logging or navigation.
                if (listener != null && !listener.isAcceptClick(news)) {
                    return;
                }

                // GA
                Bundle param = new Bundle();
                // Positions are logged one-based: the first row is sent as 1.
                param.putInt("Position", position + 1);
                param.putInt("id", news.getId());

                ContentsManager.logEvent(showCard ? "Home - All News - News selected" : "Home - News selected", param);

                //クリックログを発行（新ログ）
                ContentsManager.logAdClick(news.getId(), news.getChannelCode(), news.getPlacementCode());

                //詳細遷移ログを発行（firebase）
                new FirebaseEvent("selected", news, position + 1).logEvent();

                // The callback decides the outcome: openScreen receives the resolved info, which
                // may be null, and optionalVersionUp is the other path.
                ScreenTransitionUtil.getScreenInfo(news.getClickThroughUrl(), new ScreenTransitionUtil.ScreenInfoListener() {
                    @Override
                    public void openScreen(ScreenTransitionUtil.ScreenInfo info) {

                        // Only a WebViewShareActivity target adds the "Webview - Open" event,
                        // which also carries the URL.
                        if (info != null && info.getActivityClass() == WebViewShareActivity.class) {

                            // GA
                            Bundle paramWebview = new Bundle();
                            paramWebview.putInt("Position", position + 1);
                            paramWebview.putInt("id", news.getId());
                            paramWebview.putString("clickThroughUrl", news.getClickThroughUrl());

                            ContentsManager.logEvent("Webview - Open", paramWebview);
                        }

                        //共有用パラメータを作成（firebase）
                        Bundle firebaseEventParam = new FirebaseEvent("share", news, position + 1).build();
                        // Navigation happens whether or not info was resolved.
                        onClickReadMore(news, firebaseEventParam);
                    }

                    @Override
                    public void optionalVersionUp() {
                        // Handling of the update prompt is left to whichever subscriber listens
                        // for OptionalVersionUpEvent on the default bus.
                        EventBus.getDefault().post(new OptionalVersionUpEvent(false));
                    }
                });
            }

        });

        //高速タップを防ぐ
        McdClickGuard.guard(holder.newsImage);
    }

    /**
     * Fields are package-private rather than private so the binding class can assign them; the two
     * background views are nullable because the binding looks them up as optional.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {

        //ニュース背景
        @Nullable
        @BindView(R.id.news_background)
        LinearLayout newsBackground;

        //ニュース背景 (カードスタイル用)
        @Nullable
        @BindView(R.id.news_background_card)
        CardView newsBackgroundCard;

        //ニュース画像
        @BindView(R.id.news_image)
        AdjustSizeImageView newsImage;

        //表示タグ
        private final String tag;

        /**
         * <b>概要</b><br/>
         * コンストラクタ<br/>
         * 初期化を行う
         *
         * @param itemView ビュー
         */
        public NewsHolder(View itemView) {
            this(itemView, null);
        }

        public NewsHolder(View itemView, String tag) {
            super(itemView);
            // Must run before setSizeScale, since newsImage is only assigned by this bind;
            // swapping the lines would throw a NullPointerException.
            ButterKnife.bind(this, itemView);
            this.tag = tag;

            newsImage.setSizeScale(1.0);
        }
    }


    /**
     * Lets the host veto a tap on a given item; it is asked before anything is logged.
     */
    public interface NewsAdapterListener {

        boolean isAcceptClick(News news);
    }

}

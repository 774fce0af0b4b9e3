/*
 * Builds the home screen as one vertical RecyclerView whose merge adapter stacks a header view,
 * the news adapter and a footer. The header holds the store and order shortcuts, the latest order,
 * the first news image and a grid of recommended products. Data arrives through EventBus
 * subscriptions: news lists refill the header image and the rows below it, and menu-list events
 * reload recommended products from the database on an io thread. Coach-mark events step through a
 * fixed sequence of coach marks. onResume shows loading, requests news and, when logged in, the
 * full order, and restarts a two-second poll that keeps the store images matched to the current
 * time type.
 */
package jp.co.ralnotra.android.view.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import clickguard.ClickGuard;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.dorreria.orderandpay.sdk.orders.models.FullOrder;
import com.dorreria.orderandpay.sdk.orders.models.OrderItem;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.database.DatabaseManager;
import jp.co.ralnotra.android.event.Menu.MenuListEvent;
import jp.co.ralnotra.android.event.coachmark.HomeCoachMarkEvent;
import jp.co.ralnotra.android.event.home.RefreshOrderEvent;
import jp.co.ralnotra.android.event.login.InitEvent;
import jp.co.ralnotra.android.event.login.OptionalVersionUpEvent;
import jp.co.ralnotra.android.event.news.NewsListEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardShowDialogEvent;
import jp.co.ralnotra.android.job.CoachMarkJob;
import jp.co.ralnotra.android.job.MenuJob;
import jp.co.ralnotra.android.job.NewsJob;
import jp.co.ralnotra.android.job.PointCardJob;
import jp.co.ralnotra.android.job.SettingJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.CoachMark;
import jp.co.ralnotra.android.model.MenuCollectionGroup;
import jp.co.ralnotra.android.model.News;
import jp.co.ralnotra.android.model.Notification;
import jp.co.ralnotra.android.model.ProductCollections;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.CoachMarkUtil;
import jp.co.ralnotra.android.util.Decimal;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.ScreenTransitionUtil;
import jp.co.ralnotra.android.util.TrackUtil;
import jp.co.ralnotra.android.view.HomeLayerFragment;
import jp.co.ralnotra.android.view.common.GridSpacingItemDecoration;
import jp.co.ralnotra.android.view.common.PointCardButtonRelativeLayout;
import jp.co.ralnotra.android.view.mop.ProductManager;
import jp.co.ralnotra.android.view.mop.SelectedProduct;
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager;
import jp.co.ralnotra.android.view.mop.commons.HomeLayerStoreStatus;
import jp.co.ralnotra.android.view.mop.order.OrderManger;
import jp.co.ralnotra.android.view.news.NewsAdapter;
import jp.co.ralnotra.android.view.webview.WebViewShareActivity;

import me.mvdw.recyclerviewmergeadapter.adapter.RecyclerViewMergeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends HomeLayerFragment {

    /**
     * Passed as the caller tag to the news adapter and to every job and manager request made here.
     */
    private static final String TAG                               = HomeFragment.class.getSimpleName();
    /**
     * When the news adapter reports this many items, the footer is hidden.
     */
    private static final int    NEWS_LIST_COUNT                   = 0;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private              Unbinder                      unbinder;
    @BindView(R.id.point_card_button)
    PointCardButtonRelativeLayout pointCardButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The first news item is shown here, in the header, instead of as a list row; see
     * reloadNewsList.
     */
    private ImageView                         ivFirstNews;
    /**
     * Replaced with a fresh instance in onCreateView, so each view gets its own header, list and
     * footer sections.
     */
    private RecyclerViewMergeAdapter          recyclerViewMergeAdapter;
    private NewsAdapter                       newsAdapter;
    private View                              newsHeader;
    private View                              newsFooter;
    private LinearLayout                      newsTopOrderView;
    private ImageView                         homeTopStoreLayout;
    private ImageView                         homeTopOnOrderLayout;
    /**
     * Handle to the running two-second poll; kept so a new checkMopTimeType call can dispose the
     * old poll first, and so onDestroy can stop it.
     */
    private Disposable                        checkMopTimeTypeDisposable;
    /**
     * Null until the point-card coach mark is first shown; its own click listeners read it to
     * dismiss it.
     */
    private PopupWindow                       coachMarkPointCard;
    /**
     * Time type last applied by setHomeTopStoreBg, 0 to 3 once set; each poll tick compares
     * against it so the images change only when the type changes.
     */
    private int                               currMopTimeType               = -1; //营业时间类型
    /**
     * Pixel size of the first news image: screen width minus news_margin on both sides, set in
     * onViewCreated; e.g. 1080 px wide with a 32 px margin gives 1016.
     */
    private int                               imageSize                     = 0;

    // recommendation products
    private LinearLayout                                    recommendedProductsLayout;
    /**
     * Two-column grid inside the header; its adapter is built lazily by
     * initRecommendedProductsAdapter.
     */
    private RecyclerView                                    rvRecommendedProducts;
    private BaseQuickAdapter<ProductMenu, BaseViewHolder>   recommendedProductsAdapter;

    /**
     * The news adapter is created with the fragment rather than its view, so it outlives view
     * recreation and keeps its data.
     */
    public HomeFragment() {
        recyclerViewMergeAdapter = new RecyclerViewMergeAdapter<>();
        newsAdapter = new NewsAdapter(TAG);
        coachMarkPointCard = null;
    }

    /**
     * Arguments are an empty bundle; the fragment reads nothing from them.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The footer shows only while the news adapter holds rows; the first news item never counts,
     * because it goes to the header.
     */
    private void refreshNewsBackground() {
        if (newsAdapter.getItemCount() == NEWS_LIST_COUNT) {
            newsFooter.setVisibility(View.GONE);
        } else {
            newsFooter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Splits the list: index 0 becomes the header image and the rest fill the adapter. It expects
     * a non-empty list, and it removes the first element from the list it is given, which is the
     * event's own list.
     */
    private void reloadNewsList(List<News> news) {
        News firstNews = news.get(0);
        initFirstNews(firstNews);

        news.remove(0);
        newsAdapter.setNewsList(news);
        newsAdapter.notifyDataSetChanged();
        // Runs after the adapter gets its new list, so the footer follows the new item count.
        refreshNewsBackground();
    }

    /**
     * Steps through the coach marks in order: home_01 on the given target, then the home_04
     * point-card popup, then, once both are recorded, releases the loading lock and posts the
     * checkPermission InitEvent. Each step records its id with CoachMarkJob.addCoachMarkId and
     * calls this method again with CoachMarkJob.getCoachMark(), so the next pass sees that step as
     * shot. For example, with neither mark shot, home_01 shows; hiding it records home_01, and the
     * next pass reaches home_04.
     */
    private void handleHomeCoachMarkEvent(ViewTarget target, List<CoachMark> coachMarks) {
        if (!CoachMarkUtil.hasShot(MyApplication.getContext(),
                coachMarks, R.array.coachmark_home_01)) {

            // Without a target the sequence stops here, and the lock release and permission event
            // in the last branch are not reached.
            if (target == null) {
                return;
            }
            final ViewTarget viewTarget = target;
            // Advancing is wrapped with McdClickGuard.wrap and called with a null view when the
            // showcase hides, not by a real click.
            final ClickGuard.GuardedOnClickListener guardedOnClickListener = McdClickGuard.wrap(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoachMarkJob.addCoachMarkId(TAG, CoachMarkUtil.getCoachMarkId(MyApplication.getContext(), R.array.coachmark_home_01));
                    handleHomeCoachMarkEvent(viewTarget, CoachMarkJob.getCoachMark());
                }
            });

            // On API level M and above, the message comes from the coachmark_home_01_m array
            // instead of coachmark_home_01.
            CoachMarkUtil.show(getActivity(), viewTarget, CoachMarkUtil.getCoachMarkMessage(MyApplication.getContext(), (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? R.array.coachmark_home_01_m : R.array.coachmark_home_01), new SimpleShowcaseEventListener() {
                @Override
                public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                    guardedOnClickListener.onClick(null);
                }
            });
        } else if (!CoachMarkUtil.hasShot(MyApplication.getContext(),
                coachMarks, R.array.coachmark_home_04)) {

            // The point-card popup shows only for point-card targets with restricted mode off;
            // otherwise the step is recorded as done without showing, so the sequence still
            // reaches the end.
            if (PointCardJob.isTarget() && !ContentsManager.Preference.isRestrictedModeOn()) {
                showCoachMarkPointCard(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CoachMarkJob.addCoachMarkId(TAG, CoachMarkUtil.getCoachMarkId(MyApplication.getContext(), R.array.coachmark_home_04));
                        handleHomeCoachMarkEvent(target, CoachMarkJob.getCoachMark());
                    }
                });
            } else {
                CoachMarkJob.addCoachMarkId(TAG, CoachMarkUtil.getCoachMarkId(MyApplication.getContext(), R.array.coachmark_home_04));
                handleHomeCoachMarkEvent(target, CoachMarkJob.getCoachMark());
            }
        } else {
            // Reached only when both coach-mark ids are recorded; this is where the sequence hands
            // off to the permission check.
            setLoadingLock(false);
            EventBus.getDefault().post(new InitEvent(InitEvent.EventId.checkPermission, new Bundle()));
        }
    }

    /**
     * Logs the selection with position 0, since only the header's first news opens through here.
     * It then resolves the click-through URL and navigates to it. If the optionalVersionUp
     * callback fires instead, it posts OptionalVersionUpEvent(false).
     */
    private void openNews(final News news, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("Position", 0);
        bundle.putInt("id", news.getId());
        ContentsManager.logEvent("Home - News selected", bundle);
        ContentsManager.logAdClick(news.getId(), news.getChannelCode(), news.getPlacementCode());
        new FirebaseEvent("selected", news, 0).logEvent();

        ScreenTransitionUtil.getScreenInfo(news.getClickThroughUrl(), new ScreenTransitionUtil.ScreenInfoListener() {
            @Override
            public void openScreen(@Nullable ScreenTransitionUtil.ScreenInfo screenInfo) {
                // Screen info may be null; navigation still happens, and only the extra
                // webview-open log is skipped.
                if (screenInfo != null && screenInfo.getActivityClass() == WebViewShareActivity.class) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Position", 0);
                    bundle.putInt("id", news.getId());
                    bundle.putString("clickThroughUrl", news.getClickThroughUrl());
                    ContentsManager.logEvent("Webview - Open", bundle);
                }
                ScreenTransitionUtil.onClickThroughUrl(news.getClickThroughUrl(), false, new FirebaseEvent("share", news, 0).build());
            }

            @Override
            public void optionalVersionUp() {
                EventBus.getDefault().post(new OptionalVersionUpEvent(false));
            }
        });
    }

    /**
     * Opens the store with no selected product, using the same flag arguments as the other toStore
     * calls in this class.
     */
    private void openStore(View view) {
        ProductManager.INSTANCE.toStore(getActivity(),null, false, true, false, null);
    }

    /**
     * Gives every view passed in the same click handler, which opens the store.
     */
    private void setToOrderListener(@NonNull View... view) {
        for (View element : view) {
            element.setOnClickListener(s -> openStore(s));
        }
    }

    /**
     * Maps 0, 1 and 2 to the morning, afternoon and evening images; any other value, including -1,
     * falls to night and records 3. For example, timeType 5 sets the night images and
     * currMopTimeType 3.
     */
    private void setHomeTopStoreBg(int timeType) {
        // Null until initHeadView has looked up the header views.
        if (homeTopStoreLayout == null) {
            return;
        }

        int orderBG;
        int onOrderBG;
        if (timeType == 0) {
            orderBG = HomeLayerStoreStatus.MORNING.getOrderStoreBG();
            onOrderBG = HomeLayerStoreStatus.MORNING.getEmptyOrderStoreBg();
            currMopTimeType = 0;
            TrackUtil.DayStage dayStage = TrackUtil.DayStage.DAY_STAGE_MORNING;
        } else if (timeType == 1) {
            orderBG = HomeLayerStoreStatus.AFTERNOON.getOrderStoreBG();
            onOrderBG = HomeLayerStoreStatus.AFTERNOON.getEmptyOrderStoreBg();
            currMopTimeType = 1;
            TrackUtil.DayStage dayStage = TrackUtil.DayStage.DAY_STAGE_NONE;
        } else if (timeType == 2) {
            orderBG = HomeLayerStoreStatus.EVENING.getOrderStoreBG();
            onOrderBG = HomeLayerStoreStatus.EVENING.getEmptyOrderStoreBg();
            currMopTimeType = 2;
            TrackUtil.DayStage dayStage = TrackUtil.DayStage.DAY_STAGE_EVENING;
        } else {
            orderBG = HomeLayerStoreStatus.NIGHT.getOrderStoreBG();
            onOrderBG = HomeLayerStoreStatus.NIGHT.getEmptyOrderStoreBg();
            currMopTimeType = 3;
            TrackUtil.DayStage dayStage = TrackUtil.DayStage.DAY_STAGE_NIGHT;
        }

        // Both header images change together: the order-store image and the empty-order image.
        homeTopStoreLayout.setImageResource(orderBG);
        homeTopOnOrderLayout.setImageResource(onOrderBG);
    }

    /**
     * Loads the first news image as an imageSize square, with the same placeholder drawable in
     * both drawable slots; tapping it runs openNews. McdClickGuard.guard is applied after the
     * listener is set.
     */
    private void initFirstNews(final News firstNews) {
        String url =firstNews.getImageUrl(null, null, true);
        ImageUtil.loadNews(url, imageSize, imageSize, ivFirstNews, R.drawable.big_image_placeholder, R.drawable.big_image_placeholder);

        ivFirstNews.setOnClickListener(view -> openNews(firstNews, view));

        McdClickGuard.guard(ivFirstNews);
    }

    /**
     * Must run after newsHeader is inflated, because every lookup here reads from it. It applies
     * the current time-type images, wires both store images to openStore and starts the poll.
     */
    private void initHeadView() {
        homeTopStoreLayout = newsHeader.findViewById(R.id.home_on_order);
        newsTopOrderView = newsHeader.findViewById(R.id.newsTopOrderView);
        homeTopOnOrderLayout = newsHeader.findViewById(R.id.home_to_order);
        ivFirstNews = newsHeader.findViewById(R.id.ivFirstNews);
        recommendedProductsLayout = newsHeader.findViewById(R.id.recommendedProductsLayout);
        rvRecommendedProducts = newsHeader.findViewById(R.id.rvRecommendedProducts);

        setHomeTopStoreBg(getCurrMopTimeType());
        setToOrderListener(homeTopStoreLayout,  homeTopOnOrderLayout);
        // This returns early when the store image is GONE, so no poll starts in that case.
        checkMopTimeType();
    }

    /**
     * Reads recommended collections from the database off the main thread and keeps the products
     * of the first group of the first collection. RxJava 2 does not allow a mapper to return null,
     * so the null path ends the stream with an error. That error is handled by
     * hideRecommendedProducts, so an empty result and a failure both hide the section.
     */
    @SuppressLint("CheckResult")
    private void initRecommendProducts(){
        // The emitted empty list only triggers the chain; the mapper ignores its value.
        Observable.just(new ArrayList())
            .subscribeOn(Schedulers.io())
            .map(o -> {
                List<ProductCollections> collections = DatabaseManager.getRecommendProducts();
                if(collections.size() > 0) {
                    List<MenuCollectionGroup> groupList = collections.get(0).productGroups();
                    if (!groupList.isEmpty() && groupList.get(0).getProducts() != null) {
                        return groupList.get(0).getProducts();
                    }
                }
                return null;
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(productMenus -> showRecommendedProducts(productMenus),
                    throwable -> hideRecommendedProducts(throwable));
    }

    /**
     * Shows at most four products: seven products give the first four, and two products give both.
     */
    private void showRecommendedProducts(List<ProductMenu> products) throws Exception{
        if(products != null) {
            // The adapter is built once per view and reused when MenuListEvent triggers another
            // load.
            if (recommendedProductsAdapter == null || rvRecommendedProducts.getAdapter() != recommendedProductsAdapter) {
                // This also rebuilds after view recreation, when the new RecyclerView does not yet
                // carry the adapter.
                initRecommendedProductsAdapter();
            }
            // subList is a view over the given list, not a copy.
            recommendedProductsAdapter.setNewData(products.subList(0, Math.min(4, products.size())));
            recommendedProductsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The error itself is not read; any failure hides the whole recommended section.
     */
    private void hideRecommendedProducts(Throwable error) throws Exception{
        recommendedProductsLayout.setVisibility(View.GONE);
    }

    /**
     * Each row's title is the group name when the product has a group, otherwise its real name.
     * The price is the M-size display price, else the raw price as text, else empty. The large
     * image loads only when its URL is set, and the out-of-stock label is always hidden. The grid
     * is two columns with 16 dp spacing.
     */
    private void initRecommendedProductsAdapter(){
       recommendedProductsAdapter = new BaseQuickAdapter<ProductMenu, BaseViewHolder>(R.layout.product_list_item_new) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, ProductMenu product) {
                String productTitle = (product.realmGet$group() != null) ? product.realmGet$group().realmGet$name() : product.getRealName();

                baseViewHolder.setText(R.id.product_name_text_view, productTitle)
                        .setVisible(R.id.tvPrice, true);

                // If MenuJob returns an empty string, the raw price's toString is used; if the
                // price is also null, the price text is empty.
                String displayPrice = MenuJob.getMSizeDisplayPrice(product);
                if (displayPrice.isEmpty()) {
                    displayPrice = (product.realmGet$price() != null) ? product.realmGet$price().toString() : "";
                }
                // Final copies let the click lambda capture the values computed for this row.
                final String finalPrice = displayPrice;
                baseViewHolder.setText(R.id.cmnPrice, displayPrice);
                String productImage = "";
                if (product.realmGet$img_url_l() != null) {
                    productImage = product.realmGet$img_url_l();
                    ImageUtil.load(product.realmGet$img_url_l(), (ImageView) baseViewHolder.getView(R.id.item_image_view));
                }
                final String finalUrl = productImage;
                baseViewHolder.setVisible(R.id.tvOutOfStock, false);

                baseViewHolder.getView(R.id.clItem).setOnClickListener(view -> {
                    openProduct(product, productTitle, finalUrl, finalPrice, view);
                });
            }

            // Only products with an rfm_code navigate. The code must be a decimal integer string,
            // because Integer.valueOf throws NumberFormatException otherwise.
            private void openProduct(@NonNull ProductMenu product, String productTitle, String productUrl, String finalPrice, View view){
                if(product.realmGet$rfm_code() != null) {
                    SelectedProduct selectedProduct = new SelectedProduct(Integer.valueOf(product.realmGet$rfm_code()), productTitle, productUrl, finalPrice, false, "", false);
                    ProductManager.INSTANCE.toStore(HomeFragment.this.getActivity(),selectedProduct, false, true, false, null);
                }
            }
        };
        rvRecommendedProducts.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Adds the spacing decoration only if none is present, so rebuilding the adapter does not
        // stack the spacing.
        if(rvRecommendedProducts.getItemDecorationCount() < 1) {
            rvRecommendedProducts.addItemDecoration(new GridSpacingItemDecoration(2, (int) MyApplication.getContext().dpToPx(16), true));
        }

        // Binding attaches the adapter to the RecyclerView, so the getAdapter check in
        // showRecommendedProducts matches on the next load.
        recommendedProductsAdapter.bindToRecyclerView(rvRecommendedProducts);
    }

    /**
     * Shows a full-screen, focusable popup centred over the window holding recyclerView. Tapping
     * the container or the close button dismisses it, and outside touches may dismiss it as well.
     * Dismissal is the only path to the callback, which advances the coach-mark sequence.
     */
    private void showCoachMarkPointCard(final View.OnClickListener callback) {
        coachMarkPointCard = new PopupWindow(getActivity());
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.view_coachmark_point_card, null);
        contentView.findViewById(R.id.coachmark_point_card_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (coachMarkPointCard != null && coachMarkPointCard.isShowing()) {
                    coachMarkPointCard.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.coachmark_point_card_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (coachMarkPointCard != null && coachMarkPointCard.isShowing()) {
                            coachMarkPointCard.dismiss();
                        }
                    }
                });
        coachMarkPointCard.setContentView(contentView);
        coachMarkPointCard.setBackgroundDrawable(getResources().getDrawable(R.drawable.coachmark_point_card_window_background));
        coachMarkPointCard.setOutsideTouchable(true);
        coachMarkPointCard.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Ensures the callback runs at most once, even if the popup reports dismissal more
            // than once.
            boolean called = false;

            @Override
            public void onDismiss() {
                if (!called && callback != null) {
                    called = true;
                    callback.onClick(null);
                }
            }
        });
        coachMarkPointCard.setFocusable(true);
        coachMarkPointCard.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        coachMarkPointCard.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        coachMarkPointCard.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup uses recyclerView's window, so the view must be attached when this runs.
        coachMarkPointCard.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
    }

    /**
     * Restarts the two-second poll, disposing any earlier one first. onSubscribe runs during
     * subscribe, so the field holds the new handle before this method returns. The first check
     * happens two seconds after the start.
     */
    private void checkMopTimeType() {
        if (homeTopStoreLayout == null || homeTopStoreLayout.getVisibility() == View.GONE) {
            return;
        }

        if (checkMopTimeTypeDisposable != null) {
            checkMopTimeTypeDisposable.dispose();
        }
        Observable.interval(2, TimeUnit.SECONDS)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<Long>() {
                      @Override
                      public void onSubscribe(Disposable d) {
                          checkMopTimeTypeDisposable = d;
                      }

                      @Override
                      public void onNext(Long value) {
                          // getCurrMopTimeType comes from the base class; only a change from the
                          // last applied type redraws the images.
                          int newMopTimeType = getCurrMopTimeType();
                          if (currMopTimeType != newMopTimeType) {
                              setHomeTopStoreBg(newMopTimeType);
                          }
                      }

                      // An error ends the poll until checkMopTimeType is called again.
                      @Override
                      public void onError(Throwable e) {
                      }

                      @Override
                      public void onComplete() {

                      }
                  });
    }

    /**
     * The order matters: bind views, then inflate the header and run initHeadView, which needs the
     * header. The merge adapter is then built as header, news rows, footer. refreshNewsBackground
     * runs only after the footer is inflated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        newsAdapter.setListener(new NewsAdapter.NewsAdapterListener() {
            @Override
            public boolean isAcceptClick(News model) {
                // Taps on news rows are accepted only while no loading indicator is shown.
                return !isShownLoading();
            }
        });
        newsHeader = inflater.inflate(R.layout.view_home_news_header, null);
        initHeadView();
        // A fresh merge adapter for each view keeps the header and footer of an earlier view from
        // being added again.
        recyclerViewMergeAdapter = new RecyclerViewMergeAdapter<>();
        recyclerViewMergeAdapter.addView(newsHeader );
        recyclerViewMergeAdapter.addAdapter(newsAdapter);
        newsFooter=inflater.inflate(R.layout.view_home_news_footer,null);
        recyclerViewMergeAdapter.addView(newsFooter);
        refreshNewsBackground();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewMergeAdapter);

        return view;
    }

    /**
     * The poll is stopped here, on fragment destruction, not when the view is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (checkMopTimeTypeDisposable != null && !checkMopTimeTypeDisposable.isDisposed()) {
            checkMopTimeTypeDisposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife throws IllegalStateException when bindings were already cleared; that case
        // is ignored here.
        try {
            if (null != unbinder) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {

        }
    }

    /**
     * The coach-mark target is built from the navigation button view the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeCoachMarkEvent(HomeCoachMarkEvent event) {
        handleHomeCoachMarkEvent(new ViewTarget(event.getmNavButtonView()), event.getCoachMarkList());
    }

    /**
     * Priority 290 orders delivery relative to other subscribers of this event on the main thread;
     * each menu list reloads the recommended products.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 290)
    public void onMenuListEvent(MenuListEvent event){
        initRecommendProducts();
    }

    /**
     * When a list is present, the home notification is stored as not shown and the list is
     * reloaded. Loading is hidden either way, even when the list is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsListEvent(NewsListEvent event) {
        if (event.getNewsList() != null) {
            Notification notification = new Notification();
            notification.setId(Notification.NotificationId.HOME);
            notification.setShow(false);
            SettingJob.updateNotification(TAG, notification);

            reloadNewsList(event.getNewsList());
        }
        showLoading(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        showLoading(null);
    }

    /**
     * Only the DisplayReset id shows the dialog, whose OK button just dismisses it. The news rows
     * are then redrawn through notifyDataSetChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 290)
    public void onPointCardShowDialogEvent(PointCardShowDialogEvent event) {
        if (event.getDialogId() == PointCardShowDialogEvent.DialogId.DisplayReset) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(getContext(), R.style.MaterialDialog_Cust));
            builder.content(getString(R.string.dialog_point_card_display_resetting));
            builder.positiveText(R.string.dialog_point_card_display_resetting_ok_button);
            final MaterialDialog dialog = builder.show();
            TextView okButton = dialog.getActionButton(DialogAction.POSITIVE);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            McdClickGuard.guard(okButton);

            if (newsAdapter != null) {
                newsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderEvent(RefreshOrderEvent event) {
        // Requests the full order again under this fragment's tag.
        OrderManger.Companion.getFullOrder(TAG);
    }

    /**
     * Loading stays on until onNewsListEvent hides it after NewsJob.getNews. Logged-out users see
     * the to-order image, with the latest-order view hidden. The poll restarts on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        //进入page后，需要对数据请求进行loading，
        showLoading(true);

        NewsJob.getNews(TAG);

        if(AuthenticationManager.Companion.isLoggedIn()){
            OrderManger.Companion.getFullOrder(TAG);
        } else {
            newsHeader.findViewById(R.id.home_to_order).setVisibility(View.VISIBLE);
            newsHeader.findViewById(R.id.newsTopOrderView).setVisibility(View.GONE);
        }

        checkMopTimeType();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        // For example, a 1080 px screen with a 24 px news_margin gives 1080 - 48 = 1032 px.
        imageSize = point.x - getResources().getDimensionPixelSize(R.dimen.news_margin) * 2;

        ContentsManager.logPageImpression("home", null, null, null, null);

        // Recommended products also load here, not only when a MenuListEvent arrives.
        initRecommendProducts();
    }

    /**
     * With an order, the latest-order view replaces the empty-order image and shows the order's
     * last item. Without one, the header shows the same state as a logged-out resume.
     */
    private void showLatestOrder(FullOrder order){
        if(order != null){
            newsTopOrderView.setVisibility(View.VISIBLE);
            homeTopOnOrderLayout.setVisibility(View.GONE);
            ImageView orderImgView = newsHeader.findViewById(R.id.newsTopOrderIv);
            List<OrderItem> m = order.getItems();
            if(m != null && m.size() >0) {
                // The last element is used; for items A, B and C, C is shown.
                OrderItem orderItem = m.get(m.size() - 1);
                if(orderItem != null) {
                    ProductManager productManager = ProductManager.INSTANCE;
                    TextView prodName = newsHeader.findViewById(R.id.newsTopOrderName);
                    prodName.setText(orderItem.getProductName());
                    TextView orderTitle = newsHeader.findViewById(R.id.tvOrderTitle);
                    orderTitle.setText("前回のオーダー");
                    // The image loads only for a positive product code; otherwise the image view
                    // keeps whatever it had.
                    if (orderItem.getProductCode() > 0) {
                        ImageUtil.load(productManager.getProductImage(orderItem.getProductCode()), orderImgView);
                    }
                    newsTopOrderView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The price passed on is the unit price as text, run through
                            // Decimal.maxKeepTwoDecimalDown before it reaches toStore.
                            SelectedProduct product = new SelectedProduct(orderItem.getProductCode(), orderItem.getProductName(), productManager.getProductImage(orderItem.getProductCode()), Decimal.INSTANCE.maxKeepTwoDecimalDown(String.valueOf(orderItem.getUnitPrice())), false, "", false);
                            productManager.toStore(getActivity(), product, false, true, false, null);
                        }
                    });
                }
            }
            order.getTotalAmount();
        } else {
            newsHeader.findViewById(R.id.home_to_order).setVisibility(View.VISIBLE);
            newsHeader.findViewById(R.id.newsTopOrderView).setVisibility(View.GONE);
        }
    }
}

/*
 * Shows one coupon tab: a RecyclerView of regular coupons for one subcategory, optionally joined
 * by a section of grouped MMR coupons. Coupon data arrives on the EventBus as a CouponListEvent.
 * onCouponListEvent picks the list that matches subCategory and chooses a scroll target. It then
 * hands the result to reloadList, which adds header and divider rows and feeds CouponAdapter,
 * while error flags route to onNormalCouponError instead. Several events are filtered by comparing
 * their tag with category, so only the tab whose category matches reacts to them. A parent
 * CouponMainFragment, when present, supplies the shared MMRCouponViewModel, the loading indicator,
 * coupon reloads and a one-shot target coupon that is cleared once consumed.
 */
package jp.co.ralnotra.android.view.coupon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.braviria.sdk.network.error.ServerError;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.CouponShowErrorEvent;
import jp.co.ralnotra.android.event.ErrorEvent;
import jp.co.ralnotra.android.event.GoStoreFromCouponEvent;
import jp.co.ralnotra.android.event.YouTubeEvent;
import jp.co.ralnotra.android.event.coupon.CouponBadgeEvent;
import jp.co.ralnotra.android.event.coupon.CouponCancelEvent;
import jp.co.ralnotra.android.event.coupon.CouponFavoriteEvent;
import jp.co.ralnotra.android.event.coupon.CouponInfoEvent;
import jp.co.ralnotra.android.event.coupon.CouponListEvent;
import jp.co.ralnotra.android.event.coupon.CouponTimerUpdateEvent;
import jp.co.ralnotra.android.event.coupon.CouponToMobileStoreEvent;
import jp.co.ralnotra.android.event.coupon.CouponUseCompleteEvent;
import jp.co.ralnotra.android.event.coupon.CouponUseEvent;
import jp.co.ralnotra.android.event.coupon.PendingUseCoupon;
import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.job.FavoriteJob;
import jp.co.ralnotra.android.mds.MdsBottomWebFragment;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.mmr.MMRState;
import jp.co.ralnotra.android.model.mmr.MMRTracks;
import jp.co.ralnotra.android.util.CouponManager;
import jp.co.ralnotra.android.util.IntentSecurityHelper;
import jp.co.ralnotra.android.util.LanguageManager;
import jp.co.ralnotra.android.util.TrackUtil;
import jp.co.ralnotra.android.util.dialog.DialogUtils;
import jp.co.ralnotra.android.view.common.PointCardButtonPaddingDecoration;
import jp.co.ralnotra.android.view.home.MainActivity;
import jp.co.ralnotra.android.view.login.LoginActivity;
import jp.co.ralnotra.android.view.mmr.GroupedMMRCoupon;
import jp.co.ralnotra.android.view.mmr.MMRCouponViewModel;
import jp.co.ralnotra.android.view.mmr.MMRCouponViewModelDelegate;
import jp.co.ralnotra.android.view.mmr.MMRData;
import jp.co.ralnotra.android.view.mmr.MMRRewardedCouponDetailActivity;
import jp.co.ralnotra.android.view.mmr.UserMMRCouponsActivity;
import jp.co.ralnotra.android.view.mop.ProductManager;
import jp.co.ralnotra.android.view.mop.SelectedProduct;
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager;
import jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment;
import jp.co.ralnotra.android.view.mop.dialog.WithoutItemDialogFragment;
import jp.co.ralnotra.android.view.webview.KodoWebActivity;
import jp.co.ralnotra.android.wmop.util.GsonObj;

import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

/**
 * クーポンのフラグメント
 *
 * @see CouponMainFragment
 */
public class CouponFragment extends CouponBaseFragment implements MMRCouponViewModelDelegate {

    /**
     * Passed to FavoriteJob and set as the tag of every CouponBadgeEvent this fragment posts, so
     * receivers can tell this tab is the source.
     */
    private static final String TAG = "CouponFragment";

    /**
     * スクリーンID
     */
    private final static String KEY_BUNDLE_SCREEN_ID = "KEY_BUNDLE_SCREEN_ID";

    /**
     * カテゴリ
     */
    private final static String KEY_BUNDLE_COUPON_CATEGORY = "KEY_BUNDLE_COUPON_CATEGORY";

    /**
     * サブカテゴリ
     */
    private final static String KEY_BUNDLE_COUPON_SUB_CATEGORY = "KEY_BUNDLE_COUPON_SUB_CATEGORY";

    /**
     * MMR機能
     */
    private final static String KEY_BUNDLE_HAS_MMR = "KEY_BUNDLE_HAS_MMR";

    /**
     * MMRを表示するサブカテゴリ
     */
    private static final List<String> hasMMRCategories = ObjectListBuilder.listOf(
            "breakfast",
            "lunch",
            "dinner",
            "hm");

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.coupon_kodo_layout)
    LinearLayout couponKodoLayout;

    @BindView(R.id.ivKodoBanner)
    ImageView ivKodoBanner;

    @BindView(R.id.tvKodoEmpty)
    TextView tvKodoEmpty;

    /**
     * Built in onCreateView and null before it, which is why the page callbacks and updateAdapter
     * check it before use.
     */
    private CouponAdapter couponAdapter;
    /**
     * Releases the ButterKnife view bindings in onDestroyView.
     */
    private Unbinder unbinder;

    @BindView(R.id.coupon_hm_empty_layout)
    RelativeLayout hmEmptyLayout;
    @BindView(R.id.errorLayout)
    ViewGroup errorLayout;

    /**
     * Category read from the arguments; it is compared with each tagged event's tag so only this
     * tab's category reacts, and it is used in the MMR tracking label.
     */
    private String category;
    /**
     * Subcategory read from the arguments; it decides which list of a CouponListEvent is shown,
     * whether MMR coupons are grouped for it, which empty view appears, and whether a target
     * coupon belongs to this tab.
     */
    private String subCategory;
    /**
     * Passed to the adapter and to CouponLogEvent when the use of a pending coupon is logged.
     */
    private int screenId;

    /**
     * The raw list last picked in onCouponListEvent, before header and divider rows are added;
     * target coupons are looked up in it by findCoupon.
     */
    private List<Coupon> couponList;
    /**
     * Main-thread handler created in onCreateView; any pending callbacks are dropped in
     * onDestroyView.
     */
    private Handler handler;

    /**
     * Taken from the parent CouponMainFragment; it stays null when the tab has no MMR content or
     * another kind of host holds it, and every MMR step checks for that.
     */
    private MMRCouponViewModel mmrCouponViewModel;

    /**
     * True only for subcategories listed in hasMMRCategories, as stored by newInstance.
     */
    private boolean hasMMRContent;

    /**
     * Last coupon chosen through a cancel or use event; once set, reloadList passes it to
     * updateCouponList instead of replacing the data with setNewData.
     */
    private Coupon selectedCoupon;

    // コールバック登録
    private ActivityResultLauncher<Intent> useMMRCouponLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                // The launcher is created as a field initializer, during construction, which the
                // Activity Result API requires before the fragment is created. The callback runs
                // when MMRRewardedCouponDetailActivity or UserMMRCouponsActivity returns.
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK with a data intent is acted on; a cancelled screen leaves the
                    // list as it is.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null && mmrCouponViewModel != null) {
                            // The returned COUPON_ID is looked up in the view model's map for this
                            // subcategory; an id missing from the map starts nothing.
                            String couponId = data.getStringExtra("COUPON_ID");

                            Map<String, Coupon> userCouponHistories = mmrCouponViewModel.mmrCouponMap(subCategory);
                            Coupon userCoupon = userCouponHistories.get(couponId);

                            if (userCoupon != null) {
                                // The parent's reload flag is cleared before the order flow
                                // begins.
                                Fragment parent = getParentFragment();
                                if (parent instanceof CouponMainFragment) {
                                    ((CouponMainFragment) parent).setNeedReload(false);
                                }
                                // A returned MMR coupon goes to the pickup path (isDelivery
                                // false), still passing the login check in onOrder.
                                onOrder(userCoupon, false);
                            }
                        }
                    }
                }
            });

    /**
     * The MMR flag is derived here: subCategory "lunch" stores true, "regular" stores false.
     * onCreateView reads all four values back, and arguments survive the fragment being recreated.
     */
    public static CouponFragment newInstance(int screenId, String category, String subCategory) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_BUNDLE_SCREEN_ID, screenId);
        bundle.putString(KEY_BUNDLE_COUPON_CATEGORY, category);
        bundle.putString(KEY_BUNDLE_COUPON_SUB_CATEGORY, subCategory);
        bundle.putBoolean(KEY_BUNDLE_HAS_MMR, hasMMRCategories.contains(subCategory));

        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * クーポンリロード処理（エラー表示のときの再読み込みボタン）
     */
    private void reloadCoupon() {
        // Reloading is delegated to the parent's loadCoupons; under another host the retry does
        // nothing.
        Fragment parent = getParentFragment();
        if (parent instanceof CouponMainFragment) {
            CouponMainFragment couponMainFragment = (CouponMainFragment) parent;
            couponMainFragment.loadCoupons();
        }
    }

    /**
     * クーポンリストエラーの場合、エラー画面に切り替え(通常クーポン表示用)
     * @param mergedCoupons このカテゴリーのマージされたのクーポン
     *
     */
    private void onNormalCouponError(List<Coupon> mergedCoupons, boolean mmrCouponError) {
        // すでにエラークーポンがある場合は、追加しない
        boolean hasErrorCoupon = false;
        // The passed list is changed in place, so the error entry lands in the caller's list,
        // which for CouponShowErrorEvent is couponList itself.
        for (Coupon coupon : mergedCoupons) {
            if (coupon.getCouponGenerator() == Coupon.CouponGenerator.ERROR) {
                hasErrorCoupon = true;
                break;
            }
        }

        // エラークーポンがない場合は、作成する
        if (!hasErrorCoupon) {
            // A new entry with generator code 9 is appended only when the loop found no entry
            // reporting the ERROR generator.
            Coupon errorCoupon = new Coupon();
            errorCoupon.setCouponGenerator(9);
            mergedCoupons.add(errorCoupon);
        }

        // MMRクーポンエラーの場合、エラーレイアウトを表示
        if (hasMMRContent && mmrCouponError) {
            // With MMR content, the error layout replaces the list only when the MMR part failed
            // too; if only regular coupons failed, the else branch below still shows the list with
            // the error entry and an empty MMR section.
            errorLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // MMRなしの場合、エラーレイアウトを表示
        else if (!hasMMRContent) {
            // Without MMR content there is nothing else to show, so both empty views are hidden as
            // well and only the error layout remains.
            errorLayout.setVisibility(View.VISIBLE);

            hmEmptyLayout.setVisibility(View.GONE);
            couponKodoLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

        } else {
            // Passes an empty MMR list and -1, meaning no scroll target.
            reloadList(mergedCoupons, new ArrayList<>(),-1);
        }
    }

    /**
     * Removes MMR coupons whose end date has passed from the adapter's current MMRData in place,
     * without a reload. It runs from onSupportVisible, so coupons that expire while the tab stays
     * loaded disappear when the tab is shown again.
     */
    private void filterExpireMMRCoupon() {

        if (!hasMMRContent) return;

        if (couponAdapter == null)
            return;

        MMRData mmrData = couponAdapter.getMMRData();
        List<Coupon> mCouponList = couponAdapter.getData();

        // An error state or an empty list has no MMR rows to filter.
        if (mCouponList == null || mCouponList.isEmpty() || mmrData == null || mmrData.getError())
            return;

        List<GroupedMMRCoupon> groupedCoupons = mmrData.getMmrCoupons();

        if (groupedCoupons.isEmpty())
            return;

        boolean hasExpiredCoupon = false;

        // フィルタ中はローディングを表示
        Fragment parentFragment = getParentFragment();
        // The loading indicator is shown, and later hidden, by this method only when the parent
        // was not already loading, so an outer load's indicator is not hidden early.
        boolean createLoading = false;

        if (parentFragment instanceof CouponMainFragment) {
            CouponMainFragment couponMainFragment = (CouponMainFragment) parentFragment;
            if (!couponMainFragment.getLoadingCoupon()) {
                couponMainFragment.showLoading();
                createLoading = true;
            }
        }

        // 期限切れのクーポンをフィルタする
        for (int i = groupedCoupons.size() - 1; i >= 0; i--) {
            // Both loops run backwards so removing the current element does not shift any element
            // still to be visited. Example: children [a, b, c] with b expired: j=2 keeps c, j=1
            // removes b, j=0 keeps a, and the count is set to 2.
            GroupedMMRCoupon item = groupedCoupons.get(i);
            List<Coupon> childCoupons = item.getCoupons();

            for (int j = childCoupons.size() - 1; j >= 0; j--) {
                Coupon coupon = childCoupons.get(j);
                Date endTime = coupon.getEndDate();

                // Coupons without an end date are never removed here.
                if (endTime != null) {
                    DateTime now = new DateTime();
                    DateTime endDate = new DateTime(endTime);

                    // クーポン有効期限が過ぎた場合
                    if (endDate.isBefore(now)) {
                        hasExpiredCoupon = true;
                        childCoupons.remove(coupon);
                    }
                }
            }

            // 削除後も数量更新
            item.setCount(childCoupons.size());

            // クーポンリストが0場合、ヘッダーも削除
            if (childCoupons.isEmpty()) {
                // A group left with no coupons is removed, header included, and counts as a
                // change.
                groupedCoupons.remove(item);
                hasExpiredCoupon = true;
            }
        }

        // Hides the indicator only if this call showed it.
        if (parentFragment instanceof CouponMainFragment) {
            CouponMainFragment couponMainFragment = (CouponMainFragment) parentFragment;
            if (createLoading) {
                couponMainFragment.hideLoading();
            }
        }

        // Without any removal the adapter is not notified.
        if (!hasExpiredCoupon) {
            return;
        }

        // 更新
        for (int i = 0; i < mCouponList.size(); i++) {
            // Only the first row whose item type is MMR_GROUP is refreshed; the groups were edited
            // inside the adapter's own MMRData, so redrawing that row shows the result.
            Coupon coupon = mCouponList.get(i);
            if (coupon.getItemType() == Coupon.CouponGenerator.MMR_GROUP) {
                couponAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /** ----- オーバーライド ----- **/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read here rather than in onCreate, so every field set from them holds its
        // value only once the view is created.
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);
        handler = new Handler(Looper.getMainLooper());

        Bundle arguments = getArguments();
        if (arguments != null) {
            this.screenId = arguments.getInt(KEY_BUNDLE_SCREEN_ID, 0);
            this.category = arguments.getString(KEY_BUNDLE_COUPON_CATEGORY, null);
            this.subCategory = arguments.getString(KEY_BUNDLE_COUPON_SUB_CATEGORY, null);
            this.hasMMRContent = arguments.getBoolean(KEY_BUNDLE_HAS_MMR, false);
        }

        // MMRを使う場合、ViewModelを取得
        if (hasMMRContent && mmrCouponViewModel == null && getParentFragment() instanceof CouponMainFragment) {
            // The MMR coupons come from the CouponMainFragment that hosts the tab; a tab of the older
            // CouponActivity, hosted by the activity itself, lists the coupons without them.
            mmrCouponViewModel = ((CouponMainFragment) getParentFragment()).getMmrCouponViewModel();
        }

        // The adapter starts without data; rows arrive later through reloadList.
        couponAdapter = new CouponAdapter(null, category, screenId, subCategory, getViewLifecycleOwner());
        // setHasStableIds throws IllegalStateException once the adapter has registered observers,
        // hence the check.
        if (!couponAdapter.hasObservers()) {
            couponAdapter.setHasStableIds(true);
        }

        // The CLR data-source flag comes from the parent; under other hosts the adapter keeps its
        // default.
        if (getParentFragment() instanceof CouponMainFragment) {
            CouponMainFragment couponMainFragment = (CouponMainFragment) getParentFragment();
            boolean isCLRDataSource = couponMainFragment.isCLRDataSource();
            couponAdapter.setIsCLRDataSource(isCLRDataSource);
        }

        // pageSelected is inherited state; later page changes switch the flag in onPageSelected
        // and onPageUnSelected.
        couponAdapter.setSendEventEnabled(pageSelected);
        // Pickup orders from the adapter; the delivery listener below calls the same onOrder with
        // isDelivery true.
        couponAdapter.setOnMobileOrderListener(new CouponAdapter.OnMobileOrderListener() {
            @Override
            public void onOrder(@Nullable Coupon coupon) {
                CouponFragment.this.onOrder(coupon, false);
            }
        });
        // Consumes the parent's one-shot target coupon when this tab is visible and the target
        // belongs to its subcategory. Clearing it with setNewTargetCoupon(null) keeps
        // onSupportVisible and onCouponListEvent from acting on it again.
        couponAdapter.setBannerClickListener(coupon -> {
            if (isVisible()) {
                if (getParentFragment() instanceof CouponMainFragment) {
                    PendingUseCoupon newTargetCoupon = ((CouponMainFragment) getParentFragment()).getNewTargetCoupon();

                    if (newTargetCoupon == null) {
                        return;
                    }

                    if (TextUtils.equals(subCategory, newTargetCoupon.getSubCategory())) {
                        // 対象クーポンの位置を探す
                        if (recyclerView != null && couponList != null) {
                            // findCoupon yields -1 when the coupon is absent, and
                            // checkSelectCoupon then shows WithoutItemDialogFragment.
                            int selectIndex = findCoupon(couponList, newTargetCoupon);
                            checkSelectCoupon(selectIndex);
                            // クーポン選択、リフレッシュ
                            recyclerView.scrollToPosition(selectIndex);
                            ((CouponMainFragment) getParentFragment()).setNewTargetCoupon(null);
                        }
                    }
                }
            }
        });

        // The adapter's retry row uses the same parent reload as the error layout's button.
        couponAdapter.setOnRetryClickListener(new CouponAdapter.OnRetryClickListener() {
            @Override
            public void onRetry() {
                reloadCoupon();
            }
        });

        couponAdapter.setOnDeliveryOrderListener(new CouponAdapter.OnDeliveryOrderListener() {
            @Override
            public void onOrder(@androidx.annotation.Nullable Coupon coupon) {
                CouponFragment.this.onOrder(coupon, true);
            }
        });

        couponAdapter.setMMRClickListener(new CouponAdapter.MMRClickListener() {
            @Override
            public void onCouponClick(@NotNull GroupedMMRCoupon groupedMMRCoupon, @NotNull int couponIndex) {

                // MMRタッチトラック
                MMRTracks tracks = new MMRTracks(
                        getString(R.string.mmr_coupon_obtained),
                        couponIndex
                );

                // The tracking label is the category prefixed with coupons_.
                TrackUtil.INSTANCE.tapCoupon(groupedMMRCoupon, tracks, "coupons_" + category);

                // Both MMR screens are opened through useMMRCouponLauncher, so a coupon chosen
                // there returns to the order flow; coupon lists travel as Gson JSON strings.
                Intent intent = new Intent(getContext(), MMRRewardedCouponDetailActivity.class);
                intent.putExtra("EXTRA_COUPON_LIST", GsonObj.INSTANCE.getGson().toJson(groupedMMRCoupon.getCoupons()));
                intent.putExtra("FROM_COUPON", true);
                useMMRCouponLauncher.launch(intent);
            }

            @Override
            public void onSeeMore() {
                Intent intent = new Intent(getContext(), UserMMRCouponsActivity.class);
                intent.putExtra("FROM_COUPON", true);

                // MMR取得可能クーポンの処理
                MMRData mmrData = couponAdapter.getMMRData();
                // Without MMRData the list screen opens with only the FROM_COUPON flag.
                if (mmrData != null) {
                    intent.putExtra("FROM_COUPON", true);
                    intent.putExtra("COUPON_LIST", GsonObj.INSTANCE.getGson().toJson(mmrData.getMmrCoupons()));
                }

                useMMRCouponLauncher.launch(intent);
            }

            @Override
            public void toMym() {
                // Only a MainActivity host can switch to Mym; under any other host the tap is
                // ignored.
                if (getActivity() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.toMym();
                }
            }

            @Override
            public void toChangeReward() {

            }

            @Override
            public void retry() {
                // The two checks are independent: a view-model error flag triggers a full coupon
                // reload through the parent, and a stored error also reloads the MMR data, so both
                // can run for one tap.
                if (mmrCouponViewModel != null) {
                    if (mmrCouponViewModel.getHasError()) {
                        reloadCoupon();
                    }
                    if (mmrCouponViewModel.getError() != null) {
                        mmrCouponViewModel.loadData();
                    }
                }
            }
        });

        couponAdapter.setHowToUseClickListener(new CouponAdapter.HowToUseClickListener() {
            @Override
            public void onHowToUseClick() {
                // Opens a bottom web sheet titled with clr_howto_banner_link for the coupon how-to
                // guide.
                MdsBottomWebFragment.Companion.show(
                        getParentFragmentManager(),
                        getString(R.string.clr_howto_banner_link),
                        "https://www.coupon-guide.example/shop/howto_coupon/new-coupon/?m=1",
                        false,
                        false
                );
            }
        });

        recyclerView.setAdapter(couponAdapter);
        // Adds padding of dp_16 around rows through PointCardButtonPaddingDecoration.
        recyclerView.addItemDecoration(new PointCardButtonPaddingDecoration(getContext(), R.dimen.dp_16));
        // RecyclerView also calls onScrolled with zero deltas after a layout pass, so timer
        // updates are turned off on any layout change as well as on real scrolling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                couponAdapter.setIsUpdateTimer(false);
            }
        });
        // Each touch posts CloseCouponTrayEvent; returning false lets the RecyclerView still
        // handle the touch and scroll.
        recyclerView.setOnTouchListener((v, event) -> {
            EventBus.getDefault().post(new CloseCouponTrayEvent(true));
            return false;
        });

        // Starts with the list shown and the empty view hidden; reloadList later decides between
        // them.
        hmEmptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // The Kodo banner image follows the app language.
        if (LanguageManager.INSTANCE.isEnglish()) {
            ivKodoBanner.setImageResource(R.drawable.ic_banner_kodo_en);
        } else {
            ivKodoBanner.setImageResource(R.drawable.ic_banner_kodo_jp);
        }

        // The error layout's retry reloads coupons through the parent and, with MMR content and a
        // view model, the MMR data too.
        View retryButton = errorLayout.findViewById(R.id.btnRetry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadCoupon();

                if (hasMMRContent && mmrCouponViewModel != null) {
                    mmrCouponViewModel.loadData();
                }
            }
        });

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending handler messages are dropped so none run against a destroyed view.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // ButterKnife's unbinder throws IllegalStateException when the bindings are already
        // cleared; that case is ignored.
        try {
            if (unbinder != null)
                unbinder.unbind();
        } catch (IllegalStateException e) {
            // nop
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Adapter events are sent only while this page is selected.
        if (couponAdapter != null)
            couponAdapter.setSendEventEnabled(true);

        if (recyclerView != null) {
            // Assumes a LinearLayoutManager; any other layout manager would fail the cast.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int endVisiblePosition = layoutManager.findLastVisibleItemPosition();

            if (couponAdapter != null) {
                // The visible range limits refreshing, offer-impression logging and MMR tracking
                // to the rows on screen when the page becomes selected.
                couponAdapter.refreshVisibleCouponItems(firstVisiblePosition, endVisiblePosition);
                couponAdapter.logOfferImpression(firstVisiblePosition, endVisiblePosition);
                couponAdapter.trackMmrCoupons(firstVisiblePosition, endVisiblePosition);
            }
        }
    }

    @Override
    public void onPageUnSelected(int position) {
        super.onPageUnSelected(position);
        // Stops adapter events while another page is shown.
        if (couponAdapter != null)
            couponAdapter.setSendEventEnabled(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Logged-in users go to the store flow; others get the login dialog, which carries the coupon
     * and the delivery flag.
     */
    private void onOrder(Coupon coupon, boolean isDelivery) {
        if (AuthenticationManager.Companion.isLoggedIn()) {
            toStore(coupon, isDelivery);

        } else {
            toLogin(coupon, isDelivery);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(ErrorEvent event) {
        // Errors tagged for another category belong to another tab.
        if (!TextUtils.equals(event.getTag(), category)) {
            return;
        }

        // A CONFLICT status means the coupon cannot be used and gets its own dialog; without an
        // activity it falls through to the generic handling.
        if (event.getStatusCode() == ServerError.CONFLICT.getStatusCode() && getActivity() != null) {
            DialogUtils.INSTANCE.showCouponUnAvailableForUse(getActivity());
            return;
        }

        if (event.isDialog()) {
            showRestrictedModeDialog();
        } else {
            View view;
            // The snackbar is anchored to the first child of the activity's content view; if that
            // lookup throws, for example with no activity attached, the list itself is used.
            try {
                view = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
            } catch (Throwable t) {
                view = recyclerView;
            }
            Snackbar snackbar = Snackbar.make(view, event.getMessage(), Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(CouponShowErrorEvent event) {
        // Not tag-filtered, so a tab receiving it switches to the error state, with the MMR part
        // counted as failed; a missing couponList is replaced by a fresh list so the error entry
        // has somewhere to go.
        onNormalCouponError(couponList != null ? couponList : new ArrayList<>(), true);
    }

    /**
     * クーポンキャンセル
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponCancelEvent(CouponCancelEvent event) {
        if (!TextUtils.equals(event.getTag(), category)) {
            return;
        }

        // Stored so the next reloadList keeps this coupon through updateCouponList; the dialog
        // gets the merged id and offer colour.
        this.selectedCoupon = event.getCoupon();
        showCouponCancelDialog(category, event.getCoupon().getMergedId(), event.getCoupon().getOfferTypeColor(), event);
    }

    /**
     * お気に入りクーポン
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponFavoriteEvent(final CouponFavoriteEvent event) {
        if (!TextUtils.equals(event.getTag(), category)) {
            return;
        }

        Coupon coupon = event.getCoupon();
        View view;
        try {
            view = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        } catch (Throwable t) {
            view = recyclerView;
        }
        // A null favorite marks a coupon not yet favorited, so the same event toggles between
        // adding and removing.
        if (coupon.getFavorite() == null) {
            FavoriteJob.addFavorite(TAG, coupon, event);
            Snackbar bar = Snackbar.make(view, R.string.favorite_add, Snackbar.LENGTH_SHORT);
            bar.show();
        } else {
            FavoriteJob.removeFavorite(TAG, coupon, event);
            Snackbar bar = Snackbar.make(view, R.string.favorite_remove, Snackbar.LENGTH_SHORT);
            bar.show();
        }
        // Redraws all rows so the favorite mark changes at once.
        couponAdapter.notifyDataSetChanged();
    }

    /**
     * クーポン情報
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponInfoEvent(CouponInfoEvent event) {
        if (!TextUtils.equals(event.getTag(), category)) {
            return;
        }
        // Shows the details of the tapped coupon in a dialog.
        showCouponInfoDialog(event.getCoupon());
    }

    /**
     * クーポン一覧取得完了
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponListEvent(CouponListEvent event) {
        // Events whose circuit was skipped are ignored, leaving the current list on screen.
        if (event != null && Boolean.TRUE.equals(event.getCircuitSkipped())) return;

        List<Coupon> list = null;
        List<GroupedMMRCoupon> mmrList = null;

        // mmrAllowed needs login, MMR opt-in and the event's getMmrHasError flag together; it is
        // passed to groupCoupon and later chooses among the error branches.
        boolean mmrAllowed = AuthenticationManager.Companion.isLoggedIn() &&
                MMRState.Companion.isOptedIn() && event.getMmrHasError();

        // Each subcategory maps to one list of the event. Only hm, breakfast, lunch and dinner
        // also get grouped MMR coupons, matching hasMMRCategories, and an unknown subcategory
        // returns before the timer or adapter is touched.
        if (TextUtils.equals(subCategory, "hm")) {
            if (mmrCouponViewModel != null) {
                mmrList = new ArrayList<>(mmrCouponViewModel.groupCoupon(event.getMmrHappyMealCouponList(), subCategory, mmrAllowed));
            }
            list = event.getHappyMealCouponList();
        } else if (TextUtils.equals(subCategory, "breakfast")) {
            if (mmrCouponViewModel != null) {
                mmrList = new ArrayList<>(mmrCouponViewModel.groupCoupon(event.getMmrBreakfastCouponList(), subCategory, mmrAllowed));
            }
            list = event.getBreakfastCouponList();
        } else if (TextUtils.equals(subCategory, "regular")) {
            list = event.getRegularCouponList();
        } else if (TextUtils.equals(subCategory, "snack")) {
            list = event.getSnackCouponList();
        } else if (TextUtils.equals(subCategory, "mycoupon")) {
            list = event.getMyCouponList();
        } else if (TextUtils.equals(subCategory, "Coupon_Type_KODO")) {

            list = event.getKodoCouoponList();
        } else if (TextUtils.equals(subCategory, "lunch")) {
            if (mmrCouponViewModel != null) {
                mmrList = new ArrayList<>(mmrCouponViewModel.groupCoupon(event.getMmrLunchCouponList(), subCategory, mmrAllowed));
            }
            list = event.getLunchCouponList();
        } else if (TextUtils.equals(subCategory, "dinner")) {
            if (mmrCouponViewModel != null) {
                mmrList = new ArrayList<>(mmrCouponViewModel.groupCoupon(event.getMmrDinnerCouponList(), subCategory, mmrAllowed));
            }
            list = event.getDinnerCouponList();
        } else if (TextUtils.equals(subCategory, "stamp")) {
            list = event.getStampCouponList();
        } else if (TextUtils.equals(subCategory, "recommended")) {
            list = event.getRecommendedCouponList();
        } else if (TextUtils.equals(subCategory, "delivery")) {
            list = event.getDeliveryCouponList();
        } else {
            return;
        }

        // The running timer is paused before a new one starts with the event's expiry time; the
        // timer row shows only when CouponManager finds it needed for the redeemed list.
        pauseCouponTimer();
        initCouponTimer(event.getCouponExpireTime());
        couponAdapter.setShowTimer(CouponManager.INSTANCE.isShowTimer(event.getCouponRedeemedList()));

        // The scroll target is chosen in order: a pending-use coupon, which also logs the use and
        // opens the use dialog, then the event's target coupon, then the parent's one-shot new
        // target, which is cleared after use. -1 means no target.
        int selectedIndex = -1;

        if (list != null) {

            // 使用待ちのクーポンがある場合、使用ダイアログを表示
            if (event.getPendingUseCoupon() != null && TextUtils.equals(subCategory, event.getPendingUseCoupon().getSubCategory())) {
                PendingUseCoupon pendingUseCoupon = event.getPendingUseCoupon();
                selectedIndex = findCoupon(list, pendingUseCoupon);
                if (selectedIndex != -1) {
                    Coupon coupon = list.get(selectedIndex);
                    CouponLogEvent couponLogEvent = new CouponLogEvent(screenId, selectedIndex, coupon, subCategory);
                    CouponUseEvent couponUseEvent = new CouponUseEvent();
                    couponUseEvent.setTag(category);
                    couponUseEvent.setCoupon(coupon);
                    couponLogEvent.onUseButtonLogEvent(couponUseEvent);
                    showCouponUseDialog(category, subCategory, couponUseEvent.getCoupon(), couponUseEvent);
                }
            } else if (event.getTargetCoupon() != null && TextUtils.equals(subCategory, event.getTargetCoupon().getSubCategory())) {
                PendingUseCoupon targetCoupon = event.getTargetCoupon();
                selectedIndex = findCoupon(list, targetCoupon);
            }
            else if (getParentFragment() instanceof CouponMainFragment) {
                PendingUseCoupon newTargetCoupon = ((CouponMainFragment) getParentFragment()).getNewTargetCoupon();
                if (newTargetCoupon != null && TextUtils.equals(subCategory, newTargetCoupon.getSubCategory())) {
                    selectedIndex = findCoupon(list, newTargetCoupon);
                    checkSelectCoupon(selectedIndex);
                    ((CouponMainFragment) getParentFragment()).setNewTargetCoupon(null);
                }
            }
        }

        // Stored even when null, so the later target lookups in onSupportVisible and the banner
        // listener wait until a list arrives.
        couponList = list;

        // An empty MMR list stands in for a missing one, so the checks and reloadList below never
        // see null.
        if (mmrList == null) {
            mmrList = new ArrayList<>();
        }

        // A CLR error with MMR content, mmrAllowed false and at least one MMR group still shows
        // the list: an error entry is appended and the MMR groups stay visible. Every other CLR
        // error goes to onNormalCouponError.
        if (event.getClrCouponHasError() != null && event.getClrCouponHasError()) {
            if (hasMMRContent && !mmrAllowed && !mmrList.isEmpty()) {
                // 通常のクーポンのエラーだけがあれば、MMRのクーポンを表示する
                boolean hasErrorCoupon = false;
                for (Coupon coupon : list) {
                    if (coupon.getCouponGenerator() == Coupon.CouponGenerator.ERROR) {
                        hasErrorCoupon = true;
                        break;
                    }
                }
                // エラークーポンがない場合は、作成する
                if (!hasErrorCoupon) {
                    Coupon errorCoupon = new Coupon();
                    errorCoupon.setCouponGenerator(9);
                    list.add(errorCoupon);
                }
                reloadList(list, mmrList, selectedIndex);

                // The badge count is the size of the event's redeemed list.
                CouponBadgeEvent couponBadgeEvent = new CouponBadgeEvent();
                couponBadgeEvent.setTag(TAG);
                couponBadgeEvent.setCouponRedeemedCount(event.getCouponRedeemedList().size());
                EventBus.getDefault().post(couponBadgeEvent);
            } else {
                onNormalCouponError(list, mmrAllowed);
            }
        } else if (event.getNormalCouponHasError()) {
            // 通常クーポンエラーの場合は、エラー表示に切り替える
            onNormalCouponError(list, mmrAllowed);
        } else {
            // 正常な場合
            reloadList(list, mmrList, selectedIndex);

            // On success the list is rebuilt and the badge count is posted with this fragment's
            // TAG.
            CouponBadgeEvent couponBadgeEvent = new CouponBadgeEvent();
            couponBadgeEvent.setTag(TAG);
            couponBadgeEvent.setCouponRedeemedCount(event.getCouponRedeemedList().size());
            EventBus.getDefault().post(couponBadgeEvent);
        }
    }


    /**
     * Prefers the view model's MMR state and falls back to the cached state when there is no view
     * model or it has no state yet.
     */
    private MMRState getEffectiveMmrState() {
        MMRState builtState = (mmrCouponViewModel != null) ? mmrCouponViewModel.getMmrState() : null;
        return builtState != null ? builtState : MMRState.Companion.getCached();
    }
    /**
     * リストの更新
     */
    private void reloadList(List<Coupon> mergedCoupons, List<GroupedMMRCoupon> mmrCoupons, int selectedIndex) {

        // Does nothing until the bound views and the adapter exist, so calls arriving before
        // onCreateView or after unbinding are dropped.
        if (hmEmptyLayout != null && recyclerView != null && couponAdapter != null) {
            errorLayout.setVisibility(View.GONE);

            // 空のクーポンメッセージとリサイクルビュの表示
            if (mergedCoupons == null || mergedCoupons.isEmpty()) {
                // An empty list picks the empty view by subcategory: hm shows its own layout, and
                // Coupon_Type_KODO shows the Kodo banner, whose click opens KodoWebActivity only
                // when the MainActivity host reports a login. The list is hidden in every empty
                // case.
                if ("hm".equals(subCategory)) {
                    hmEmptyLayout.setVisibility(View.VISIBLE);
                } else if ("Coupon_Type_KODO".equals(subCategory)) {
                    tvKodoEmpty.setVisibility(View.VISIBLE);
                    ivKodoBanner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MainActivity activity = (MainActivity) getActivity();
                            if (activity != null && activity.checkIsLogin())
                                startActivity(IntentSecurityHelper.INSTANCE.createSafeIntent(activity, KodoWebActivity.class));
                        }
                    });
                    couponKodoLayout.setVisibility(View.VISIBLE);
                } else {
                    hmEmptyLayout.setVisibility(View.GONE);
                }
                recyclerView.setVisibility(View.GONE);
            } else {
                couponKodoLayout.setVisibility(View.GONE);
                hmEmptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }

            this.couponAdapter.loadUserInfo();

            // The scroll is requested before the new rows are set on the adapter.
            if (selectedIndex != -1) {
                recyclerView.scrollToPosition(selectedIndex);
            }

            // position ends as the index of the last IN_HOUSE_HS_BANNER or KODO_BANNER entry seen
            // before the first regular coupon, because the loop stops there; it stays -1 when no
            // such banner comes first.
            int position = -1;
            // A copy, so the added header and divider rows never enter the caller's list or
            // couponList.
            List<Coupon> tempList = mergedCoupons != null ? new ArrayList<>(mergedCoupons) : new ArrayList<>();
            // 空データではない場合だけ処理
            if (mergedCoupons != null && !mergedCoupons.isEmpty()) {
                boolean hasNormalCoupon = false;

                for (Coupon coupon : mergedCoupons) {

                    if (coupon.getCouponGenerator() == Coupon.CouponGenerator.IN_HOUSE_HS_BANNER ||
                            coupon.getCouponGenerator() == Coupon.CouponGenerator.KODO_BANNER) {
                        position = mergedCoupons.indexOf(coupon);
                    }

                    if (coupon.getCouponGenerator() == Coupon.CouponGenerator.VMOB_NORMAL ||
                            coupon.getCouponGenerator() == Coupon.CouponGenerator.VMOB_REWARD ||
                            coupon.getCouponGenerator() == Coupon.CouponGenerator.CLR_NORMAL ||
                            coupon.getCouponGenerator() == Coupon.CouponGenerator.CLR_REWARD) {
                        hasNormalCoupon = true;
                        break;
                    }
                }

                // When a regular VMOB or CLR coupon exists, an entry with generator code 5 is
                // appended at the end.
                if (hasNormalCoupon) {
                    Coupon headerItem = new Coupon();
                    headerItem.setCouponGenerator(5);
                    tempList.add(headerItem);
                }

                if (hasMMRContent && mmrCouponViewModel != null) {
                    MMRState mmrState = getEffectiveMmrState();

                    Coupon divider = new Coupon();
                    divider.setCouponGenerator(8);
                    // The entry with generator code 8 goes right after that banner, or at index 0
                    // without one. Example: [banner, regular, regular] gives position 0, the
                    // header is appended to make four rows, and the divider is inserted at index
                    // 1, giving five rows with the header last.
                    tempList.add(position + 1, divider);
                    // MMR rows are drawn from the MMRData set on the adapter, not from tempList.
                    MMRData mmrData = new MMRData(mmrState, mmrCoupons, mmrCouponViewModel.getHasError());
                    couponAdapter.setMMRData(mmrData);
                } else {
                    Coupon divider = new Coupon();
                    divider.setCouponGenerator(8);
                    tempList.add(position + 1, divider);
                }
            } else if (hasMMRContent && mmrCouponViewModel != null) {
                // An empty regular list still shows the MMR section: only the code 8 entry is
                // added, and the list is made visible again after the empty branch above hid it.
                MMRState mmrState = getEffectiveMmrState();
                Coupon divider = new Coupon();
                divider.setCouponGenerator(8);
                tempList.add(divider);
                MMRData mmrData = new MMRData(mmrState, mmrCoupons, mmrCouponViewModel.getHasError());
                couponAdapter.setMMRData(mmrData);
                recyclerView.setVisibility(View.VISIBLE);
            }

            // A selection from a cancel or use event switches to updateCouponList, which receives
            // that coupon together with the new rows.
            if (selectedCoupon == null) {
                couponAdapter.setNewData(tempList);
            } else {
                couponAdapter.updateCouponList(tempList, selectedCoupon);
            }
        }
    }

    @Override
    public boolean vmIsAuthed() {
        // Answers the view model's login query from AuthenticationManager.
        return AuthenticationManager.Companion.isLoggedIn();
    }

    @Override
    public void vmUpdateRewards(
            @Nullable MMRState builtState,
            @NonNull List<GroupedMMRCoupon> mmrCoupons,
            @Nullable String message
    ) {
        // Called by the view model with a new MMR state. Only the state is replaced, and only when
        // MMRData already exists; the current MMR coupons and error flag are kept rather than the
        // mmrCoupons argument.
        List<Coupon> mCouponList  = couponAdapter.getData();
        if (!hasMMRContent || mCouponList == null || mCouponList.isEmpty()) {
            return;
        }

        MMRData mmrData = couponAdapter.getMMRData();
        if (mmrData != null) {
            mmrData = new MMRData(builtState, mmrData.getMmrCoupons(), mmrData.getError());
            couponAdapter.setMMRData(mmrData);
        }

        for (int i = 0; i < mCouponList.size(); i++) {
            Coupon coupon = mCouponList.get(i);
            // As in filterExpireMMRCoupon, only the first MMR_GROUP row is redrawn.
            if (coupon.getItemType() == Coupon.CouponGenerator.MMR_GROUP) {
                couponAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponUseEvent(CouponUseEvent event) {
        if (!TextUtils.equals(event.getTag(), category)) {
            return;
        }

        // The local name shadows the field; the field is updated only after the CLR check, so a
        // CLR coupon leaves the previous selection in place.
        Coupon selectedCoupon = event.getCoupon();

        // 生成元が10・11のクーポンは使用ダイアログを表示しない
        if (selectedCoupon != null &&
                (selectedCoupon.getCouponGenerator() == Coupon.CouponGenerator.CLR_NORMAL
                || selectedCoupon.getCouponGenerator() == Coupon.CouponGenerator.CLR_REWARD)) {
            return;
        }

        this.selectedCoupon = selectedCoupon;
        showCouponUseDialog(category, subCategory, selectedCoupon, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYouTubeEvent(YouTubeEvent event) {
        if (!TextUtils.equals(event.getTag(), category)) {
            return;
        }

        // The video id is passed through YouTubeActivity's start bundle.
        Intent intent = IntentSecurityHelper.INSTANCE.createSafeIntent(getActivity(), YouTubeActivity.class);
        intent.putExtras(YouTubeActivity.newStartActivityBundle(event.getVideoId()));
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponTimerUpdateEvent(CouponTimerUpdateEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getTimeText())) {
            // Example: "12:05" splits into "12" and "05", which fill coupon_onetime_timeformat;
            // text without a colon is ignored, and any parts after the second are unused.
            String[] timeArray = event.getTimeText().split(":");
            if (timeArray.length > 1 && couponAdapter != null) {
                String timeText = String.format(getString(R.string.coupon_onetime_timeformat), timeArray[0], timeArray[1]);
                couponAdapter.setCouponExpireTime(timeText);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponUseCompleteEvent(CouponUseCompleteEvent event) {
        // Reuses the embedded list event so the screen refreshes as after a normal load, then
        // posts a badge with that event's redeemed count.
        onCouponListEvent(event.getCouponListEvent());

        CouponBadgeEvent couponBadgeEvent = new CouponBadgeEvent();
        couponBadgeEvent.setTag(TAG);
        couponBadgeEvent.setCouponRedeemedCount(event.getCouponListEvent().getCouponRedeemedList().size());
        EventBus.getDefault().post(couponBadgeEvent);
    }

    public void updateAdapter() {
        if (couponAdapter != null) {
            // Redraws every row without changing the data.
            couponAdapter.notifyDataSetChanged();
        }
    }

    public void updateRecyclerViewBottomPadding(int padding) {
        if (recyclerView != null) {
            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight(), padding);
            // Clipping is turned off so rows scroll through the bottom padding instead of being
            // cut at its edge.
            recyclerView.setClipToPadding(false);
        }
    }

    private void checkSelectCoupon(int selectedIndex) {
        // クーポンが存在しない場合、ダイアログを表示する
        if (selectedIndex < 0) {
            // A negative index means findCoupon did not find the target in this tab's list.
            WithoutItemDialogFragment.Companion.show(getChildFragmentManager(),null);
        }
    }

    private void toLogin(Coupon coupon, boolean isDelivery) {
        // Without a fragment manager no dialog can be shown, and the order attempt is dropped.
        if (getFragmentManager() == null) return;

        // Both login buttons open LoginActivity with the coupon as Gson JSON plus isFromCoupon and
        // isDelivery; they differ only in the mail event id passed to the start bundle.
        jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment.Companion.show(getFragmentManager(), new jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment.OnButtonClickListener() {
            @Override
            public void onClickReLogin() {
                Intent intent = IntentSecurityHelper.INSTANCE.createSafeIntent(getActivity(), LoginActivity.class);
                intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goReLoginMail));

                if (coupon != null) {
                    intent.putExtra("coupon", GsonObj.INSTANCE.getGson().toJson(coupon));
                }
                intent.putExtra("isFromCoupon", true);
                intent.putExtra("isDelivery", isDelivery);
                startActivity(intent);
            }

            @Override
            public void onClickRegister() {
                Intent intent = IntentSecurityHelper.INSTANCE.createSafeIntent(getActivity(), LoginActivity.class);
                intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goRegisterMail));

                if (coupon != null) {
                    intent.putExtra("coupon", GsonObj.INSTANCE.getGson().toJson(coupon));
                }
                intent.putExtra("isFromCoupon", true);
                intent.putExtra("isDelivery", isDelivery);
                startActivity(intent);
            }

            @Override
            public void onClickClose() {
            }
        });
    }

    private void toStore(Coupon coupon, boolean isDelivery) {
        // A true result from showedPickupOrderDialog means a dialog was shown instead; its
        // callback then posts GoStoreFromCouponEvent, and no product is built here.
        if (!DialogUtils.INSTANCE.showedPickupOrderDialog(getContext(), new Function0<String>() {
            @Override
            public String invoke() {
                EventBus.getDefault().post(new GoStoreFromCouponEvent());
                return "";
            }
        })) {
            if (coupon != null && !TextUtils.isEmpty(coupon.getProductCode())) {
                SelectedProduct product = new SelectedProduct(
                        Integer.parseInt(coupon.getProductCode()),
                        coupon.getTitle(),
                        null,
                        coupon.getTypeText().replace("\uffe5", ""),
                        true,
                        coupon.getInstanceId(),
                        false,
                        "");
                if (coupon.getSymbolAfterPrice() != null) {
                    product.setPriceSuffix(coupon.getSymbolAfterPrice());
                }
                // Delivery goes straight to the delivery store flow through ProductManager; pickup
                // is handed off through CouponToMobileStoreEvent.
                if (isDelivery) {
                    ProductManager.INSTANCE.toMdsStore(getActivity(), product, true, getChildFragmentManager(), false,null);
                } else {
                    EventBus.getDefault().post(new CouponToMobileStoreEvent(product));
                }
            }
        }
    }

    public void onClearCouponList() {
        // Touches the adapter and views without null checks, so it needs the view to exist.
        pauseCouponTimer();
        couponAdapter.setShowTimer(false);
        hmEmptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Same one-shot target handling as the banner listener but without its isVisible check;
        // afterwards, expired MMR coupons are filtered out on every call.
        if (getParentFragment() instanceof CouponMainFragment) {
            PendingUseCoupon newTargetCoupon = ((CouponMainFragment) getParentFragment()).getNewTargetCoupon();
            if (newTargetCoupon != null && TextUtils.equals(subCategory, newTargetCoupon.getSubCategory())) {
                // 対象クーポンの位置を探す
                if (recyclerView != null && couponList != null) {
                    int selectIndex = findCoupon(couponList, newTargetCoupon);
                    checkSelectCoupon(selectIndex);
                    // クーポン選択、リフレッシュ
                    recyclerView.scrollToPosition(selectIndex);
                    ((CouponMainFragment) getParentFragment()).setNewTargetCoupon(null);
                }
            }
        }
        // 期限切れのMMRクーポンをフィルタする
        this.filterExpireMMRCoupon();
    }
}

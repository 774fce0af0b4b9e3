/*
 * Shows the user's favorite coupons in a vertical list and reacts to coupon events delivered on
 * the main thread. A coupon waiting to be used is held in pendingUseCoupon and kept across
 * recreation in the saved-state bundle. When a coupon list event arrives, that coupon is handed to
 * FavoriteJob.getFavoriteCoupon, and the favorite list event that comes back carries it. If the
 * coupon is found in that list, the use dialog opens and the list scrolls to it. Events that carry
 * a tag are handled only when the tag equals TAG, the same tag this fragment gives its adapter and
 * its jobs.
 */
package jp.co.ralnotra.android.view.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.ErrorEvent;
import jp.co.ralnotra.android.event.Favorite.FavoriteCouponListEvent;
import jp.co.ralnotra.android.event.YouTubeEvent;
import jp.co.ralnotra.android.event.coupon.CouponCancelEvent;
import jp.co.ralnotra.android.event.coupon.CouponFavoriteEvent;
import jp.co.ralnotra.android.event.coupon.CouponInfoEvent;
import jp.co.ralnotra.android.event.coupon.CouponListEvent;
import jp.co.ralnotra.android.event.coupon.CouponTimerUpdateEvent;
import jp.co.ralnotra.android.event.coupon.CouponUseCompleteEvent;
import jp.co.ralnotra.android.event.coupon.CouponUseEvent;
import jp.co.ralnotra.android.event.coupon.PendingUseCoupon;
import jp.co.ralnotra.android.event.pointcard.PointCardShowDialogEvent;
import jp.co.ralnotra.android.job.CouponJob;
import jp.co.ralnotra.android.job.FavoriteJob;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.common.PointCardButtonPaddingDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * クーポンタブ お気に入りフラグメント
 */
public class FavoriteFragment extends CouponBaseFragment implements BaseFragment.OnShowRegisterDialogListener{
    private static final String TAG = FavoriteFragment.class.getSimpleName();
    private static final int GRID_COUNT = 1;

    @BindView(R.id.mytray_favorite_empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    private Unbinder unbinder;

    /**
     * Created once per fragment instance, so it outlives each view; onCreateView attaches it to
     * every new RecyclerView. Its first argument is the TAG that the tag-filtered handlers compare
     * against, and the same 3 is passed to CouponLogEvent in onCouponFavoriteListEvent.
     */
    private FavoriteAdapter favoriteAdapter = new FavoriteAdapter(TAG, 3, null);

    /**
     * Only a pending coupon whose sub-category equals this value is looked up in the favorite
     * list, and the same value is given to the log event and the use dialog.
     */
    private final String subCategory = "{myTray}";

    /**
     * Set by onShowRegisterDialog or restored from saved state, and cleared after each coupon list
     * event; while it is set for a logged-in user, onResume hides both the list and the empty
     * layout.
     */
    private PendingUseCoupon pendingUseCoupon = null;


    public FavoriteFragment() {

    }

    public static FavoriteFragment newInstance() {
        FavoriteFragment fragment = new FavoriteFragment();
        return fragment;
    }

    /**
     * Stores the coupon to open the next time the favorite list loads; a later call replaces an
     * earlier one.
     */
    @Override
    public void onShowRegisterDialog(PendingUseCoupon pendingUseCoupon){
        this.pendingUseCoupon = pendingUseCoupon;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        if (savedInstanceState != null) {
            // Reads the same key that onSaveInstanceState writes, so a waiting use request
            // survives the fragment being recreated.
            Bundle pendingUseCouponBundle = savedInstanceState.getBundle("mcd:savedInstanceState:PendingUseCoupon");
            if (pendingUseCouponBundle != null) {
                pendingUseCoupon = PendingUseCoupon.fromBundle(pendingUseCouponBundle);
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView
                .setHasFixedSize(false);

        recyclerView
                .setLayoutManager(layoutManager);

        recyclerView
                .setAdapter(favoriteAdapter);

        recyclerView
                .addItemDecoration(new PointCardButtonPaddingDecoration(getContext(),
                        R.dimen.common_list_space,
                        R.dimen.point_card_height_padding_favorite,
                        true,
                        true));

        recyclerView.setNestedScrollingEnabled(false);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            // 既にバインド解除済みの場合は無視
        }
    }

    /**
     * Refetches favorites whenever a coupon list arrives. The pending coupon is forwarded only for
     * a logged-in user and is cleared either way, so it is offered to at most one fetch and a
     * guest's pending coupon is dropped here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponListEvent(final CouponListEvent event) {
        PendingUseCoupon pendingUse = null;
        if (ContentsManager.Preference.getLoginType() == ContentsManager.Preference.LoginType.LoggedIn) {
            pendingUse = pendingUseCoupon;
        }
        FavoriteJob.getFavoriteCoupon(TAG, pendingUse);
        pendingUseCoupon = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponFavoriteListEvent(FavoriteCouponListEvent event) {
        // Whether timers show is decided from the redeemed list carried by this event, before the
        // rows are reloaded.
        favoriteAdapter.setShowTimer(CouponJob.isShowTimer(event.getCouponRedeemedList()));

        // Stays -1 unless the pending coupon is found, so reloadList skips scrolling in the usual
        // case. Example: a pending coupon at index 4 gives position 4, the use dialog opens for
        // that coupon, and the list scrolls to row 4.
        int position = -1;
        List<Coupon> favoriteCouponList = event.getFavoriteCouponList();
        if (favoriteCouponList != null && event.getPendingUseCoupon() != null) {
            if (TextUtils.equals(subCategory, event.getPendingUseCoupon().getSubCategory())) {
                position = findCoupon(favoriteCouponList, event.getPendingUseCoupon());
                if (position != -1) {
                    Coupon coupon = favoriteCouponList.get(position);
                    // Logs the use-button action as though the user had tapped that row, with the
                    // same first argument 3 the adapter was created with.
                    CouponLogEvent couponLogEvent = new CouponLogEvent(3, position, coupon, subCategory);

                    CouponUseEvent couponUseEvent = new CouponUseEvent();
                    couponUseEvent.setTag(TAG);
                    couponUseEvent.setCoupon(coupon);

                    couponLogEvent.onUseButtonLogEvent(couponUseEvent);

                    showCouponUseDialog(TAG, subCategory, couponUseEvent.getCoupon(), couponUseEvent);
                }
            }
        }
        // Runs whether or not a pending coupon matched, so every list refresh updates the rows and
        // shows the empty layout for a null or empty list.
        reloadList(favoriteCouponList, position);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponUseEvent(CouponUseEvent event) {
        // Use, cancel and favorite events from other screens travel on the same bus, so an event
        // whose tag differs from TAG is ignored.
        if (!TextUtils.equals(event.getTag(), TAG)) {
            return;
        }
        showCouponUseDialog(TAG, subCategory, event.getCoupon(), event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(ErrorEvent event) {
        if (event.isDialog()) {
            showRestrictedModeDialog();
        } else {
            // The list itself is the fallback anchor when the activity's content view cannot be
            // reached, so the snackbar can still be shown.
            View view = recyclerView;
            try {
                view = ((ViewGroup)getActivity().findViewById(android.R.id.content)).getChildAt(0);
            } catch (Throwable throwable) {
            }
            Snackbar.make(view, event.getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponCancelEvent(final CouponCancelEvent couponCancelEvent) {
        String tag = couponCancelEvent.getTag();
        if (!TextUtils.equals(tag, TAG)) {
            return;
        }
        showCouponCancelDialog(TAG, couponCancelEvent.getCoupon().getMergedId(), couponCancelEvent.getCoupon().getOfferTypeColor(), couponCancelEvent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponFavoriteEvent(CouponFavoriteEvent event) {
        if (!TextUtils.equals(event.getTag(), TAG)) {
            return;
        }
        // Removal is requested and the snackbar shown before the favorite list is fetched again.
        FavoriteJob.removeFavorite(TAG, event.getCoupon(), event);
        View view = recyclerView;
        try {
            view = ((ViewGroup)getActivity().findViewById(android.R.id.content)).getChildAt(0);
        } catch (Throwable throwable) {
        }
        Snackbar.make(view, R.string.favorite_remove, Snackbar.LENGTH_SHORT).show();
        // お気に入り一覧を再取得
        FavoriteJob.getFavoriteCoupon(TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponTimerUpdateEvent(CouponTimerUpdateEvent event) {
        // Each timer tick passes the new time text to the adapter and redraws all rows rather than
        // particular ones.
        favoriteAdapter.setCouponExpireTime(event.getTimeText());
        favoriteAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponUseCompleteEvent(final CouponUseCompleteEvent event) {
        // The running timer is paused before a new one starts from the expire time carried by the
        // completed use, then favorites are fetched again.
        pauseCouponTimer();
        initCouponTimer(event.getCouponListEvent().getCouponExpireTime());
        FavoriteJob.getFavoriteCoupon(TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponInfoEvent(CouponInfoEvent event) {
        showCouponInfoDialog(event.getCoupon());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYouTubeEvent(YouTubeEvent event) {
        Intent intent = new Intent(getActivity(), YouTubeActivity.class);
        intent.putExtras(YouTubeActivity.newStartActivityBundle(event.getVideoId()));
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointCardShowDialogEvent(final PointCardShowDialogEvent event) {
        // Only the display-reset dialog is acted on, and it refreshes just the adapter's last row.
        if (event.getDialogId() != PointCardShowDialogEvent.DialogId.DisplayReset) {
            return;
        }
        if (favoriteAdapter != null) {
            favoriteAdapter.notifyItemChanged(favoriteAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides both the list and the empty layout while a coupon is waiting, so neither shows
        // until the favorite list event arrives and reloadList sets visibility again.
        if (ContentsManager.Preference.getLoginType() == ContentsManager.Preference.LoginType.LoggedIn) {
            if (pendingUseCoupon != null) {
                emptyLayout
                        .setVisibility(View.GONE);
                recyclerView
                        .setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the pending coupon is saved; the list itself is fetched again on the next coupon
        // list event.
        if (pendingUseCoupon != null) {
            outState.putBundle("mcd:savedInstanceState:PendingUseCoupon", pendingUseCoupon.toBundle());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the coupon timer each time the fragment leaves the foreground.
        pauseCouponTimer();
    }

    @Override
    public void onPageSelected(int position) {
        // Enables the adapter's event sending while this page is selected and logs impressions for
        // the rows visible at that moment; onPageUnSelected turns sending off again.
        super.onPageSelected(position);
        if (favoriteAdapter != null){
            favoriteAdapter.setSendEventEnebled(true);
        }

        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            // Example: with rows 0 to 2 on screen, logOfferImpression receives 0 and 2.
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            FavoriteAdapter adapter = favoriteAdapter;
            if (adapter != null) {
                adapter.logOfferImpression(first, last);
            }
        }
    }

    @Override
    public void onPageUnSelected(int position) {
        super.onPageUnSelected(position);
        if (favoriteAdapter != null){
            favoriteAdapter.setSendEventEnebled(false);
        }

    }

    /**
     * Visibility is chosen first. The adapter then refreshes its login state and takes the new
     * list, and a null or empty list shows the empty layout in place of the list.
     */
    private void reloadList(final List<Coupon> favoriteCouponList, int scrollPosition) {

        if (favoriteCouponList == null || favoriteCouponList.isEmpty()) {
            emptyLayout
                    .setVisibility(View.VISIBLE);
            recyclerView
                    .setVisibility(View.GONE);
        } else {
            emptyLayout
                    .setVisibility(View.GONE);
            recyclerView
                    .setVisibility(View.VISIBLE);
        }

        favoriteAdapter.loadUserInfo();
        favoriteAdapter.setFavoriteCouponList(favoriteCouponList);
        favoriteAdapter.notifyDataSetChanged();
        // A scrollPosition of -1 means no pending coupon was found, so the current scroll position
        // is kept.
        if (scrollPosition != -1) {
            recyclerView.scrollToPosition(scrollPosition);
        }

    }


}

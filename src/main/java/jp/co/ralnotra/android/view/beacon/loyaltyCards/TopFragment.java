/*
 * Shows the top part of the loyalty-card check-in screen: a button that expands or collapses a
 * terms area, a button that scrolls back to the top, and the scroll view that holds them. The
 * argument bundle lives in args. It is taken from saved state or from the fragment arguments when
 * the view is created, replaced through updateArguments, and written back into the saved state so
 * it survives recreation.
 */
package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.BaseFragment;

/**
 * お楽しみカードチェックイン画面の上部表示部分
 */
public class TopFragment extends BaseFragment {

    @BindView(R.id.check_in_method)         protected Button checkInMethod;
    @BindView(R.id.check_in_top)            protected Button checkInTop;
    @BindView(R.id.check_in_terms_area)     protected View checkInTerms;
    @BindView(R.id.check_in_scroll)         protected ScrollView checkInScroll;

    private Unbinder unbinder;

    protected Bundle args;

    /**
     * Replaces the stored bundle, then calls the updateViews hook so subclasses can refresh from
     * the new values; this bundle is also what onSaveInstanceState will persist.
     */
    public void updateArguments(Bundle savedState) {
        args = savedState;
        updateViews();
    }

    protected void updateViews() { }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (args != null ) {
            outState.putAll(args);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved state wins over getArguments, so after recreation the bundle written by
        // onSaveInstanceState, including any updateArguments values, replaces the original
        // arguments.
        args = (savedInstanceState != null) ? savedInstanceState : getArguments();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        McdClickGuard.guard(checkInMethod);
        McdClickGuard.guard(checkInTop);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // unbind throws IllegalStateException once the bindings are already cleared, so a
            // repeated destroy is ignored here.
            if(unbinder != null) { unbinder.unbind(); }
        } catch (IllegalStateException e){}
    }

    @OnClick(R.id.check_in_method)
    void onClickOpenTerms(View view) {

        // The visibility of the terms area is the only toggle state: GONE means collapsed, so this
        // branch expands it and swaps the trailing icon.
        if (checkInTerms.getVisibility() == View.GONE) {
            checkInMethod.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.beacon_icon02, 0 );
            checkInTerms.setVisibility(View.VISIBLE);

            // Posted so the scroll runs after this click handler returns, once the expanded area
            // can be laid out; it brings the method button to the top of the viewport.
            checkInScroll.post(new Runnable() {
                @Override
                public void run() {
                    checkInScroll.smoothScrollTo(0, checkInMethod.getTop());
                }
            });

        } else {
            checkInMethod.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.beacon_icon01, 0 );
            checkInTerms.setVisibility(View.GONE);

            checkInScroll.post(new Runnable() {
                @Override
                public void run() {
                    checkInScroll.fullScroll(ScrollView.FOCUS_UP);
                }
            });


        }
    }

    @OnClick(R.id.check_in_top)
    void onClickCheckInGoTop(View view) {
        checkInScroll.post(new Runnable() {
            @Override
            public void run() {
                checkInScroll.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

}

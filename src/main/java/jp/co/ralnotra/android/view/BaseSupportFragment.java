/*
 * Routes a fragment's lifecycle and navigation calls to one SupportFragmentDelegate made for it at
 * construction, so subclasses get the Fragmentation library's visibility callbacks, back handling
 * and fragment loading without wiring them themselves. Creation, resume, hidden changes and
 * visibility hints reach the delegate after the Fragment's own handling. Pause and view
 * destruction reach it before.
 */
package jp.co.ralnotra.android.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

/**
 * The base of the app's fragments. Like BaseSupportActivity, it forwards every ISupportFragment
 * operation and the lifecycle calls that drive the supportVisible callbacks to the Fragmentation
 * library's SupportFragmentDelegate.
 */
public abstract class BaseSupportFragment extends Fragment implements ISupportFragment {

    /**
     * Built with this fragment in the field initializer, so it exists before onCreate and lasts as
     * long as the fragment.
     */
    final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return this.mDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mDelegate.onResume();
    }

    @Override
    public void onPause() {
        // The delegate handles the pause before the Fragment's own onPause runs, the reverse of
        // the order in onResume.
        this.mDelegate.onPause();
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.mDelegate.onHiddenChanged(hidden);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        this.mDelegate.onDestroyView();
        super.onDestroyView();
    }

    /**
     * Empty hooks for the delegate to call; a subclass overrides only the ones it needs.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    /**
     * Final, so visibility always comes from the delegate's tracking.
     */
    @Override
    public final boolean isSupportVisible() {
        return this.mDelegate.isSupportVisible();
    }

    @Override
    public boolean onBackPressedSupport() {
        return this.mDelegate.onBackPressedSupport();
    }

    public void pop() {
        this.mDelegate.pop();
    }

    public void hideSoftInput() {
        this.mDelegate.hideSoftInput();
    }

    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        this.mDelegate.loadRootFragment(containerId, toFragment);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return this.mDelegate.findChildFragment(fragmentClass);
    }
}

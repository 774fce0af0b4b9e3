// Stand-in for the Fragmentation library's (me.yokeyword:fragmentationx) SupportFragmentDelegate, which no registry
// serves here. The app's base fragment forwards its lifecycle to it (onCreate, onResume, onPause, onHiddenChanged,
// setUserVisibleHint, onDestroyView) and its fragments call the rest: the supportVisible callbacks (onLazyInitView
// once, then onSupportVisible / onSupportInvisible as the fragment is shown, hidden, paused, or its parent is), pop,
// child root loading and lookup, and hiding the soft keyboard.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private final ISupportFragment support;
    private final Fragment fragment;
    private boolean supportVisible;
    private boolean lazyInitDone;
    private boolean userVisibleHint = true;
    @Nullable private Bundle savedInstanceState;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new IllegalArgumentException("ISupportFragment must be a Fragment");
        }
        this.support = support;
        this.fragment = (Fragment) support;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    public void onResume() {
        if (shouldBeVisible()) dispatchSupportVisible(true);
    }

    public void onPause() {
        dispatchSupportVisible(false);
    }

    public void onHiddenChanged(boolean hidden) {
        if (fragment.isResumed()) dispatchSupportVisible(!hidden && shouldBeVisible());
    }

    /** For fragments paged by a ViewPager adapter that marks the current page. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
        if (fragment.isResumed()) dispatchSupportVisible(shouldBeVisible());
    }

    public void onDestroyView() {
        supportVisible = false;
        lazyInitDone = false;
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    /** The default: the fragment does not consume the back press. */
    public boolean onBackPressedSupport() {
        return false;
    }

    private boolean shouldBeVisible() {
        if (!fragment.isResumed() || fragment.isHidden() || !userVisibleHint) return false;
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof ISupportFragment) return ((ISupportFragment) parent).isSupportVisible();
        return parent == null || !parent.isHidden();
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                support.onLazyInitView(savedInstanceState);
            }
            support.onSupportVisible();
        } else {
            support.onSupportInvisible();
        }
        if (!fragment.isAdded()) return;
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof ISupportFragment) {
                SupportFragmentDelegate childDelegate = ((ISupportFragment) child).getSupportDelegate();
                childDelegate.dispatchSupportVisible(visible && childDelegate.shouldBeVisible());
            }
        }
    }

    /** Pops this fragment's own stack (the one it was loaded or started into). */
    public void pop() {
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        if (!fragmentManager.isStateSaved()) fragmentManager.popBackStack();
    }

    /** Loads the root of this fragment's child stack into a container of its view. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportActivityDelegate.loadRoot(fragment.getChildFragmentManager(), containerId, toFragment, animator());
    }

    @Nullable
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(fragment.getChildFragmentManager(), fragmentClass);
    }

    public void hideSoftInput() {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) return;
        SupportHelper.hideSoftInput(activity.getCurrentFocus() != null ? activity.getCurrentFocus() : fragment.getView());
    }

    private FragmentAnimator animator() {
        FragmentActivity activity = fragment.getActivity();
        return activity instanceof ISupportActivity
                ? ((ISupportActivity) activity).getFragmentAnimator() : new FragmentAnimator();
    }
}

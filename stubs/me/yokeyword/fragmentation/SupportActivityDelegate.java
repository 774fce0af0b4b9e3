// Stand-in for the Fragmentation library's (me.yokeyword:fragmentationx) SupportActivityDelegate, which no registry
// serves here. Written from BaseSupportActivity and MainActivity: root fragments loaded into a container (one on the
// back stack, or several side by side with one shown), start/pop/popTo through the androidx FragmentManager, and back
// presses offered to the innermost visible fragment first.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {
    private final ISupportActivity support;
    private final FragmentActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator fragmentAnimator;

    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new IllegalArgumentException("ISupportActivity must be a FragmentActivity");
        }
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    private FragmentManager fm() {
        return activity.getSupportFragmentManager();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        fragmentAnimator = support.onCreateFragmentAnimator();
    }

    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Nothing to restore: the FragmentManager restores the fragments and their hidden state itself.
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(this);
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) fragmentAnimator = support.onCreateFragmentAnimator();
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /** The default: transactions without animation. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Offers the back press to the visible fragments, innermost first; else to the activity. */
    public void onBackPressed() {
        if (!dispatchBackPressed(fm())) {
            support.onBackPressedSupport();
        }
    }

    /** The default back handling: pop the stack while more than the root is on it, else finish. */
    public void onBackPressedSupport() {
        if (fm().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    static boolean dispatchBackPressed(FragmentManager fragmentManager) {
        Fragment top = (Fragment) SupportHelper.getTopFragment(fragmentManager);
        if (top == null) return false;
        if (dispatchBackPressed(top.getChildFragmentManager())) return true;
        if (((ISupportFragment) top).onBackPressedSupport()) return true;
        // A fragment's own child stack pops its entries above its root.
        if (top.getParentFragment() != null && fragmentManager.getBackStackEntryCount() > 1
                && !fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRoot(fm(), containerId, toFragment, getFragmentAnimator());
    }

    /** Adds all fragments to the container and shows only the one at showPosition (tabs). */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = fm().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) ft.hide(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows one fragment and hides another in one transaction; hideFragment may be null or the same one. */
    public void showHideFragment(ISupportFragment showFragment, @Nullable ISupportFragment hideFragment) {
        FragmentTransaction ft = fm().beginTransaction().show((Fragment) showFragment);
        if (hideFragment != null && hideFragment != showFragment) ft.hide((Fragment) hideFragment);
        ft.commitAllowingStateLoss();
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        startFrom(fm(), toFragment, launchMode, getFragmentAnimator());
    }

    public void pop() {
        if (!fm().isStateSaved()) fm().popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, @Nullable Runnable afterPopTransactionRunnable) {
        popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, 0);
    }

    /** popAnim is accepted for the callers' signature; the pop runs with the stack's own pop animations. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment,
                      @Nullable Runnable afterPopTransactionRunnable, int popAnim) {
        popToName(fm(), targetFragmentClass.getName(), includeTargetFragment);
        if (afterPopTransactionRunnable != null) afterPopTransactionRunnable.run();
    }

    /** Pops to the target, then starts toFragment in the container the top fragment used. */
    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        Fragment top = (Fragment) SupportHelper.getTopFragment(fm());
        if (top == null) throw new IllegalStateException("No fragment loaded: call loadRootFragment first");
        int containerId = top.getId();
        popToName(fm(), targetFragmentClass.getName(), includeTargetFragment);
        if (SupportHelper.getTopFragment(fm()) == null) {
            loadRoot(fm(), containerId, toFragment, getFragmentAnimator());
        } else {
            startFrom(fm(), toFragment, ISupportFragment.STANDARD, getFragmentAnimator());
        }
    }

    // ---- transactions shared with SupportFragmentDelegate ----

    static void loadRoot(FragmentManager fragmentManager, int containerId, ISupportFragment toFragment, FragmentAnimator animator) {
        Fragment fragment = (Fragment) toFragment;
        String tag = fragment.getClass().getName();
        fragmentManager.beginTransaction()
                .setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit())
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Adds toFragment above the top fragment, in its container, and hides the top one until it is popped. */
    static void startFrom(FragmentManager fragmentManager, ISupportFragment toFragment, int launchMode, FragmentAnimator animator) {
        Fragment top = (Fragment) SupportHelper.getTopFragment(fragmentManager);
        if (top == null) throw new IllegalStateException("No fragment loaded: call loadRootFragment first");
        Fragment fragment = (Fragment) toFragment;
        String tag = fragment.getClass().getName();
        if (launchMode == ISupportFragment.SINGLETOP && top.getClass() == fragment.getClass()) return;
        if (launchMode == ISupportFragment.SINGLETASK && fragmentManager.findFragmentByTag(tag) != null) {
            popToName(fragmentManager, tag, false);
            return;
        }
        fragmentManager.beginTransaction()
                .setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit())
                .add(top.getId(), fragment, tag)
                .hide(top)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Pops the entries above the latest entry of that name (and that entry too when inclusive), at once. */
    static void popToName(FragmentManager fragmentManager, String name, boolean inclusive) {
        if (fragmentManager.isStateSaved()) return;
        fragmentManager.executePendingTransactions();
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
            if (name.equals(entry.getName())) {
                fragmentManager.popBackStackImmediate(entry.getId(), inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                return;
            }
        }
    }
}

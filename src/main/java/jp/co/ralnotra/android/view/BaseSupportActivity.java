/*
 * Activity base that implements the fragmentation library's ISupportActivity by passing
 * navigation, animation, posting and back-press calls to one SupportActivityDelegate. The
 * delegate's lifecycle hooks run after super in onCreate and onPostCreate, and before super in
 * onDestroy. findFragment and getTopFragment go to SupportHelper on the support fragment manager
 * instead. onStart restarts the app when a language reset is pending.
 */
package jp.co.ralnotra.android.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import jp.co.ralnotra.android.util.IntentSecurityHelper;
import jp.co.ralnotra.android.util.LanguageManager;

import mcdonalds.basic.McdonaldsJapanHomeActivity;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class BaseSupportActivity extends AppCompatActivity implements ISupportActivity {

    /**
     * Built when the activity object is constructed, so it already exists when onCreate forwards
     * to it. Every forwarding method and getSupportDelegate share this one instance.
     */
    final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        this.mDelegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    public void start(ISupportFragment toFragment) {
        this.mDelegate.start(toFragment);
    }

    /**
     * This popTo overload and the next one add a runnable run after the pop transaction, and then
     * a custom pop animation, with arguments passed unchanged.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        this.mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        this.mDelegate.start(toFragment, launchMode);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        this.mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return this.mDelegate.extraTransaction();
    }

    /**
     * Searches the support fragment manager directly rather than going through the delegate.
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(this.getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return this.mDelegate.getFragmentAnimator();
    }

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return this.mDelegate;
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(this.getSupportFragmentManager());
    }

    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        this.mDelegate.loadRootFragment(containerId, toFragment);
    }

    /**
     * Final so subclasses cannot skip the delegate's back handling, and they customise it through
     * onBackPressedSupport instead.
     */
    @Override
    public final void onBackPressed() {
        this.mDelegate.onBackPressed();
    }

    @Override
    public void onBackPressedSupport() {
        this.mDelegate.onBackPressedSupport();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the delegate sees an activity whose base setup is already
        // done.
        this.mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {

        return this.mDelegate.onCreateFragmentAnimator();
    }

    @Override
    protected void onDestroy() {
        this.mDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.mDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        LanguageManager languageManager = LanguageManager.INSTANCE;
        // When a language change has flagged a reset, the home activity is relaunched as a fresh
        // task, because CLEAR_TASK with NEW_TASK drops the existing back stack. The current
        // process then ends, so the app starts again under the new language.
        if (languageManager.isNeedReset()) {
            Intent mainLauncherIntent = IntentSecurityHelper.INSTANCE.createMainLauncherIntent(
                    this,
                    McdonaldsJapanHomeActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainLauncherIntent);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            languageManager.setNeedReset(false);
        }
        super.onStart();
    }

    public void pop() {
        this.mDelegate.pop();
    }

    @Override
    public void post(Runnable runnable) {
        this.mDelegate.post(runnable);
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        this.mDelegate.startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment);
    }
}

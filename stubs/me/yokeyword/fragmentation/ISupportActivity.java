// Stand-in for the Fragmentation library's (me.yokeyword:fragmentationx) ISupportActivity, which no registry serves
// here. Written from the app's callers: BaseSupportActivity implements it and forwards each call to its delegate.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    ExtraTransaction extraTransaction();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    FragmentAnimator onCreateFragmentAnimator();

    void post(Runnable runnable);

    /** Called when no fragment consumed the back press. */
    void onBackPressedSupport();
}

// Stand-in for the Fragmentation library's (me.yokeyword:fragmentationx) anim.FragmentAnimator, which no registry
// serves here: the four animation resources applied to the fragment transactions of start and pop (0 = none).
package me.yokeyword.fragmentation.anim;

import androidx.annotation.AnimRes;

public class FragmentAnimator {
    @AnimRes protected int enter;
    @AnimRes protected int exit;
    @AnimRes protected int popEnter;
    @AnimRes protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}

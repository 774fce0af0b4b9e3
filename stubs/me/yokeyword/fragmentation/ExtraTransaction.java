// Stand-in for the Fragmentation library's (me.yokeyword:fragmentationx) ExtraTransaction, which no registry serves
// here. The app only obtains one (BaseSupportActivity.extraTransaction); it starts a fragment on the activity's stack.
package me.yokeyword.fragmentation;

public class ExtraTransaction {
    private final SupportActivityDelegate delegate;

    ExtraTransaction(SupportActivityDelegate delegate) {
        this.delegate = delegate;
    }

    public void start(ISupportFragment toFragment) {
        delegate.start(toFragment);
    }
}

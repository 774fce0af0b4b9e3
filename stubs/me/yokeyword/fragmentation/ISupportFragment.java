// Stand-in for the Fragmentation library's (me.yokeyword:fragmentationx) ISupportFragment, which no registry serves
// here. The app's base fragment implements it; the delegates call these members to dispatch visibility and back presses.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ISupportFragment {
    /** Launch modes for {@link SupportActivityDelegate#start(ISupportFragment, int)}. */
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    SupportFragmentDelegate getSupportDelegate();

    /** Called once, the first time the fragment becomes visible to the user. */
    void onLazyInitView(@Nullable Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    /** @return true when the fragment consumed the back press. */
    boolean onBackPressedSupport();
}

// Stand-in for ViewAnimator's (com.github.florent37:viewanimator) AnimationListener, which no registry serves here:
// the callbacks a step of an animation chain can take.
package com.github.florent37.viewanimator;

import android.view.View;

public interface AnimationListener {
    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }

    interface Update {
        void update(View view, float value);
    }
}

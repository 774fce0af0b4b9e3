/*
 * Tutorial screen for the coffee stamp event that shows a vertical RecyclerView backed by
 * CIWTutorialFragmentAdapter. sendEvent logs tutorial-Display, and updateViews wires the list,
 * creating the adapter only once.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;

public class CIWTutorialFragment extends CIWBaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public static CIWTutorialFragment newInstance(InstantWinEvent event, @LayoutRes int layoutResId) {
        CIWTutorialFragment fragment = new CIWTutorialFragment();
        Bundle args = fragment.createBundle(new Bundle(), event, layoutResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void sendEvent() {
        // Logged with null as the second argument.
        logEvent("tutorial-Display", null);
    }

    @Override
    protected void updateViews() {
        super.updateViews();

        // A new LinearLayoutManager is set on every updateViews call, so the list is always laid
        // out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created only when none is attached, so later updateViews calls keep the
        // existing adapter and its data.
        if (recyclerView.getAdapter() == null) {
            CIWTutorialFragmentAdapter adapter = new CIWTutorialFragmentAdapter(getContext(), event);
            recyclerView.setAdapter(adapter);
        }
    }
}

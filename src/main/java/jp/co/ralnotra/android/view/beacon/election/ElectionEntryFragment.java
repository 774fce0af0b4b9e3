/*
 * Entry screen of the election flow. Its only action is a guarded button that posts a goQrCode
 * CheckInEvent on the default EventBus, and ElectionEntryActivity answers that event by checking
 * camera permission and opening the scanner. The fragment keeps an args bundle taken from its
 * arguments, or from saved state when recreated. It writes that bundle back in
 * onSaveInstanceState, so values set through updateArguments survive recreation. updateViews is an
 * empty hook, called once the views are bound and again after every updateArguments call.
 */
package jp.co.ralnotra.android.view.beacon.election;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.beacon.util.CheckInEvent;

import org.greenrobot.eventbus.EventBus;

public class ElectionEntryFragment extends BaseFragment {


    /**
     * Holds the arguments currently shown. It may be null if the fragment was created without
     * setArguments.
     */
    protected Bundle args;

    /**
     * Returns an empty Bundle, so newInstance always sets non-null arguments.
     */
    public static Bundle newBundle() {
        Bundle args = new Bundle();

        return args;
    }
    public static ElectionEntryFragment newInstance() {
        ElectionEntryFragment fragment = new ElectionEntryFragment();
        fragment.setArguments(newBundle());
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Saved state takes precedence over the original arguments. onSaveInstanceState copies
        // args into it, so recreation keeps the latest values.
        this.args = savedInstanceState == null ? getArguments() : savedInstanceState;

        return inflater.inflate(R.layout.fragment_election_entry, container, false);
    }

    @BindView(R.id.check_in_auto)
    protected Button checkInAuto;

    private Unbinder unbinder;

    @OnClick(R.id.check_in_auto)
    void onClickCheckInAutoButton() {
        // Only ElectionEntryActivity's onCheckInEvent, which handles goQrCode, consumes this
        // event.
        CheckInEvent event = new CheckInEvent(CheckInEvent.EventId.goQrCode);
        EventBus.getDefault().post(event);
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding happens here rather than in onCreateView, so checkInAuto is only usable from
        // this point until onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        McdClickGuard.guard(checkInAuto);

        // The first updateViews call runs after binding, so overrides can safely touch bound
        // views.
        updateViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // With null args nothing extra is saved, and recreation falls back to the saved state
        // alone.
        if (args != null) {
            outState.putAll(args);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbind throws if the bindings were already cleared
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
        }

    }

    // 画面更新
    public void updateArguments(Bundle args) {
        // May be called before the view exists; updateViews must then cope with unbound views.
        this.args = args;
        updateViews();
    }

    protected void updateViews() {

    }
}

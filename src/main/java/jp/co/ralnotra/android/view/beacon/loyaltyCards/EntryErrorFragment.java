/*
 * Shows a message, chosen by a string resource id, and posts a CheckInEvent when the user taps the
 * message or the overlay. The id travels in the fragment's arguments from newInstance through
 * onViewCreated to the click handlers. ButterKnife binds the views in onViewCreated and unbinds
 * them in onDestroyView.
 */
package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.beacon.util.CheckInEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The message laid over a check-in or campaign screen (its "snack bar"); a tap on it or on the
 * overlay closes it (CheckInEvent toastClose).
 */
public class EntryErrorFragment extends BaseFragment {

    private static final String MESSAGE_ID = "messageId";

    TextView checkInErrorMessage;

    View overlay;

    private Unbinder unbinder;

    /**
     * Keeping the id in the arguments lets it survive the system recreating the fragment.
     */
    public static EntryErrorFragment newInstance(@StringRes int messageId) {
        EntryErrorFragment fragment = new EntryErrorFragment();
        Bundle args = new Bundle();
        args.putInt(MESSAGE_ID, messageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_loyalty_cards_entry_error, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // A fragment made without newInstance has no arguments, and this line throws.
        checkInErrorMessage.setText(getArguments().getInt(MESSAGE_ID));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A binding that was already cleared throws IllegalStateException, which is ignored here.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Both taps post the same event, a CheckInEvent built from the message's string id.
     */
    void onClickMessage() {
        EventBus.getDefault().post(new CheckInEvent(getArguments().getInt(MESSAGE_ID)));
    }

    void onClickOverlay() {
        EventBus.getDefault().post(new CheckInEvent(getArguments().getInt(MESSAGE_ID)));
    }
}

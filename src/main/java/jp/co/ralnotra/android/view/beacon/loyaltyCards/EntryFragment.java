package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.beacon.util.CheckInEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The check-in page of the beacon stamp card: the campaign's banners and the check-in button, which starts the
 * check-in by beacon (CheckInEvent goBeacon) and is off once the card has expired.
 */
public class EntryFragment extends TopFragment {

    private static final String IS_EXPIRE = "isExpire";

    View banners1;
    View banners2;
    Button checkInAuto;

    public static EntryFragment newInstance(Object args) {
        EntryFragment fragment = new EntryFragment();
        fragment.setArguments(newBundle(args));
        return fragment;
    }

    public static EntryFragmentArgs createArgs(boolean isExpire) {
        return EntryFragmentArgs.builder().isExpire(isExpire).build();
    }

    /** Only EntryFragmentArgs are copied; anything else, null included, gives an empty bundle (not expired). */
    public static Bundle newBundle(Object args) {
        Bundle bundle = new Bundle();
        if (args instanceof EntryFragmentArgs) {
            bundle.putBoolean(IS_EXPIRE, ((EntryFragmentArgs) args).isExpire());
        }
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_loyalty_cards_entry, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateViews();
    }

    @Override
    protected void updateViews() {
        super.updateViews();
        if (checkInAuto != null) {
            checkInAuto.setEnabled(!args.getBoolean(IS_EXPIRE, false));
        }
    }

    void onClickCheckInAutoButton() {
        EventBus.getDefault().post(new CheckInEvent(CheckInEvent.EventId.goBeacon));
    }
}

package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import jp.co.ralnotra.android.databinding.FragmentLoyaltyCardsBeaconErrorBinding;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.beacon.util.CheckInEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Laid over the beacon stamp card when the beacon search found none in its time: the check-in by the store's QR
 * code instead (CheckInEvent goQrCode).
 */
public class BeaconErrorFragment extends BaseFragment {

    public static BeaconErrorFragment newInstance() {
        return new BeaconErrorFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentLoyaltyCardsBeaconErrorBinding binding = FragmentLoyaltyCardsBeaconErrorBinding.inflate(inflater, container, false);
        binding.checkInQrcode.setOnClickListener(v -> EventBus.getDefault().post(new CheckInEvent(CheckInEvent.EventId.goQrCode)));
        return binding.getRoot();
    }
}

package jp.co.valvilio.pointpartner.partnersdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.partnersdk.data.remote.BarcodeNumberListener;

/**
 * The member's point card: the barcode read from the point card service, with its number. A member
 * whose barcode can't be read is sent back through the start-up screens.
 */
public class BarcodeFragment extends Fragment implements RPCPointCardLayout.CardListener {

    public interface BarcodeFragmentListener {
        void enableBrightness();

        void showInitFragments();
    }

    private RPCPointCardLayout cardLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rpcsdk_fragment_barcode, container, false);
        cardLayout = view.findViewById(R.id.rpcsdk_pointcard);
        cardLayout.setListener(this);
        readBarcode();
        return view;
    }

    void onRefreshClicked() {
        readBarcode();
    }

    void onWarningClicked() {
        readBarcode();
    }

    private void readBarcode() {
        RPCManager.INSTANCE.getBarcodeNumberWithoutCache(new BarcodeNumberListener() {
            @Override
            public void onBarcodeNumber(String barcodeNumber) {
                // The member may have left the card's screen before the answer came.
                if (!isAdded()) {
                    return;
                }
                cardLayout.setBarcodeNumber(barcodeNumber);
                listener().enableBrightness();
            }

            @Override
            public void onError(Exception error) {
                if (!isAdded()) {
                    return;
                }
                listener().showInitFragments();
            }
        });
    }

    private BarcodeFragmentListener listener() {
        return (BarcodeFragmentListener) requireActivity();
    }
}

/*
 * Barcode scanning fragment for the election entry screen. It takes its scanning behaviour from
 * BarcodeFragment, supplies its own layout, and accepts a code whose raw text holds a web URL or
 * passes the BMEntryActivity check. ElectionEntryActivity calls pauseScan and restartScan around
 * its notice dialog.
 */
package jp.co.ralnotra.android.view.beacon.election;

import androidx.annotation.LayoutRes;

import com.google.android.gms.vision.barcode.Barcode;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.beacon.loyaltyCards.BarcodeFragment;
import jp.co.ralnotra.android.view.qrcampaign.bigmac.BMEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public class ElectionBarcodeFragment extends BarcodeFragment {
    public static ElectionBarcodeFragment newInstance() {
        return new ElectionBarcodeFragment();
    }

    @Override
    protected boolean isFind(Barcode barcode){
        // getActivity() must be non-null, so this only works while the fragment is attached. The
        // URL test runs first, and the BMEntryActivity check runs only when no URL is found.
        return ElectionEntryActivity.getFirstNetworkUrl(barcode.rawValue,getActivity().getBaseContext()) != null || BMEntryActivity.isBigMacBarcode(barcode.rawValue);
    }

    public void pauseScan(){
        stopCameraSource();
    }
    public void restartScan(){
        // Registration is skipped if this fragment is already registered. An EventBusException
        // from register is swallowed so that the camera is still restarted below.
        if(!EventBus.getDefault().isRegistered(this)){
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException ee){}
        }
        startCameraSource();
    }

    @Override
    @LayoutRes
    protected int getLayout() {
        return R.layout.fragment_election_barcode;
    }

}

/*
 * Runs a QR-only barcode detector on the back camera and turns the first accepted code into an
 * event on EventBus. Detections arrive on the detector's thread, where a volatile flag stops
 * further posts. The main-thread subscriber stops the camera and passes the code on as a check-in.
 * The camera starts in onResume and stops in onPause, and each start clears the flag so that one
 * scan can find one code.
 */
package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.samples.vision.barcodereader.ui.camera.CameraSource;
import com.google.android.gms.samples.vision.barcodereader.ui.camera.CameraSourcePreview;
import com.google.android.gms.samples.vision.barcodereader.ui.camera.GraphicOverlay;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.beacon.util.BarCodeEvent;
import jp.co.ralnotra.android.view.beacon.util.BluetoothStateChangeReceiver;
import jp.co.ralnotra.android.view.beacon.util.CheckInEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * QR scanner on the back camera: the first code that isFind accepts stops the scan and is posted as
 * a BarCodeEvent (QrCode), which this fragment hands on as the stamp card's QR check-in
 * (CheckInEvent); the campaign scanners look for their own codes and take the event themselves.
 */
public class BarcodeFragment extends BaseFragment {

    CameraSourcePreview mPreview;

    GraphicOverlay mGraphicOverlay;

    private CameraSource mCameraSource;

    /** Set once a code is posted, until the scan starts again. */
    private volatile boolean found;

    private Unbinder unbinder;

    public static BarcodeFragment newInstance() {
        return new BarcodeFragment();
    }

    @LayoutRes
    protected int getLayout() {
        return R.layout.fragment_loyalty_cards_barcode;
    }

    /** Whether the scanned code is one this scanner looks for: here a store's check-in code, the URL its beacon sends. */
    protected boolean isFind(Barcode barcode) {
        // Subclasses override this to accept other codes; a null barcode or any other raw value is
        // rejected.
        return barcode != null && BluetoothStateChangeReceiver.BEACON_URL.equals(barcode.rawValue);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // Only QR codes are detected, so other formats never reach isFind.
        BarcodeDetector detector = new BarcodeDetector.Builder(getContext().getApplicationContext())
                .setBarcodeFormats(Barcode.QR_CODE).build();
        detector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // The loop also checks found, so only the first accepted code in a frame is
                // posted, and later frames post nothing until startCameraSource clears the flag.
                // For a frame holding an unknown code and then two check-in codes, only the code
                // at index 1 is posted.
                for (int i = 0; i < barcodes.size() && !found; i++) {
                    if (isFind(barcodes.valueAt(i))) {
                        found = true;
                        BarCodeEvent event = new BarCodeEvent();
                        event.setActionType(BarCodeEvent.ActionType.QrCode);
                        event.setEvent(barcodes.valueAt(i).rawValue);
                        EventBus.getDefault().post(event);
                    }
                }
            }
        });
        // Built here but not started; onResume starts it through the preview.
        mCameraSource = new CameraSource.Builder(getContext(), detector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15.0f)
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCameraSource();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCameraSource();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPreview != null) {
            mPreview.release();
        }
        // unbind throws IllegalStateException once the bindings are already cleared; that case is
        // ignored, so tearing down a second time does not crash.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
        }
    }

    /** Starts (or starts again) the camera; a camera that fails to open is released. */
    protected void startCameraSource() {
        // Cleared before starting, so returning to the screen after a code was found allows a new
        // scan.
        found = false;
        if (mPreview != null && mCameraSource != null) {
            try {
                mPreview.start(mCameraSource, mGraphicOverlay);
            } catch (IOException | RuntimeException e) {
                // On failure the source is released and dropped, so later starts skip the camera
                // until onViewCreated builds a new one.
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }

    protected void stopCameraSource() {
        if (mPreview != null) {
            mPreview.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBarCodeEvent(BarCodeEvent event) {
        // Other action types are left to other subscribers. For a QR code the preview stops before
        // the check-in is posted.
        if (event.getActionType() == BarCodeEvent.ActionType.QrCode) {
            stopCameraSource();
            EventBus.getDefault().post(new CheckInEvent(event));
        }
    }
}

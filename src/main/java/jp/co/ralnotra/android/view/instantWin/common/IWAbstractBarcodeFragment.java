package jp.co.ralnotra.android.view.instantWin.common;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.samples.vision.barcodereader.ui.camera.CameraSource;
import com.google.android.gms.samples.vision.barcodereader.ui.camera.CameraSourcePreview;
import com.google.android.gms.samples.vision.barcodereader.ui.camera.GraphicOverlay;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment that scans CODE128 barcodes with the back camera. Subclasses judge each code in
 * isFind and are told through onScanStart, onScanned and onScanTimeOut.
 */
public abstract class IWAbstractBarcodeFragment extends IWBaseFragment {

    /**
     * Source-only int constants for scanStatus. The values are bit-like but are used as single
     * states.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScanStatus {

        int Stop = 1;
        int Scanning = 2;
        int TimeOut = 4;
    }

    class BundleKeys {

        static final String ScanStatus = "IWBarcodeFragment.ScanStatus";
    }

    /**
     * Main-looper handler; the timeout is always posted and removed on the main thread.
     */
    private final Handler _handler = new Handler(Looper.getMainLooper());

    @BindView(R.id.preview)
    protected CameraSourcePreview mPreview;

    @BindView(R.id.graphicOverlay)
    protected GraphicOverlay<BarcodeTrackerFactory.BarcodeGraphic> mGraphicOverlay;

    private CameraSource mCameraSource;

    private int scanStatus;

    /**
     * A separate listener object keeps the fragment itself off the bus. With BACKGROUND mode, an
     * event posted from draw on the UI thread is delivered on a background thread, so onScanned
     * runs off the main thread. The listener unregisters itself before onScanned, but it does not
     * stop the camera or the timer.
     */
    Object barCodeEventListener = new Object() {
        @Subscribe(priority = 290, threadMode = ThreadMode.BACKGROUND)
        public void onBarCodeEvent(BarCodeEvent event) {

            if (EventBus.getDefault().isRegistered(this)) {
                try {
                    EventBus.getDefault().unregister(this);
                } catch (EventBusException exception) {
                }
            }
            onScanned(event.barcode);
        }
    };

    /**
     * Creates the camera source.  Note that this uses a higher resolution in comparison to other detection examples
     * to enable the barcode detector to detect small barcodes at long distances.
     */
    private void createCameraSource() {
        // Requires an attached activity; getActivity() returning null would throw here.
        Context context = getActivity().getApplicationContext();

        // A barcode detector is created to track barcodes.  An associated multi-processor instance
        // is set to receive the barcode detection results, track the barcodes, and maintain
        // graphics for each barcode on screen.  The factory is used by the multi-processor to
        // create a separate tracker instance for each barcode.
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context).
                setBarcodeFormats(Barcode.CODE_128).
                build();

        // Only CODE128 is detected. The factory gives each detected barcode its own tracker and
        // graphic.
        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(mGraphicOverlay);

        barcodeDetector.setProcessor(
                new MultiProcessor.Builder<>(barcodeFactory).build());

        if (!barcodeDetector.isOperational()) {
            // Note: The first time that an app using the barcode or face API is installed on a
            //       device, GMS will download a native libraries to the device in order to do detection.
            //       Usually this completes before the app is run for the first time.  But if that
            //       download has not yet completed, then the above call will not detect any barcodes
            //       and/or faces.
            //
            //       isOperational() can be used to check if the required native libraries are currently
            //       available.  The detectors will automatically become operational once the library
            //       downloads complete on device.

            // Check for low storage.  If there is low storage, the native library will not be
            // downloaded, so detection will not become operational.
            IntentFilter lowstorageFilter = new IntentFilter("android.intent.action.DEVICE_STORAGE_LOW");
            boolean hasLowStorage = getActivity().registerReceiver(null, lowstorageFilter) != null;
            if (hasLowStorage) {
                Log.w("IWAbstractBarcodeFragment", "Low storage; barcode detector dependencies cannot be downloaded.");
            }
        }

        // Creates the camera.  Note that this uses a higher resolution in comparison
        // to other detection examples to enable the barcode detector to detect small barcodes
        // at long distances.
        CameraSource.Builder builder = new CameraSource.Builder(getContext(), barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15.0f);

        // The camera source is only built here; startCameraSource starts it through mPreview.
        mCameraSource = builder
                .build();
    }

    /**
     * Starts or restarts the camera source, if it exists.
     */
    private void startCameraSource() throws SecurityException {

        // check that the device has play services available.
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int code = availability.isGooglePlayServicesAvailable(
                getActivity().getApplicationContext());
        // A notification is shown only for user-resolvable errors; startup continues either way.
        if (code != ConnectionResult.SUCCESS && availability.isUserResolvableError(code)) {
            availability.showErrorNotification(getContext(), code);
        }

        if (mCameraSource != null) {
            try {
                // On IOException the source is released and nulled. Later starts then skip the
                // preview until restartScan builds a new source. Status, timer and onScanStart
                // still proceed.
                mPreview.start(mCameraSource, mGraphicOverlay);
            } catch (IOException e) {
                mCameraSource.release();
                mCameraSource = null;
            }
        }

        // The check avoids a duplicate register, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(barCodeEventListener)) {
            try {

                EventBus.getDefault().register(barCodeEventListener);
            } catch (EventBusException exception) {
            }
        }

        // Status is set before onScanStart, so the hook sees Scanning.
        scanStatus = ScanStatus.Scanning;

        startTimer();

        onScanStart();
    }

    private void startTimer() {
        // 30 * 1000 = 30000 ms, a 30-second timeout.
        startTimer(30 * 1000);
    }

    private void startTimerMain(long time) {

        // Clears any pending timeout first. A time of zero or below only cancels, which is how
        // stopTimer works (-1).
        _handler.removeCallbacksAndMessages(null);
        if (time > 0) {
            _handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // TimeOut status keeps onResume from restarting the camera.
                    stopCameraSource(ScanStatus.TimeOut);
                    onScanTimeOut();
                }
            }, time);
        }
    }

    private void stopCameraSource(@ScanStatus Integer scanStatus) {

        if (EventBus.getDefault().isRegistered(barCodeEventListener)) {
            try {

                EventBus.getDefault().unregister(barCodeEventListener);
            } catch (EventBusException exception) {
            }
        }

        // null leaves the status unchanged. pauseScan relies on this, so Scanning survives a pause
        // and onResume restarts the camera.
        if (scanStatus != null) {
            this.scanStatus = scanStatus;
        }

        stopTimer();

        if (mPreview != null) {
            mPreview.stop();
        }
    }

    private void stopTimer() {
        startTimer(-1);
    }

    public int getScanStatus() {
        return scanStatus;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopTimer();

        if (mPreview != null) {
            mPreview.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseScan();
    }

    protected abstract boolean isFind(Barcode barcode);

    @Override
    public void onResume() {
        super.onResume();

        // Only Scanning restarts on resume; Stop and TimeOut stay stopped.
        if (scanStatus == ScanStatus.Scanning) {
            startCameraSource();
        }
    }

    protected void onScanStart() {
    }

    protected void onScanTimeOut() {
    }

    protected void onScanned(String barcode) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        createCameraSource();
    }

    public void pauseScan() {
        stopCameraSource(null);
    }

    public void restartScan() {

        // Builds a new source and starts scanning whatever the current status is.
        if (mCameraSource != null) {
            mCameraSource.release();
        }
        createCameraSource();
        startCameraSource();
    }

    @Override
    protected void restoreLocalValues(Bundle savedInstanceState) {
        super.restoreLocalValues(savedInstanceState);

        // Defaults to Scanning when the key is absent.
        scanStatus = savedInstanceState.getInt(BundleKeys.ScanStatus, ScanStatus.Scanning);
    }

    /**
     * Stops the camera.
     */
    public void stopScan() {
        stopCameraSource(ScanStatus.Stop);
    }

    @Override
    protected void storeLocalValues(Bundle outState) {
        super.storeLocalValues(outState);
        outState.putInt(BundleKeys.ScanStatus, scanStatus);
    }

    private void startTimer(long time) {

        // Stop calls can come from the background event thread, so timer work is moved onto the
        // main looper.
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            startTimerMain(time);
        } else {
            _handler.post(new Runnable() {
                @Override
                public void run() {
                    startTimerMain(time);
                }
            });
        }
    }

    /**
     * Factory for creating a tracker and associated graphic to be associated with a new barcode.  The
     * multi-processor uses this factory to create barcode trackers as needed -- one for each barcode.
     */
    private class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
        private final GraphicOverlay<BarcodeGraphic> mGraphicOverlay;

        BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> barcodeGraphicOverlay) {
            mGraphicOverlay = barcodeGraphicOverlay;
        }

        @Override
        public Tracker<Barcode> create(Barcode barcode) {
            // Each tracked barcode gets its own graphic on the shared overlay.
            BarcodeGraphic graphic = new BarcodeGraphic(mGraphicOverlay);
            return new BarcodeTrackerFactory.BarcodeGraphicTracker(mGraphicOverlay, graphic);
        }

        /**
         * Tracker instance for tracking barcodes. This need not be threadsafe when used with a multi-
         * processor, because only one multi-processor is used (see {@link com.google.android.gms.vision.MultiProcessor.Builder}).
         * But, if any other multi-processors or detection pipelines are used, then this may need to be threadsafe.
         */
        class BarcodeGraphicTracker extends Tracker<Barcode> {
            private final GraphicOverlay<BarcodeGraphic> mOverlay;
            private final BarcodeGraphic mGraphic;

            BarcodeGraphicTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic) {
                mOverlay = overlay;
                mGraphic = graphic;
            }

            /** Removes the graphic from the overlay once tracking of the barcode has ended. */
            @Override
            public void onDone() {
                mOverlay.remove(mGraphic);
            }

            /**
             * Hide the graphic when the corresponding object was not detected. This can happen for
             * intermediate frames temporarily, for example if the object was momentarily blocked from
             * view.
             */
            @Override
            public void onMissing(Detector.Detections<Barcode> detectionResults) {
                mOverlay.remove(mGraphic);
            }

            /** Start tracking the detected barcode instance within the barcode overlay. */
            @Override
            public void onNewItem(int id, Barcode item) {
                mGraphic.setId(id);
            }

            /**
             * Update the position/characteristics of the barcode within the overlay.
             */
            @Override
            public void onUpdate(Detector.Detections<Barcode> detectionResults, Barcode item) {
                // Re-added on every update because onMissing removes it.
                mOverlay.add(mGraphic);
                mGraphic.updateItem(item);
            }
        }

        /**
         * Graphic instance for rendering barcode position and size within an associated graphic
         * overlay view.
         */
        class BarcodeGraphic extends GraphicOverlay.Graphic {

            private int mId;

            private final Paint mRectPaint;
            private final Paint mErrorRectPaint;
            /**
             * Written by tracker callbacks and read in draw, which can run on different threads.
             */
            private volatile Barcode mBarcode;

            BarcodeGraphic(GraphicOverlay overlay) {
                super(overlay);

                mRectPaint = new Paint();
                mRectPaint.setColor(Color.GREEN);
                mRectPaint.setStyle(Paint.Style.STROKE);
                mRectPaint.setStrokeWidth(4.0f);

                mErrorRectPaint = new Paint();
                mErrorRectPaint.setColor(Color.RED);
                mErrorRectPaint.setStyle(Paint.Style.STROKE);
                mErrorRectPaint.setStrokeWidth(4.0f);
            }

            private Barcode getBarcode() {
                return mBarcode;
            }

            @SuppressWarnings("unused")
            private int getId() {
                return mId;
            }

            private void setId(int id) {
                this.mId = id;
            }

            private void updateItem(Barcode barcode) {
                mBarcode = barcode;
                postInvalidate();
            }

            /**
             * Draws the bounding box of the barcode on the supplied canvas, and posts the raw value
             * when the barcode is accepted.
             */
            @Override
            public void draw(Canvas canvas) {
                Barcode barcode = getBarcode();
                if (barcode == null) {
                    return;
                }

                // Draws the bounding box around the barcode.
                RectF rect = new RectF(barcode.getBoundingBox());
                // Maps the box from detector coordinates to overlay view coordinates.
                rect.left = translateX(rect.left);
                rect.top = translateY(rect.top);
                rect.right = translateX(rect.right);
                rect.bottom = translateY(rect.bottom);
                // A green box plus an event on every redraw of an accepted code; rejected codes
                // get a red box. The listener's self-unregister narrows the repeated events to the
                // first.
                if (isFind(barcode)) {
                    canvas.drawRect(rect, mRectPaint);

                    BarCodeEvent event = new BarCodeEvent(barcode.rawValue);
                    EventBus.getDefault().post(event);
                } else {
                    canvas.drawRect(rect, mErrorRectPaint);
                }
            }
        }
    }

    /**
     * Private event carrying the raw value. Only BarcodeGraphic posts it, and only
     * barCodeEventListener receives it.
     */
    private class BarCodeEvent extends BaseEvent {

        final String barcode;

        BarCodeEvent(String barcode) {

            this.barcode = barcode;
        }
    }
}

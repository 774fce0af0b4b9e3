// Stand-in for the camera preview of Google's barcode-reader sample (com.google.android.gms.samples.vision
// .barcodereader.ui.camera), which is no library and is not in the tree. Written from its caller: a layout holding a
// SurfaceView; start() runs the camera source on it once the surface exists and tells the overlay the preview size.
package com.google.android.gms.samples.vision.barcodereader.ui.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

public class CameraSourcePreview extends ViewGroup {
    private final SurfaceView surfaceView;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay<?> overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException | RuntimeException e) {
                    stop();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource, GraphicOverlay<?> overlay) throws IOException {
        this.overlay = overlay;
        if (cameraSource == null) stop();
        this.cameraSource = cameraSource;
        startIfReady();
    }

    private void startIfReady() throws IOException {
        if (cameraSource == null || !surfaceAvailable) return;
        cameraSource.start(surfaceView.getHolder());
        Camera.Size size = cameraSource.getPreviewSize();
        if (overlay != null && size != null) {
            boolean portrait = getContext().getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT;
            int min = Math.min(size.width, size.height);
            int max = Math.max(size.width, size.height);
            overlay.setCameraInfo(portrait ? min : max, portrait ? max : min, cameraSource.getCameraFacing());
            overlay.clear();
        }
    }

    public void stop() {
        if (cameraSource != null) cameraSource.stop();
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The surface is stretched over the whole view here, whereas the barcode-reader sample's
        // own preview sizes it to keep the camera preview's aspect ratio.
        surfaceView.layout(0, 0, right - left, bottom - top);
    }
}

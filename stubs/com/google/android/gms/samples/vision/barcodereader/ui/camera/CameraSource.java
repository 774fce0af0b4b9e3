// Stand-in for the camera source of Google's barcode-reader sample (com.google.android.gms.samples.vision.barcodereader
// .ui.camera), which is no library and is not in the tree. Written from its caller: opens the camera that faces the
// requested way at the preview size and frame rate nearest the requested ones, shows the preview on a surface, and
// hands each preview frame (NV21) to the detector on a worker thread, dropping frames while one is being detected.
package com.google.android.gms.samples.vision.barcodereader.ui.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("deprecation")
public class CameraSource {
    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;

    private final Context context;
    private final Detector<?> detector;
    private int facing = CAMERA_FACING_BACK;
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    private float requestedFps = 30f;
    private Camera camera;
    private Camera.Size previewSize;
    private int rotation;
    private ExecutorService worker;
    private final AtomicBoolean busy = new AtomicBoolean();
    private int frameId;

    private CameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    public static class Builder {
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(context, detector);
        }

        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.requestedWidth = width;
            source.requestedHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.requestedFps = fps;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }

    public int getCameraFacing() {
        return facing;
    }

    /** The preview size in use (width, height as the camera gives them), or null before start. */
    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    public synchronized CameraSource start(SurfaceHolder holder) throws IOException {
        if (camera != null) return this;
        int id = cameraId();
        if (id < 0) throw new IOException("No camera facing " + facing);
        camera = Camera.open(id);
        Camera.Parameters parameters = camera.getParameters();
        // Every supported preview size is a candidate here, and no picture size is set. The sample
        // only considers preview sizes whose aspect ratio matches a supported picture size, and it
        // sets that picture size as well. Example with the default 1024x768: 1280x720 scores
        // 256+48=304 and 960x720 scores 64+48=112, so 960x720 is chosen.
        previewSize = nearestSize(parameters.getSupportedPreviewSizes());
        if (previewSize != null) parameters.setPreviewSize(previewSize.width, previewSize.height);
        int[] fpsRange = nearestFpsRange(parameters.getSupportedPreviewFpsRange());
        if (fpsRange != null) parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
        rotation = frameRotation(id);
        camera.setDisplayOrientation(rotation * 90);
        worker = Executors.newSingleThreadExecutor();
        // A new byte array comes with each frame here through setPreviewCallback; the sample uses
        // setPreviewCallbackWithBuffer with a few preallocated buffers that it hands back to the
        // camera.
        camera.setPreviewCallback((data, cam) -> onPreviewFrame(data));
        camera.setPreviewDisplay(holder);
        camera.startPreview();
        return this;
    }

    private void onPreviewFrame(byte[] data) {
        // Frames that arrive while the detector is busy are dropped here. The sample's
        // CameraSource keeps the newest of them pending and passes it on once the detector is
        // free.
        if (data == null || previewSize == null || worker == null || !busy.compareAndSet(false, true)) return;
        final Frame frame = new Frame.Builder()
                .setImageData(ByteBuffer.wrap(data), previewSize.width, previewSize.height, ImageFormat.NV21)
                .setId(frameId++)
                .setTimestampMillis(SystemClock.elapsedRealtime())
                .setRotation(rotation)
                .build();
        worker.execute(() -> {
            try {
                detector.receiveFrame(frame);
            } finally {
                busy.set(false);
            }
        });
    }

    public synchronized void stop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (worker != null) {
            worker.shutdown();
            worker = null;
        }
    }

    public void release() {
        stop();
        detector.release();
    }

    private int cameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return i;
        }
        return -1;
    }

    private Camera.Size nearestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (sizes == null) return null;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    private int[] nearestFpsRange(List<int[]> ranges) {
        int target = (int) (requestedFps * 1000);
        int[] best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (ranges == null) return null;
        for (int[] range : ranges) {
            int diff = Math.abs(target - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(target - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            if (diff < bestDiff) {
                best = range;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** Quarter turns (Frame.ROTATION_*) that bring the camera image upright on this display. */
    private int frameRotation(int id) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int displayDegrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: displayDegrees = 90; break;
            case Surface.ROTATION_180: displayDegrees = 180; break;
            case Surface.ROTATION_270: displayDegrees = 270; break;
            default: break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        int degrees = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + displayDegrees) % 360) % 360
                : (info.orientation - displayDegrees + 360) % 360;
        return degrees / 90;
    }
}

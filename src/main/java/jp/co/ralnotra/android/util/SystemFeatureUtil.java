/*
 * Answers yes/no questions about the device: whether a camera, BLE or location feature exists,
 * whether Bluetooth or location providers are enabled, whether location permission is granted and
 * whether a network is connected. Every public method is static, reads system services or the
 * package manager on each call, and keeps no state. Most methods turn an exception into false.
 * hasCamera combines three checks, two of them from private helpers that query camera2 through
 * local DoNext classes.
 */
package jp.co.ralnotra.android.util;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

/**
 * システムの機能についてのユーティリティクラス
 */
public class SystemFeatureUtil {

    // カメラ数を取得する。取得に失敗した場合は旧APIの値を使う
    private static int getNumberOfCameras(Context context) {
        // The local class only wraps the query; run returns the length of the camera2 id list.
        class DoNext {
            private DoNext() {}

            public int run(Context context) {
                int cnt = 0;
                try {
                    CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                    String[] list = manager.getCameraIdList();
                    cnt = list.length;
                } catch (CameraAccessException e) {
                    Logger.error("JMASystems", e.getMessage());
                    // If camera2 refuses access, the deprecated Camera API count is used instead;
                    // other exceptions propagate up to hasCamera, which returns false for them.
                    cnt = Camera.getNumberOfCameras();
                }
                return cnt;
            }
        }
        return new DoNext().run(context);
    }

    // 最初に向きが判定できたカメラが背面ならtrue、前面ならfalse。判定できない場合はtrue
    private static boolean getCameraInfoCheck(Context context) {
        class DoNext {
            private DoNext() {}

            public boolean run(Context context) {
                CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                try {
                    String[] list = manager.getCameraIdList();
                    // Cameras are checked in id-list order and the first one reporting BACK or
                    // FRONT decides; any other facing value is skipped and the loop moves on.
                    for (String id : list) {
                        CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                        // LENS_FACING comes back as a boxed Integer; if it is null the comparison
                        // throws NullPointerException, which the generic catch turns into the
                        // default true.
                        if(characteristics.get(CameraCharacteristics.LENS_FACING) == CameraMetadata.LENS_FACING_BACK) {
                            return true;
                        }
                        if(characteristics.get(CameraCharacteristics.LENS_FACING) == CameraMetadata.LENS_FACING_FRONT) {
                            return false;
                        }
                    }
                } catch (CameraAccessException e) {
                    Logger.error("JMASystems", e.getMessage());
                } catch (Exception e) {
                    Logger.error("JMASystems", e.getMessage());
                }
                // Reached when the list is empty, when no camera reports back or front, or after a
                // logged exception, so an undetermined facing counts as true.
                return true;
            }
        }
        return new DoNext().run(context);
    }

    /**
     * カメラの存在確認
     * @return boolean true:カメラが存在する　false:カメラが存在しない
     */
    public static boolean hasCamera(Context context) {
        try {
            boolean hasCamera = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
            int cnt = getNumberOfCameras(context);
            boolean hasBackCamera = getCameraInfoCheck(context);

            // All three must hold: e.g. a device whose first listed camera faces front gives
            // hasBackCamera false and so returns false, even with cnt 2.
            if (hasCamera && (cnt != 0) && hasBackCamera) {
                return true;
            }
        } catch (Exception e) { }
        return false;
    }

    /**
     * BLEの存在確認
     * @return boolean true:BLEが存在する　false:BLEが存在しない
     */
    public static boolean hasBLE(Context context) {
        try {
            boolean hasBLE = (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE));
            // getDefaultAdapter returns null when the device has no Bluetooth support, so the
            // feature flag alone is not enough.
            boolean hasSupportBLE = hasBLE && (BluetoothAdapter.getDefaultAdapter() != null);

            if (hasBLE && hasSupportBLE) {
                return true;
            } else {
                // Only the negative path logs; an exception skips the log and still returns false.
                Logger.error("JMASystems", "BluetoothStateChangeReceiver(BLE無し)");
            }
        } catch (Exception e) { }
        return false;
    }

    /**
     * GPSの存在確認
     * @return boolean true:GPSが存在する　false:GPSが存在しない
     */
    public static boolean hasGPS(Context context) {
        try {
            // Checks the general FEATURE_LOCATION flag, not a GPS-specific one.
            return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION);
        } catch (Exception e) { }
        return false;
    }

    /**
     * BLEの有効化確認
     * @return boolean true:BLEが有効化されている　false:BLE無効化されている
     */
    public static boolean isEnabledBLE(Context context) {
        boolean result = false;
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // A null adapter short-circuits to false before isEnabled is called.
            result = (null != adapter) && adapter.isEnabled();
        } catch (Exception e) { }
        return result;
    }

    /**
     * GPSの有効化確認
     * @return boolean true:GPSが有効化されている　false:GPS無効化されている
     */
    public static boolean isEnabledGPS(Context context) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Either provider counts, so network-only location still returns true; a null service
            // throws inside the try and yields false.
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) { }
        return false;
    }

    /**
     * GPSの許可確認
     * @return boolean true:GPSが許可されている　false:GPS許可されていない
     */
    public static boolean isGrantedGPS(Context context) {
        try {
            // Fine or coarse permission each suffices on its own.
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ;
        } catch (Exception e) { }
        return false;
    }

    /**
     * ネットワーク接続状態の確認
     * @return boolean true:ネットワークが接続されている　false:ネットワークは接続されていない
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network; otherwise the
            // network must be both available and connected.
            return (null != activeNetwork) && activeNetwork.isAvailable() && activeNetwork.isConnected();
        } catch (Exception e) { }
        return false;
    }
}

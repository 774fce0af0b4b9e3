/*
 * Static helpers that read the host app's package data and turn a natively created key into text.
 * The package lookups get their Context from the AppSession singleton. When the session has no
 * Context yet, getAppSignature returns null and both getPackageInfo overloads throw
 * NameNotFoundException. getCommonKey and getCommonKeyForBackup both go through one private
 * method. That method calls the native createCommonKey, which the static initializer links by
 * loading the CreateCommonKey library on first use of the class. It then hex-encodes the returned
 * bytes.
 */
package com.ixvano.android.dpointsdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.ixvano.android.dpointsdk.log.AppLog;
import com.ixvano.android.dpointsdk.session.AppSession;

/** 定数を取得するユーティリティです. */
public class ConstUtil {

    static private final String TAG = ConstUtil.class.getSimpleName();

    //JNI(libCreateCommonKey.so)が提供するメソッド
    public static native byte[] createCommonKey(
            final String commonKey, final String appname, final String signature, final boolean backup);

    /**
     * 署名情報を取得します.
     *
     * @return 取得した署名情報の文字列
     */
    public static String getAppSignature() {
        PackageManager packageManager = getPackageManager();
        Context context = AppSession.getInstance().getContext();
        if (packageManager != null && context != null) {
            try {
                PackageInfo info = packageManager.getPackageInfo(
                        context.getPackageName(), PackageManager.GET_SIGNATURES);
                // Only the first entry of the signatures array is used, as the hex text produced
                // by Signature.toCharsString.
                return info.signatures[0].toCharsString();
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 共通鍵を取得します.
     *
     * @param commonKey 共通鍵文字列
     * @return libCreateCommonKey.soから取得した共通鍵
     */
    public static String getCommonKey(final String str, String commonKey) {
        return getCommonKey(str, commonKey, false);
    }

    private static String getCommonKey(final String str, String commonKey, final boolean backup) {
        AppLog.enter(TAG, ".getCommonKey:");
        // commonKey must hold at least two space-separated parts: the first goes to the native
        // appname argument and the second to signature. Without a space, sep[1] throws
        // ArrayIndexOutOfBoundsException.
        String sep[] = commonKey.split(" ");

        //JNIを呼び出し共通鍵取得
        byte[] fromjni = createCommonKey(str, sep[0], sep[1], backup);

        if (fromjni == null) {
            AppLog.error(TAG, "failed to create common key");
            AppLog.leaveOnError(TAG, ".getCommonKey:");
            // An empty string, not null, reports a native failure; an empty byte array from the
            // native call also ends as an empty string.
            return "";
        }

        //取得した共通鍵を文字列に変換
        int size = fromjni.length;
        int[] ints = new int[size];
        for (int i = 0; i < fromjni.length; i++) {
            // Masking with 0xff maps each signed byte to 0 to 255, so the byte -1 becomes 255
            // instead of giving the hex text ffffffff.
            ints[i] = fromjni[i] & 0xff;
        }
        StringBuilder strBuf = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // Digits are not zero padded: bytes {0x0A, 0xFF} give "aff", not "0aff", so the text
            // length depends on the byte values.
            strBuf.append(Integer.toHexString(ints[i]));
        }
        AppLog.leave(TAG, ".getCommonKey:");
        return strBuf.toString();
    }

    /**
     * Same path as getCommonKey, but passes backup as true to the native call.
     */
    public static String getCommonKeyForBackup(final String str, String commonKey) {
        return getCommonKey(str, commonKey, true);
    }

    public static PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = getPackageManager();
        Context context = AppSession.getInstance().getContext();
        if (packageManager != null && context != null) {
            // Flags 0 fetch only the basic package fields. A missing Context or PackageManager is
            // thrown as NameNotFoundException carrying the class tag, so callers handle both cases
            // in one catch.
            return packageManager.getPackageInfo(context.getPackageName(), 0);
        } else {
            throw new PackageManager.NameNotFoundException(TAG);
        }
    }

    public static PackageInfo getPackageInfo(String packageName, int flag) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = getPackageManager();
        if (packageManager != null) {
            return packageManager.getPackageInfo(packageName, flag);
        } else {
            throw new PackageManager.NameNotFoundException(TAG);
        }
    }

    @Nullable
    private static PackageManager getPackageManager() {
        Context context = AppSession.getInstance().getContext();
        if (context != null) {
            return context.getPackageManager();
        }
        return null;
    }

    static {
        // Runs once when the class is initialized, before any createCommonKey call can bind; if
        // the library cannot be found, System.loadLibrary throws UnsatisfiedLinkError here.
        System.loadLibrary("CreateCommonKey");
    }
}

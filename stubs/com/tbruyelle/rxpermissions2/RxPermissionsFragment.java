// Stand-in part of RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves here: the headless fragment
// that makes the Android permission request and turns its answer into a combined Permission.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<PublishSubject<Permission>> pending = new SparseArray<>();
    private final SparseArray<String> names = new SparseArray<>();
    private int nextRequestCode = 1;

    @SuppressWarnings("deprecation")
    void request(String[] permissions, String name, PublishSubject<Permission> result) {
        int requestCode = nextRequestCode++ & 0xff;
        pending.put(requestCode, result);
        names.put(requestCode, name);
        requestPermissions(permissions, requestCode);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PublishSubject<Permission> result = pending.get(requestCode);
        if (result == null) return;
        String name = names.get(requestCode);
        pending.remove(requestCode);
        names.remove(requestCode);
        boolean granted = permissions.length > 0;
        boolean rationale = false;
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rationale |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        result.onNext(new Permission(name, granted, rationale));
        result.onComplete();
    }
}

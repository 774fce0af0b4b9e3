// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves here. Written from its callers:
// requestEachCombined asks Android for the permissions not yet granted, through a headless fragment of the activity
// (or of the fragment) that was given, and emits one combined Permission.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Context context() {
        return activity != null ? activity : fragment.requireContext();
    }

    private FragmentManager fragmentManager() {
        return activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
    }

    /** One Permission for all: granted if every one is; rationale if any denied one should show it. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.defer(() -> {
            String name = TextUtils.join(", ", permissions);
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context(), permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) return Observable.just(new Permission(name, true, false));
            PublishSubject<Permission> result = PublishSubject.create();
            requestFragment().request(missing.toArray(new String[0]), name, result);
            return result;
        });
    }

    private RxPermissionsFragment requestFragment() {
        FragmentManager fm = fragmentManager();
        RxPermissionsFragment requester = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (requester == null) {
            requester = new RxPermissionsFragment();
            fm.beginTransaction().add(requester, TAG).commitNow();
        }
        return requester;
    }
}

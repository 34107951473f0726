package com.tbruyelle.rxpermissions3;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.rxjava3.core.Observable;

// Stand-in for RxPermissions, not served here
public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Checks grants only; RxPermissions itself also prompts the user.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.fromArray(permissions)
                .all(permission -> activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED).toObservable();
    }
}

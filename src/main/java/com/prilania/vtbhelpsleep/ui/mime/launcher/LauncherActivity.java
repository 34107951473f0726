/*
 * Splash screen. A one-second timer ticks three times, then either shows the privacy dialog on
 * first run or goes straight to toMain. Accepting the dialog starts third-party SDKs, calls toMain
 * and stores the agreement flag; declining exits the app. toMain initialises VTBCore, and its
 * callback runs start. start shows the splash event in container, then opens MainActivity and
 * finishes this activity. The timer's Disposable is kept so onDestroy can cancel the timer.
 */
package com.prilania.vtbhelpsleep.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.viterbi.basecore.VTBCore;
import com.viterbi.basecore.VTBEventMgr;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.utils.PermissionUtil;
import com.prilania.commonlibrary.utils.SharedPreferencesUtil;
import com.prilania.commonlibrary.widget.dialog.PermissionsDialog;
import com.prilania.vtbhelpsleep.R;
import com.prilania.vtbhelpsleep.common.App;
import com.prilania.vtbhelpsleep.ui.mime.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动屏
 */
public class LauncherActivity extends BaseActivity<LauncherContract.Presenter> implements LauncherContract.View{

    /**
     * Holds the splash event view that start passes to VTBEventMgr.
     */
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Assigned in onSubscribe when the timer is subscribed during onCreate, and read in onDestroy.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);


        createPresenter(new LauncherPresenter(this));

        // interval emits 0, 1, 2 at 0s, 1s and 2s, and map turns them into 2, 1, 0. take(3)
        // completes after the third value, about two seconds in, and onComplete then runs
        // permissionsCheck on the main thread. The tick values are ignored.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return 2 - aLong.intValue();
                    }
                })
                .take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                        permissionsCheck();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the timer if the activity closes before the countdown ends, so
        // permissionsCheck does not run afterwards.
        disposable.dispose();
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is handled. Both branches call start, so refusing permissions does
        // not block entry to the app.
        if (requestCode == 1) {
            if (PermissionUtil.hasAllPermissionGranted(grantResults)) {
                start();
            } else {
                //没有授权的情况下，也 start
                start();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void start() {
        VTBEventMgr.getInstance().statEventSplash(LauncherActivity.this, container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                // MainActivity opens only after the splash event finishes, and finish removes the
                // launcher from the back stack.
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);

                finish();
            }
        });
    }

    private void permissionsCheck() {
        // The flag is false until the dialog is accepted, so the dialog shows on every launch
        // until the user agrees.
        if (!SharedPreferencesUtil.getArgeePrivacy(LauncherActivity.this)) {
            showPermissionsDialog();

        } else {
            toMain();
        }
    }

    private void checkPermissions() {
        // Asks for the two storage permissions. onNext receives whether they were granted, and
        // presenter.initWithPermissions runs either way; a refusal only adds a toast.
        new RxPermissions(this).request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            showToast("请手动开启权限");
                        }
                        presenter.initWithPermissions();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // SDK initialisation runs before toMain, and the agreement flag is saved only
                // after toMain has been called.
                App.getInstance().initThirdSdk();

                toMain();

                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                // Opens the privacy page with the app channel. The agreement page in onXieyi is
                // opened with the same extras except channelType.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Company");
                intent.putExtra("replayAppName", "晚安睡眠");
                intent.putExtra("channelType", App.viterbi_app_channel);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Company");
                intent.putExtra("replayAppName", "晚安睡眠");
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    public void toMain() {
        Log.d(LauncherActivity.class.getSimpleName(), "toMain");

        // Initialises VTBCore with the app channel, and start runs only in its initFinish
        // callback.
        VTBCore.init(this, App.viterbi_app_channel, new VTBCore.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}

/*
 * Application that keeps itself in a static field for code that has no Context of its own, and can
 * end the app by killing its own process.
 */
package com.prilania.vtbhelpsleep.common;

import android.app.Application;
import android.os.Process;

public class App extends Application {

    public static final String viterbi_app_channel = "official";

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void initThirdSdk() {
    }

    public void exit() {
        Process.killProcess(Process.myPid());
    }
}

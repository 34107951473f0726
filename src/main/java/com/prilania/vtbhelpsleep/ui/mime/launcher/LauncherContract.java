/*
 * Contract between the launcher screen and its presenter.
 */
package com.prilania.vtbhelpsleep.ui.mime.launcher;

public interface LauncherContract {

    interface View {
        void toMain();

        void hideLoading();
    }

    interface Presenter {
        void initWithPermissions();
    }
}

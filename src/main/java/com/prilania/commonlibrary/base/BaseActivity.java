/*
 * Base for activities that hold a presenter of type P; the layout-id overload of setContentView
 * binds ButterKnife views, then runs the subclass hooks initView and bindEvent in that order.
 */
package com.prilania.commonlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

public abstract class BaseActivity<P> extends Activity implements View.OnClickListener {

    protected Context mContext = this;
    protected P presenter;

    public abstract void initView();

    public abstract void bindEvent();

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding needs the inflated layout, so it must follow super.
        ButterKnife.bind(this);
        initView();
        bindEvent();
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void hideLoadingDialog() {
    }
}

/*
 * Gives each screen one setup order: layout, then the presenter with the view attached, then
 * onCreat, then registerLiveData and initCreat. After that, resume, pause and destroy are passed
 * on to the presenter, and clicks are split into fast and single ones.
 */
package com.ml.yunmonitord.ui.baseui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ml.yunmonitord.presenter.BaseActivityPersenter;

/**
 * Base of the screens: sets the layout, creates the presenter and passes it the lifecycle, then
 * calls initCreat. A click within 500 ms of the last one is a fast click.
 */
public abstract class BasePresenterActivity<P extends BaseActivityPersenter> extends FragmentActivity
        implements View.OnClickListener, Handler.Callback {
    public P mPersenter;
    private final FastClickCheck fastClickCheck = new FastClickCheck();

    public abstract int getLayoutId();

    public abstract void initCreat();

    public abstract P creatPersenter();

    public abstract void onSingleClick(View v);

    public abstract void onFastClick(View v);

    public void registerLiveData() {
    }

    public void unregisterLiveData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first so that initCreat can find its views.
        setContentView(getLayoutId());
        mPersenter = creatPersenter();
        // creatPersenter may return null, and then no lifecycle call is passed on.
        if (mPersenter != null) {
            // The view is attached before onCreat, so messages the presenter sends from onCreat
            // already reach handleMessage.
            mPersenter.attachView(this);
            mPersenter.onCreat();
        }
        registerLiveData();
        initCreat();
    }

    @Override
    public void onClick(View v) {
        if (fastClickCheck.isFast()) {
            onFastClick(v);
        } else {
            onSingleClick(v);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPersenter != null) {
            mPersenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPersenter != null) {
            mPersenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes registerLiveData before the presenter is told to stop.
        unregisterLiveData();
        if (mPersenter != null) {
            mPersenter.onDestory();
        }
    }
}

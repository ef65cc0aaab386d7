/*
 * Builds a fragment's view, binds it, and creates a presenter tied to that view, then runs
 * initCreat once the view exists. Both the presenter and the bindings end in onDestroyView, not
 * when the fragment itself is destroyed. Clicks go through the same 500 ms fast-click split as the
 * screens, and subclasses must answer onBackPressed.
 */
package com.ml.yunmonitord.ui.baseui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ml.yunmonitord.presenter.BaseActivityPersenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments: inflates the layout, binds its views, creates the presenter, then calls
 * initCreat. A click within 500 ms of the last one is a fast click.
 */
public abstract class BasePresenterFragment<P extends BaseActivityPersenter> extends Fragment
        implements View.OnClickListener, Handler.Callback {
    public Activity mActivity;
    public P mPersenter;
    private Unbinder unbinder;
    private final FastClickCheck fastClickCheck = new FastClickCheck();

    public abstract int getLayoutId();

    public abstract void initCreat();

    public abstract P creatPersenter();

    public abstract void onSingleClick(View v);

    public abstract void onFastClick(View v);

    /** true when the fragment handled Back itself. */
    public abstract boolean onBackPressed();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so a host that is not an Activity throws here.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is made each time the view is created, for example when the fragment
        // comes back from the back stack. The previous one received onDestory in onDestroyView.
        mPersenter = creatPersenter();
        if (mPersenter != null) {
            mPersenter.attachView(this);
            mPersenter.onCreat();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the views are already bound and the presenter is attached.
        initCreat();
    }

    public FragmentManager getChildManager() {
        return getChildFragmentManager();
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
    public void onDestroyView() {
        super.onDestroyView();
        if (mPersenter != null) {
            // Tied to the view: a fragment moved to the back stack has its presenter's onDestory
            // called here while the fragment itself stays alive.
            mPersenter.onDestory();
        }
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}

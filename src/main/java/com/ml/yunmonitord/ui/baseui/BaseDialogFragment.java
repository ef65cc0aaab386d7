/*
 * Lets a dialog subclass supply only a layout, its setup and click handlers, plus an optional size
 * and key handling. Creation runs in order: inflate and bind, then the key listener and initCreat,
 * then the window size in onStart. Every click passes through a 500 ms fast-click check.
 */
package com.ml.yunmonitord.ui.baseui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * Base of the dialogs: inflates and binds the layout, calls initCreat, takes the dialog's keys in
 * onKey and sizes the window by getDialogWH (null keeps the dialog's own size).
 */
public abstract class BaseDialogFragment extends DialogFragment
        implements View.OnClickListener, DialogInterface.OnKeyListener {
    public Activity mActivity;
    private final FastClickCheck fastClickCheck = new FastClickCheck();

    public abstract int getLayoutId();

    public abstract void initCreat();

    public abstract void onSingleClick(View v);

    public abstract void onFastClick(View v);

    public int[] getDialogWH() {
        return null;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // false lets the dialog handle every key, Back included, in the usual way.
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so a host that is not an Activity throws here.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding before the view is returned lets initCreat, called later in onViewCreated, use
        // the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key listener is set before initCreat, so a subclass's onKey is active from the
        // start.
        getDialog().setOnKeyListener(this);
        initCreat();
    }

    @Override
    public void onStart() {
        super.onStart();
        int[] wh = getDialogWH();
        if (wh != null) {
            // The size is set in onStart because the dialog's window exists by then. wh[0] is the
            // width and wh[1] the height, so a non-null array needs both.
            getDialog().getWindow().setLayout(wh[0], wh[1]);
        }
    }

    @Override
    public void onClick(View v) {
        // isFast also records this click's time, so each click is measured against the one just
        // before it.
        if (fastClickCheck.isFast()) {
            onFastClick(v);
        } else {
            onSingleClick(v);
        }
    }
}

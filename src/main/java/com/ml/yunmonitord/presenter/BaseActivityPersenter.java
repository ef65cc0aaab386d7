package com.ml.yunmonitord.presenter;

import android.os.Handler;
import android.os.Message;

/**
 * A screen's presenter: the screen's lifecycle reaches it through onCreat/onResume/onPause/
 * onDestory, and MessageToView hands results to the screen's handleMessage.
 */
public abstract class BaseActivityPersenter {
    private Handler.Callback mView;

    public void attachView(Handler.Callback view) {
        mView = view;
    }

    public void onCreat() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestory() {
    }

    public void MessageToView(Message message) {
        if (mView != null) {
            mView.handleMessage(message);
        }
    }
}

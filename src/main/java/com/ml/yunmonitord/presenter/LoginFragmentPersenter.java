package com.ml.yunmonitord.presenter;

import android.os.Message;

import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;

/**
 * Login screen presenter: sends the login and hands the server's answer (65538) to the view.
 */
public class LoginFragmentPersenter extends BaseActivityPersenter implements HttpResultCallBack {
    @Override
    public void onDestory() {
        Model.peekInstance().cancelHttp(this);
    }

    public void login(String account, String password) {
        UserInfoController.getInstance().login(account, password, this);
    }

    @Override
    public void CallBack(Message message) {
        MessageToView(message);
    }
}

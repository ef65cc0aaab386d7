/*
 * Singleton that keeps the signed-in user's UserInfoBean and builds account requests to the
 * server. Each public request method supplies a request code and its parameter pairs. request
 * packs those pairs as a JSON string into a ParcelablePoolObject and passes it to Model, which
 * delivers the answer to the callback.
 */
package com.ml.yunmonitord.controller;

import android.os.Message;

import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.UserInfoBean;

import org.json.JSONObject;

/**
 * The signed-in user and the account requests to the server.
 */
public class UserInfoController {
    private static UserInfoController instance;
    private UserInfoBean userInfoBean = new UserInfoBean();

    public static synchronized UserInfoController getInstance() {
        if (instance == null) {
            instance = new UserInfoController();
        }
        return instance;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void clear() {
        // Replaces the bean rather than resetting it, so references obtained earlier still hold
        // the old user's data.
        userInfoBean = new UserInfoBean();
    }

    public void login(String account, String password, HttpResultCallBack callBack) {
        // Both login requests pass false for showtoast; only the download-link and version checks
        // let the caller choose.
        request(65538, false, callBack, "account", account, "password", password);
    }

    public void withoutCodeLogin(String tid, String uid, HttpResultCallBack callBack) {
        request(65548, false, callBack, "tid", tid, "uid", uid);
    }

    public void getAppDownLoadLink(String packageName, String language, boolean toastState, HttpResultCallBack callBack) {
        request(65622, toastState, callBack, "package", packageName, "language", language);
    }

    public void checkUpdataVersion2(String oldVersion, String language, boolean toastState, HttpResultCallBack callBack) {
        request(69651, toastState, callBack, "version", oldVersion, "language", language);
    }

    /** keyValues: the request's JSON members, name then value. */
    private void request(int what, boolean toastState, HttpResultCallBack callBack, String... keyValues) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Walks the arguments in pairs: ("account", "a", "password", "p") puts account=a, then
            // password=p. An odd count makes keyValues[i + 1] throw, and the catch below only logs
            // it, so no request is sent and the callback is never called.
            for (int i = 0; i < keyValues.length; i += 2) {
                jsonObject.put(keyValues[i], keyValues[i + 1]);
            }
            ParcelablePoolObject o = Model.peekInstance().getPoolObject();
            o.getData().putString("httpRequest", jsonObject.toString());
            o.getData().putBoolean("showtoast", toastState);
            // Model reads only what and obj from this Message, so the arg1 of 1 given here has no
            // effect.
            Model.peekInstance().request(Message.obtain(null, what, 1, 0, o), callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Sends the launch screen's server requests with itself as the callback, then sorts each reply in
 * CallBack by message.what. Notices and the device batch are stored in SystemController, and only
 * the login result is repacked and passed on to the view. onDestory cancels this presenter's
 * pending requests, so no reply is handled after the screen is gone.
 */
package com.ml.yunmonitord.presenter;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.ServerNotifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Launch screen presenter: keeps the country list, asks the server for its notices and device
 * batch, and logs in with saved credentials. The view hears only of the login (65548): arg1 0 on
 * success, 1 on failure with the server's error code in arg2 (1024: server maintenance).
 */
public class StartActivityPersenter extends BaseActivityPersenter implements HttpResultCallBack {
    private List<IoTSmart.Country> countryList;

    @Override
    public void onDestory() {
        Model.peekInstance().cancelHttp(this);
    }

    public void setCountryList(List<IoTSmart.Country> countryList) {
        // Keeps the list object it is given, not a copy, so the caller's later changes show here.
        this.countryList = countryList;
    }

    public List<IoTSmart.Country> getCountryList() {
        return countryList;
    }

    public void queryMaintenanceServerInfo() {
        Model.peekInstance().request(Message.obtain(null, 65633), this);
    }

    public void queryDeviceBatchBean() {
        Model.peekInstance().request(Message.obtain(null, 65634), this);
    }

    public void withoutCodeLogin(String tid, String uid) {
        UserInfoController.getInstance().withoutCodeLogin(tid, uid, this);
    }

    @Override
    public void CallBack(Message message) {
        // Read before the switch, so every reply, whatever its what, is cast to
        // ParcelablePoolObject, and its payload sits in the Bundle under "success_msg".
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            case 65633:
                if (message.arg1 == 0) {
                    // A failed reply (arg1 not 0) leaves the stored value as it was.
                    SystemController.getInstance().setServerNotifyBean((ArrayList<ServerNotifyBean>) bundle.getSerializable("success_msg"));
                }
                break;
            case 65634:
                if (message.arg1 == 0) {
                    SystemController.getInstance().setDeviceBatchBean(bundle.getParcelable("success_msg"));
                }
                break;
            case 65548:
                // Example: a failed login with error_code 1024 reaches the view as what 65548,
                // arg1 1, arg2 1024. A success reaches it as arg1 0, arg2 0, and the Bundle is not
                // read. Any other what is dropped.
                MessageToView(Message.obtain(null, 65548, message.arg1, message.arg1 == 0 ? 0 : bundle.getInt("error_code")));
                break;
        }
    }
}

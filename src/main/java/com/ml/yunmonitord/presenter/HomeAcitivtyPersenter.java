/*
 * Runs the home screen's version checks, app download-link lookup and privacy-policy-update query
 * through the shared HTTP Model, and gets every reply in CallBack, which picks a branch by
 * message.what. Successful version replies are kept in versionBean, so getVersion can answer the
 * share fragment again without a new request. Version and privacy results reach the view through
 * MessageToView, while download-link results go over the LiveData bus to "AppShareFragment".
 * onDestory cancels requests still pending for this callback.
 */
package com.ml.yunmonitord.presenter;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.ComprehensiveBean;
import com.ml.yunmonitord.model.PrivacyPolicyUpdateBean;
import com.ml.yunmonitord.model.ServerNotifyBean;
import com.ml.yunmonitord.model.VersionBean;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomeAcitivtyPersenter extends BaseActivityPersenter implements HttpResultCallBack {
    /**
     * Set by every successful 65622, 69638 or 69651 reply; once set, getVersion sends its uri
     * instead of asking the server again.
     */
    private VersionBean versionBean;

    @Override
    public void onCreat() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestory() {
        // Drops pending requests made with this callback, so no reply is handled after the screen
        // is destroyed.
        Model.peekInstance().cancelHttp(this);
    }

    @Override
    public void CallBack(Message message) {

        // Stays null for a failed or not-newer 20622 reply and for unknown codes, so nothing is
        // posted to the view in those cases.
        Message message1=null;
        // Every reply carries a ParcelablePoolObject whose Bundle holds either "success_msg" or
        // "error_code"/"error_msg", plus flags such as "showtoast" that came with the request.
        Bundle bundle= ((ParcelablePoolObject) message.obj).getData();
        switch (message.what){
            // Download-link reply: arg1 0 sends the uri on to the share fragment; any failure
            // sends arg1 1 with no object.
            case 65622:
                if (message.arg1==0){
                    versionBean=bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AppShareFragment",Message.obtain(null, 65622,0,0,versionBean.getUri()));
                }else{
                    LiveDataBusController.getInstance().sendBusMessage("AppShareFragment",Message.obtain(null, 65622,1,0));
                }
                break;
            case 69638:
                if (message.arg1==0){
                    versionBean=bundle.getParcelable("success_msg");
                    // arg2 is 1 when compreVersion finds a newer version whose upgrade type is
                    // allowed, and -1 otherwise; obj carries the bean either way.
                    message1=Message.obtain(null, 69638, message.arg1,compreVersion(versionBean,bundle.getBoolean("showtoast"))?1:-1,versionBean);
                }else{
                    if (bundle.getBoolean("showtoast")) {
                        int errorCode = bundle.getInt("error_code");
                        Object o= bundle.get("error_msg");
                        // Error 1018 shows the up-to-date text. Otherwise "error_msg" is shown as
                        // a plain String or as AliyunIoTResponse's localized message; any other
                        // type shows no toast.
                        if (errorCode == 1018) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),AApplication.getInstance().getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                        }else if (o instanceof String){
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String)o);
                        }else if (o instanceof AliyunIoTResponse){
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse) o).getLocalizedMsg());
                        }
                    }
                    // Failure sets arg2 to 0, which keeps it apart from the 1/-1 of a successful
                    // check.
                    message1=Message.obtain(null, 69638, message.arg1, 0);
                }
                break;
            case 69651:
                if (message.arg1==0){
                    ComprehensiveBean c=bundle.getParcelable("success_msg");
                    // The combined reply carries version info and an optional server notice, and
                    // it is forwarded under 69638 so the view handles it like a plain version
                    // check.
                    versionBean=c.getVersionInfo();
                    // The notice is stored only when both title and message are non-empty, and it
                    // then replaces the list with a one-item list.
                    if (c.getNotifyInfo()!=null&&!TextUtils.isEmpty(c.getNotifyInfo().title)&&!TextUtils.isEmpty(c.getNotifyInfo().message)){
                        ArrayList<ServerNotifyBean> mData=new ArrayList<>();
                        mData.add(c.getNotifyInfo());
                        SystemController.getInstance().setServerNotifyBean(mData);
                    }
                    message1=Message.obtain(null, 69638, message.arg1,compreVersion(versionBean,bundle.getBoolean("showtoast"))?1:-1,versionBean);
                }else{
                    if (bundle.getBoolean("showtoast")) {
                        int errorCode = bundle.getInt("error_code");
                        Object o= bundle.get("error_msg");
                        if (errorCode == 1018) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),AApplication.getInstance().getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                        }else if (o instanceof String){
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String)o);
                        }else if (o instanceof AliyunIoTResponse){
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse) o).getLocalizedMsg());
                        }
                    }
                    message1=Message.obtain(null, 69638, message.arg1, 0);
                }
                break;
            case 20622:
                if (message.arg1==0){
                    PrivacyPolicyUpdateBean p=bundle.getParcelable("success_msg");
                    // A failed request and an edit time that is not newer both stay silent,
                    // because message1 remains null.
                    if (p!=null&&isShowPrivacyPolicyUpdate(p)){
                        message1 = Message.obtain(null, 20622);
                    }
                }
                break;
        }
        if (message1!=null){
            MessageToView(message1);
        }
    }

    public void getVersion(){
        if (versionBean!=null){
            LiveDataBusController.getInstance().sendBusMessage("AppShareFragment",Message.obtain(null, 65622,0,0,versionBean.getUri()));
        }else{
            UserInfoController.getInstance().getAppDownLoadLink(StringConstantResource.PACKAGE_NAME,StringConstantResource.AILYUN_CN,false,this);
        }
    }

    /**
     * toastState goes out with the request and comes back in the reply Bundle as "showtoast".
     */
    public void checkUpdataVersion(String oldVersion,String lang,boolean toastState){
        UserInfoController.getInstance().checkUpdataVersion2(oldVersion,lang,toastState,this);
    }

    /**
     * Returns true only when the server's version code is above the installed versionCode and the
     * upgrade-type bit mask allows this build: the Google build needs bit 0x10 or 0x08, other
     * builds need 0x04 or 0x02. Example: type 6 with server "41" and installed 40 gives true in a
     * non-Google build (6&0x04=4), but false in the Google build (6&0x10=0 and 6&0x08=0). A
     * version string that is not an integer throws, and that returns false with no toast.
     */
    private boolean compreVersion(VersionBean v,boolean toastState){
        PackageManager packageManager= AApplication.getInstance().getPackageManager();
        try {
            PackageInfo packageInfo=packageManager.getPackageInfo(StringConstantResource.LOCAL_FILE_ADDRESS,0);
            boolean upgradeAllowed=false;
            if (StringConstantResource.UPDATA_FOR_GOOGLE){
                upgradeAllowed=(v.getUpgradeType()&0x10)>0||(v.getUpgradeType()&0x08)>0;
            }else{
                upgradeAllowed=(v.getUpgradeType()&0x04)>0||(v.getUpgradeType()&0x02)>0;
            }
            // A null version, an equal or older version, or a disallowed type all take the false
            // branch, which shows the up-to-date toast when asked to.
            if (v.getVersion()!=null&&packageInfo.versionCode<Integer.parseInt(v.getVersion())&&upgradeAllowed){
                return true;
            }else{
                if (toastState){
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),AApplication.getInstance().getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean appStoreUpdate(VersionBean v) {
        return false;
    }

    /**
     * A stored time of 0 (also written when the user agrees on the start screen) only records the
     * edit time and returns false. After that, only a strictly newer edit time returns true, and
     * it is stored. Example: stored 0, edit 500 → store 500, false; edit 600 → store 600, true;
     * 600 again → false.
     */
    private boolean isShowPrivacyPolicyUpdate(PrivacyPolicyUpdateBean p){
        SharedPreferences mS=PreferenceController.getSharedPreferences(" Privacy_Policy_Update_time");
        int lastTime=PreferenceController.getLastPrivacyPolicyUpdate(mS);
        if (lastTime==0){
            PreferenceController.setLastPrivacyPolicyUpdate(mS,p.getEditTime());
        }else{
            if (lastTime<p.getEditTime()){
                PreferenceController.setLastPrivacyPolicyUpdate(mS,p.getEditTime());
                return true;
            }
        }
        return false;
    }

    public void queryPrivacyPolicyUpdate(){
        try {
            //Get the local version name for the request
            PackageInfo packageInfo= AApplication.getInstance().getPackageManager().getPackageInfo(StringConstantResource.LOCAL_FILE_ADDRESS,0);
            // The JSON body goes into the pool object's Bundle under "httpRequest", and the reply
            // comes back to CallBack as 20622.
            ParcelablePoolObject poolObject=Model.peekInstance().getPoolObject();
            Bundle bundle=poolObject.getData();
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("version", packageInfo.versionName);
            jsonObject.put("package", StringConstantResource.PACKAGE_NAME);
            jsonObject.put("language", StringConstantResource.AILYUN_CN);
            bundle.putString("httpRequest", jsonObject.toString());
            Message message = Message.obtain(null, 20622, 1,0,poolObject);
            // If the package lookup or the JSON building throws, the request is never sent and
            // nothing is reported.
            Model.peekInstance().request(message, this);
        } catch (Exception e) {

        }
    }
}

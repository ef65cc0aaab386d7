/*
 * Runs the launch screen: it gets privacy-policy consent on first run, then starts background
 * queries and decides between automatic login and the login screen. Consent is kept in
 * preferences; without it, non-Google builds show a dialog with policy and agreement links, and
 * Google builds show PrivacyDialogFragment. Once consent exists, the country list, maintenance and
 * device-batch queries start, two smart flags are cleared, and login() either calls the
 * presenter's code-free login with stored ids or schedules the login screen. Presenter results
 * arrive in handleMessage through the LiveData bus key "StratActivity", and each outcome schedules
 * a delayed jump to HomeAcitivty through delayHandler.
 */
package com.ml.yunmonitord.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.other.IntegerConstantResource;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.presenter.StartActivityPersenter;
import com.ml.yunmonitord.ui.baseui.BasePresenterActivity;
import com.ml.yunmonitord.ui.fragment.PrivacyDialogFragment;
import com.ml.yunmonitord.ui.fragment.SureCancleDialogFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.NetWorkUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.ShowLoadWindowUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.Utils;

import java.util.List;

public class StratActivity extends BasePresenterActivity<StartActivityPersenter> {
    public static final String TAG="StratActivity";
    /**
     * postDelayedToActivity compares only against ACTIVITY_TAG_LOGIN, so any other value,
     * including ACTIVITY_TAG_MAIN, opens the home page.
     */
    final int ACTIVITY_TAG_LOGIN=1;/** Go to the login screen **/
    final int ACTIVITY_TAG_MAIN=2;/** Go to the main screen **/


    ImageView startLayoutIm;
    TextView jumpOver;

    private PrivacyDialogFragment privacyDialogFragment;
    /**
     * All delayed jumps are posted here, so onDestroy can cancel them with a single call.
     */
    private final Handler delayHandler=new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            Window window = getWindow();
            //Let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //Turn off the translucent status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //At this point, set the status bar color
        window.setStatusBarColor(getResources().getColor(R.color.base_blue));
    }

    /**
     * Set up the views; start directly if the privacy policy was already accepted, otherwise ask for it
     */
    @Override
    public void initCreat(){
        startLayoutIm=findViewById(R.id.start_layout_im);
        jumpOver=findViewById(R.id.jump_over);
        jumpOver.setVisibility(View.GONE);
        if (jumpOver!=null){
            jumpOver.setOnClickListener(this);
        }
        /**Determine if the user has already agreed to the privacy policy**/
        boolean firstTime=PreferenceController.getFirstTime(PreferenceController.getSharedPreferences(" first_time0413"));
        // If consent is already stored, the startup steps run directly here; this branch also
        // picks the launch image but does not call MyApplication's init, unlike init().
        if (firstTime){
            IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
                @Override
                public void onSucess(List<IoTSmart.Country> list) {
                    if (mPersenter!=null){
                        mPersenter.setCountryList(list);
                    }
                }

                @Override
                public void onFail(String s, int i, String s1) {
                }
            });
            if (null!=startLayoutIm){
                // Only the "zh" language gets the Chinese launch image; every other language gets
                // the English one.
                if ("zh".equals(LanguageUtil.getLanguage())){
                    startLayoutIm.setBackgroundResource(R.mipmap.launch_cn);
                }else {
                    startLayoutIm.setBackgroundResource(R.mipmap.launch_en);
                }
            }
            mPersenter.queryMaintenanceServerInfo();
            mPersenter.queryDeviceBatchBean();
            // Both smart flags are reset to false on each start, before login is tried.
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,"opensmartrule",false);
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,"opensmartresult",false);
            login();
        }else {
            // Non-Google builds show the consent dialog with two document links plus refuse and
            // agree buttons; Google builds use PrivacyDialogFragment.
            if (!StringConstantResource.UPDATA_FOR_GOOGLE){
                ShowLoadWindowUtil.showDialogInfoProtectionGuidelines(this,false,getResources().getString(R.string.string_privary_note1),
                        getResources().getString(R.string.string_privary_note2), getResources().getString(R.string.string_privary_note3),
                        new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                //Clicked on the user privacy protection policy
                                creatShowWebFragment();
                            }
                        },new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                //Clicked on the user privacy protection agreement
                                creatShowWebFragment2();
                            }
                        },getResources().getString(R.string.refuse),new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                //Click Refuse
                                privacyCancle();
                            }
                        },getResources().getString(R.string.agree),new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                //Agree to click
                                ShowLoadWindowUtil.dismiss();
                                // Storing consent sends the next start down the first branch.
                                // Resetting the update time to 0 makes the home presenter only
                                // record the next policy edit time rather than prompt again.
                                PreferenceController.setFirstTime(PreferenceController.getSharedPreferences(" first_time0413"),true);
                                PreferenceController.setLastPrivacyPolicyUpdate(PreferenceController.getSharedPreferences(" Privacy_Policy_Update_time"),0);
                                init();
                            }
                        });
            }else {
                creatPrivacyFragment();
            }
        }
    }

    /**
     * Initialization after the user agrees to the privacy policy
     */
    public void init(){
        // Unlike the already-consented path, this runs the application's init first, because it
        // only runs right after consent.
        MyApplication.getMyApplication().init();
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> list) {
                if (mPersenter!=null){
                    mPersenter.setCountryList(list);
                }
            }

            @Override
            public void onFail(String s, int i, String s1) {
            }
        });
        mPersenter.queryMaintenanceServerInfo();
        mPersenter.queryDeviceBatchBean();
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,"opensmartrule",false);
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,"opensmartresult",false);
        login();
    }

    @Override
    public StartActivityPersenter creatPersenter() {
        return new StartActivityPersenter();
    }


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.jump_over:
                // Skip destroys the presenter first so its queries stop, then opens the login
                // screen at once instead of waiting for the delayed jump.
                if (mPersenter!=null){
                    mPersenter.onDestory();
                }
                toLoginActivity();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onBackPressed() {
        // While the privacy dialog is showing, Back acts like Refuse and ends the process.
        if (!FragmentCheckUtil.dialogFragmentIsShow(privacyDialogFragment)){
            super.onBackPressed();
        }else {
            privacyCancle();
        }
    }

    private void login() {
        SharedPreferences mS=PreferenceController.getSharedPreferences(StringConstantResource.SHAREDPREFERENCES_NAME);
        // Automatic login needs a usable network and non-empty tid and uid in "user_login"; if any
        // is missing, the login screen opens after the default 2000 ms.
        if (NetWorkUtils.isNetSystemUsable(this)&&null!=(mS=PreferenceController.getSharedPreferences("user_login"))){
            String tid=PreferenceController.getTid(mS);
            String uid=PreferenceController.getUid(mS);
            if (!TextUtils.isEmpty(tid)&&!TextUtils.isEmpty(uid)){
                //Log in with the saved credentials
                mPersenter.withoutCodeLogin(tid,uid);
                // The early return leaves navigation to the presenter's login result.
                return;
            }
        }
        postDelayedToActivity(ACTIVITY_TAG_LOGIN);
    }

    /**
     * Both targets open HomeAcitivty, and the extra picks the fragment (the login fragment here, the
     * home page in toMainActivity). Clearing the listener stops a second skip click from navigating
     * again.
     */
    private void toLoginActivity(){
        if (jumpOver!=null){
            jumpOver.setOnClickListener(null);
        }
        Intent intent=new Intent();
        intent.setClass(StratActivity.this,HomeAcitivty.class);
        intent.putExtra("home.activiyt.show.fragment.tag",IntegerConstantResource.LOGIN_FAGMENT_INT_TAG);
        startActivity(intent);
        finish();
        unregisterLiveData();
    }

    private void toMainActivity(){
        if (jumpOver!=null){
            jumpOver.setOnClickListener(null);
        }
        Intent intent=new Intent();
        intent.setClass(StratActivity.this,HomeAcitivty.class);
        intent.putExtra("home.activiyt.show.fragment.tag",IntegerConstantResource.HOME_PAGE_FAGMENT_INT_TAG);
        startActivity(intent);
        finish();
        unregisterLiveData();
    }

    /**
     * Shows a confirm/cancel dialog with styled text; handleMessage uses it only for the
     * server-maintenance notice.
     */
    private void creatDialog(int style, SpannableString spannableString){
        SureCancleDialogFragment sureCancleDialogFragment=new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(spannableString,style,true);
        sureCancleDialogFragment.show(getSupportFragmentManager(),"SureCancleDialogFragment");

    }

    public void privacyCancle(){
        // Refusing consent ends the whole process, not only this activity.
        System.exit(0);
    }

    /**
     * Both web helpers open WebActivity with type 2, a title and a URL passed through
     * Utils.userAgreementAndPrivacyCN_TW; this one opens the privacy policy and the next opens the
     * user agreement.
     */
    public void creatShowWebFragment(){
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putInt("type",2);
        bundle.putString("title",getResources().getString(R.string.privacy_policy));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_POLICY_URL));
        intent.putExtras(bundle);
        intent.setClass(this, WebActivity.class);
        startActivity(intent);
    }

    public void creatShowWebFragment2(){
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putInt("type",2);
        bundle.putString("title",getResources().getString(R.string.user_agreement));
        bundle.putString("url",Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL));
        intent.putExtras(bundle);
        intent.setClass(this, WebActivity.class);
        startActivity(intent);
    }

    private void creatPrivacyFragment(){
        privacyDialogFragment=new PrivacyDialogFragment();
        // showNow runs the transaction at once, so the fragment is attached as soon as this
        // returns.
        privacyDialogFragment.showNow(getSupportFragmentManager(),"PrivacyDialogFragment");
    }

    @Override
    public void registerLiveData() {
        // Each navigation method unregisters this key after finish(), so the bus stops sending
        // here once the screen is left.
        LiveDataBusController.getInstance().addRegister("StratActivity", this, null);
    }

    @Override
    public void unregisterLiveData() {
        LiveDataBusController.getInstance().removeRegister("StratActivity", this, null);
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what){
            case 65548:
                // Clearing the skip listener stops a tap from navigating while the result-driven
                // jump is pending.
                if (jumpOver!=null){
                    jumpOver.setOnClickListener(null);
                }
                // An arg1 other than 1 goes to the home page after 1000 ms. On 1 the
                // "automatic_login" key is removed; arg2 1024 then shows the maintenance dialog
                // and schedules no jump, and any other arg2 goes to the login screen.
                if (message.arg1!=1){
                    postDelayedToActivity(1000,ACTIVITY_TAG_MAIN);
                }else{
                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME,"automatic_login");
                    if (message.arg2==1024){
                        //Server under maintenance
                        creatDialog(0,SpanUtil.getSpannableStringSizeColor(getResources().getString(R.string.server_maintenance_world),
                                0,getResources().getString(R.string.server_maintenance_world).length(),R.dimen.font_size_18,R.color.red));
                    }else{
                        postDelayedToActivity(1000,ACTIVITY_TAG_LOGIN);
                    }
                }
                break;
            case 1009:
                // Code 1009 also leads to the login screen after 1000 ms.
                postDelayedToActivity(1000,ACTIVITY_TAG_LOGIN);
                break;
        }
        // Returns false on every path, including unknown codes.
        return false;
    }
    void postDelayedToActivity(final int which){
        // The one-argument form uses a 2000 ms delay; result-driven jumps in handleMessage pass
        // 1000 ms.
        postDelayedToActivity(2000,which);
    }
    void postDelayedToActivity(int time,final int which){
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (which==ACTIVITY_TAG_LOGIN){
                    //Form to Login interface
                    toLoginActivity();
                }else {
                    //Form to the main interface
                    toMainActivity();
                }
            }
        }, time);
    }



    @Override
    public void onDestroy() {
        // A jump still pending when the screen is left must not open the next one.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void select(){
        // Finishes this activity without opening another screen.
        finish();
    }
}

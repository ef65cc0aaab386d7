/*
 * Builds the account screen inside the home activity: it shows the signed-in user's avatar,
 * account and nickname, lists settings rows in a RecyclerView and routes taps to screens the host
 * opens. initCreat registers with LiveDataBusController under TAG, fills the header from
 * UserInfoController and builds the list, and onDestroyView removes that registration. Row taps
 * come back through OnItemViewClick keyed by item type, header clicks through onSingleClick, and
 * the logout confirmation leads to selectSure. Every navigation helper casts mActivity to
 * HomeAcitivty, so the fragment works only under that host.
 */
package com.ml.yunmonitord.ui.fragment;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.IntegerConstantResource;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.presenter.MyFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.GlideUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的fragment
 */
public class MyFragment extends BasePresenterFragment<MyFragmentPersenter> implements DeviceSetAdapter.OnItemClick {

    @BindView(R.id.user_info)
    ConstraintLayout userInfo;
    @BindView(R.id.my_layout_rv)
    RecyclerView myLayoutRv;
    @BindView(R.id.exit_fl)
    ConstraintLayout exit_fl;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.exit)
    ImageView exit;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_nickName)
    TextView userNickName;
    @BindView(R.id.edit)
    TextView edit;


    public static final String TAG = "MyFragment";

    private DeviceSetAdapter mDeviceSetAdapter;
    /**
     * Account shown in the header, and the nickname fallback in initCreat and handleMessage. It
     * stays null when neither UserInfoBean nor the stored account list provides one.
     */
    private String currentAccount;

    /**
     * Each creat* helper below only forwards to the method of the same name on HomeAcitivty; the
     * cast throws ClassCastException under any other host.
     */
    private void creatMessageCenterFragment(){
        ((HomeAcitivty)mActivity).creatMessageCenterFragment();
    }

    private void creatSystemNotificationFragment(){
        ((HomeAcitivty)mActivity).creatSystemNotificationFragment();
    }

    private void creatSystemPermissionManagementFragment(){
        ((HomeAcitivty)mActivity).creatSystemPermissionManagementFragment();
    }

    private void creatToolFragment(){
        ((HomeAcitivty)mActivity).creatToolFragment();
    }

    private void creatLocatFragment(){
        ((HomeAcitivty)mActivity).creatLocatFragment();
    }

    private void creatCacheFragment(){
        ((HomeAcitivty)mActivity).creatCacheFragment();
    }

    private void creatFeedbackFragment(){
        ((HomeAcitivty)mActivity).creatFeedbackFragment();
    }

    private void creatFeedbackChooseFragment(){
        ((HomeAcitivty)mActivity).creatFeedbackChooseFragment();
    }

    private void creatAboutFragment(){
        ((HomeAcitivty)mActivity).creatAboutFragment();
    }

    private void creatHelpFragment(String url){
        ((HomeAcitivty)mActivity).creatHelpFragment(url);
    }

    /**
     * Asks the host to paint the status bar white, and does nothing while mActivity is null.
     */
    public void changeStatusColor(){
        if(mActivity!=null){
            ((HomeAcitivty)mActivity).changeStatusColor(R.color.white);
        }
    }

    @Override
    public MyFragmentPersenter creatPersenter() {
        return new MyFragmentPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_layout;
    }

    /**
     * Shows the logout confirmation. select is handed to the dialog with its text, and selectSure
     * logs out only for R.id.exit, which is the value both exit views pass.
     */
    private void CreatDialog(int select){

        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(mActivity.getString(R.string.is_exit_login),select);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            // The exit icon and its surrounding frame open the same confirmation.
            case R.id.exit:
            case R.id.exit_fl:
                CreatDialog(R.id.exit);
                break;
            case R.id.user_info:
                editUserInfo();
                break;
        }
    }

    /**
     * 修改用户信息
     */
    private void editUserInfo(){
        ((HomeAcitivty)mActivity).creatUserInfoFragment();
    }

    /**
     * Confirmation callback: only the R.id.exit request code leads to logout, and any other code
     * is ignored.
     */
    public void selectSure(int requestCode){
        //如果点击了确定按钮 则进入该逻辑
        if(requestCode==R.id.exit){
            exitLogin();
        }
    }

    /**
     * 点击确定 退出登录
     */
    private void exitLogin(){
        ((HomeAcitivty)mActivity).exitLogin(IntegerConstantResource.USER_LOGIN_OUT);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void OnItemViewClick(TitleItemBean bean, int position) {
        // Dispatches on the item type set in creatTitleBean, not on the position. A type with no
        // case here, such as the one given by the no-argument init, does nothing.
        switch (bean.getItemType()){
            case IntegerConstantResource.TITLE_ITEM_TYPE_MY_TOOL:
                creatToolFragment();
                break;
            case IntegerConstantResource.TITLE_ITEM_TYPE_MY_MESSAGE_CENTER:
                creatMessageCenterFragment();
                break;
            case IntegerConstantResource.TITLE_ITEM_TYPE_SYSTEM_NOTIFICATION:
                creatSystemNotificationFragment();
                break;
            case IntegerConstantResource.TITLE_ITEM_TYPE_SYSTEM_PERMISSION_MANAGEMENT:
                creatSystemPermissionManagementFragment();
                break;
            case IntegerConstantResource.TITLE_ITEM_TYPE_MY_LOCAL_SET:
                creatLocatFragment();
                break;
            case IntegerConstantResource.TITLE_ITEM_TYPE_MY_HELP:
                // Help is the only row that passes an argument, the fixed help URL.
                creatHelpFragment(StringConstantResource.HELP_URL);
                break;
            case IntegerConstantResource.TITLE_ITEM_TYPE_MY_ABOUT:
                creatAboutFragment();
                break;
            case IntegerConstantResource.TITLE_ITEM_TYPE_MY_FEEDBACK:
                creatFeedbackFragment();
                break;
            case IntegerConstantResource.TITLE_ITEM_TYPE_MY_CLEAR_CACHE:
                creatCacheFragment();
                break;
        }
    }

    @Override
    public void initCreat() {
        // This registration under TAG is paired with removeRegister in onDestroyView, so the two
        // must stay matched.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        exit.setOnClickListener(this);
        exit_fl.setOnClickListener(this);
        userInfo.setOnClickListener(this);
        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
        // The avatar is loaded only when a URL exists. It is cropped to a circle, with
        // default_user_im for both the default and the error image; otherwise the layout's own
        // image stays.
        if (!TextUtils.isEmpty(userInfoBean.getUserAvatarUrl())) {
            GlideUtils.loadImage(this, userInfoBean.getUserAvatarUrl(), GlideUtils.optionsAddDefultErrorImage(GlideUtils.creatRequestCircleCropOptions(),
                    R.mipmap.default_user_im, R.mipmap.default_user_im), userIcon);
        }
        // With no account in UserInfoBean, the value stored under user_account/account is read as
        // a comma-separated list and its first entry is shown. For example, "acc1,acc2" shows
        // "acc1". If that value is empty too, currentAccount and the name view stay unset.
        if(TextUtils.isEmpty(userInfoBean.getAccount())){
            String loginAccount = SharedPreferencesUtils.getSharedPreferencesDataString("user_account", "account");
            if(!TextUtils.isEmpty(loginAccount)){
                String[] loginAccounts = loginAccount.split(",");
                currentAccount = loginAccounts[0];
                userName.setText(currentAccount);
            }
        }else{
            currentAccount = userInfoBean.getAccount();
            userName.setText(currentAccount);
        }
        // The nickname falls back to currentAccount when the bean has no nick.
        userNickName.setText(userInfoBean==null||userInfoBean.getUserNick()==null?currentAccount:userInfoBean.getUserNick());
        mDeviceSetAdapter = new DeviceSetAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myLayoutRv.setAdapter(mDeviceSetAdapter);
        myLayoutRv.setLayoutManager(linearLayoutManager);
        // The listener must be set so that row taps reach OnItemViewClick.
        mDeviceSetAdapter.setListener(this);
        initListData();
    }

    /**
     * Turns each title in R.array.my_set_array into a row through creatTitleBean, and the adapter
     * gets the whole list at once. Titles past index 8 are still added, but built by the
     * no-argument init, with no title or type.
     */
    private void initListData(){
        String[] stringArray = mActivity.getResources().getStringArray(R.array.my_set_array);
        List<TitleItemBean<String>> titleItemBeanList = new ArrayList<>();
        for(int i = 0;i<stringArray.length;i++){
            TitleItemBean<String> titleItemBean = creatTitleBean(stringArray[i],i);
            if(titleItemBean!=null)
            titleItemBeanList.add(titleItemBean);
        }
        mDeviceSetAdapter.setData(titleItemBeanList);

    }

    // item types are dispatched in OnItemViewClick
    private TitleItemBean<String> creatTitleBean(String title,int i){
        TitleItemBean<String> stringTitleItemBean = new TitleItemBean<>();
        int itemType;
        // The position in R.array.my_set_array decides each row's item type: index 0 gets the
        // message center, index 8 the about screen. Reordering the array without this switch sends
        // titles to other screens.
        switch (i){
            case 0:itemType = IntegerConstantResource.TITLE_ITEM_TYPE_MY_MESSAGE_CENTER;break;
            case 1:itemType = IntegerConstantResource.TITLE_ITEM_TYPE_SYSTEM_NOTIFICATION;break;
            case 2:itemType = IntegerConstantResource.TITLE_ITEM_TYPE_MY_LOCAL_SET;break;
            case 3:itemType = IntegerConstantResource.TITLE_ITEM_TYPE_SYSTEM_PERMISSION_MANAGEMENT;break;
            case 4:itemType = IntegerConstantResource.TITLE_ITEM_TYPE_MY_CLEAR_CACHE;break;
            case 5:itemType = IntegerConstantResource.TITLE_ITEM_TYPE_MY_FEEDBACK;break;
            case 6:itemType = IntegerConstantResource.TITLE_ITEM_TYPE_MY_TOOL;break;
            case 7:itemType = IntegerConstantResource.TITLE_ITEM_TYPE_MY_HELP;break;
            case 8:itemType = IntegerConstantResource.TITLE_ITEM_TYPE_MY_ABOUT;break;
            default: stringTitleItemBean.init();return stringTitleItemBean;
        }
        // Every mapped row gets the same right-arrow icon and keeps the title taken from the
        // array.
        stringTitleItemBean.init(title,R.mipmap.arrow_right_gray,itemType);
        return stringTitleItemBean;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the registration made in initCreat so that it does not outlive the views it
        // updates.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);

    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller.
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // On message 69633 the nickname and avatar are re-read from UserInfoController, with the
        // same fallback and Glide options as initCreat. The account line is not refreshed. The
        // method returns false for every message.
        switch (msg.what){
            case 69633:
                UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
                userNickName.setText(userInfoBean==null||userInfoBean.getUserNick()==null?currentAccount:userInfoBean.getUserNick());
                if (!TextUtils.isEmpty(userInfoBean.getUserAvatarUrl())) {
                    GlideUtils.loadImage(this, userInfoBean.getUserAvatarUrl(), GlideUtils.optionsAddDefultErrorImage(GlideUtils.creatRequestCircleCropOptions(),
                            R.mipmap.default_user_im, R.mipmap.default_user_im), userIcon);
                }
                break;

        }

        return false;
    }

}

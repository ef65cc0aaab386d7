/*
 * Shows either the login screen or the main screen in one container, and opens the "My" tab's
 * pages over it as fragments, or as a WebActivity for web pages. Root screens replace everything
 * and empty the back stack, while pages are stacked so Back returns. The presenter's replies
 * arrive in handleMessage: a policy change opens the privacy dialog, and an offered version is
 * kept and shown in a confirm dialog whose confirm comes back to selectSure.
 */
package com.ml.yunmonitord.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.VersionBean;
import com.ml.yunmonitord.other.IntegerConstantResource;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.presenter.HomeAcitivtyPersenter;
import com.ml.yunmonitord.ui.baseui.BasePresenterActivity;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.ui.fragment.LoginFragment;
import com.ml.yunmonitord.ui.fragment.MyFragment;
import com.ml.yunmonitord.ui.fragment.PageFragment;
import com.ml.yunmonitord.ui.fragment.PrivacyDialogFragment;
import com.ml.yunmonitord.ui.fragment.SureCancleDialogFragment;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.Utils;

/**
 * Home screen. The extra "home.activiyt.show.fragment.tag" picks the first screen:
 * LOGIN_FAGMENT_INT_TAG the login screen, HOME_PAGE_FAGMENT_INT_TAG the main screen with the "My"
 * tab. The main screen asks the server whether the privacy policy changed and, silently, whether
 * a new version is out.
 */
public class HomeAcitivty extends BasePresenterActivity<HomeAcitivtyPersenter> {
    /**
     * Set only when handleMessage receives an offered update, and read when the user confirms it.
     */
    private VersionBean versionBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_layout;
    }

    @Override
    public HomeAcitivtyPersenter creatPersenter() {
        return new HomeAcitivtyPersenter();
    }

    @Override
    public void initCreat() {
        // A missing extra falls back to the login screen, and so does any value other than the
        // main screen's tag.
        if (getIntent().getIntExtra("home.activiyt.show.fragment.tag", IntegerConstantResource.LOGIN_FAGMENT_INT_TAG)
                == IntegerConstantResource.HOME_PAGE_FAGMENT_INT_TAG) {
            creatMyFragment();
        } else {
            creatLoginFragment();
        }
    }

    /** Shows fragment as the only screen, dropping the screens opened over the last one. */
    private void showRoot(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        // Pops every back-stack entry at once, so Back from the new root cannot return to a page
        // of the old one.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // commitNow adds the fragment before returning, so calls made on it right afterwards, as
        // in creatMyFragment, reach a fragment that is already added.
        manager.beginTransaction().replace(R.id.home_container, fragment).commitNow();
    }

    /** Opens a screen over the current one; Back returns. */
    private void showPage(String title) {
        // commit runs later, and the back-stack entry lets Back bring back the screen underneath.
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, PageFragment.newInstance(title))
                .addToBackStack(null).commit();
    }

    private String rowTitle(int index) {
        // Titles come from the my_set_array resource by position. The methods below use positions
        // 0 to 8, and both feedback screens use position 5.
        return getResources().getStringArray(R.array.my_set_array)[index];
    }

    public void creatLoginFragment() {
        showRoot(new LoginFragment());
    }

    public void creatMyFragment() {
        MyFragment myFragment = new MyFragment();
        showRoot(myFragment);
        myFragment.changeStatusColor();
        // Both queries are sent every time the main screen is shown, including right after a
        // login.
        mPersenter.queryPrivacyPolicyUpdate();
        try {
            // Sends the installed versionName and the current language.
            mPersenter.checkUpdataVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionName, LanguageUtil.getLanguage(), false);
        } catch (PackageManager.NameNotFoundException e) {
            // Only logged, so no version check is made. The privacy query has already gone out by
            // this point.
            e.printStackTrace();
        }
    }

    public void creatMessageCenterFragment() {
        showPage(rowTitle(0));
    }

    public void creatSystemNotificationFragment() {
        showPage(rowTitle(1));
    }

    public void creatLocatFragment() {
        showPage(rowTitle(2));
    }

    public void creatSystemPermissionManagementFragment() {
        showPage(rowTitle(3));
    }

    public void creatCacheFragment() {
        showPage(rowTitle(4));
    }

    public void creatFeedbackFragment() {
        showPage(rowTitle(5));
    }

    public void creatFeedbackChooseFragment() {
        showPage(rowTitle(5));
    }

    public void creatToolFragment() {
        showPage(rowTitle(6));
    }

    public void creatAboutFragment() {
        showPage(rowTitle(8));
    }

    public void creatUserInfoFragment() {
        showPage(getString(R.string.user_info));
    }

    public void creatHelpFragment(String url) {
        // The url passed in is completed the same way as the policy pages, and the page is titled
        // with row 7.
        WebActivity.start(this, IntegerConstantResource.WEB_TYPE_HELP, rowTitle(7), Utils.userAgreementAndPrivacyCN_TW(url));
    }

    public void creatShowWebFragment() {
        // 2 is WebActivity's privacy-policy type.
        WebActivity.start(this, 2, getString(R.string.privacy_policy), Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_POLICY_URL));
    }

    public void creatShowWebFragment2() {
        WebActivity.start(this, 2, getString(R.string.user_agreement), Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL));
    }

    public void changeStatusColor(int colorRes) {
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, and the
        // translucent status flag is cleared so it does not cover the color.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(colorRes));
    }

    /** USER_LOGIN_OUT forgets the saved login and the user, and shows the login screen. */
    public void exitLogin(int code) {
        // Any other code leaves the session and the screen as they are.
        if (code == IntegerConstantResource.USER_LOGIN_OUT) {
            // Removes the saved tid and uid, so the next launch has nothing to auto-login with.
            PreferenceController.getSharedPreferences("user_login").edit().clear().apply();
            UserInfoController.getInstance().clear();
            creatLoginFragment();
        }
    }

    public void privacyCancle() {
        // Refusing consent ends the whole process, not just this activity.
        System.exit(0);
    }

    /** Confirmed upgrade (69638): opens the new version's uri. */
    public void selectSure(int requestCode) {
        // Other codes are ignored, and so is a confirm that arrives before any version was
        // offered.
        if (requestCode == 69638 && versionBean != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionBean.getUri())));
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.home_container);
        // The fragment gets Back first. Only when it returns false does the activity pop a stacked
        // page or finish.
        if (!(fragment instanceof BasePresenterFragment && ((BasePresenterFragment<?>) fragment).onBackPressed())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 20622:
                new PrivacyDialogFragment().show(getSupportFragmentManager(), PrivacyDialogFragment.TAG);
                break;
            case 69638:
                // Only arg2 1 shows the dialog, and any other value ends here without a word to
                // the user.
                if (message.arg2 == 1) {
                    versionBean = (VersionBean) message.obj;
                    SureCancleDialogFragment dialogFragment = new SureCancleDialogFragment();
                    dialogFragment.initContent(getString(R.string.new_version), 69638);
                    // Shown on the activity's own fragment manager, so the dialog has no parent
                    // fragment and its confirm calls selectSure here with 69638.
                    dialogFragment.show(getSupportFragmentManager(), "SureCancleDialogFragment");
                }
                break;
        }
        return false;
    }
}

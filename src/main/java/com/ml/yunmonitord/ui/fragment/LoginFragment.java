/*
 * Checks the typed account and password, sends the login through the presenter, and handles the
 * reply in handleMessage. On success it stores the session, updates the saved account list, and
 * switches the activity to the main screen. On failure it shows the server's message.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AuthCodeBean;
import com.ml.yunmonitord.presenter.LoginFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.ToastUtils;

import butterknife.BindView;

/**
 * Login screen. A login (65538) saves tid and uid in "user_login" for the next launch's
 * auto-login, puts the account first in the comma-separated "user_account"/"account", then
 * shows the main screen.
 */
public class LoginFragment extends BasePresenterFragment<LoginFragmentPersenter> {
    @BindView(R.id.login_account)
    EditText loginAccount;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_sure)
    TextView loginSure;

    /**
     * Set on each accepted tap and read when the reply arrives, because the reply itself does not
     * name the account.
     */
    private String account;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_layout;
    }

    @Override
    public LoginFragmentPersenter creatPersenter() {
        return new LoginFragmentPersenter();
    }

    @Override
    public void initCreat() {
        loginSure.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.login_sure) {
            // The account is trimmed, but the password is used exactly as typed. If either is
            // empty, a toast is shown and nothing is sent.
            account = loginAccount.getText().toString().trim();
            String password = loginPassword.getText().toString();
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.input_account_password));
            } else {
                mPersenter.login(account, password);
            }
        }
    }

    /**
     * Taps within 500 ms of the previous one are dropped, so a double tap sends a single login.
     */
    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        // false leaves Back to the activity.
        return false;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 65538) {
            Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
            if (message.arg1 == 0) {
                AuthCodeBean authCodeBean = bundle.getParcelable("success_msg");
                // tid and uid go into "user_login", which exitLogin clears on logout.
                PreferenceController.setTidUid(PreferenceController.getSharedPreferences("user_login"), authCodeBean.getTid(), authCodeBean.getUid());
                // Example: with "b,a,c" saved and "a" logged in, the list becomes "a,b,c". Empty
                // entries are skipped, so a saved "" gives just "a".
                StringBuilder accounts = new StringBuilder(account);
                for (String a : SharedPreferencesUtils.getSharedPreferencesDataString("user_account", "account").split(",")) {
                    if (!a.isEmpty() && !a.equals(account)) {
                        accounts.append(',').append(a);
                    }
                }
                SharedPreferencesUtils.setSharedPreferencesDataString("user_account", "account", accounts.toString());
                ((HomeAcitivty) mActivity).creatMyFragment();
            } else {
                // On failure the screen stays put, so the user can try again.
                ToastUtils.getToastUtils().showToast(mActivity, bundle.getString("error_msg"));
            }
        }
        return false;
    }
}

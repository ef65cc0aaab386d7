/*
 * Drives HomeAcitivty on Robolectric with the CloudServer from AppTestBase. Each test opens the
 * activity on the fragment named by a tag extra, works through that fragment's views and dialogs,
 * and checks screens, preferences, toasts and started intents. The helpers take the fragment in
 * R.id.home_container as the current screen. They read text either from a TextView or from child 1
 * of a container, which is the title slot of a TitleView. They space clicks apart with looper time
 * and wait for dialog fragments by tag. The saved login lives in the "user_login" preferences.
 */
package com.ml.yunmonitord.ui.activity;

import static com.ml.yunmonitord.other.IntegerConstantResource.HOME_PAGE_FAGMENT_INT_TAG;
import static com.ml.yunmonitord.other.IntegerConstantResource.LOGIN_FAGMENT_INT_TAG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ml.yunmonitord.AppTestBase;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.fragment.LoginFragment;
import com.ml.yunmonitord.ui.fragment.MyFragment;
import com.ml.yunmonitord.ui.fragment.PageFragment;
import com.ml.yunmonitord.ui.fragment.PrivacyDialogFragment;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class HomeAcitivtyTest extends AppTestBase {

    private static HomeAcitivty home(int tag) {
        // The extra key must match the activity's key exactly, spelling included;
        // StratActivityTest reads the same key from the intents it captures.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeAcitivty.class).putExtra("home.activiyt.show.fragment.tag", tag);
        return Robolectric.buildActivity(HomeAcitivty.class, intent).setup().get();
    }

    private static Fragment screen(HomeAcitivty home) {
        // Only the fragment in home_container counts as the screen; dialogs shown over it are
        // reached through awaitDialog and their own fragment manager.
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private static String text(View root, int id) {
        View view = root.findViewById(id);
        // An id that is not a TextView is treated as a ViewGroup whose child 1 holds the text, as
        // in TitleView where child 0 is the icon; any other layout fails the cast.
        return ((TextView) (view instanceof TextView ? view : ((ViewGroup) view).getChildAt(1))).getText().toString();
    }

    /** Clicks after the fast-click window of the click before. */
    private static void click(View view) {
        // Each click first runs 600 ms of main-looper time, so the guard window of the click
        // before must be shorter than that; this idling also delivers any work still pending from
        // earlier steps.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        view.performClick();
    }

    private static DialogFragment awaitDialog(FragmentManager manager, String tag) throws InterruptedException {
        // The cast assumes that the fragment under tag is a DialogFragment; the lookup is repeated
        // after the wait because await returns no value.
        await(() -> manager.findFragmentByTag(tag) != null);
        return (DialogFragment) manager.findFragmentByTag(tag);
    }

    private static SharedPreferences login() {
        // The preferences file in which PreferenceController stores tid and uid.
        return PreferenceController.getSharedPreferences("user_login");
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordThenSavesTheLogin() throws Exception {
        // Two remembered accounts are stored comma-separated; after a good login the account used
        // moves to the front, so "other,demo" becomes "demo,other".
        SharedPreferencesUtils.setSharedPreferencesDataString("user_account", "account", "other@example.com,demo@example.com");
        HomeAcitivty home = home(LOGIN_FAGMENT_INT_TAG);
        View root = screen(home).getView();
        ((EditText) root.findViewById(R.id.login_account)).setText("demo@example.com");
        // With the password still empty, the attempt stops at the input_account_password toast,
        // and that toast is already there without waiting.
        click(root.findViewById(R.id.login_sure));
        assertEquals(home.getString(R.string.input_account_password), ShadowToast.getTextOfLatestToast());

        ((EditText) root.findViewById(R.id.login_password)).setText("wrong");
        click(root.findViewById(R.id.login_sure));
        // The wrong-password toast comes from the server's answer, so it is awaited, and
        // afterwards the screen is still LoginFragment.
        await(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen(home) instanceof LoginFragment);

        ((EditText) root.findViewById(R.id.login_password)).setText("demo123");
        click(root.findViewById(R.id.login_sure));
        // A correct password leads to MyFragment. The test then checks the saved tid-0001 and
        // uid-0001, the reordered account list, and the account shown as user_name.
        await(() -> screen(home) instanceof MyFragment);
        assertEquals("tid-0001", PreferenceController.getTid(login()));
        assertEquals("uid-0001", PreferenceController.getUid(login()));
        assertEquals("demo@example.com,other@example.com", SharedPreferencesUtils.getSharedPreferencesDataString("user_account", "account"));
        assertEquals("demo@example.com", text(screen(home).getView(), R.id.user_name));
        // After the login, a SureCancleDialogFragment appears on the activity's own fragment
        // manager.
        awaitDialog(home.getSupportFragmentManager(), "SureCancleDialogFragment");
    }

    @Test
    public void myTabRowsOpenTheirScreensAndBackReturns() throws Exception {
        SharedPreferencesUtils.setSharedPreferencesDataString("user_account", "account", "a@example.com,b@example.com");
        UserInfoController.getInstance().clear();
        HomeAcitivty home = home(HOME_PAGE_FAGMENT_INT_TAG);
        // The main tab sets the status bar to white.
        assertEquals(home.getResources().getColor(R.color.white), home.getWindow().getStatusBarColor());
        View root = screen(home).getView();
        assertEquals("a@example.com", text(root, R.id.user_name));
        assertEquals("a@example.com", text(root, R.id.user_nickName));
        String[] titles = home.getResources().getStringArray(R.array.my_set_array);
        // The list must have exactly 9 rows, one for each title in my_set_array.
        assertEquals(9, ((RecyclerView) root.findViewById(R.id.my_layout_rv)).getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            RecyclerView rv = screen(home).getView().findViewById(R.id.my_layout_rv);
            // Each row is created and bound by hand in a fresh holder rather than taken from the
            // laid-out list, so every row can be reached without scrolling.
            RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(holder, i);
            assertEquals(titles[i], text(holder.itemView, R.id.item_title));
            assertEquals(R.mipmap.arrow_right_gray, shadowOf(((ImageView) holder.itemView.findViewById(R.id.item_icon)).getDrawable()).getCreatedFromResId());
            click(holder.itemView);
            ShadowLooper.idleMainLooper();
            // Row 7 starts another activity with the help url for the current language and the
            // row's title instead of replacing the fragment, so there is nothing to go back from.
            if (i == 7) {
                Intent help = shadowOf(home).getNextStartedActivity();
                assertEquals(Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.HELP_URL), help.getStringExtra("url"));
                assertEquals(titles[i], help.getStringExtra("title"));
                continue;
            }
            // Every other row shows a page titled like the row, and Back must return the screen to
            // MyFragment before the next row is tried.
            assertEquals(titles[i], text(screen(home).getView(), R.id.page_title));
            home.onBackPressed();
            ShadowLooper.idleMainLooper();
            assertTrue(screen(home) instanceof MyFragment);
        }
        // The user_info area opens a page titled with the user_info string.
        click(screen(home).getView().findViewById(R.id.user_info));
        ShadowLooper.idleMainLooper();
        assertEquals(home.getString(R.string.user_info), text(screen(home).getView(), R.id.page_title));
    }

    @Test
    public void exitLoginAsksThenForgetsTheLoginAndShowsLogin() throws Exception {
        // Starts logged in, with the nickname "Neo" on the shared user bean, so the test can see
        // both being cleared.
        PreferenceController.setTidUid(login(), "tid-0001", "uid-0001");
        UserInfoController.getInstance().getUserInfoBean().userNick = "Neo";
        HomeAcitivty home = home(HOME_PAGE_FAGMENT_INT_TAG);
        MyFragment my = (MyFragment) screen(home);
        // The exit button opens a SureCancleDialogFragment in MyFragment's child manager, not in
        // the activity's manager, asking is_exit_login.
        click(my.getView().findViewById(R.id.exit));
        DialogFragment ask = awaitDialog(my.getChildFragmentManager(), "SureCancleDialogFragment");
        assertEquals(home.getString(R.string.is_exit_login), text(ask.getDialog().getWindow().getDecorView(), R.id.sure_cancle_content));
        // Cancelling leaves the saved tid and the screen unchanged.
        click(ask.getDialog().findViewById(R.id.sure_cancle_cancle));
        assertEquals("tid-0001", PreferenceController.getTid(login()));
        assertTrue(screen(home) instanceof MyFragment);

        // The exit_fl container opens the same dialog. Confirming clears tid and uid to "", sets
        // the nickname to null and switches the screen to LoginFragment.
        click(my.getView().findViewById(R.id.exit_fl));
        ShadowLooper.idleMainLooper();
        ask = (DialogFragment) my.getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment");
        click(ask.getDialog().findViewById(R.id.sure_cancle_sure));
        assertEquals("", PreferenceController.getTid(login()));
        assertEquals("", PreferenceController.getUid(login()));
        assertNull(UserInfoController.getInstance().getUserInfoBean().getUserNick());
        assertTrue(screen(home) instanceof LoginFragment);
    }

    @Test
    public void busMessage69633RefreshesNicknameAndAvatar() {
        // The user info is cleared before the screen opens, and the nickname and avatar are set
        // afterwards, so only the bus message can bring them into the views.
        UserInfoController.getInstance().clear();
        HomeAcitivty home = home(HOME_PAGE_FAGMENT_INT_TAG);
        UserInfoController.getInstance().getUserInfoBean().userNick = "Neo";
        UserInfoController.getInstance().getUserInfoBean().userAvatarUrl = server.url() + "/page/avatar.png";
        // A message with what 69633 sent to MyFragment.TAG refreshes the header; after one idle
        // the nickname shows "Neo".
        LiveDataBusController.getInstance().sendBusMessage(MyFragment.TAG, Message.obtain(null, 69633));
        ShadowLooper.idleMainLooper();
        View root = screen(home).getView();
        assertEquals("Neo", text(root, R.id.user_nickName));
        // Glide's custom view target tag on user_icon shows that a load into the icon was started
        // for the avatar url.
        assertNotNull(root.findViewById(R.id.user_icon).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void mainScreenChecksVersionAndPolicyAndConfirmOpensTheUpgrade() throws Exception {
        // The notices are cleared first so that the assert below can only see the list from the
        // server.
        SystemController.getInstance().setServerNotifyBean(null);
        HomeAcitivty home = home(HOME_PAGE_FAGMENT_INT_TAG);
        // Opening the main tab starts a version check, and its SureCancleDialogFragment offers
        // new_version; the notices are filled from the server, with "New version" first.
        DialogFragment ask = awaitDialog(home.getSupportFragmentManager(), "SureCancleDialogFragment");
        assertEquals(home.getString(R.string.new_version), text(ask.getDialog().getWindow().getDecorView(), R.id.sure_cancle_content));
        assertEquals("New version", SystemController.getInstance().getServerNotifyBean().get(0).title);
        // The preferences name starts with a space and must be written exactly so. The stored
        // policy time becomes the server's 1700000000, yet no PrivacyDialogFragment appears,
        // because this test stored no time before.
        await(() -> PreferenceController.getLastPrivacyPolicyUpdate(PreferenceController.getSharedPreferences(" Privacy_Policy_Update_time")) == 1700000000);
        assertNull(home.getSupportFragmentManager().findFragmentByTag(PrivacyDialogFragment.TAG));
        // Confirming starts ACTION_VIEW on the apk link that the server returned.
        click(ask.getDialog().findViewById(R.id.sure_cancle_sure));
        Intent upgrade = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, upgrade.getAction());
        assertEquals("https://example.com/app.apk", upgrade.getDataString());
    }

    @Test
    public void newerPolicyShowsPrivacyDialogOnceWithItsLinks() throws Exception {
        // A name without the leading space would open a different, empty preferences file.
        SharedPreferences policy = PreferenceController.getSharedPreferences(" Privacy_Policy_Update_time");
        // A stored time of 1600000000, older than the server's 1700000000, makes the query show
        // PrivacyDialogFragment and store the newer time.
        PreferenceController.setLastPrivacyPolicyUpdate(policy, 1600000000);
        HomeAcitivty home = home(LOGIN_FAGMENT_INT_TAG);
        // The query is called directly because the login screen is opened here, and the test does
        // not rely on that screen starting it.
        home.mPersenter.queryPrivacyPolicyUpdate();
        DialogFragment dialog = awaitDialog(home.getSupportFragmentManager(), PrivacyDialogFragment.TAG);
        assertEquals(1700000000, PreferenceController.getLastPrivacyPolicyUpdate(policy));
        View root = dialog.getDialog().getWindow().getDecorView();
        assertEquals(home.getString(R.string.string_privary_note1), text(root, R.id.privacy_dialog_title));
        TextView log = root.findViewById(R.id.privacy_dialog_log);
        Spanned content = (Spanned) log.getText();
        // The test takes links[0] as the policy phrase, string_privary_note3, and links[1] as the
        // lower-cased user agreement phrase, and checks each span's start.
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        int policyAt = content.toString().indexOf(home.getString(R.string.string_privary_note3));
        int agreementAt = content.toString().indexOf(home.getString(R.string.user_agreement).toLowerCase());
        assertEquals(policyAt, content.getSpanStart(links[0]));
        assertEquals(agreementAt, content.getSpanStart(links[1]));
        // Colour spans and underline spans are counted together at the agreement phrase, and the
        // total must be two.
        assertEquals(2, content.getSpans(agreementAt, agreementAt + 1, ForegroundColorSpan.class).length
                + content.getSpans(agreementAt, agreementAt + 1, UnderlineSpan.class).length);
        assertEquals(home.getResources().getColor(R.color.base_blue), content.getSpans(policyAt, policyAt + 1, ForegroundColorSpan.class)[0].getForegroundColor());
        // Each link starts a web page for the current language: the policy url first, then the
        // agreement url.
        links[0].onClick(log);
        assertEquals(Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_POLICY_URL), shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        links[1].onClick(log);
        assertEquals(Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL), shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        // privacy_dialog_to opens the agreement page with type 0.
        click(root.findViewById(R.id.privacy_dialog_to));
        Intent to = shadowOf(home).getNextStartedActivity();
        assertEquals(0, to.getIntExtra("type", -1));
        assertEquals(Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL), to.getStringExtra("url"));

        // Agreeing stores consent in " first_time0413" and removes the dialog. A second query,
        // with the stored time now equal to the server's, shows no dialog even after 500 ms of
        // real time.
        click(root.findViewById(R.id.privacy_dialog_sure));
        ShadowLooper.idleMainLooper();
        assertTrue(PreferenceController.getFirstTime(PreferenceController.getSharedPreferences(" first_time0413")));
        assertNull(home.getSupportFragmentManager().findFragmentByTag(PrivacyDialogFragment.TAG));
        home.mPersenter.queryPrivacyPolicyUpdate();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(PrivacyDialogFragment.TAG));

        // A second dialog is shown by hand, because a repeat query would not show one.
        PrivacyDialogFragment again = new PrivacyDialogFragment();
        again.show(home.getSupportFragmentManager(), PrivacyDialogFragment.TAG);
        ShadowLooper.idleMainLooper();
        // Cancel ends the process and clears the consent flag; Back on key-up, sent straight to
        // onKey, ends it as well.
        assertExits(() -> again.getDialog().findViewById(R.id.privacy_dialog_cancle).performClick());
        assertTrue(!PreferenceController.getFirstTime(PreferenceController.getSharedPreferences(" first_time0413")));
        assertExits(() -> again.onKey(again.getDialog(), KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
    }
}

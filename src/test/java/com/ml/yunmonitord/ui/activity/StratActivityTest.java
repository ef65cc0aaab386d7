/*
 * Tests StratActivity's start-up paths: a first launch with the guidelines dialog, a launch after
 * consent, automatic login with a known or unknown tid, server maintenance, no network, a bus
 * message and the skip button. launch() stores consent and a login before building the activity.
 * assertOpensHome checks both the fragment tag and the exact uptime at which HomeAcitivty starts.
 * awaitDelayedStep marks when a server answer has scheduled the next step, since that answer takes
 * real network time.
 */
package com.ml.yunmonitord.ui.activity;

import static com.ml.yunmonitord.other.IntegerConstantResource.HOME_PAGE_FAGMENT_INT_TAG;
import static com.ml.yunmonitord.other.IntegerConstantResource.LOGIN_FAGMENT_INT_TAG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ml.yunmonitord.AppTestBase;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StratActivityTest extends AppTestBase {

    /**
     * Several of these names begin with a space, such as " first_time0413", and must be passed
     * exactly.
     */
    private static SharedPreferences prefs(String name) {
        return PreferenceController.getSharedPreferences(name);
    }

    /** A launch, after consent when consented (MyApplication starts as it would then). */
    private static StratActivity launch(boolean consented, String tid) {
        // After consent is stored, the application's onCreate runs again, because Robolectric
        // already ran it before the test body while nothing was stored.
        if (consented) {
            PreferenceController.setFirstTime(prefs(" first_time0413"), true);
            RuntimeEnvironment.getApplication().onCreate();
        }
        if (tid != null) {
            // A stored tid makes the launch go through the automatic-login path; the uid is always
            // "uid-0001".
            PreferenceController.setTidUid(prefs("user_login"), tid, "uid-0001");
        }
        return Robolectric.buildActivity(StratActivity.class).setup().get();
    }

    /** The home screen with this tag opens exactly at uptime dueAt. */
    private static void assertOpensHome(Activity activity, long dueAt, int tag) {
        // The looper first runs up to one millisecond before dueAt, and nothing may start by then.
        // For example, with dueAt 2100 and uptime 100, it idles 1999 ms to 2099, checks that
        // nothing has started, and then a single millisecond more must start HomeAcitivty.
        ShadowLooper.idleMainLooper(dueAt - 1 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeAcitivty.class.getName(), intent.getComponent().getClassName());
        // A missing extra reads as 0 here, so a launch without the tag fails against either
        // expected tag.
        assertEquals(tag, intent.getIntExtra("home.activiyt.show.fragment.tag", 0));
    }

    /** Waits for the server's answer to schedule the next step; returns the uptime then. */
    private static long awaitDelayedStep() throws InterruptedException {
        // Waits until the main looper holds a task with a scheduled time above zero, which is the
        // delayed step posted by the answer. The uptime read at that moment is the base of that
        // step's delay.
        await(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        return SystemClock.uptimeMillis();
    }

    @Test
    public void firstLaunchAgreeStartsTheAppAndOpensLogin() throws Exception {
        // IoTSmart is initialised with null before launching, and the controller values and the
        // stored policy time are seeded so that the asserts after agreeing only see values written
        // by this launch.
        IoTSmart.init(null);
        SystemController.getInstance().setDeviceBatchBean(null);
        SystemController.getInstance().setServerNotifyBean(new ArrayList<>());
        PreferenceController.setLastPrivacyPolicyUpdate(prefs(" Privacy_Policy_Update_time"), 5);
        StratActivity activity = launch(false, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.string_privary_note1), ((TextView) dialog.findViewById(R.id.guidelines_title)).getText().toString());

        // The uptime of the agree click is the base of the 2000 ms delay to the login screen.
        long agreed = SystemClock.uptimeMillis();
        // Agreeing closes the dialog, stores consent, resets the policy time from 5 to 0, fills
        // the country list and sets opensmartrule and opensmartresult to false.
        dialog.findViewById(R.id.guidelines_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceController.getFirstTime(prefs(" first_time0413")));
        assertEquals(0, PreferenceController.getLastPrivacyPolicyUpdate(prefs(" Privacy_Policy_Update_time")));
        assertFalse(activity.mPersenter.getCountryList().isEmpty());
        assertFalse(prefs(StringConstantResource.SHAREDPREFERENCES_NAME).getBoolean("opensmartrule", true));
        assertFalse(prefs(StringConstantResource.SHAREDPREFERENCES_NAME).getBoolean("opensmartresult", true));
        // The batch map, with 3 entries, and the two notices arrive from the server later, so they
        // are awaited, and "Network maintenance" comes first.
        await(() -> SystemController.getInstance().getDeviceBatchBean() != null
                && SystemController.getInstance().getServerNotifyBean().size() == 2);
        assertEquals(3, SystemController.getInstance().getDeviceBatchBean().getMap().size());
        assertEquals("Network maintenance", SystemController.getInstance().getServerNotifyBean().get(0).title);
        assertOpensHome(activity, agreed + 2000, LOGIN_FAGMENT_INT_TAG);
    }

    @Test
    public void consentedLaunchShowsNoDialogAndPicksTheLaunchImage() {
        long launched = SystemClock.uptimeMillis();
        StratActivity activity = launch(true, null);
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(activity.mPersenter.getCountryList());
        // Under the test's default US locale the launch image is launch_en, no dialog shows, and
        // login opens 2000 ms after the launch.
        assertEquals(R.mipmap.launch_en, shadowOf(activity.findViewById(R.id.start_layout_im).getBackground()).getCreatedFromResId());
        assertOpensHome(activity, launched + 2000, LOGIN_FAGMENT_INT_TAG);

        // Locale.CHINA switches the image to launch_cn; the finally restores Locale.US so that
        // later tests do not run under Chinese.
        Locale.setDefault(Locale.CHINA);
        try {
            activity = Robolectric.buildActivity(StratActivity.class).setup().get();
            assertEquals(R.mipmap.launch_cn, shadowOf(activity.findViewById(R.id.start_layout_im).getBackground()).getCreatedFromResId());
        } finally {
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void guidelinesLinksOpenTheirPagesAndRefuseOrBackEndTheProcess() {
        StratActivity activity = launch(false, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.guidelines_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The policy phrase must be the first link and the lower-cased agreement phrase the
        // second, each found at its first occurrence in the text.
        assertEquals(text.toString().indexOf(activity.getString(R.string.string_privary_note3)), text.getSpanStart(links[0]));
        assertEquals(text.toString().indexOf(activity.getString(R.string.user_agreement).toLowerCase()), text.getSpanStart(links[1]));

        // The policy link starts a page with type 2, the privacy_policy title and the policy url;
        // the agreement link uses its own title and url.
        links[0].onClick(content);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, policy.getIntExtra("type", -1));
        assertEquals(activity.getString(R.string.privacy_policy), policy.getStringExtra("title"));
        assertEquals(Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_POLICY_URL), policy.getStringExtra("url"));
        links[1].onClick(content);
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.user_agreement), agreement.getStringExtra("title"));
        assertEquals(Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL), agreement.getStringExtra("url"));

        // Feeding the captured intent into WebActivity shows the title in child 1 of web_title and
        // loads the url into web_view.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, policy).setup().get();
        TextView title = (TextView) ((ViewGroup) web.findViewById(R.id.web_title)).getChildAt(1);
        assertEquals(activity.getString(R.string.privacy_policy), title.getText().toString());
        assertEquals(policy.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Refuse, and Back dispatched as key-up alone, each reach the refuse listener and end the
        // process.
        assertExits(() -> dialog.findViewById(R.id.guidelines_refuse).performClick());
        assertExits(() -> dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void autoLoginWithKnownLoginOpensMainAfterOneSecond() throws Exception {
        StratActivity activity = launch(true, "tid-0001");
        // With a known tid, the home tag opens exactly 1000 ms after the server's answer schedules
        // the step.
        assertOpensHome(activity, awaitDelayedStep() + 1000, HOME_PAGE_FAGMENT_INT_TAG);
    }

    @Test
    public void autoLoginWithUnknownLoginForgetsAutomaticLoginAndOpensLogin() throws Exception {
        // automatic_login is stored as true so that the test can see the unknown tid's answer
        // remove the key.
        prefs(StringConstantResource.SHAREDPREFERENCES_NAME).edit().putBoolean("automatic_login", true).apply();
        StratActivity activity = launch(true, "tid-unknown");
        long answered = awaitDelayedStep();
        // The key is removed, not set to false, and login opens 1000 ms after the answer.
        assertFalse(prefs(StringConstantResource.SHAREDPREFERENCES_NAME).contains("automatic_login"));
        assertOpensHome(activity, answered + 1000, LOGIN_FAGMENT_INT_TAG);
    }

    @Test
    public void autoLoginDuringMaintenanceShowsItsDialogWhoseConfirmFinishes() throws Exception {
        // With maintenance set in the server data, automatic login shows a
        // SureCancleDialogFragment with server_maintenance_world instead of opening home.
        server.data().addProperty("maintenance", true);
        StratActivity activity = launch(true, "tid-0001");
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("SureCancleDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SureCancleDialogFragment");
        Spanned text = (Spanned) ((TextView) dialog.getDialog().findViewById(R.id.sure_cancle_content)).getText();
        assertEquals(activity.getString(R.string.server_maintenance_world), text.toString());
        // Only the first character's spans are read, and they must be red and font_size_18.
        assertEquals(activity.getResources().getColor(R.color.red), text.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.font_size_18), text.getSpans(0, 1, AbsoluteSizeSpan.class)[0].getSize());
        // Two seconds of looper time start nothing, so the dialog replaces the timed step.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Confirming finishes the activity.
        dialog.getDialog().findViewById(R.id.sure_cancle_sure).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchWithoutNetworkOpensLoginAfterTwoSeconds() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, isNetSystemUsable returns false, so even a stored tid leads to
        // login 2000 ms after launch.
        shadowOf(manager).setActiveNetworkInfo(null);
        long launched = SystemClock.uptimeMillis();
        assertOpensHome(launch(true, "tid-0001"), launched + 2000, LOGIN_FAGMENT_INT_TAG);
    }

    @Test
    public void busMessage1009OpensLoginAfterOneSecond() {
        StratActivity activity = launch(false, null);
        // A message with what 1009 sent to "StratActivity" opens login 1000 ms after it is
        // handled, even on an unconsented launch with the guidelines dialog up.
        LiveDataBusController.getInstance().sendBusMessage("StratActivity", Message.obtain(null, 1009));
        ShadowLooper.idleMainLooper();
        assertOpensHome(activity, SystemClock.uptimeMillis() + 1000, LOGIN_FAGMENT_INT_TAG);
    }

    @Test
    public void skipEndsThePresenterAndOpensLogin() throws Exception {
        StratActivity activity = launch(true, "tid-0001");
        // Skipping opens login at once. After 500 ms of real time and 2 s of looper time, nothing
        // else starts, so the steps still pending from automatic login never run.
        activity.findViewById(R.id.jump_over).performClick();
        assertEquals(LOGIN_FAGMENT_INT_TAG, shadowOf(activity).getNextStartedActivity().getIntExtra("home.activiyt.show.fragment.tag", 0));
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

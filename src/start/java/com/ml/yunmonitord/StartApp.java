/*
 * Runs the app's real launcher activity on Robolectric against a CloudServer loaded from
 * stubs/cloud-data.json and prints the screen it ends up on, without asserting anything. The
 * launcher class comes from the package's launch intent, not from a hard-coded name. After a short
 * real sleep and three seconds of main-looper time, it prints one of three things. If a dialog is
 * showing, it prints the text of the dialog's visible TextViews. Otherwise it prints the next
 * activity the launcher started, with its extras, or the launcher itself if nothing was started.
 */
package com.ml.yunmonitord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.cloud.CloudServer;
import com.ml.yunmonitord.other.StringConstantResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the launcher does, on Robolectric, against the server stand-in on loopback,
 * and prints the screen it reaches: `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        CloudServer server = CloudServer.start("stubs/cloud-data.json");
        // Set before the activity is built, so the server setting already points at this server
        // when the startup code runs.
        System.setProperty(StringConstantResource.SERVER_URL_PROPERTY, server.url());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The real sleep gives work on other threads time to finish. Idling then runs the
        // main-looper tasks due within the next 3 s, which covers steps the app delays after
        // launch.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Only the most recent dialog is examined, and only if it is still showing; a dialog
        // already dismissed falls through to the started-activity report.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Application: " + context.getClass().getName() + ", launcher activity: " + launcher.getName());
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Screen reached: a dialog over " + activity.getClass().getSimpleName());
            print(dialog.getWindow().getDecorView());
        } else {
            // A null next intent means the launcher started nothing, so the launcher itself is
            // reported as the screen reached.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            System.out.println("Screen reached: " + (next == null ? activity.getClass().getName() : next.getComponent().getClassName() + " " + next.getExtras()));
        }
        server.stop();
    }

    /**
     * Walks the tree depth first. Visibility is checked only on each TextView itself, so a visible
     * TextView inside a hidden ViewGroup is still printed.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

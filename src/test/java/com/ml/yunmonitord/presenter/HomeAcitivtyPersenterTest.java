/*
 * Tests HomeAcitivtyPersenter against the CloudServer from AppTestBase; each test edits or removes
 * the server's "version" data before calling the presenter. The attached view copies every message
 * into toView, because a Message can be recycled after delivery. The tests wait on the main looper
 * and then read the messages' what, arg1, arg2 and obj fields, the toasts shown, and the messages
 * sent on the LiveDataBusController bus under "AppShareFragment".
 */
package com.ml.yunmonitord.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Message;

import com.google.gson.JsonObject;
import com.ml.yunmonitord.AppTestBase;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.VersionBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class HomeAcitivtyPersenterTest extends AppTestBase {
    /**
     * Messages the view received, in arrival order; only check() clears the list, so elsewhere its
     * size counts the answers received so far.
     */
    private final List<Message> toView = new ArrayList<>();

    /**
     * Every call makes a new presenter attached to the same recorder, so separate presenters in
     * one test all feed toView.
     */
    private HomeAcitivtyPersenter persenter() {
        HomeAcitivtyPersenter persenter = new HomeAcitivtyPersenter();
        persenter.attachView(message -> toView.add(Message.obtain(message)));
        return persenter;
    }

    /** The server's version, then one check: arg2 of the 69638 that the view gets. */
    private int check(String version, int upgradeType, boolean toast) throws InterruptedException {
        // The server's data object is edited in place, and the test relies on the next request
        // seeing these values; the toast record is reset so that only this check's toast can be
        // read back.
        JsonObject v = server.data().getAsJsonObject("version");
        v.addProperty("version", version);
        v.addProperty("upgradeType", upgradeType);
        toView.clear();
        ShadowToast.reset();
        // The installed version passed here is "1.1.0"; the cases below show that "120" counts as
        // newer, while "110" and the non-numeric "beta" do not.
        persenter().checkUpdataVersion("1.1.0", "en", toast);
        await(() -> !toView.isEmpty());
        assertEquals(69638, toView.get(0).what);
        return toView.get(0).arg2;
    }

    @Test
    public void versionCheckAllowsUpgradeOnlyForANewerCodeWithThisBuildsFlags() throws Exception {
        // Version 120 with flag 0x04 or 0x02 gives arg2 1 and carries the apk link in obj, while
        // 0x08|0x10 gives -1; with toast false, none of these three checks shows a toast.
        assertEquals(1, check("120", 0x04, false));
        assertEquals("https://example.com/app.apk", ((VersionBean) toView.get(0).obj).getUri());
        assertEquals(1, check("120", 0x02, false));
        assertEquals(-1, check("120", 0x08 | 0x10, false));
        assertNull(ShadowToast.getTextOfLatestToast());
        // An equal or older version with toast true gives -1 plus the up-to-date toast, but "beta"
        // gives -1 and no toast even though a toast was asked for.
        assertEquals(-1, check("110", 0x06, true));
        assertEquals("You are up to date", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, check("beta", 0x06, true));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionCheckErrorsToastOnlyWhenAsked() throws Exception {
        // With the version entry removed, a quiet check still reaches the view with arg1 1 and no
        // toast, while a check that asks for a toast shows the up-to-date text.
        server.data().remove("version");
        HomeAcitivtyPersenter persenter = persenter();
        persenter.checkUpdataVersion("1.1.0", "en", false);
        await(() -> toView.size() == 1);
        assertEquals(1, toView.get(0).arg1);
        assertNull(ShadowToast.getTextOfLatestToast());
        persenter.checkUpdataVersion("1.1.0", "en", true);
        await(() -> toView.size() == 2);
        assertEquals("You are up to date", ShadowToast.getTextOfLatestToast());
        // Once the server is stopped, a third check that asks for a toast shows a different toast,
        // so the count is two: the up-to-date toast and this one.
        server.stop();
        persenter.checkUpdataVersion("1.1.0", "en", true);
        await(() -> toView.size() == 3);
        assertEquals(2, ShadowToast.shownToastCount());
        assertNotEquals("You are up to date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadLinkGoesOnTheBusAndIsCached() throws Exception {
        List<Message> bus = new ArrayList<>();
        // Every message posted under "AppShareFragment" is collected, so the size of bus counts
        // the posts.
        LiveDataBusController.getInstance().addRegister("AppShareFragment", message -> bus.add(message), null);
        HomeAcitivtyPersenter persenter = persenter();
        persenter.getVersion();
        await(() -> !bus.isEmpty());
        assertEquals(0, bus.get(0).arg1);
        assertEquals("https://example.com/app.apk", bus.get(0).obj);
        // With the server stopped, the same presenter still posts the link after a single idle
        // with no await, so it answers from the value it stored earlier.
        server.stop();
        persenter.getVersion();
        ShadowLooper.idleMainLooper();
        assertEquals("https://example.com/app.apk", bus.get(1).obj);

        // A new presenter has no stored link, and with the server down it posts arg1 1, so the
        // stored link belongs to the presenter instance.
        persenter().getVersion();
        await(() -> bus.size() == 3);
        assertEquals(1, bus.get(2).arg1);
    }

    @Test
    public void onDestoryStopsPendingAnswers() throws Exception {
        HomeAcitivtyPersenter persenter = persenter();
        persenter.checkUpdataVersion("1.1.0", "en", false);
        persenter.queryPrivacyPolicyUpdate();
        // onDestory is called right after both requests start; after half a second of real time
        // and an idle, nothing has reached the view.
        persenter.onDestory();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(0, toView.size());
    }
}

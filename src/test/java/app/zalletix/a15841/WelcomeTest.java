package app.zalletix.a15841;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import app.zalletix.a15841.core.DatabaseManager;
import app.zalletix.a15841.utils.FirstLaunchUtils;
import app.zalletix.a15841.view.MainActivity;
import app.zalletix.a15841.view.goods.GoodsDetailActivity;
import app.zalletix.a15841.view.login.GuideActivity;
import app.zalletix.a15841.view.login.LoginActivity;
import app.zalletix.a15841.view.login.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class WelcomeTest extends AppTest {

    /** Also the start (see README): prints each screen the app reaches and its text. */
    @Test
    public void firstLaunchOpensTheGuideOnceThenLogin() {
        assertEquals(GuideActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void signedInCustomerGoesToMain() {
        FirstLaunchUtils.setFirstLaunch(false);
        signIn(1001, "1", "2003");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void tapOnAnAdOpensMainThenItsTarget() {
        WelcomeActivity welcome = showAd("2001");
        welcome.findViewById(R.id.iv_ad).performClick();
        Intent target = waitForStart();
        assertEquals(GoodsDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("101", target.getStringExtra("localItemId"));
        // Started before the target, so that back from the target lands on main.
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void adWithNoLinkWaitsThenGoesOnAndANewerVersionIsOffered() {
        WelcomeActivity welcome = showAd("2002");
        welcome.findViewById(R.id.iv_ad).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("http://download.example/2.apk", waitForStart().getDataString());
    }

    @Test
    public void business15752ClearsItsCustomersOnce() {
        FirstLaunchUtils.setFirstLaunch(false);
        signIn(1001, "1", "15752");
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        assertNull(DatabaseManager.getInstance(app).getCustomer());
        signIn(1001, "1", "15752");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    private WelcomeActivity showAd(String businessId) {
        FirstLaunchUtils.setFirstLaunch(false);
        signIn(1001, "1", businessId);
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        waitFor(() -> welcome.findViewById(R.id.iv_ad).isShown());
        return welcome;
    }

    private Intent launch() {
        print(open(WelcomeActivity.class, null));
        Intent next = waitForStart();
        try {
            print(open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return next;
    }

    private static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName() + ", showing: " + texts(screen.getWindow().getDecorView()));
    }
}

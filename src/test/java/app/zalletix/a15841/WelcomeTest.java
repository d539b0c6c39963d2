/*
 * Follows the app's start from WelcomeActivity to the guide, login, main or ad target screen,
 * which depends on the first-launch flag, the signed-in customer and the business. launch opens
 * the welcome screen, then opens whichever screen that started, printing each screen's text on the
 * way. showAd signs in for a given business and waits for the welcome screen's ad.
 */
package app.zalletix.a15841;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.view.*;

import app.zalletix.a15841.core.*;
import app.zalletix.a15841.utils.*;
import app.zalletix.a15841.view.login.*;

import org.junit.*;
import org.robolectric.shadows.*;

public class WelcomeTest extends AppTest {

    /** Also the start (see README): prints each screen reached and its text. */
    @Test
    public void firstLaunchOpensTheGuideOnceThenLogin() throws Exception {
        // The first launch goes to the guide, after which the next launch goes to login.
        assertEquals("GuideActivity", launch());
        assertEquals("LoginActivity", launch());
    }

    @Test
    public void business15752ClearsItsCustomersOnceThenASignedInCustomerGoesToMain() throws Exception {
        // Skipping the guide leaves the signed-in customer and business to decide where the
        // welcome screen goes.
        FirstLaunchUtils.setFirstLaunch(false);
        signIn(1001, "1", "15752");
        // For business 15752 the first launch drops the stored customer and goes to login; signing
        // in again then reaches main.
        assertEquals("LoginActivity", launch());
        assertNull(DatabaseManager.getInstance(app).getCustomer());
        signIn(1001, "1", "15752");
        assertEquals("MainActivity", launch());
    }

    @Test
    public void tapOnAnAdOpensMainThenItsTarget() {
        // Tapping an ad that has a link starts both the goods detail for item 101 and the main
        // screen.
        showAd("2001").performClick();
        assertEquals(".view.goods.GoodsDetailActivity Bundle[{localItemId=101}]", started());
        assertEquals(".view.MainActivity null", started());
    }

    @Test
    public void adWithNoLinkWaitsThenGoesOnAndANewerVersionIsOffered() {
        showAd("2002").performClick();
        // The dialog offering the newer version appears, and tapping the linkless ad starts
        // nothing before the ad time runs out.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNull(shadowOf(app).getNextStartedActivity());
        settle(WelcomeActivity.AD_MILLIS);
        assertEquals(".view.MainActivity null", started());
        // The positive button starts an intent whose data is the download URL.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(10);
        assertEquals("http://download/2.apk", shadowOf(app).getNextStartedActivity().getDataString());
    }

    private View showAd(String businessId) {
        FirstLaunchUtils.setFirstLaunch(false);
        signIn(1001, "1", businessId);
        View ad = open(WelcomeActivity.class, null).findViewById(R.id.iv_ad);
        waitFor(ad::isShown);
        return ad;
    }

    private String launch() throws ClassNotFoundException {
        print(open(WelcomeActivity.class, null));
        // started() begins with the class name relative to the app package, e.g.
        // ".view.MainActivity null" gives app.zalletix.a15841.view.MainActivity.
        String next = "app.zalletix.a15841" + started().split(" ")[0];
        return print(open(Class.forName(next).asSubclass(Activity.class), null));
    }

    private static String print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName() + ", showing: " + texts(screen.getWindow().getDecorView()));
        return screen.getClass().getSimpleName();
    }
}

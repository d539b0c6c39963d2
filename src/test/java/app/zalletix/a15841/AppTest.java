/*
 * Base for Robolectric tests of the app. Before each test it reuses or starts the static
 * ShopServer, clears the cached customer and saves the server URL as base_url, so ApiClient
 * requests reach it. Helpers store a signed-in customer, build screens, run the main looper until
 * a condition holds, report the next started screen and collect visible texts.
 */
package app.zalletix.a15841;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import app.zalletix.a15841.core.*;

import com.u1city.androidframe.framework.model.preference.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import java.io.*;
import java.time.*;
import java.util.*;
import java.util.concurrent.locks.*;
import java.util.function.*;

import shop.*;

/** The app, its base-URL setting pointed at the server stand-in on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static ShopServer server;
    App app;

    @Before
    public void startApp() throws IOException {
        server = server == null ? new ShopServer() : server;
        app = (App) RuntimeEnvironment.getApplication();
        // Without this reset, the customer from an earlier test would stay cached in AppState.
        AppState.loginCustomer = null;
        PreferenceUtil.save(app, "base_url", server.url());
    }

    /** Stores the customer as sign-in does. */
    void signIn(int customerId, String storeId, String businessId) {
        // Values are inserted without quotes, so storeId and businessId must be plain tokens; a
        // second insert with the same customerId fails on the primary key.
        String customer = String.format("{customerId:%d,guideBean:{storeId:%s,businessId:%s}}", customerId, storeId, businessId);
        DatabaseManager.getInstance(app).getDatabase().execSQL("insert into customerinfo values (?, ?)", new Object[]{customerId, customer});
        // Loads the row into AppState; once a customer is cached, a later signIn in the same test
        // does not replace it.
        AppState.needLogin(app);
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper and its clock until done. */
    static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            settle(10);
        }
    }

    static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        // The real 10 ms pause lets pool threads finish their requests. idleFor then advances the
        // looper clock so delayed posts also run, e.g. WelcomeActivity's 3000 ms ad timer after
        // about 300 rounds.
        LockSupport.parkNanos(millis * 1000000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    String started() {
        Intent[] next = new Intent[1];
        // The array carries the intent out of the lambda, which can only capture effectively final
        // locals.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0].getComponent().getShortClassName() + " " + next[0].getExtras();
    }

    static String texts(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + " " : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        // A hidden view drops its whole subtree; each visible TextView adds its text and a space,
        // depth first.
        return view.getVisibility() == View.VISIBLE ? all.toString() : "";
    }
}

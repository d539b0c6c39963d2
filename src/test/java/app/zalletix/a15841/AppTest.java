package app.zalletix.a15841;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15841.core.App;
import app.zalletix.a15841.core.AppState;
import app.zalletix.a15841.core.DatabaseManager;

import com.u1city.androidframe.framework.model.preference.PreferenceUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import shop.ShopServer;

/** The app with the server stand-in on a free loopback port and the base-URL setting pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static ShopServer server;
    App app;

    @Before
    public void startApp() throws IOException {
        if (server == null) {
            server = new ShopServer();
        }
        app = (App) RuntimeEnvironment.getApplication();
        AppState.loginCustomer = null;
        PreferenceUtil.save(app, "base_url", server.url());
    }

    /** Stores the customer as sign-in does. */
    void signIn(int customerId, String storeId, String businessId) {
        String customer = String.format("{'customerId':%d,'guideBean':{'storeId':'%s','businessId':'%s','businessName':'拼团商城'}}",
                customerId, storeId, businessId);
        DatabaseManager.getInstance(app).getDatabase().execSQL("insert into customerinfo values (?, ?)", new Object[]{customerId, customer});
        AppState.needLogin(app);
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper, while replies come in on other threads, until done. */
    static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            settle(10);
        }
    }

    static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent waitForStart() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The visible text under a view. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}

package com.cynemex.ai15;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynemex.ai15.database.DatabaseSingle;
import com.cynemex.ai15.net.CacheUtils;
import com.cynemex.ai15.net.HttpManager;
import com.cynemex.ai15.net.NetApplication;
import com.cynemex.ai15.net.NetManager;
import com.cynemex.ai15.ui.MainActivity;
import com.cynemex.ai15.ui.MineNewActivity;
import com.xxtzhinedh.ltxz.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Starts the app as it starts itself, against the stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;
    private static final AtomicInteger users = new AtomicInteger();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        NetApplication.setServerUrl(server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The app loads the server config in the background as it starts; a late answer would overwrite
     * config a test changes. Waits until that load is saved and no network task is left running.
     */
    @Before
    public void waitForStartupLoad() throws Exception {
        Field f = com.cynemex.ai15.net.AppExecutors.class.getDeclaredField("networkIO");
        f.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) f.get(null);
        waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("net_cache", 0).contains("cfg_need_pay")
                && pool.getActiveCount() == 0);
    }

    @After
    public void closeDatabase() throws Exception {
        Field f = DatabaseSingle.class.getDeclaredField("instance");
        f.setAccessible(true);
        DatabaseSingle single = (DatabaseSingle) f.get(null);
        if (single != null) single.db.close();
        f.set(null, null);
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a new account on the server and logs the app in with it. */
    protected static String login() {
        String name = "user" + users.incrementAndGet() + "_" + System.nanoTime() % 100000;
        HttpManager.INSTANCE.call("user/register", java.util.Map.of("userName", name, "passWord", "pass123", "code", ""), "");
        NetManager.logNet(name, "pass123");
        waitFor(CacheUtils::isLogin);
        HttpManager.refreshUser();
        return name;
    }

    protected static <T extends Activity> T start(Class<T> type, android.content.Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        T a = c.setup().get();
        idle();
        return a;
    }

    protected static Activity nextActivity(Activity from) {
        android.content.Intent i = shadowOf(from).getNextStartedActivity();
        return i == null ? null : start(classOf(i), i);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(android.content.Intent i) {
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Opens the main screen's settings menu and returns its popup view. */
    protected static View menu(MainActivity m) {
        click(m, R.id.settingsButton);
        List<View> views = ((ShadowWindowManagerImpl) shadowOf(m.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /** The mine screen as a user reaches it: main screen, menu, 个人中心. */
    protected static MineNewActivity openMine() {
        MainActivity m = start(MainActivity.class, null);
        click(menu(m).findViewById(R.id.linEdit2));
        return (MineNewActivity) nextActivity(m);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(View v) {
        v.performClick();
        idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The view of a list's row, after laying the list out tall enough to hold every row. */
    protected static View row(androidx.recyclerview.widget.RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 50000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static DialogFragment dialog(FragmentActivity a, String tag) {
        idle();
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return (DialogFragment) f;
    }
}

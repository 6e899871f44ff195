package com.belvotix.jinong;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.common.ServiceConfig;
import com.belvotix.jinong.ui.home.tabfragment.FragmentFactory;
import com.belvotix.jinong.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import stubserver.Server;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the replacement server, started afresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    private static final AtomicInteger backgroundWork = new AtomicInteger();

    protected Server server;
    protected Application app;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private long lastTap;

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        ServiceConfig.baseUrl = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        backgroundWork.set(0);
        RxJavaPlugins.setScheduleHandler(task -> {
            backgroundWork.incrementAndGet();
            AtomicBoolean done = new AtomicBoolean();
            return () -> {
                try {
                    task.run();
                } finally {
                    if (done.compareAndSet(false, true)) backgroundWork.decrementAndGet();
                }
            };
        });
    }

    @After
    public void stopServer() throws Exception {
        for (int i = screens.size() - 1; i >= 0; i--) close(screens.get(i).get());
        RxJavaPlugins.setScheduleHandler(null);
        server.stop();
        // each test is a new start of the app, whose process keeps the home tabs' fragments in a static map
        Field tabs = FragmentFactory.class.getDeclaredField("mFragmentMap");
        tabs.setAccessible(true);
        ((Map<?, ?>) tabs.get(null)).clear();
    }

    /** The privacy consent as SplashActivity stores it when the user agrees. */
    protected void agreed() {
        SpUtils.put(app, "agree_privacy_agreement", true);
        MyApplication.afterAgreeInit(MyApplication.getInstance());
    }

    /** Consent given and logged in as the user of this phone, with the token stored where login stores it. */
    protected JsonObject loggedIn(String phone) {
        agreed();
        JsonObject user = server.store.userByPhone(phone);
        if (user == null) user = server.store.newUser(phone);
        SpUtils.put(app, "tokon", server.store.login(user));
        return user;
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Bundle());
    }

    protected <T extends Activity> T open(Class<T> screen, Bundle extras) {
        return start(screen, new Intent(app, screen).putExtras(extras));
    }

    /**
     * Starts the screen as Android would: finished screens are gone, and an open singleTask screen gets the
     * intent while the ones above it close.
     */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i).get().isFinishing()) close(screens.get(i).get());
        }
        for (int i = 0; i < screens.size(); i++) {
            ActivityController<? extends Activity> open = screens.get(i);
            if (open.get().getClass() == screen && launchMode(screen) == ActivityInfo.LAUNCH_SINGLE_TASK) {
                while (screens.size() > i + 1) close(screens.get(screens.size() - 1).get());
                open.pause().newIntent(intent).resume();
                settle();
                return screen.cast(open.get());
            }
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        controller.setup();
        settle();
        return controller.get();
    }

    private int launchMode(Class<? extends Activity> screen) {
        try {
            return app.getPackageManager().getActivityInfo(new ComponentName(app, screen), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Leaves the screen as the back key does once it finished: the app keeps one MainActivity at a time. */
    protected void close(Activity activity) {
        for (ActivityController<? extends Activity> controller : screens) {
            if (controller.get() == activity) {
                screens.remove(controller);
                controller.pause().stop().destroy();
                settle();
                return;
            }
        }
    }

    /** Turns the device: Android makes the screen again from the state that it saved. */
    protected <T extends Activity> T turn(T activity) {
        for (ActivityController<? extends Activity> controller : screens) {
            if (controller.get() == activity) {
                controller.recreate();
                settle();
                @SuppressWarnings("unchecked") T made = (T) controller.get();
                return made;
            }
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " is not open");
    }

    /** Opens the screen that this one started last, as Android would. */
    protected Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app's requests are answered and what they post to the main thread has run. */
    protected void settle() {
        long end = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            boolean busy = backgroundWork.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected <V extends View> V view(Activity activity, int id) {
        V view = activity.getWindow().getDecorView().findViewById(id);
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        return view;
    }

    /** Taps the view at a user's pace: the app ignores a guarded tap within a second of the one before. */
    protected void click(Activity activity, int id) {
        long wait = lastTap + 1000 - System.currentTimeMillis();
        try {
            if (wait > 0) Thread.sleep(wait);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view(activity, id).performClick();
        lastTap = System.currentTimeMillis();
        settle();
    }

    /** Leaves the screen and comes back to it, as after another screen on top of it closed. */
    protected void returnTo(Activity activity) {
        for (ActivityController<? extends Activity> screen : screens) if (screen.get() == activity) screen.pause().resume();
        settle();
    }

    /** Taps the visible view that shows exactly this text (e.g. a popup's button). */
    protected void clickText(Activity activity, String text) {
        View v = withText(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        v.performClick();
        settle();
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts that the screen shows, one per line. */
    protected String shown(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

package com.belvotix.jinong;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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
    /** Screens opened by this test, destroyed after it (fragments that the app caches in static fields are then free again). */
    private final List<ActivityController<?>> opened = new ArrayList<>();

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
        for (ActivityController<?> screen : opened) if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        // the home tabs that FragmentFactory keeps for the process: each test starts as a fresh process
        Field tabs = FragmentFactory.class.getDeclaredField("mFragmentMap");
        tabs.setAccessible(true);
        ((Map<?, ?>) tabs.get(null)).clear();
        RxJavaPlugins.setScheduleHandler(null);
        server.stop();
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
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent(app, screen).putExtras(extras));
        opened.add(controller);
        T activity = controller.setup().get();
        settle();
        return activity;
    }

    /** Opens the screen that this one started last, as Android would. */
    protected Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        try {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, next);
            opened.add(controller);
            Activity activity = controller.setup().get();
            settle();
            return activity;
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

    /** The user leaves this screen (opened by open or follow) and comes back to it. */
    protected void returnTo(Activity activity) {
        for (ActivityController<?> screen : opened) if (screen.get() == activity) screen.pause().resume();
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

    protected <V extends View> V view(Activity activity, int id) {
        V view = activity.getWindow().getDecorView().findViewById(id);
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        return view;
    }

    protected void click(Activity activity, int id) {
        view(activity, id).performClick();
        settle();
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

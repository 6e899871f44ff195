// The start: runs the replacement server and the app under Robolectric, from the launcher that the manifest
// names, accepts the privacy consent as a user would, follows the app to MainActivity and prints what each
// screen shows. Not a test: `mvn -B test-compile exec:exec@start` (README).
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvotix.jinong.R;
import com.belvotix.jinong.common.ServiceConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs under the Robolectric runner so that the app's classes, resources and manifest load in a
 * simulated Android; main starts this same class through JUnit, so the start needs no separate
 * test invocation.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        // Each failure's stack trace is printed, and the exit status is 0 only when the run
        // succeeded, so a caller can tell from the status whether the app reached MainActivity.
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The port comes from the system property port, else 0; baseUrl is set before any activity
        // is built, so the app's first requests already go to this server.
        Server server = Server.start(Integer.getInteger("port", 0));
        ServiceConfig.baseUrl = server.baseUrl();
        System.out.println("Replacement server at " + server.baseUrl());
        try {
            // The launcher is looked up through the package manager, not named here, so this
            // follows whichever activity the manifest marks as launcher.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // Half a second lets the splash screen's startup requests return and their callbacks
            // run before its text is printed.
            settle(500);
            print(splash);
            View agree = splash.getWindow().getDecorView().findViewById(R.id.tv_agree_next);
            System.out.println("-- tapping \"" + ((TextView) agree).getText() + "\"");
            agree.performClick();
            Intent next = null;
            // Polls up to 100 times, 100 ms each (about 10 s), until the splash screen starts an
            // activity; if none starts, next stays null and the lookup below throws, which main
            // reports as a failure.
            for (int i = 0; i < 100 && next == null; i++) {
                settle(100);
                next = shadowOf(splash).getNextStartedActivity();
            }
            // Under Robolectric a started activity is only recorded as an intent, so the next
            // screen is built and set up here from that intent.
            Activity main = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle(1500);
            print(main);
        } finally {
            // Stopping in finally releases the server's port even when a step above throws.
            server.stop();
        }
    }

    /** Lets the app's requests come back and runs what they post to the main thread. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The main looper is idled, then the thread sleeps 50 ms so background threads can finish
        // requests and post results; the loop body runs at least once even for 0 ms.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        // A last idle runs whatever was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getName());
        for (String text : texts) System.out.println("   " + text);
    }

    static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with all its children, so only text a user could
        // see is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text stays on one printed line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

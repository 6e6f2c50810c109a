/*
 * Shared helper for the Robolectric tests. It starts one ApiServer per JVM and points the app at
 * it through a system property, launches MainActivity from a launcher intent with touch mode off,
 * delivers key presses through the window, and drives the main looper until a condition holds.
 * Server and controller are static: launch must come before recreate, and every test waits for
 * loaded data through settle.
 */
package com.tornerex.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewRootImpl;

import androidx.leanback.widget.HorizontalGridView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.tornerex.video.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import stub.api.ApiServer;

/**
 * Test helper: the stub API server of stubs/ with its sample data, the app started as the
 * launcher starts it, remote keys, and the main looper run until the app has what it waits for.
 */
public final class App {
    /**
     * Created once by server() and not stopped in this class.
     */
    private static ApiServer server;
    /**
     * The last launch, the one that recreate acts on; calling recreate before any launch throws a
     * NullPointerException.
     */
    private static ActivityController<MainActivity> controller;

    private App() {
    }

    /** Starts the stub API server once and points the app at it through api.base.url. */
    public static synchronized ApiServer server() throws Exception {
        if (server == null) {
            server = new ApiServer(Path.of("stubs/host/data/sample.json"), 0);
            // Set before any launch can build the app's network layer, because launch calls
            // server() first.
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }

    /** MainActivity from the launcher intent on a TV (no touch mode), with its titles loaded. */
    public static MainActivity launch() throws Exception {
        server();
        // Touch mode is switched off before the activity is built, so focus behaves as on a TV
        // from the first layout.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        controller = Robolectric.buildActivity(MainActivity.class, launcher);
        // Giving the window focus lets views take focus and key events move it.
        return titled(controller.setup().visible().windowFocusChanged(true).get());
    }

    /** The launched MainActivity re-created as a configuration change does, with its titles loaded. */
    public static MainActivity recreate() throws Exception {
        return titled(controller.recreate().get());
    }

    private static MainActivity titled(MainActivity activity) throws Exception {
        HorizontalGridView titles = activity.findViewById(R.id.hg_title);
        // The sample data yields 5 titles. A launch that shows a different count fails in settle
        // after 10 s.
        settle(() -> titles.getAdapter().getItemCount() == 5);
        return activity;
    }

    /** Presses the keys as a remote does, through the window, which moves focus on D-pad keys. */
    public static void press(Activity activity, int... keyCodes) {
        ViewRootImpl window = activity.getWindow().getDecorView().getViewRootImpl();
        for (int keyCode : keyCodes) {
            // Down and up are both sent, since handlers may react to either. Idling after each key
            // lets focus changes and posted work finish before the next key.
            window.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            window.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next activity that the app started, or null. */
    public static Intent started(Activity activity) {
        // Each call takes the intent off the shadow's queue, so a second call returns the one
        // after it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, for 10 s at the most. */
    public static void settle(BooleanSupplier until) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            // Idling runs everything queued on the main looper, including values posted from
            // network callbacks, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (until.getAsBoolean()) {
                return;
            }
            // The limit is 10 s of real time, not looper time.
            if (System.nanoTime() > end) {
                throw new AssertionError("the app did not settle");
            }
            // The real sleep gives other threads time to post their results to the main looper.
            Thread.sleep(20);
        }
    }
}

/*
 * Stand-in for the TV that hosts the app (a device is not rebuilt here): Robolectric runs the app,
 * and this class does the host's part. It starts the stub API server (stubs/host/java/stub/api)
 * with a data file, points the app at it, launches MainActivity the way the launcher intent does,
 * and then takes the remote's keys from standard input, one a line (up, down, left, right,
 * enter, back). After the start and after each key it lets the app settle and prints the screen
 * as text: the activity on top, the focused view, the visible texts, and a toast if one was shown.
 * It ends at the end of input or when no activity is left.
 *
 * Run: mvn -q test-compile exec:java [-Dexec.args=DATA_FILE]
 */
package stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.webkit.WebView;
import android.widget.TextView;


import androidx.test.platform.app.InstrumentationRegistry;

import com.tornerex.video.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import stub.api.ApiServer;

public class TvHost {

    private static final Map<String, Integer> KEYS = Map.of(
            "up", KeyEvent.KEYCODE_DPAD_UP, "down", KeyEvent.KEYCODE_DPAD_DOWN,
            "left", KeyEvent.KEYCODE_DPAD_LEFT, "right", KeyEvent.KEYCODE_DPAD_RIGHT,
            "enter", KeyEvent.KEYCODE_DPAD_CENTER, "back", KeyEvent.KEYCODE_BACK);

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(Path.of(args.length > 0 ? args[0] : "stubs/host/data/sample.json"), 0);
        System.setProperty("api.base.url", server.baseUrl());
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w960dp-h540dp-land-television")
    public static class Session {
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        private final Canvas screen = new Canvas(Bitmap.createBitmap(960, 540, Bitmap.Config.ARGB_8888));
        private int toasts;

        @Test
        public void run() throws Exception {
            // A TV has no touch screen: the window starts out of touch mode, so views take focus.
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
            stack.push(Robolectric.buildActivity(MainActivity.class, launcher).setup().visible().windowFocusChanged(true));
            show("start");
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while (!stack.isEmpty() && (line = in.readLine()) != null) {
                Integer code = KEYS.get(line.trim());
                if (code == null) {
                    System.out.println("unknown key: " + line.trim() + " (up, down, left, right, enter, back)");
                    continue;
                }
                // Through the window, as a remote's key comes: the window moves focus on a D-pad key
                // that no view takes.
                ViewRootImpl window = stack.peek().get().getWindow().getDecorView().getViewRootImpl();
                window.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                window.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                show(line.trim());
            }
        }

        /**
         * Lets the app settle, follows started and finished activities, and prints the screen. The
         * app has settled when the screen has stayed the same for a few rounds with no request on its
         * way, so that keys typed one after another reach it as a remote sends them.
         */
        private void show(String step) throws InterruptedException {
            String last = null;
            for (int i = 0, same = 0; i < 30 && same < 3; i++) {
                // The app's clock moves on with the host's and the screen is drawn, so scrolls and
                // timers run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                stack.peek().get().getWindow().getDecorView().draw(screen);
                Intent started = shadowOf(stack.peek().get()).getNextStartedActivity();
                if (started != null) {
                    stack.peek().pause().stop();
                    stack.push(Robolectric.buildActivity(activityClass(started), started).setup().visible().windowFocusChanged(true));
                }
                while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                    stack.pop().pause().stop().destroy();
                    if (!stack.isEmpty()) {
                        stack.peek().restart().start().resume();
                    }
                }
                if (stack.isEmpty()) {
                    break;
                }
                String now = ShadowToast.shownToastCount() + screen();
                same = now.equals(last) && !requestOnItsWay() ? same + 1 : 0;
                last = now;
                Thread.sleep(50);
            }
            System.out.println("== after " + step);
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (stack.isEmpty()) {
                System.out.println("no activity left");
                return;
            }
            System.out.println(screen());
            System.out.flush();
        }

        /** The activity on top, the focused view and the visible texts, a line each. */
        private String screen() {
            Activity top = stack.peek().get();
            View focus = top.getWindow().getDecorView().findFocus();
            List<String> texts = new ArrayList<>();
            collectTexts(top.getWindow().getDecorView(), texts);
            return "activity: " + top.getClass().getSimpleName() + "\nfocus: " + (focus == null ? "none" : describe(focus))
                    + "\ntexts: " + String.join(" | ", texts);
        }

        /** OkHttp names the thread that runs a call after the call's URL ("OkHttp http://..."). */
        private static boolean requestOnItsWay() {
            return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> activityClass(Intent intent) {
            try {
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static String describe(View view) {
            String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            List<String> texts = new ArrayList<>();
            collectTexts(view, texts);
            return view.getClass().getSimpleName() + id + (texts.isEmpty() ? "" : " \"" + String.join(" | ", texts) + "\"");
        }

        private static void collectTexts(View view, List<String> texts) {
            // The host's WebView lays out nothing: the page it was given stands for what it shows.
            if (view instanceof WebView && view.isShown() && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
                String html = shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
                texts.add(html.replaceAll("(?s)<head>.*</head>|<style>.*</style>|<[^>]*>", " ").replaceAll("\\s+", " ").trim());
            }
            if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collectTexts(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}

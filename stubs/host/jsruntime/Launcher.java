// The start: boots the app under Robolectric as Android would (the application, then MainActivity),
// writes a PNG screenshot of the screen under target/launcher/, then runs the steps given in the
// system property "steps" (one per line, see the README): a JavaScript-side call "Module.method
// <JSON arguments>", "tap <text>", "type <text>", "scroll <pixels>", "wait <ms>", "shortcut <id>" (the
// launcher opens a home-screen shortcut), "pick <file>" (the document or photo picker the screen opened
// answers with the file); it prints each result and takes a screenshot after each step.
package jsruntime;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;
import com.jalmeren.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h780dp")
public class Launcher {
    private final File shots = new File("target/launcher");
    private ActivityController<MainActivity> controller;
    /** The activities on screen, MainActivity first, the top one last. */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private int shot;
    /** The last intent the screen started for another app (such as a picker), which a "pick" step answers. */
    private Intent started;

    @Test
    public void start() throws Exception {
        if (shots.isDirectory()) {
            for (File old : shots.listFiles()) {
                old.delete();
            }
        }
        shots.mkdirs();
        Application application = ApplicationProvider.getApplicationContext();
        System.out.println("[app] " + application.getClass().getName() + " created");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activities.add(controller);
        JsSide js = null;
        if (application instanceof ReactApplication) {
            ReactHost host = ((ReactApplication) application).getReactHost();
            js = new JsSide((JsRuntimeHost) host);
            host.start();
        }
        ShadowLooper.idleMainLooper();
        screenshot("start");
        // From here frames come as time passes (not at once on each request), so an endless animation
        // can't hold the looper.
        ShadowChoreographer.setPaused(true);
        for (String step : System.getProperty("steps", "").split("\n")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("[step] " + step);
            String[] parts = step.split("\\s+", 2);
            String rest = parts.length > 1 ? parts[1] : "";
            switch (parts[0]) {
                case "wait":
                    pass(Long.parseLong(rest.trim()));
                    break;
                case "tap":
                    View target = find(rest);
                    if (target != null) {
                        target.performClick();
                    } else if (!ComposeSteps.tap(top(), rest)) {
                        System.out.println("[tap] nothing shows \"" + rest + "\"");
                    }
                    break;
                case "type":
                    View focused = top().findFocus();
                    if (focused instanceof EditText) {
                        ((EditText) focused).append(rest);
                    } else if (!ComposeSteps.type(top(), rest)) {
                        System.out.println("[type] no focused text field");
                    }
                    break;
                case "scroll":
                    if (!ComposeSteps.scroll(top(), Float.parseFloat(rest.trim()))) {
                        System.out.println("[scroll] nothing scrolls");
                    }
                    break;
                case "shortcut":
                    openShortcut(rest.trim());
                    break;
                case "pick":
                    pick(new File(rest.trim()));
                    break;
                default:
                    if (js == null) {
                        throw new IllegalStateException("the application is not a React application: no JavaScript side");
                    }
                    js.call(parts[0], rest);
            }
            pass(100);
            followActivities();
            screenshot(parts[0]);
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).pause().stop().destroy();
        }
    }

    /** Lets the given time pass: the main looper runs what is due, other threads get real time. */
    private static void pass(long millis) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * As Android would: starts the app's activities that were asked for (others, such as a browser for a
     * Custom Tab, are only printed) and takes finished ones off the screen.
     */
    private void followActivities() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        for (Intent intent; (intent = shadowOf(application).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(application.getPackageName())) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activities.get(activities.size() - 1).pause();
                activities.add(Robolectric.buildActivity(type, intent).setup());
                System.out.println("[activity] " + type.getSimpleName() + " started");
            } else {
                System.out.println("[intent] " + intent + (intent.getData() != null ? " " + intent.getData() : ""));
                started = intent;
            }
            pass(300);
        }
        for (int i = activities.size() - 1; i > 0; i--) {
            if (activities.get(i).get().isFinishing()) {
                System.out.println("[activity] " + activities.get(i).get().getClass().getSimpleName() + " finished");
                activities.remove(i).pause().stop().destroy();
                activities.get(i - 1).resume();
                pass(300);
            }
        }
    }

    /**
     * As Android's document or photo picker would: hands the activity that started it a content Uri of the
     * file (a copy under the app's files, served by its FileProvider, which gives the file's type).
     */
    private void pick(File file) throws Exception {
        Activity activity = activities.get(activities.size() - 1).get();
        File copy = new File(activity.getFilesDir(), "smi/" + file.getName());
        copy.getParentFile().mkdirs();
        java.nio.file.Files.copy(file.toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName() + ".com.salesforce.android.smi.ui", copy);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(uri));
        System.out.println("[pick] " + uri);
    }

    private void openShortcut(String id) {
        ShortcutManager manager = controller.get().getApplicationContext().getSystemService(ShortcutManager.class);
        for (ShortcutInfo info : manager.getDynamicShortcuts()) {
            if (info.getId().equals(id)) {
                Intent intent = new Intent(info.getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                controller.newIntent(intent);
                return;
            }
        }
        System.out.println("[shortcut] no dynamic shortcut " + id);
    }

    /** The views that show the given text, top window first. */
    private View find(String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        return shown != null && text.equals(shown.toString()) ? view : null;
    }

    private View top() {
        List<View> windows = windows();
        return windows.get(windows.size() - 1);
    }

    /** The root views of the windows on screen, bottom first (the activity, then dialogs). */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> result = new ArrayList<>();
            for (View view : (List<View>) views.get(instance)) {
                if (view.isShown()) {
                    result.add(view);
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void screenshot(String name) throws Exception {
        Activity activity = activities.get(activities.size() - 1).get();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> windows = windows();
        for (View window : windows.subList(Math.max(0, windows.indexOf(decor)), windows.size())) {
            if (window != decor) {
                canvas.drawColor(Color.argb(0x66, 0, 0, 0));
            }
            int save = canvas.save();
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restoreToCount(save);
        }
        File file = new File(shots, String.format("%02d-%s.png", shot++, name.replaceAll("[^A-Za-z0-9.]+", "_")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[screenshot] " + file.getPath());
    }
}

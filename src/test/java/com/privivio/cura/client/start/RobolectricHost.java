package com.privivio.cura.client.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionsManager;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ApplicationLifecycleCallback;
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.ApplicationStage;

import com.privivio.cura.client.core.configuration.BuildConfigReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowRestrictionsManager;

import stubs.server.StubServer;

/**
 * The host side of the start under Robolectric: what the device, its owner (the managed app
 * configuration), Android's activity manager and the browser do around the app. It starts the
 * backend stand-in, provisions the device with the stand-in's URL before the app's onCreate, has
 * Robolectric create the application the manifest names, launches the launcher activity, starts
 * each activity the app asks for (delivering results and new intents as Android does), and plays
 * the browser: it follows an http(s) page to its redirect and hands a redirect to another scheme to
 * the activity that claims it, or shows the page it ends on (pagesShown). Run it on Robolectric's
 * main thread, in a test with a lazily loaded application.
 */
final class RobolectricHost implements AutoCloseable {

    /** The browser the host offers: a package that opens http and https links. */
    static final String BROWSER_PACKAGE = "host.browser";
    /**
     * Each turn of runUntil moves Robolectric's clock by this much and then sleeps as long, so the
     * two clocks keep pace.
     */
    private static final Duration STEP = Duration.ofMillis(20);

    private final StubServer server;
    /**
     * The back stack, bottom first. The last element is the activity in front.
     */
    private final List<Running> stack = new ArrayList<>();
    private Application application;

    /** An activity the host started, with who asked for its result. */
    private static final class Running {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Activity resultTo;
        /**
         * Tracks whether the host has resumed the activity, so pauseTop and close never pause or
         * stop it twice.
         */
        boolean resumed;

        Running(ActivityController<? extends Activity> controller, Intent intent, Activity resultTo) {
            this.controller = controller;
            this.intent = intent;
            this.resultTo = resultTo;
        }

        Activity activity() {
            return controller.get();
        }
    }

    RobolectricHost() throws Exception {
        // Port 0 lets the system pick a free port. server.url() reports it.
        server = StubServer.start(0, StubServer.DEFAULT_SEED);
        // Undone in close.
        HostKeyStore.install();
    }

    String serverUrl() {
        return server.url();
    }

    /**
     * Creates the application as Android does (Robolectric builds the class the manifest names),
     * with the device provisioned before its onCreate: the managed configuration gives the
     * stand-in's URL and login without PIN code, and the app's server setting (the default
     * preference keyed by the app usage) holds the same URL, so the two agree.
     */
    Application createApplication() {
        Bundle restrictions = new Bundle();
        restrictions.putString("cura_mgt_configuration_server_url", server.url());
        restrictions.putBoolean("cura_mgt_configuration_no_pincode", true);
        // Runs at PRE_ON_CREATE, so the app's onCreate already sees the restrictions, the server
        // preference and the browser.
        ApplicationLifecycleCallback provision = (app, stage) -> {
            if (stage == ApplicationStage.PRE_ON_CREATE) {
                ShadowRestrictionsManager shadowRestrictions = Shadow.extract(app.getSystemService(RestrictionsManager.class));
                shadowRestrictions.setApplicationRestrictions(restrictions);
                PreferenceManager.getDefaultSharedPreferences(app).edit()
                        .putString(BuildConfigReader.APP_USAGE.name(), server.url()).commit();
                installBrowser(app.getPackageManager());
            }
        };
        // getApplication creates the lazily loaded application here, which needs LazyApplication
        // ON. Removed in finally so a later application is not provisioned with this server's URL.
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(provision);
        try {
            application = RuntimeEnvironment.getApplication();
        } finally {
            ApplicationLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(provision);
        }
        return application;
    }

    /** Registers the host's browser: an activity for VIEW of http and https links. */
    private static void installBrowser(PackageManager packageManager) {
        ComponentName browser = new ComponentName(BROWSER_PACKAGE, BROWSER_PACKAGE + ".Browser");
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = BROWSER_PACKAGE;
        packageInfo.versionName = "1.0";
        packageInfo.signatures = new Signature[] {new Signature(BROWSER_PACKAGE.getBytes())};
        shadowOf(packageManager).installPackage(packageInfo);
        shadowOf(packageManager).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(packageManager).addIntentFilterForActivity(browser, filter);
    }

    /** Launches the app from the launcher: the activity the manifest marks as launcher. */
    Activity launch() throws Exception {
        // Null when the manifest has no launcher activity. start then fails on the null intent.
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        start(launcher, null);
        return top();
    }

    /**
     * Runs the main looper, the app's background work and the activities the app starts, keeping
     * Robolectric's clock in step with real time, until the condition holds or the time is up.
     */
    boolean runUntil(BooleanSupplier done, Duration timeout) throws Exception {
        // The deadline is in wall-clock time. The condition is checked only after a step, so even
        // a condition that is already true costs one step. With () -> false this is a fixed wait
        // that returns false.
        long end = System.nanoTime() + timeout.toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            dispatch();
            if (done.getAsBoolean()) {
                return true;
            }
            // The real sleep lets background threads, such as HTTP calls to the stub server, get
            // on between looper steps.
            Thread.sleep(STEP.toMillis());
        }
        return false;
    }

    /** Starts what the app asked for and closes what it finished, as the activity manager does. */
    private void dispatch() throws Exception {
        // Repeats until a pass changes nothing, because starting, resuming or closing an activity
        // can start or finish others.
        boolean changed = true;
        while (changed) {
            changed = false;
            // What the app started, in the order it did (Robolectric hands the newest out first).
            Activity requester = top();
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult next = requester == null ? null : shadowOf(requester).getNextStartedActivityForResult();
                    next != null; next = shadowOf(requester).getNextStartedActivityForResult()) {
                // Drops one application-level entry for each intent taken from the activity.
                shadowOf(application).getNextStartedActivity();
                // Reversed because the newest comes out first. If A then B were started, B and A
                // come out, and A and B are started in that order.
                started.add(0, next);
            }
            for (ShadowActivity.IntentForResult next : started) {
                // The request code is -1 for a plain startActivity, so only startActivityForResult
                // gets a result back.
                start(next.intent, next.requestCode >= 0 ? requester : null);
                changed = true;
            }
            // Iterates over a copy because close removes from the stack.
            for (Running running : new ArrayList<>(stack)) {
                if (running.activity().isFinishing()) {
                    close(running);
                    changed = true;
                }
            }
            Running top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (top != null && !top.resumed) {
                // The uncovered activity was stopped by pauseTop, so it is restarted before it
                // resumes.
                top.controller.restart().resume().postResume();
                top.resumed = true;
                changed = true;
            }
            // Lets work posted by the lifecycle calls run before the next pass looks again.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void start(Intent intent, Activity resultTo) throws Exception {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            // The system's share sheet: the host keeps what the app shares.
            shared.add(intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class));
            return;
        }
        ComponentName component = intent.getComponent();
        if (component == null) {
            // Implicit intents resolve through the package manager. With no match the test fails
            // here.
            ResolveInfo resolved = application.getPackageManager().resolveActivity(intent, 0);
            if (resolved == null) {
                throw new IllegalStateException("No activity for " + intent);
            }
            component = new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        }
        // The browser has no activity class, so its intents go to browse.
        if (BROWSER_PACKAGE.equals(component.getPackageName())) {
            browse(intent.getData());
            return;
        }
        // Loaded with the test's class loader, so Robolectric builds the app's own class.
        Class<? extends Activity> type = Class.forName(component.getClassName(), true, getClass().getClassLoader()).asSubclass(Activity.class);
        Running existing = find(type);
        if (existing != null && deliversNewIntent(component, intent, existing)) {
            // singleTask (or single top on top): the activities above it go, it gets the intent.
            while (top() != existing.activity()) {
                stack.get(stack.size() - 1).activity().finish();
                close(stack.get(stack.size() - 1));
            }
            // existing is now the top activity, so this pauses it if it is resumed.
            pauseTop();
            existing.controller.newIntent(intent);
            existing.controller.resume().postResume();
            existing.resumed = true;
            return;
        }
        if (existing != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // Clear top (standard launch mode): the activities above it go, and it is started anew.
            while (top() != existing.activity()) {
                stack.get(stack.size() - 1).activity().finish();
                close(stack.get(stack.size() - 1));
            }
            // With CLEAR_TOP in the standard launch mode the old instance goes too, and a new one
            // is started below.
            existing.activity().finish();
            close(existing);
        }
        pauseTop();
        // A copy is made explicit for the build. Running keeps the original intent for
        // receiveResult.
        Intent explicit = new Intent(intent).setComponent(component);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, explicit);
        Running running = new Running(controller, intent, resultTo);
        stack.add(running);
        // setup runs create, start, postCreate, resume and visible.
        controller.setup();
        running.resumed = true;
    }

    private boolean deliversNewIntent(ComponentName component, Intent intent, Running existing) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException for a component the package manager does not know.
        int launchMode = application.getPackageManager().getActivityInfo(component, 0).launchMode;
        boolean singleTop = launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        // Singletask and singleinstance always take the new intent. Single top takes it only when
        // the activity is in front or CLEAR_TOP clears down to it.
        return launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (singleTop && (top() == existing.activity() || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0));
    }

    private void pauseTop() {
        Running top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && top.resumed) {
            top.controller.pause().stop();
            top.resumed = false;
        }
    }

    /**
     * Hands a finished activity's result to the activity that asked for it and destroys it; as on
     * Android, the result arrives after the finished one pauses and before it stops and is destroyed.
     */
    private void close(Running running) {
        // Removed first, so top() already names the requester when the result arrives.
        stack.remove(running);
        if (running.resumed) {
            running.controller.pause();
        }
        // A requester that has been destroyed gets nothing.
        if (running.resultTo != null && !running.resultTo.isDestroyed()) {
            ShadowActivity finished = shadowOf(running.activity());
            shadowOf(running.resultTo).receiveResult(running.intent, finished.getResultCode(), finished.getResultIntent());
        }
        if (running.resumed) {
            running.controller.stop();
        }
        // Destroyed in every case, even if it was never resumed.
        running.controller.destroy();
    }

    private Running find(Class<? extends Activity> type) {
        for (Running running : stack) {
            // Exact class match, and the lowest instance on the stack wins.
            if (running.activity().getClass() == type) {
                return running;
            }
        }
        return null;
    }

    /** The browser: loads the page, follows http(s) redirects and opens a redirect to an app. */
    private void browse(Uri page) throws Exception {
        pagesOpened.add(page.toString());
        String location = page.toString();
        for (int hops = 0; hops < 10 && (location.startsWith("http://") || location.startsWith("https://")); hops++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(location).openConnection();
            // Redirects are followed here one by one, so a Location with an app's own scheme can
            // be handed over instead of fetched.
            connection.setInstanceFollowRedirects(false);
            int status = connection.getResponseCode();
            String next = connection.getHeaderField("Location");
            connection.disconnect();
            if (status == HttpURLConnection.HTTP_OK) {
                // A page to read: the browser shows it.
                pagesShown.add(location);
                return;
            }
            // Any answer other than 200, or a 3xx without a Location, fails the test.
            if (status / 100 != 3 || next == null) {
                throw new IllegalStateException("The page " + location + " answered " + status + " and sent nowhere");
            }
            location = next;
        }
        // A location other than http(s) goes to whichever activity claims its scheme.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(location))
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(view, null);
    }

    /** The activity in front. */
    Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** What the screen shows: the activity, a dialog over it, and the texts of its visible views. */
    String describe() {
        StringBuilder text = new StringBuilder();
        Activity top = top();
        text.append("Screen: ").append(top == null ? "none" : top.getClass().getName()).append('\n');
        if (top != null) {
            text.append("Title: ").append(top.getTitle()).append('\n');
            appendTexts(top.getWindow().getDecorView(), "  ", text);
        }
        // The latest dialog anywhere, possibly from an activity further down. It is listed only
        // while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("Dialog:\n");
            appendTexts(dialog.getWindow().getDecorView(), "  ", text);
        }
        return text.toString();
    }

    private static void appendTexts(View view, String indent, StringBuilder text) {
        // A view that is not visible hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(indent).append(view.getClass().getSimpleName()).append(": ")
                    .append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendTexts(group.getChildAt(i), indent, text);
            }
        }
    }

    /** Draws the activity in front into a PNG file. */
    File screenshot(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        // createBitmap rejects a zero size, which a root that has not been laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file needs a parent directory. A bare file name has none, and getParentFile gives
        // null.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Override
    public void close() throws Exception {
        HostKeyStore.uninstall();
        server.stop();
    }

    /** Signs in from the launcher as CuraStartTest does and waits for the home screen. */
    Activity signInToHome() throws Exception {
        createApplication();
        launch();
        // The wait's result is ignored. The caller gets whatever is in front afterwards.
        runUntil(() -> top() != null && top().getClass().getSimpleName().equals("UserContextActivity"), Duration.ofMinutes(3));
        runUntil(() -> false, Duration.ofSeconds(2));
        return top();
    }

    /** Picks the toolbar menu entry with the given title, as a tap on it in the overflow menu does. */
    void clickMenuItem(String title) throws Exception {
        // A short run so the toolbar's menu is inflated before it is searched.
        runUntil(() -> false, Duration.ofMillis(200));
        for (View view : views(top().getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class)) {
            android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) view).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (title.contentEquals(menu.getItem(i).getTitle())) {
                    ((androidx.appcompat.view.menu.MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
                    return;
                }
            }
        }
        throw new IllegalStateException("No menu entry " + title + " on " + describe());
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the alert dialog in front. */
    void clickDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Handles appcompat and platform alert dialogs. Any other dialog type throws
        // ClassCastException.
        View button = dialog instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
    }

    /** The first view of this type in the tree, or null. */
    static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root that the predicate accepts and that shows on the screen, or null. */
    static View shownView(View root, java.util.function.Predicate<View> accept) {
        // getGlobalVisibleRect is false for a view clipped entirely off the screen.
        if (accept.test(root) && root.isShown() && root.getGlobalVisibleRect(new android.graphics.Rect())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownView(((ViewGroup) root).getChildAt(i), accept);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view is a TextView showing exactly the text. */
    static boolean hasText(View view, String text) {
        return view instanceof TextView && text.contentEquals(((TextView) view).getText());
    }

    /** A user's tap on the view: clicks the view or its nearest ancestor that takes clicks. */
    static boolean tap(View view) {
        // Walks up the parent chain. Returns false when no view on it has a click listener.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                return v.performClick();
            }
        }
        return false;
    }

    /** A user's tap at (x, y) in the view's own coordinates: a touch down and up there. */
    static void touch(View view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        // Both events share the down time, and the up comes 50 ms later. No move events are sent.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The root views of all windows shown (the activity's, dialogs', popups'), oldest first. */
    static List<View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            // Copied so the list does not change while callers iterate over it.
            return new ArrayList<>(org.robolectric.util.ReflectionHelpers.<List<View>>getField(global, "mViews"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What all windows show, newest last. */
    String describeWindows() {
        StringBuilder text = new StringBuilder();
        for (View root : windows()) {
            text.append("Window ").append(root.getClass().getSimpleName()).append(":\n");
            appendTexts(root, "  ", text);
        }
        return text.toString();
    }

    /** The newest shown view whose text is the given one, in any window. */
    View viewWithText(String label) {
        List<View> roots = windows();
        // The newest window is searched first, so a dialog's text wins over the activity below it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = findText(roots.get(i), label);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalStateException("No view shows \"" + label + "\":\n" + describeWindows());
    }

    /** Clicks the newest shown view whose text is the given one (a list row by its list). */
    void clickText(String label) throws Exception {
        View found = viewWithText(label);
        View row = found;
        // Climbs to the AdapterView's direct child, which is the row.
        while (row.getParent() instanceof View && !(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            // performItemClick fires the list's item listener, which a click on the text alone
            // would not.
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            found.performClick();
        }
        runUntil(() -> false, Duration.ofMillis(500));
    }

    private static View findText(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The stand-in server's answer to a GET of the path, e.g. "/fhir-server/fhir/Basic". */
    String serverGet(String path) {
        try {
            // No status check. An error status makes getInputStream throw IOException, which is
            // rethrown unchecked.
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            try (java.io.InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The visible views of a type under the root, in layout order. */
    static List<View> views(View root, Class<? extends View> type) {
        List<View> found = new ArrayList<>();
        // A root that is not visible skips its whole subtree, as in appendTexts.
        if (root.getVisibility() == View.VISIBLE) {
            if (type.isInstance(root)) {
                found.add(root);
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    found.addAll(views(((ViewGroup) root).getChildAt(i), type));
                }
            }
        }
        return found;
    }

    /** Picks the entry with the given title in the popup menu showing (as behind a floating action button). */
    void clickPopupItem(String title) throws Exception {
        runUntil(() -> false, Duration.ofMillis(200));
        android.widget.PopupWindow popup = shadowOf(application).getLatestPopupWindow();
        android.widget.ListView list = (android.widget.ListView) views(popup.getContentView(), android.widget.ListView.class).get(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof android.view.MenuItem && title.contentEquals(((android.view.MenuItem) item).getTitle())) {
                // No row view is passed, so the item listener must not rely on it.
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new IllegalStateException("No popup entry " + title);
    }

    /** The Compose semantics nodes (unmerged) of all shown windows (activity, dialogs), in tree order. */
    static List<androidx.compose.ui.semantics.SemanticsNode> composeNodes() {
        List<androidx.compose.ui.semantics.SemanticsNode> found = new ArrayList<>();
        List<androidx.compose.ui.semantics.SemanticsNode> pending = new ArrayList<>();
        Object windows = org.robolectric.util.ReflectionHelpers.callStaticMethod(
                org.robolectric.util.ReflectionHelpers.loadClass(RobolectricHost.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = new ArrayList<>(org.robolectric.util.ReflectionHelpers.<List<View>>getField(windows, "mViews"));
        // Every visible view of every window is looked at. Each Compose root adds its unmerged
        // tree.
        for (View view : roots.stream().flatMap(root -> views(root, View.class).stream()).collect(java.util.stream.Collectors.toList())) {
            if (view instanceof androidx.compose.ui.node.RootForTest) {
                pending.add(((androidx.compose.ui.node.RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            }
        }
        while (!pending.isEmpty()) {
            androidx.compose.ui.semantics.SemanticsNode node = pending.remove(0);
            found.add(node);
            // Children go to the front of the queue, which gives depth-first preorder. That order
            // is what "before" and "after" mean in composeAction and clickBefore.
            pending.addAll(0, node.getChildren());
        }
        return found;
    }

    /** A Compose node's text and editable text (empty when it has none). */
    static String composeText(androidx.compose.ui.semantics.SemanticsNode node) {
        androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
        StringBuilder text = new StringBuilder();
        // Text and editable text are joined, so a text field gives its label followed by its
        // value.
        if (config.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
            config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText()).forEach(part -> text.append(part.getText()));
        }
        if (config.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getEditableText())) {
            text.append(config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getEditableText()).getText());
        }
        return text.toString();
    }

    /**
     * Creates the manifest's content provider of the given class, as Android does at the app's
     * start (Robolectric leaves the manifest's providers out), e.g. Compose resources' context holder.
     */
    void installContentProvider(String className) throws Exception {
        for (android.content.pm.ProviderInfo info : application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            if (info.name.equals(className)) {
                // Uses the authority the manifest gives for the provider.
                Robolectric.setupContentProvider(Class.forName(className).asSubclass(android.content.ContentProvider.class), info.authority);
                return;
            }
        }
        throw new IllegalStateException("No provider " + className + " in the manifest");
    }

    /** Taps the entry with this title in any toolbar of the front activity (its action bar or another). */
    void clickToolbarItem(String title) {
        List<View> toolbars = new ArrayList<>();
        // Collects toolbars whatever their visibility, unlike views.
        collect(top().getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class, toolbars);
        StringBuilder titles = new StringBuilder();
        for (View view : toolbars) {
            android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) view).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (title.contentEquals(menu.getItem(i).getTitle())) {
                    ((androidx.appcompat.view.menu.MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
                    return;
                }
                titles.append(' ').append(menu.getItem(i).getTitle());
            }
        }
        throw new AssertionError("No toolbar entry " + title + " in " + toolbars.size() + " toolbars; they have:" + titles);
    }

    private static void collect(View view, Class<? extends View> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** Gives the front activity's window the input focus, as Android does for the window in front. */
    void focusTop() {
        // Throws when the stack is empty.
        stack.get(stack.size() - 1).controller.windowFocusChanged(true);
    }

    /**
     * The device owner changes the app's managed configuration, as an MDM does on a running
     * device: the restriction takes the value (null removes it) and the app is told through
     * ACTION_APPLICATION_RESTRICTIONS_CHANGED. Call it after createApplication, e.g. before
     * launch for a device without the no-PIN setting or for a shared tablet.
     */
    void setManagedConfiguration(String key, Object value) {
        RestrictionsManager manager = application.getSystemService(RestrictionsManager.class);
        // A copy of the current restrictions, so the other keys stay.
        Bundle restrictions = new Bundle(manager.getApplicationRestrictions());
        if (value == null) {
            restrictions.remove(key);
        } else if (value instanceof Boolean) {
            restrictions.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            restrictions.putInt(key, (Integer) value);
        } else {
            // Any other type is stored as its string form.
            restrictions.putString(key, value.toString());
        }
        ShadowRestrictionsManager shadowRestrictions = Shadow.extract(manager);
        shadowRestrictions.setApplicationRestrictions(restrictions);
        application.sendBroadcast(new Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
        // Lets the receivers run before the call returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A second start of the app from the launcher: the app's task goes (each of its activities is
     * finished, as when the task is removed from the recent apps) and the launcher starts the
     * launcher activity again. The application, its files, preferences and databases stay.
     */
    Activity relaunch() throws Exception {
        // Finishes from the top down. dispatch then closes them all before the launcher starts
        // again.
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).activity().finish();
        }
        dispatch();
        return launch();
    }

    /** The pages the host's browser has shown (their addresses), oldest first. */
    final List<String> pagesShown = new ArrayList<>();

    /** The addresses the app has opened in the host's browser, oldest first. */
    final List<String> pagesOpened = new ArrayList<>();

    /** What the app has shared through the system's share sheet (the chooser's intents), oldest first. */
    final List<Intent> shared = new ArrayList<>();

    /**
     * The user leaves the device: its screen goes off, stays off for the time (the clock moves on
     * and the alarms that come due go off, as the alarm manager does) and comes on again; the
     * system's broadcasts of both.
     */
    void screenOffFor(Duration time) throws Exception {
        // With auto-schedule on, alarms that come due go off as the looper's clock moves.
        org.robolectric.shadows.ShadowAlarmManager.setAutoSchedule(true);
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Moves the looper's clock without any real wait.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        runUntil(() -> false, Duration.ofSeconds(1));
    }

    /**
     * The user scrolls the list from its top until an item shows the text (cards and rows come
     * and go with the seed, so their positions vary); false when no item shows it.
     */
    static boolean scrollToText(androidx.recyclerview.widget.RecyclerView list, String label) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolls one position at a time from the top, with 100 ms of looper time each, and
            // stops at the first match.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (findText(list, label) != null) {
                return true;
            }
        }
        return false;
    }

    /** The device's shared (external) storage is mounted, as on a tablet in use. */
    void mountExternalStorage() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * Takes the device off the network or puts it back: the stand-in's port closes or opens, and
     * the connectivity manager reports and broadcasts the network as the app watches it.
     */
    void network(boolean connected) throws Exception {
        if (connected) {
            server.reconnect();
        } else {
            server.disconnect();
        }
        android.net.ConnectivityManager connectivity = application.getSystemService(android.net.ConnectivityManager.class);
        // Reported as a Wi-Fi network whose state follows the connected flag.
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                connected ? android.net.NetworkInfo.DetailedState.CONNECTED : android.net.NetworkInfo.DetailedState.DISCONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, connected,
                connected ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED));
        application.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }
}

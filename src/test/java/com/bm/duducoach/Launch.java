/*
 * Drives the whole app as one scripted session under Robolectric, printing and saving every screen
 * it settles on. run clears the picture folder, grants permissions and registers a media-scanner
 * provider. It then launches the start screen and runs one action per line of the steps file,
 * calling settleAll after each action. settleAll alternates AppTest's settle with follow, which
 * turns the starts recorded by the shadow application into activity controllers on a stack, closes
 * finished ones and resumes the new top. Only the last stack entry is ever resumed, and find, tap,
 * dialog, print and draw all work on that top screen or the dialog over it. A camera or gallery
 * start is kept in request until a photo step answers it.
 */
package com.bm.duducoach;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.duducoach.activity.usermodule.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The start command, not a test (surefire's default run skips this name): does the phone's part.
 * Starts the server stand-in, grants the permissions, launches StartActivity as the launcher would,
 * follows the screens the app opens and runs the actions of -Dsteps=FILE, printing each screen and
 * saving it under target/screens/. The README's "Start the app" lists the actions.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTest {
    /**
     * Controllers of the open screens, oldest first; the last one is the top screen that find,
     * print and draw use.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The controller last resumed, or null between its screen finishing and follow resuming the
     * new top; open pauses and stops it before starting another.
     */
    private ActivityController<? extends Activity> resumed;
    /**
     * Emptied at the start of each run, then filled with one numbered PNG per printed screen.
     */
    private final File screens = new File("target/screens");
    /**
     * The camera or gallery intent the app started outside itself, held until a photo step answers
     * it and then cleared.
     */
    private Intent request;
    /**
     * Counter for picture names, so files sort in the order taken: 01-, 02-, and so on.
     */
    private int shots;
    /**
     * The toast count seen at the last print, so each toast is reported by one print only.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        screens.mkdirs();
        // Old pictures are removed so the folder holds only this run's screens.
        Arrays.stream(screens.listFiles()).forEach(File::delete);
        grantAll();
        // Registers MediaScanner under the media authority, so a camera start that asks that
        // provider gets a file Uri back.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        System.out.println("== launch");
        launch();
        settleAll();
        print();
        // Without the steps property the loop gets an empty list and only the launch screen is
        // printed.
        String steps = System.getProperty("steps", "");
        for (String line : steps.isEmpty() ? new ArrayList<String>() : Files.readAllLines(new File(steps).toPath())) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped, so a steps file can carry its own
            // comments.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("== " + line);
            try {
                act(line);
            } catch (IllegalStateException | IllegalArgumentException | IndexOutOfBoundsException | IOException
                    | NoSuchFieldException e) {
                // a step that doesn't fit the screen or the file; the app's own faults fail the run
                say("cannot: " + e + "; the later steps are left");
                // Returning instead of rethrowing ends the run as passed, with the earlier screens
                // printed; other exception types are not caught and fail the test.
                return;
            }
            settleAll();
            // A back or finish that closed the last screen leaves nothing to print.
            if (stack.isEmpty()) {
                say("(the app is closed)");
                return;
            }
            print();
        }
    }

    /** The launcher starts StartActivity, whose 1 s timer runs. */
    private void launch() throws Exception {
        // The intent is opened directly rather than through follow, shaped as the launcher sends
        // it: MAIN, LAUNCHER and a new task.
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, StartActivity.class.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Advancing the main looper one second lets StartActivity's timer fire, so the screen it
        // opens is waiting for the next settleAll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void act(String line) throws Exception {
        // A limit of three parts keeps the third word together with its spaces: "type id:name
        // hello world" gives w[2] = "hello world".
        String[] w = line.split("\\s+", 3);
        // rest is everything after the action word; tap, board, wait and photo use it whole.
        String rest = line.substring(w[0].length()).trim();
        switch (w[0]) {
            case "tap": {
                // "tap id:btn 30 40" touches point (30, 40) inside the first view with that id,
                // rather than clicking it.
                if (rest.matches("id:\\S+\\s+\\d+\\s+\\d+")) {
                    String[] xy = rest.split("\\s+");
                    tap(find(xy[0], 1), Float.parseFloat(xy[1]), Float.parseFloat(xy[2]));
                    break;
                }
                int n = 1;
                // "tap OK 2" ends in a number after a non-space, so n = 2 and rest becomes "OK"; a
                // bare "5" does not match and is looked up as the text "5".
                if (rest.matches(".*\\S\\s+\\d+")) {
                    n = Integer.parseInt(rest.substring(rest.lastIndexOf(' ') + 1));
                    rest = rest.substring(0, rest.lastIndexOf(' ')).trim();
                }
                tap(find(rest, n));
                break;
            }
            // The text is set on the view directly, with no key events; with no third word the
            // field is emptied.
            case "type":
                ((TextView) find(w[1], 1)).setText(w.length > 2 ? w[2] : "");
                break;
            case "code": {
                // the person reads the SMS that the server sent to that phone
                String code = server.code(w[2]);
                // A code step before the app asked the server for one stops the run as a step that
                // does not fit.
                if (code == null) {
                    throw new IllegalStateException("no code was sent to " + w[2]);
                }
                ((TextView) find(w[1], 1)).setText(code);
                break;
            }
            case "board":
                // An unknown order number is refused before board is called, which ends the run
                // through the catch in run.
                if (server.order(rest) == null) {
                    throw new IllegalArgumentException("no order " + rest);
                }
                server.board(rest);
                break;
            case "gps": {
                // The fix carries both the wall-clock time and the elapsed-realtime stamp;
                // simulateLocation hands it to the listeners registered with the location manager.
                Location l = new Location(LocationManager.GPS_PROVIDER);
                l.setLatitude(Double.parseDouble(w[1]));
                l.setLongitude(Double.parseDouble(w[2]));
                l.setTime(System.currentTimeMillis());
                l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
                break;
            }
            case "drag":
                // "drag id:list 200" moves a finger from y = 10 to y = 210 inside the view; a
                // negative number drags upwards.
                dragVertically(find(w[1], 1), 10, 10 + Integer.parseInt(w[2]));
                break;
            case "restart":
                // every screen closes; the app's saved data and the server's state stay
                stack.forEach(c -> c.get().finish());
                // follow then destroys the finished controllers (pausing and stopping the resumed
                // one first) and drains pending starts, before launch opens StartActivity again.
                follow();
                launch();
                break;
            case "back":
                // With a dialog over the top screen, back goes only to the dialog, as it does on a
                // phone.
                if (dialog() != null) {
                    dialog().onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "wait":
                // The screen is drawn every 100 ms meanwhile, so that animations (Glide's fade-in) run.
                for (long ms = (long) (Double.parseDouble(rest) * 1000); ms > 0; ms -= 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(ms, 100)));
                    draw();
                }
                break;
            case "photo": {
                if (request == null) {
                    throw new IllegalStateException("no camera or gallery request is pending");
                }
                // The gallery hands over a copy; the camera writes where the app asked.
                boolean pick = Intent.ACTION_PICK.equals(request.getAction());
                // A pick copies the file into the app's cache under its own name and returns that
                // Uri as data; a capture writes to the EXTRA_OUTPUT path and returns no data.
                File to = pick ? new File(app.getCacheDir(), new File(rest).getName())
                        : new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
                to.getParentFile().mkdirs();
                Files.copy(new File(rest).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                // receiveResult finds the request code by the same intent the app started, then
                // delivers the result to the top screen.
                shadowOf(top()).receiveResult(request, Activity.RESULT_OK, pick ? new Intent().setData(Uri.fromFile(to)) : null);
                // Cleared so that a second photo step without a new request is refused.
                request = null;
                break;
            }
            case "push":
                // A word with a dot is used as the action itself; otherwise it names a
                // JPushInterface ACTION_ constant read by reflection, so "push MESSAGE_RECEIVED"
                // sends ACTION_MESSAGE_RECEIVED, and an unknown name throws NoSuchFieldException,
                // ending the run. The extra defaults to "{}".
                app.sendBroadcast(new Intent(w[1].contains(".") ? w[1] : (String) JPushInterface.class.getField("ACTION_" + w[1]).get(null))
                        .setPackage(app.getPackageName()).addCategory(app.getPackageName())
                        .putExtra(JPushInterface.EXTRA_EXTRA, w.length > 2 ? w[2] : "{}"));
                break;
            default:
                // This ends the run through the IllegalArgumentException branch of the catch in
                // run.
                throw new IllegalArgumentException("unknown action");
        }
    }

    /**
     * Touches the view: the first clickable one from it upwards, or its row in a list, else a finger
     * at its centre, which reaches the child under it.
     */
    private static void tap(View v) {
        // Climbs while the parent is a View; the window root at the top is not one, so the loop
        // stops there.
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.isClickable()) {
                at.performClick();
                return;
            }
            // A list row is usually not clickable itself, so its list's item click is fired with
            // the row's position and id, as a finger on the row would.
            if (at.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int pos = list.getPositionForView(at);
                list.performItemClick(at, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        // With nothing clickable and no list above, a finger goes to the centre through AppTest's
        // tap: a 200×80 view is touched at (100, 40).
        tap(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /** The n-th shown view with this text or id:NAME, in the open dialog while one is open, as a finger reaches. */
    private View find(String what, int n) {
        // Views come in drawing order, so "tap OK 2" takes the second shown view whose trimmed
        // text is exactly "OK".
        List<View> views = shown((dialog() != null ? dialog().getWindow() : top().getWindow()).getDecorView(), new ArrayList<>());
        // getIdentifier gives 0 for an unknown name, which the id test rejects, so an unknown id:
        // ends as not on the screen; text lookups compute the id but do not use it.
        int id = app.getResources().getIdentifier(what.replace("id:", ""), "id", app.getPackageName());
        for (View v : views) {
            // Because of &&, n is counted down only for matching views, so other views do not use
            // up the count.
            if ((what.startsWith("id:") ? id != 0 && v.getId() == id
                    : v instanceof TextView && ((TextView) v).getText().toString().trim().equals(what)) && --n == 0) {
                return v;
            }
        }
        // run catches this IllegalStateException as a step that does not fit the screen.
        throw new IllegalStateException("not on the screen");
    }

    /** The views under v that are shown (on the screen or scrolled out of it), in drawing order. */
    private static List<View> shown(View v, List<View> views) {
        // isShown is false when the view or any ancestor is not VISIBLE, so a hidden subtree is
        // skipped whole; views scrolled out of sight still count.
        if (v.isShown()) {
            views.add(v);
            // Parent first, then each child in index order, depth first.
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                shown(((ViewGroup) v).getChildAt(i), views);
            }
        }
        return views;
    }

    /** Waits for the app's requests and follows the screens it opens and closes, until all is still. */
    private void settleAll() throws Exception {
        // Opening or closing a screen can start new requests, so settling repeats until a follow
        // round changes nothing.
        do {
            settle();
        } while (follow());
    }

    /**
     * Returns true when it opened, noted or closed anything in this round.
     */
    private boolean follow() throws Exception {
        boolean changed = false;
        // getNextStartedActivity removes each recorded start as it returns it, so every intent is
        // handled once and marks the round as changed.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; changed = true) {
            // Only intents naming a component in this package become screens; the rest are
            // reported, and camera or gallery ones are kept for a photo step.
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(app.getPackageName())) {
                open(i);
            } else {
                say("outside the app: " + i.getAction() + " " + (i.getData() != null ? i.getData() : ""));
                if (MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()) || Intent.ACTION_PICK.equals(i.getAction())) {
                    request = i;
                }
            }
        }
        // Walking from the end keeps the lower indices valid while entries are removed.
        for (int k = stack.size() - 1; k >= 0; k--) {
            if (stack.get(k).get().isFinishing()) {
                ActivityController<? extends Activity> c = stack.remove(k);
                // Only the resumed controller still needs pausing and stopping before destroy; the
                // covered ones were stopped by open.
                if (c == resumed) {
                    c.pause().stop();
                    resumed = null;
                }
                c.destroy();
                say("closed " + c.get().getClass().getSimpleName());
                changed = true;
            }
        }
        // Example: closing B over A leaves resumed null, so A is restarted and resumed as the new
        // top.
        if (resumed == null && !stack.isEmpty()) {
            resumed = stack.get(stack.size() - 1).restart().resume();
            say("back to " + top().getClass().getSimpleName());
        }
        return changed;
    }

    private void open(Intent i) throws Exception {
        // The covered screen is paused and stopped, so only one activity is resumed at a time.
        if (resumed != null) {
            resumed.pause().stop();
        }
        // The class is loaded from the intent's component name; setup takes it through create,
        // start and resume to a visible window.
        resumed = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
        stack.add(resumed);
        say("opened " + top().getClass().getSimpleName());
    }

    private static void say(String s) {
        System.out.println("   " + s);
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The topmost dialog still showing whose window belongs to the top screen. */
    private Dialog dialog() {
        // Walked from the end, so the most recently shown dialog is tried first.
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            Dialog d = all.get(i);
            Context c = d.getContext();
            // A dialog's context may wrap the activity, for example in a theme wrapper; unwrapping
            // it lets dialogs of covered screens be ignored.
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            // isShowing skips dialogs that were dismissed but are still listed.
            if (d.isShowing() && c == top()) {
                return d;
            }
        }
        return null;
    }

    private void print() throws Exception {
        Activity a = top();
        say("screen: " + a.getClass().getName());
        say("shows: " + texts(a.getWindow().getDecorView()));
        for (View v : shown(a.getWindow().getDecorView(), new ArrayList<>())) {
            // The address of each shown WebView's last loaded page is printed as well as its
            // picture.
            if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) {
                say("web: " + shadowOf((WebView) v).getLastLoadedUrl());
            }
        }
        // shownToastCount only grows, so comparing it with the last print's count reports only
        // toasts shown since; if several came, just the newest text is printed.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            say("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (dialog() != null) {
            say("dialog: " + texts(dialog().getWindow().getDecorView()));
        }
        // The two-digit counter keeps names in order up to 99 pictures, for example
        // 03-StartActivity.png.
        File png = new File(screens, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            draw().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("picture: " + png.getPath());
    }

    /** The screen as shown: the top activity and the open dialog over it, dimmed behind. */
    private Bitmap draw() {
        View decor = top().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        decor.draw(c);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            // Masking with VERTICAL_GRAVITY_MASK keeps only the vertical part, so BOTTOM combined
            // with CENTER_HORIZONTAL still counts as bottom.
            boolean bottom = (d.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
            // Black at alpha 0x99 (153 of 255) over the whole screen dims it behind the dialog.
            c.drawColor(0x99000000);
            // The dialog is centred across the screen; a bottom one sits flush with the lower
            // edge, the others are centred. On 1080×1920 a 1080×600 dialog is moved by (0, 1320)
            // at the bottom, by (0, 660) otherwise.
            c.translate((b.getWidth() - dv.getWidth()) / 2f, (b.getHeight() - dv.getHeight()) / (bottom ? 1f : 2f));
            dv.draw(c);
        }
        return b;
    }

    /** The shown texts in order: [button], {id:NAME: field text or "hint"}, plain text. */
    private String texts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : shown(root, new ArrayList<>())) {
            // Only TextViews give text; newlines become spaces so each text stays on one printed
            // line.
            String t = v instanceof TextView ? ((TextView) v).getText().toString().trim().replace('\n', ' ') : "";
            if (v instanceof EditText) {
                // A positive id is named by its resource entry, and NO_ID (-1) gives "field"; an
                // empty field shows its hint in quotes, so {id:phone: "…"} means nothing typed
                // yet.
                String id = v.getId() > 0 ? "id:" + app.getResources().getResourceEntryName(v.getId()) : "field";
                out.add("{" + id + ": " + (t.isEmpty() ? "\"" + ((EditText) v).getHint() + "\"" : t) + "}");
            } else if (!t.isEmpty()) {
                // Button extends TextView, so it takes this branch and is wrapped in brackets;
                // empty texts are left out.
                out.add(v instanceof Button ? "[" + t + "]" : t);
            }
        }
        return String.join(" | ", out);
    }

    /**
     * The phone's media scanner, as far as starting the camera asks it (for an app aimed below
     * API 30, Android turns a file:// EXTRA_OUTPUT into the scanner's Uri): keeps the file's Uri.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * onCreate returns true so the provider counts as started; every other operation gives an
         * empty answer.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}

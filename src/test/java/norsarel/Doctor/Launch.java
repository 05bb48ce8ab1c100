/*
 * Drives the app from the command line under Robolectric, keeping its open screens on a stack
 * whose top is the one shown. Each tap word does one of four things: it rebuilds the stack
 * (restart), pops it (back), pushes a launcher entry, or clicks a view by its id name. A click
 * that starts an activity pushes that activity too. After the start and after every word, show
 * prints the visible texts of the top screen and of any showing dialog, reports a toast not yet
 * printed and writes a PNG of both. Every step ends by running the main looper's pending tasks, so
 * posted work has happened before the screen is read.
 */
package norsarel.Doctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Starts the app under Robolectric, its host here, as the launcher would, and taps views by their
 * id names: mvn -q test -Dtest=Launch -Dstart=NorsaRelActivity -Dtaps="imageButton1 button1".
 * "back" presses back, "restart" starts the start entry afresh and a launcher entry's name opens
 * that entry on top, as its launcher icon does. After the start and after each
 * tap it prints the screen's texts and a new toast, and writes target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    /**
     * Controllers of the open activities, newest on top; open pauses and stops the one being
     * covered, so only the top one is resumed.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Toast already printed; show compares by identity so a toast is reported once even though
     * ShadowToast keeps returning it as the latest.
     */
    private Toast lastToast;
    /**
     * Count of show calls, used both in the printed heading and in the file name, so screen-1.png
     * is the start screen.
     */
    private int step;

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output of the app to standard output, so it appears between the
        // printed steps.
        ShadowLog.stream = System.out;
        String start = System.getProperty("start", "NorsaRelActivity");
        launch(start);
        show("start " + start);
        // Splitting on runs of whitespace after trim; with no taps property the split yields one
        // empty string, which the loop skips.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) {
                continue;
            } else if (tap.equals("restart")) {
                // Destroys every open screen, top first, so restart begins from an empty stack as
                // a cold start would.
                while (!screens.isEmpty()) {
                    screens.pop().pause().stop().destroy();
                }
                launch(start);
            } else if (tap.equals("back")) {
                back();
            } else if (Character.isUpperCase(tap.charAt(0))) {
                launch(tap);
            } else {
                click(tap);
            }
            show(tap);
        }
    }

    private void launch(String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The same intent the launcher resolves: MAIN with LAUNCHER, limited to this package, so
        // only the manifest's launcher entries match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(main, 0)) {
            // Matched by the class-name suffix after a dot, so NorsaRelActivity matches
            // norsarel.Doctor.NorsaRelActivity but not a class named XNorsaRelActivity.
            if (entry.activityInfo.name.endsWith("." + name)) {
                // Copies main so the started activity still sees the launcher's action and
                // category, with the component set to the entry found.
                open(new Intent(main).setClassName(context, entry.activityInfo.name));
                return;
            }
        }
        throw new IllegalArgumentException("no launcher entry " + name);
    }

    private void open(Intent intent) throws Exception {
        if (!screens.isEmpty()) {
            // The covered screen goes through pause and stop before the new one is built, as an
            // activity covered by another does.
            screens.peek().pause().stop();
        }
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create and resume and makes the window visible, so views
        // are laid out before show draws them.
        screens.push(Robolectric.buildActivity(screen, intent).setup());
        idle();
    }

    private void click(String name) throws Exception {
        Activity activity = current();
        Dialog dialog = showingDialog();
        // A showing dialog covers the activity and takes the taps, so its decor view is searched
        // instead of the activity's.
        View root = (dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView();
        // getIdentifier returns 0 for an unknown name, which is checked before findViewById is
        // tried.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        // Dialog buttons built by the platform carry android ids, so a name that finds nothing in
        // the app is tried in the android package, e.g. button1 of an AlertDialog.
        if (view == null && dialog != null) {
            id = activity.getResources().getIdentifier(name, "id", "android");
            view = id == 0 ? null : root.findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + name + " on the screen");
        }
        view.performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so an activity started by one tap
        // is opened once and not again on a later tap.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            open(next);
        }
    }

    private void back() {
        Dialog dialog = showingDialog();
        if (dialog != null) {
            // Back goes to a showing dialog first; the activity under it does not see the press.
            dialog.onBackPressed();
        } else {
            Activity activity = current();
            activity.onBackPressed();
            idle();
            // Only an activity that finishes on back is removed; the one below it then restarts
            // and resumes, as when the user returns to it.
            if (activity.isFinishing()) {
                screens.pop().pause().stop().destroy();
                if (!screens.isEmpty()) {
                    screens.peek().restart().resume();
                }
            }
        }
        // Lets work posted by the back press run before the screen is printed.
        idle();
    }

    private void show(String label) throws Exception {
        step++;
        // After back has closed the last screen there is nothing to print or draw, but the step
        // still counts.
        if (screens.isEmpty()) {
            System.out.println("== " + step + ". " + label + ": the app has closed");
            return;
        }
        Activity activity = current();
        System.out.println("== " + step + ". " + label + ": " + activity.getClass().getSimpleName());
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        Dialog dialog = showingDialog();
        if (dialog != null) {
            System.out.println("  dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            lastToast = toast;
        }
        // Bitmap.createBitmap rejects a zero width or height, so a view that has no size yet gets
        // a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // The dialog is drawn centred over the screen, e.g. a 1080 wide screen and a 900 wide
            // dialog shift it right by 90 pixels.
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f,
                    (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The path is relative to the working directory; FileOutputStream throws if target does
        // not exist there.
        String file = "target/screen-" + step + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen: " + file);
    }

    private void printTexts(View view) {
        // Buttons are TextViews too, so their labels print; isShown skips views hidden by
        // themselves or by an ancestor.
        if (view instanceof TextView && view.isShown()) {
            // A view without an id has NO_ID, which is -1, and prints with an empty name; a
            // positive id is turned back into its entry name such as button4.
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println("  " + view.getClass().getSimpleName() + " " + name + ": "
                    + ((TextView) view).getText());
        }
        // Depth first in child order, so texts appear in the order of the view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private Activity current() {
        // Taps after the app has closed fail here with a hint, rather than acting on a destroyed
        // activity.
        if (screens.isEmpty()) {
            throw new IllegalStateException("the app has closed; restart starts it again");
        }
        return screens.peek().get();
    }

    private static Dialog showingDialog() {
        // ShadowDialog keeps every dialog shown so far, dismissed ones included, so the newest one
        // still showing is searched for from the end.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task due now on the main looper, such as callbacks posted through a Handler.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

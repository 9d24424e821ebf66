package com.pritavel.com.acgtqmnwxp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts an activity as the launcher does (or hosts a fragment in a
 * plain FragmentActivity), clicks the given view ids in turn, following each screen that opens,
 * then prints the texts on screen and writes a PNG of it.
 * Properties: screen (class, default MainActivity), extras (key=value,key=int:3), clicks (view id
 * names, comma separated; id:N taps row N of that list; text=... types into the last clicked
 * field), png (output file). The weather setting points at the weather stand-in (stubs/weather).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class ScreenRunner {

    @Test
    public void show() throws Exception {
        // The weather service is outside: its stand-in answers instead.
        WeatherStandIn.start();
        // The device's shared storage, which storage permission checks and file pickers look at.
        ShadowEnvironment.addExternalDir("sdcard");
        String screen = System.getProperty("screen", "com.pritavel.com.acgtqmnwxp.MainActivity");
        Class<?> type = Class.forName(screen);
        Activity activity;
        // A fragment gets a bare FragmentActivity host; the extras property is not used for it.
        if (Fragment.class.isAssignableFrom(type)) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, (Fragment) type.getDeclaredConstructor().newInstance())
                    .commitNow();
            activity = host;
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(App.getInstance(), screen);
            for (String extra : System.getProperty("extras", "").split(",")) {
                if (extra.contains("=")) {
                    // Split at the first '=', so "q=a=b" gives key q and value "a=b"; entries
                    // without '=' are skipped.
                    String key = extra.substring(0, extra.indexOf('='));
                    String value = extra.substring(extra.indexOf('=') + 1);
                    if (value.startsWith("int:")) {
                        // "count=int:3" puts the int 3; a non-number after "int:" throws
                        // NumberFormatException.
                        intent.putExtra(key, Integer.parseInt(value.substring(4)));
                    } else {
                        intent.putExtra(key, value);
                    }
                }
            }
            activity = (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        }
        // Settle before following, so a screen opened while the first one loads is followed too.
        settle();
        activity = follow(activity);
        View last = null;
        for (String click : System.getProperty("clicks", "").split(",")) {
            if (click.isEmpty()) {
                continue;
            }
            // text= only types when the last clicked view is an EditText; otherwise it is read as
            // a view id name.
            if (click.startsWith("text=") && last instanceof EditText) {
                ((EditText) last).setText(click.substring(5));
                continue;
            }
            // "rv:2" taps row 2 of rv; without a colon row is -1, a plain click.
            int row = click.contains(":") ? Integer.parseInt(click.substring(click.indexOf(':') + 1)) : -1;
            click = row < 0 ? click : click.substring(0, click.indexOf(':'));
            // An unknown name gives id 0, no view is found and the run stops below.
            int id = activity.getResources().getIdentifier(click, "id", activity.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog is searched first, so its view wins over one with the same id
            // behind it.
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view == null) {
                view = activity.findViewById(id);
            }
            if (view == null) {
                throw new IllegalArgumentException("no view with id " + click + " on " + activity);
            }
            System.out.println("click " + click + (row < 0 ? "" : " row " + row));
            if (row >= 0 && view instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view;
                // The child at index row is passed as that row's view.
                list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
            } else if (row >= 0) {
                RecyclerView list = (RecyclerView) view;
                list.measure(0, 0);
                // Lay the list out at 1080 x 4000 px so the row is bound and has a view holder.
                list.layout(0, 0, 1080, 4000);
                list.findViewHolderForAdapterPosition(row).itemView.performClick();
            } else {
                view.performClick();
            }
            last = view;
            settle();
            activity = follow(activity);
            // A click that finished the screen goes back to the one under it; with nothing under
            // it the finished screen stays.
            if (activity.isFinishing() && !opened.isEmpty()) {
                activity = opened.pop();
                System.out.println("back to " + activity.getClass().getName());
            }
        }
        System.out.println("screen " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        View root = activity.getWindow().getDecorView();
        // At least 1 x 1, since a bitmap of width or height 0 cannot be created.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png " + png);
    }

    /** The screens under the one in front, to go back to when it finishes. */
    private static final Deque<Activity> opened = new ArrayDeque<>();

    /** Starts the screen that the activity opened, if any, and returns the one now in front. */
    private static Activity follow(Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Intents without a component, such as implicit ones, are not followed.
        if (next == null || next.getComponent() == null) {
            return activity;
        }
        System.out.println("started " + next.getComponent().getClassName());
        // The screen that opened the next one is kept to return to when that one finishes.
        opened.push(activity);
        activity = (Activity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();
        return activity;
    }

    /** Lets background loads post their results and the main looper run them. */
    private static void settle() throws InterruptedException {
        // 40 rounds of 50 ms give background loads about 2 s to post.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view, String indent) {
        // Invisible and gone views are skipped with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            String name = "";
            try {
                name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            } catch (RuntimeException generatedId) {
                // an id made at run time has no name
            }
            if (text != null && text.length() > 0) {
                System.out.println(indent + (name.isEmpty() ? "" : name + ": ") + text);
            } else if (((TextView) view).getHint() != null) {
                // Empty text falls back to the hint, labelled so it is not read as content.
                System.out.println(indent + name + " (hint): " + ((TextView) view).getHint());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}

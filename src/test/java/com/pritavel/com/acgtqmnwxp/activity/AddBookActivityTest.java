/*
 * Drives the add-book screen through its validation order. Saving with nothing set, then with only
 * a name, then with name and book shows a toast naming the next missing field. After a cover is
 * picked, the save finishes the screen and stores one BookModel. The pick helper runs each chooser
 * screen for real and feeds its result back to the add screen, so the stored book and cover paths
 * are the files this test created.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.pritavel.com.acgtqmnwxp.FreshData;
import com.pritavel.com.acgtqmnwxp.entity.BookModel;
import com.quexin.pickmedialib.PickerMediaActivity;
import java.io.File;
import java.util.function.Consumer;
import jzfd.asskvif.cprzbkz.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AddBookActivityTest {

    @Test
    public void savesBookOnceNameFileAndCoverAreChosen() throws Exception {
        FreshData.reset();
        // isExternalStorageManager() reads the first external dir (the app op is allowed by default)
        ShadowEnvironment.addExternalDir("sd");
        // The book ends in lowercase ".txt" because the file chooser lists only such files (see
        // CheckFileActivityTest). The cover sits in the same folder.
        File txt = new File(Environment.getExternalStorageDirectory(), "b/三国.txt");
        txt.getParentFile().mkdirs();
        txt.createNewFile();
        File cover = new File(txt.getParent(), "c.png");
        cover.createNewFile();
        var a = Robolectric.buildActivity(AddBookActivity.class).setup().get();
        // Each save call doubles as a check that the screen is still open, so the next step can
        // reach the same button.
        save(a, "书籍名称不能为空");
        ((EditText) a.findViewById(R.id.inputst)).setText("三国演义");
        save(a, "书籍不能为空");
        pick(a, R.id.tv_book, CheckFileActivity.class,
                s -> ((RecyclerView) s.findViewById(R.id.list)).getChildAt(0).performClick());
        assertEquals("三国.txt", ((TextView) a.findViewById(R.id.tv_book)).getText());
        save(a, "书籍封面不能为空");
        pick(a, R.id.iv_cover, PickerMediaActivity.class,
                s -> ((ListView) s.findViewById(android.R.id.list)).performItemClick(null, 0, 0));
        a.findViewById(R.id.qib_save).performClick();
        assertTrue(a.isFinishing());
        BookModel b = LitePal.findAll(BookModel.class).get(0);
        // The expected fields are joined by "|" in the order name, book path, cover path, type,
        // num and tatol. The test never sets the type "玄幻" or the two zero counts, so they are the
        // screen's defaults.
        assertEquals("三国演义|" + txt + "|" + cover + "|玄幻|0|0",
                b.name + "|" + b.path + "|" + b.imagepath + "|" + b.type + "|" + b.num + "|" + b.tatol);
    }

    /**
     * Taps save and expects the refusal toast. This only proves the refusal if the tap itself
     * shows a toast.
     */
    private static void save(Activity a, String message) {
        a.findViewById(R.id.qib_save).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Runs the screen the view opens, taps there and hands back its result. */
    private static void pick(Activity a, int view, Class<? extends Activity> type, Consumer<Activity> tap)
            throws Exception {
        a.findViewById(view).performClick();
        ShadowLooper.idleMainLooper();
        // The chooser's intent is kept so receiveResult can later match the result to the request
        // that started the chooser.
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The chooser is built from the captured intent, so it sees the extras the add screen
        // sent.
        Activity s = Robolectric.buildActivity(type, intent).setup().get();
        // The 300 ms sleep lets the chooser's loading work finish. The idle that follows then runs
        // whatever that work posted to the main looper.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        tap.accept(s);
        ShadowLooper.idleMainLooper();
        // Delivers the chooser's result code and intent to the add screen, as onActivityResult
        // would on a device.
        shadowOf(a).receiveResult(intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }
}

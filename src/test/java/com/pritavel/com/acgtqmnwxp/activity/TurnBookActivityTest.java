/*
 * Writes a GBK text file and stores a BookModel for it with num 1. The test opens the reader, then
 * after each page turn checks both the page label and the stored num and tatol, including that
 * turns stop at the first and last pages.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.pritavel.com.acgtqmnwxp.FreshData;
import com.pritavel.com.acgtqmnwxp.entity.BookModel;
import java.io.File;
import java.nio.file.Files;
import jzfd.asskvif.cprzbkz.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TurnBookActivityTest {

    @Test
    public void opensAtStoredPageAndStoresPageReached() throws Exception {
        FreshData.reset();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "b.txt");
        // 2500 characters in GBK: three pages
        Files.write(file.toPath(), ("第一页" + "字".repeat(2497)).getBytes("GBK"));
        BookModel book = new BookModel();
        book.path = file.getPath();
        // num is a zero-based page index, so 1 opens on the page labelled 2/3.
        book.num = 1;
        book.save();
        Activity a = Robolectric.buildActivity(TurnBookActivity.class,
                new Intent().putExtra("path", book.path).putExtra("id", book.id)).setup().get();
        // Gives the background file read time to finish before the first check idles the looper.
        Thread.sleep(300);
        turn(a, 0, "2/3", 1);
        turn(a, R.id.tv_next, "3/3", 2);
        // Pressing next on the last page keeps the label at 3/3 and the stored num at 2.
        turn(a, R.id.tv_next, "3/3", 2);
        turn(a, R.id.tv_previous, "2/3", 1);
        turn(a, R.id.tv_previous, "1/3", 0);
        assertTrue(((TextView) a.findViewById(R.id.tv_content)).getText().toString().startsWith("第一页"));
        // Pressing previous on the first page likewise stays at page 1 and num 0.
        turn(a, R.id.tv_previous, "1/3", 0);
    }

    /**
     * A button of 0 means only check the state, without clicking. The helper idles the main looper
     * so posted updates run, then reads the single BookModel row and compares num and the stored
     * page total against the expected values.
     */
    private static void turn(Activity a, int button, String shown, int num) {
        if (button != 0) {
            a.findViewById(button).performClick();
        }
        ShadowLooper.idleMainLooper();
        assertEquals(shown, ((TextView) a.findViewById(R.id.tv_page)).getText());
        var saved = LitePal.findAll(BookModel.class).get(0);
        assertEquals(num + "/3", saved.num + "/" + saved.tatol);
    }
}

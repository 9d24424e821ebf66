/*
 * Checks that the book-list tab opens the reader for a saved book and opens the add screen from
 * its button. The tab is hosted in a bare FragmentActivity. Each action that should open a screen
 * is followed by started(), which drains the main looper and checks the next recorded activity
 * start.
 */
package com.evnelor.com.toolbox.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pritavel.com.acgtqmnwxp.FreshData;
import com.pritavel.com.acgtqmnwxp.activity.*;
import com.pritavel.com.acgtqmnwxp.entity.BookModel;
import jzfd.asskvif.cprzbkz.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AddBookFragmentTest {

    @Test
    public void opensSavedBookAndAddScreen() {
        // Restores the bundled database so earlier tests' rows cannot shift the id; the assertion
        // below expects the new book to get id 1.
        FreshData.reset();
        BookModel book = new BookModel();
        book.path = "x.txt";
        book.save();
        var host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AddBookFragment()).commitNow();
        // Lets queued work bind the list rows, so getChildAt(0) finds the saved book's row.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) host.findViewById(R.id.rv)).getChildAt(0).performClick();
        Intent read = started(host, TurnBookActivity.class);
        // Path and id are joined so one assertion checks both extras; a missing id reads as "x.txt
        // 0" because of the default.
        assertEquals("x.txt 1", read.getStringExtra("path") + " " + read.getLongExtra("id", 0));
        host.findViewById(R.id.qib_add).performClick();
        started(host, AddBookActivity.class);
    }

    /**
     * Takes and consumes the next recorded start, so a second call sees the one after it. If
     * nothing started, reading the component throws rather than failing the assertion.
     */
    private static Intent started(FragmentActivity host, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}

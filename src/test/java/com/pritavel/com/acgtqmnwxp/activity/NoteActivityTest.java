/*
 * Checks the note list screen under Robolectric. The test resets the data, saves two LogModel
 * rows, builds the activity and reads the first list row. It then clicks the top bar, the row, and
 * a long press followed by the dialog button, checking the started intents and the LitePal table
 * after each step. The static find helper is also used by NoteEditActivityTest to locate text
 * inside dialogs.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.com.acgtqmnwxp.FreshData;
import com.pritavel.com.acgtqmnwxp.entity.LogModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jzfd.asskvif.cprzbkz.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class NoteActivityTest {

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * TextView whose text equals the given string, or null when none matches. The loop condition
     * stops scanning siblings as soon as a match is found.
     */
    static View find(View view, String text) {
        View found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            found = find(((ViewGroup) view).getChildAt(i), text);
        return found;
    }

    @Test
    public void listsNewestFirstOpensEditorAndDeletesOnLongPress() {
        FreshData.reset();
        // The second note is saved last, so finding it at adapter position 0 shows that the list
        // puts the newest row first.
        for (String content : new String[]{"旧的", "新的"}) {
            LogModel model = new LogModel();
            model.setContent(content);
            model.save();
        }
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list1);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(find(first, "新的"));

        // The top-bar action starts the editor with no "model" extra, which is how a new note is
        // requested.
        activity.findViewById(R.id.top_bar_right_text).performClick();
        idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity().getSerializableExtra("model"));

        // Tapping a row passes that row's LogModel as a serializable extra, so the editor receives
        // the stored content.
        first.performClick();
        idleMainLooper();
        assertEquals("新的", ((LogModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("model")).getContent());

        // A long press opens a confirm dialog; clicking its button labelled 是 must remove the row
        // both from the database and from the adapter, leaving 1 item.
        first.performLongClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是").performClick();
        assertNull(LitePal.where("content = ?", "新的").findFirst(LogModel.class));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}

/*
 * Tests the note editor. open resets the data, saves the given model first so it has a database
 * id, and starts the activity with that model as the "model" extra. save fills the title and
 * content fields, taps the top-bar action, and reads back the row with the highest id. The tests
 * cover a new note with a picked picture, an edit that keeps one row, and input that is refused.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Intent;
import android.os.Environment;
import android.widget.*;

import com.pritavel.com.acgtqmnwxp.App;
import com.pritavel.com.acgtqmnwxp.FreshData;
import com.pritavel.com.acgtqmnwxp.entity.LogModel;
import com.quexin.pickmedialib.PickerMediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.Date;

import jzfd.asskvif.cprzbkz.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoteEditActivityTest {

    private static NoteEditActivity open(LogModel model) {
        FreshData.reset();
        // A null model stands for a new note; the extra is then null.
        if (model != null) model.save();
        Intent intent = new Intent(App.getInstance(), NoteEditActivity.class).putExtra("model", model);
        return Robolectric.buildActivity(NoteEditActivity.class, intent).setup().get();
    }

    private static LogModel save(NoteEditActivity activity, String title, String content) {
        ((EditText) activity.findViewById(R.id.title)).setText(title);
        ((EditText) activity.findViewById(R.id.content)).setText(content);
        activity.findViewById(R.id.top_bar_right_text).performClick();
        // Returns the newest row by id, or null when the table is empty.
        return LitePal.order("id desc").findFirst(LogModel.class);
    }

    @Test
    public void newNoteSavedWithPickedPictureAndDate() throws Exception {
        // The file must exist before the picker is built, since picking list item 0 is expected to
        // return this path.
        File picture = new File(Environment.getExternalStorageDirectory(), "a.png");
        picture.createNewFile();
        NoteEditActivity activity = open(null);
        activity.findViewById(R.id.add).performClick();
        // The add button starts the picker for a result. The test builds the picker from that same
        // intent, clicks its first entry, and replays the picker's result code and intent into the
        // editor through receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        PickerMediaActivity picker = Robolectric.buildActivity(PickerMediaActivity.class, pick.intent).setup().get();
        ((ListView) picker.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        LogModel saved = save(activity, "周末", "去公园");
        // The three fields are joined with spaces so that a single assertion covers title, content
        // and picture path.
        assertEquals("周末 去公园 " + picture.getPath(), saved.getTitle() + " " + saved.getContent() + " " + saved.getImg());
        // No date was set on the new note, so a non-null date shows the editor fills one in when
        // saving.
        assertNotNull(saved.getDate());
    }

    @Test
    public void editUpdatesTheRowKeepingItsDateAndPicture() {
        LogModel model = new LogModel();
        model.setImg("/sdcard/x.png");
        model.setDate(new Date(1000));
        // Because open saved the model first, this save must update that row: the count stays 1,
        // and the picture and the 1000 ms date survive.
        LogModel saved = save(open(model), "新标题", "新内容");
        assertEquals(1, LitePal.findAll(LogModel.class).size());
        assertEquals("新标题 新内容 /sdcard/x.png 1000",
                saved.getTitle() + " " + saved.getContent() + " " + saved.getImg() + " " + saved.getDate().getTime());
    }

    @Test
    public void refusesSensitiveWordsAndBlankContent() {
        NoteEditActivity activity = open(null);
        // A sensitive word in the title shows a dialog with this message instead of saving.
        save(activity, "赌博", "内容");
        assertNotNull(NoteActivityTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "输入有误,敏感词汇"));
        // The same refusal must apply to a sensitive word in the content.
        save(activity, "", "这里有毒品");
        // Whitespace-only content counts as blank, so nothing is stored. Since none of the three
        // saves stored a row, the newest-row query returns null.
        assertNull(save(activity, "标题", "  "));
        assertEquals("事情内容为空", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks that the file chooser finds files in nested folders of external storage and lists only
 * names ending in lowercase ".txt". Of the four files created, "n.log", a file named just "txt"
 * and "u.TXT" are all left out, and the single row shows "红楼梦.txt".
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.*;

import android.os.Environment;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import jzfd.asskvif.cprzbkz.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CheckFileActivityTest {

    @Test
    public void listsNestedTxtFilesOnly() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "a/b");
        dir.mkdirs();
        for (String name : new String[]{"b/红楼梦.txt", "b/n.log", "b/txt", "u.TXT"}) {
            new File(dir.getParent(), name).createNewFile();
        }
        var a = Robolectric.buildActivity(CheckFileActivity.class).setup().get();
        // The scan runs in the background. The sleep lets it finish, and the idle runs the update
        // it posted to the list.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        RecyclerView list = a.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("红楼梦.txt", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText());
    }
}

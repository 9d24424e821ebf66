/*
 * Checks the copy list in two hosts: CopyActivity, and CopyFragment added to a plain
 * FragmentActivity. Each must hold 130 rows and copy a row's text to the clipboard when it is
 * tapped.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.ClipboardManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evnelor.com.toolbox.fragment.CopyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jzfd.asskvif.cprzbkz.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** CopyActivity and CopyFragment: rows 20-149; a tap copies the des. */
@RunWith(RobolectricTestRunner.class)
public class CopyActivityTest {

    /**
     * Runs pending work, checks the row count, taps the holder at the given position and returns
     * the first 7 characters of the clip. Seven is exactly the "文案 180：" prefix: two characters, a
     * space, three digits and the colon.
     */
    private static String tap(FragmentActivity activity, int position) {
        idleMainLooper();
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(130, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleMainLooper();
        ClipboardManager cm = activity.getSystemService(ClipboardManager.class);
        return cm.getPrimaryClip().getItemAt(0).getText().toString().substring(0, 7);
    }

    @Test
    public void tapCopiesTheRowsDes() {
        // Position 0 copies 180 and position 1 copies 179, so the numbers in the copied text count
        // down by one per row.
        assertEquals("文案 180：", tap(Robolectric.buildActivity(CopyActivity.class).setup().get(), 0));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its list exists when tap looks up
        // R.id.rv.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CopyFragment()).commitNow();
        assertEquals("文案 179：", tap(host, 1));
    }
}

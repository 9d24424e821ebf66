/*
 * Tests the riddle level screen with type 0. At pos 0 the previous button refuses, the tip dialog
 * shows the answer, and a wrong option gives a toast. The right option opens a dialog whose next
 * action moves on to level 2. At pos 99 the next button refuses.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jzfd.asskvif.cprzbkz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuessBrainsActivityTest {

    /**
     * Builds the screen from the type and pos extras, then idles the main looper so posted setup,
     * such as binding the option rows, is done before views are read.
     */
    private static View start(int pos) {
        Intent intent = new Intent().putExtra("type", 0).putExtra("pos", pos);
        View screen = Robolectric.buildActivity(GuessBrainsActivity.class, intent).setup().get().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tipRightAndWrongAnswersAndBothBounds() {
        View screen = start(0);
        screen.findViewById(R.id.btn_previous).performClick();
        assertEquals("已经是第一个了", getTextOfLatestToast());
        screen.findViewById(R.id.btn_tip).performClick();
        assertEquals("答案 201", text(getLatestDialog().getWindow().getDecorView(), R.id.tv_tip_answer));

        RecyclerView rv = screen.findViewById(R.id.rv);
        int right = 0;
        // The option order is not fixed, so the right option is found by its text ending. The loop
        // assumes that option is among the bound children.
        while (!text(rv.getChildAt(right), R.id.tv).endsWith(".答案 201")) {
            right++;
        }
        // (right + 1) % 4 always picks a different one of the four options, wrapping from 3 to 0.
        rv.getChildAt((right + 1) % 4).performClick();
        assertEquals("选错了", getTextOfLatestToast());
        rv.getChildAt(right).performClick();
        getLatestDialog().findViewById(R.id.tv_add_next).performClick();
        // pos 0 is shown as level 1, so the next action leads to "第 2 关".
        assertEquals("脑筋急转弯 第 2 关", text(screen, R.id.tv_level));

        // A second screen at pos 99, where the next button reports that this is the last item.
        View last = start(99);
        last.findViewById(R.id.btn_next).performClick();
        assertEquals("已经是最后一个了", getTextOfLatestToast());
    }
}

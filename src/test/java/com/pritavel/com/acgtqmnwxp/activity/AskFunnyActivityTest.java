/*
 * Opens the joke quiz with type 3 and checks its reveal and next cycle. The answer stays hidden
 * until the check button is tapped, and moving on hides it again and shows the check button.
 * Stepping past the end shows a toast and keeps the last item on screen.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pritavel.com.acgtqmnwxp.FreshData;

import jzfd.asskvif.cprzbkz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AskFunnyActivityTest {

    @Test
    public void revealShowsTheAnswerAndNextStopsAtTheLastItem() {
        FreshData.reset();
        var activity = Robolectric.buildActivity(AskFunnyActivity.class, new Intent().putExtra("type", 3)).setup().get();
        TextView answer = activity.findViewById(R.id.tvAnswer);
        assertEquals("笑话 51", ((TextView) activity.findViewById(R.id.tvContent)).getText().toString());
        activity.findViewById(R.id.btnCheck).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnCheck).getVisibility());
        assertEquals("笑话 51 的内容：今天又是开心的一天。", answer.getText().toString());
        activity.findViewById(R.id.btnNext).performClick(); // the next item is unrevealed again
        assertEquals(View.GONE, answer.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnCheck).getVisibility());

        // Worked count: the quiz starts at item 51 and one next tap has already reached 52. 48
        // more taps reach item 100, and the 49th finds no further item, so the toast appears and
        // the text stays at "笑话 100".
        for (int i = 0; i < 49; i++) {
            activity.findViewById(R.id.btnNext).performClick();
        }
        assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());
        assertEquals("笑话 100", ((TextView) activity.findViewById(R.id.tvContent)).getText().toString());
    }
}

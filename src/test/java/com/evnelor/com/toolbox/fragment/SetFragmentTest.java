/*
 * Clicks each row of the settings page in turn and checks what each one starts. Four rows open
 * named activities. The share row starts a chooser whose wrapped intent carries the share text.
 * Before each test, DebouncedClicks.enable() lets ButterKnife's debounced listeners accept these
 * back-to-back clicks.
 */
package com.evnelor.com.toolbox.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.pritavel.com.acgtqmnwxp.DebouncedClicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jzfd.asskvif.cprzbkz.R;

@RunWith(RobolectricTestRunner.class)
public class SetFragmentTest {

    @Before
    public void letClicksThrough() throws ReflectiveOperationException {
        DebouncedClicks.enable();
    }

    @Test
    public void rowsOpenTheirScreens() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SetFragment()).commitNow();
        int[] rows = {R.id.qib_feedback, R.id.qib_about, R.id.qib_ad_set, R.id.qib_private, R.id.qib_share};
        // This runs parallel to rows; null marks the share row, which is checked through its
        // chooser extras instead.
        String[] opened = {"Feedback", "About", "SetPersonalized", "Privacy", null};
        for (int i = 0; i < rows.length; i++) {
            host.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(host).getNextStartedActivity();
            if (opened[i] != null) {
                // Matching on "." + name + "Activity" pins the simple class name, so "About"
                // accepts only an activity named AboutActivity.
                assertTrue(next.getComponent().getClassName().endsWith("." + opened[i] + "Activity"));
            } else {
                // EXTRA_TITLE and EXTRA_INTENT are the chooser's extras; the text being shared
                // sits in the wrapped intent.
                assertEquals("百宝工具箱", next.getStringExtra(Intent.EXTRA_TITLE));
                String text = next.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
                // Passing text as the message prints the actual share text when the check fails.
                assertTrue(text, text.startsWith("这么有趣的APP") && text.contains("百宝工具箱"));
            }
        }
    }
}

/*
 * Checks feedback submission in two steps. First, a description of only spaces with no phone
 * number is refused with a toast and the screen stays open. Then a phone number is set while the
 * description still holds spaces, and submission succeeds and closes the screen. So a filled phone
 * number alone is enough.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pritavel.com.acgtqmnwxp.DebouncedClicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import jzfd.asskvif.cprzbkz.R;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void letClicksThrough() throws ReflectiveOperationException {
        DebouncedClicks.enable();
    }

    @Test
    public void blankRefusedEitherFieldSends() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.editDes.setText("  ");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Runs work posted by the first click before the second. Because clicks are let through in
        // the @Before method, the second tap is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.editPhone.setText("13800000000");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("反馈成功"));
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks that the personalized switch starts checked, and that clicking it stores the off state so
 * that a second instance of the activity opens unchecked.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.*;

import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jzfd.asskvif.cprzbkz.R;

@RunWith(RobolectricTestRunner.class)
public class SetPersonalizedActivityTest {

    @Test
    public void switchIsStoredAndReadBack() {
        Switch first = Robolectric.buildActivity(SetPersonalizedActivity.class).setup().get().findViewById(R.id.switch_personalized);
        assertTrue(first.isChecked());
        first.performClick();
        // A brand-new activity, not a recreated one, so the unchecked state must come from storage
        // rather than saved instance state.
        Switch again = Robolectric.buildActivity(SetPersonalizedActivity.class).setup().get().findViewById(R.id.switch_personalized);
        assertFalse(again.isChecked());
    }
}

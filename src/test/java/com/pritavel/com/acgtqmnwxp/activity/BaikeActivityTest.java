/*
 * Checks that BaikeActivity, started with an intent carrying no extras, is already finishing right
 * after setup.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaikeActivityTest {

    @Test
    public void closesWithNoContent() {
        assertTrue(Robolectric.buildActivity(BaikeActivity.class, new Intent()).setup().get().isFinishing());
    }
}

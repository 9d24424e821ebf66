/*
 * Checks the about screen with Robolectric: first the version label, then that each of four
 * tappable views starts the expected screen with the expected "type" extra. Click debouncing is
 * switched on to let clicks through before each test, so the four taps in quick succession all
 * register.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pritavel.com.acgtqmnwxp.DebouncedClicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jzfd.asskvif.cprzbkz.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Before
    public void letClicksThrough() throws ReflectiveOperationException {
        DebouncedClicks.enable();
    }

    @Test
    public void showsVersionAndOpensIcpAgreementPrivacy() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.0.0", ((TextView) activity.findViewById(R.id.version)).getText().toString());
        // The three arrays are parallel: tapping ids[i] must start opened[i] with "type" equal to
        // types[i]. The -1 entries are also getIntExtra's default, so they pass whether the intent
        // carries -1 or no "type" extra at all.
        int[] ids = {R.id.tv, R.id.tv_icp, R.id.qib_user, R.id.qib_private};
        Class<?>[] opened = {IcpActivity.class, IcpActivity.class, PrivacyActivity.class, PrivacyActivity.class};
        int[] types = {-1, -1, 1, 0};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            // Runs work posted to the main looper, so the click's startActivity is recorded before
            // it is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // only the screen its own click started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getIntExtra("type", -1));
        }
    }
}

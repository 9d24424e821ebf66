/*
 * Checks that two tool-grid pages each open the activity of the cell that was tapped. Each page is
 * hosted in a bare FragmentActivity. tap() forces the grid to lay out so the needed cells exist,
 * clicks one, and returns the started activity's class name, or null if nothing started.
 */
package com.evnelor.com.toolbox.fragment;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.com.acgtqmnwxp.activity.CloneActivity;
import com.pritavel.com.acgtqmnwxp.activity.CompassActivity;
import com.pritavel.com.acgtqmnwxp.activity.FlashlightActivity;
import com.pritavel.com.acgtqmnwxp.activity.WeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jzfd.asskvif.cprzbkz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolGridTest {

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Taps the grid cell at the position and returns the screen that opens. */
    private static String tap(FragmentActivity host, int position) {
        RecyclerView grid = host.findViewById(R.id.funList);
        // Without an explicit layout, a far cell such as position 6 may have no view holder, and
        // the click below would throw. The 1080 by 4000 area lets those cells bind.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        // Consumes the start record, so the next tap on the same host reads only its own start.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void toolTabOpensTheToolTapped() {
        FragmentActivity host = host(new Tab1Fragment());
        // Hosting alone must start nothing, so each later record comes from a tap.
        assertNull(shadowOf(host).getNextStartedActivity());
        // The grid is tapped at positions 1 and 6, so both a near cell and a farther one are
        // checked.
        assertEquals(WeatherActivity.class.getName(), tap(host, 1));
        assertEquals(CompassActivity.class.getName(), tap(host, 6));
    }

    @Test
    public void toolPageOpensTheToolTapped() {
        FragmentActivity host = host(new ToolFrament());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(FlashlightActivity.class.getName(), tap(host, 1));
        assertEquals(CloneActivity.class.getName(), tap(host, 4));
    }
}

/*
 * Tests the weather screen after WeatherStandIn.start(). It checks the fields shown for the first
 * city and the icons of the daily list. Picking a city from the title's dialogs must refetch and
 * store the city code, while a second pick of item 2 must leave the city unchanged. Pointing
 * weather.url at a closed port must show the error toast.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.com.acgtqmnwxp.WeatherStandIn;
import com.pritavel.com.acgtqmnwxp.adapter.DateWeatherAdapter;

import com.pritavel.com.acgtqmnwxp.DebouncedClicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import jzfd.asskvif.cprzbkz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Before
    public void letClicksThrough() throws ReflectiveOperationException {
        DebouncedClicks.enable();
    }

    /**
     * Polls at most 200 times 25 ms, about 5 seconds, idling the main looper so results posted
     * from background threads are applied. The final assertion makes a timeout fail instead of
     * passing silently.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(WeatherActivity weather, int id) {
        return ((TextView) weather.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheWeatherOfTheCityAndChangesCityOnlyToOneWithACode() throws Exception {
        WeatherStandIn.start();
        WeatherActivity weather = Robolectric.setupActivity(WeatherActivity.class);
        await(() -> !text(weather, R.id.tv_temp).isEmpty());
        assertEquals("北京", text(weather, R.id.tv_title));
        assertEquals("11", text(weather, R.id.tv_temp));
        assertEquals("多云", text(weather, R.id.tv_tq));
        assertEquals("南风5km/h", text(weather, R.id.tv_fk));
        assertEquals("46%", text(weather, R.id.tv_sd));
        DateWeatherAdapter days = (DateWeatherAdapter) ((RecyclerView) weather.findViewById(R.id.date_weather)).getAdapter();
        assertEquals(R.mipmap.tq_dy_, days.getItem(0).getIcnum()); // each day shows its own weather
        assertEquals(R.mipmap.tq_b, days.getItem(4).getIcnum());

        weather.findViewById(R.id.tv_title).performClick();
        // Each click re-reads the latest alert dialog, so the second click acts on whatever dialog
        // the first pick left showing.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> text(weather, R.id.tv_temp).equals("16"));
        assertEquals("广州市", text(weather, R.id.tv_title));
        // The chosen city's code must be written to the weather_radar preferences under
        // weather_city_num.
        assertEquals("101280101", weather.getSharedPreferences("weather_radar", Context.MODE_PRIVATE)
                .getString("weather_city_num", null));

        weather.findViewById(R.id.tv_title).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // No fetch is awaited here; after idling, the title and the stored city name must still be
        // the previous city.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广州市", text(weather, R.id.tv_title));
        assertEquals("广州市", weather.getSharedPreferences("weather_radar", Context.MODE_PRIVATE)
                .getString("weather_city", null));
    }

    @Test
    public void aFailedFetchSaysSo() throws Exception {
        int closedPort;
        // Binding port 0 yields a free port; closing the socket right away leaves a port nothing
        // listens on.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        WeatherStandIn.start();
        // Set after WeatherStandIn.start(), so this URL is the one in place when the activity
        // starts and its fetch fails.
        System.setProperty("weather.url", "http://127.0.0.1:" + closedPort);
        Robolectric.setupActivity(WeatherActivity.class);
        await(() -> "天气查询错误！".equals(ShadowToast.getTextOfLatestToast()));
    }
}

/*
 * Checks the weather helpers: city-code lookup by name, naming of wind angles, and naming of days
 * and hours from a date string.
 */
package com.pritavel.com.acgtqmnwxp.support;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class WeatherRulesTest {

    @Test
    public void cityCodeIsFoundWithOrWithoutTheSuffix() {
        assertEquals("101020100", CityDatabase.findCityCode("上海市"));
        assertEquals("101020100", CityDatabase.findCityCode("上海"));
        // A city the lookup does not know, and an empty name, both give null rather than a code.
        assertNull(CityDatabase.findCityCode("珠海市"));
        assertNull(CityDatabase.findCityCode(""));
    }

    @Test
    public void windDirectionsMeetAtTheirBoundaries() {
        WindDirection wind = new WindDirection();
        // The angles are taken on both sides of each boundary. For example, 30 is still north
        // while 45 is already northeast.
        assertEquals("北风", wind.getDirectionName(0));
        assertEquals("北风", wind.getDirectionName(30));
        assertEquals("东北风", wind.getDirectionName(45));
        assertEquals("东风", wind.getDirectionName(60));
        assertEquals("东南风", wind.getDirectionName(121));
        assertEquals("南风", wind.getDirectionName(210));
        assertEquals("西南风", wind.getDirectionName(239));
        assertEquals("西风", wind.getDirectionName(300));
        assertEquals("西北风", wind.getDirectionName(329));
        // 360 wraps back to north, the same as 0.
        assertEquals("北风", wind.getDirectionName(360));
    }

    @Test
    public void weekdaysAndHoursAreNamedFromTheGivenDay() {
        assertEquals("星期六", ContentFetcher.getWeekdayOf("2026-12-12", 0));
        assertEquals("星期日", ContentFetcher.getWeekdayOf("2026-12-12", 1));
        // Worked: 2026-12-31 is a Thursday, and 4 days later is 2027-01-04, a Monday, so the
        // offset crosses a month and a year.
        assertEquals("星期一", ContentFetcher.getWeekdayOf("2026-12-31", 4));
        assertEquals("9上午", ContentFetcher.formatHour(9));
        assertEquals("3下午", ContentFetcher.formatHour(15));
        // 15 becomes 3 afternoon, and 26 wraps past a day: 26 − 24 = 2, morning.
        assertEquals("2上午", ContentFetcher.formatHour(26));
    }
}

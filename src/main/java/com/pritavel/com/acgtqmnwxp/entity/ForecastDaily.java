package com.pritavel.com.acgtqmnwxp.entity;

import java.util.List;

/**
 * The daily part of the weather answer: the weather code of each day and its temperature range.
 */
public class ForecastDaily {
    private WeatherModel weather;
    private TemperatureModel temperature;

    public WeatherModel getWeather() {
        return weather;
    }

    public TemperatureModel getTemperature() {
        return temperature;
    }

    /** One range a day: the day's weather code, then the night's. */
    public static class WeatherModel {
        /**
         * Index i is day i; in each Range, from is the day's code and to is the night's.
         */
        private List<Range> value;

        public List<Range> getValue() {
            return value;
        }
    }

    public static class TemperatureModel {
        /**
         * One Range per day, like the weather list; from is the highest, to the lowest.
         */
        private List<Range> value;

        public List<Range> getValue() {
            return value;
        }
    }

    /** From one value to another (a day's highest and lowest temperature). */
    public static class Range {
        /**
         * Kept as the JSON strings; Gson leaves them null when a field is missing.
         */
        private String from;
        private String to;

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }
    }
}

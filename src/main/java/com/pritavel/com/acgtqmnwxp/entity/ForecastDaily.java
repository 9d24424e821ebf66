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

    public static class WeatherModel {
        private int status;

        public int getStatus() {
            return status;
        }
    }

    public static class TemperatureModel {
        private List<Range> value;

        public List<Range> getValue() {
            return value;
        }
    }

    /** From one value to another (a day's highest and lowest temperature). */
    public static class Range {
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

/*
 * Plain data tree that Gson fills from the weather JSON; no method computes anything. Current
 * conditions, the hourly lists and the daily ranges are separate branches, each read through its
 * getters. Most leaf values are strings, so callers parse numbers themselves.
 */
package com.pritavel.com.acgtqmnwxp.entity;

import java.util.List;

/**
 * The weather service's answer (/wtr-v3/weather/all), as Gson reads it: current conditions, the
 * hourly forecast and the daily forecast.
 */
public class XmWeatherModel {
    /**
     * Gson binds fields by their names here, so renaming a field breaks parsing of the matching
     * JSON key. A missing key leaves the field null, so callers must check before going deeper.
     */
    private CurrentModel current;
    private ForecastHourlyModel forecastHourly;
    private ForecastDaily forecastDaily;

    public CurrentModel getCurrent() {
        return current;
    }

    public ForecastHourlyModel getForecastHourly() {
        return forecastHourly;
    }

    public ForecastDaily getForecastDaily() {
        return forecastDaily;
    }

    /** A value with its unit, such as 1012 hPa. */
    public static class UnitValue {
        private String unit;
        /**
         * Kept as text even for numbers; parse it before comparing or doing arithmetic, since the
         * service might send a value that is not numeric.
         */
        private String value;

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Adds no members: it only gives the feels-like value a type of its own, while Gson reads unit
     * and value from the parent.
     */
    public static class FeelsLikeModel extends UnitValue {
    }

    public static class Wind {
        private UnitValue direction;
        private UnitValue speed;

        public UnitValue getDirection() {
            return direction;
        }

        public UnitValue getSpeed() {
            return speed;
        }
    }

    public static class CurrentModel {
        private TemperatureModel temperature;
        private FeelsLikeModel feelsLike;
        private UnitValue humidity;
        private UnitValue pressure;
        private Wind wind;
        /**
         * A single weather code string, unlike the hourly forecast's list of codes.
         */
        private String weather;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public FeelsLikeModel getFeelsLike() {
            return feelsLike;
        }

        public UnitValue getHumidity() {
            return humidity;
        }

        public UnitValue getPressure() {
            return pressure;
        }

        public Wind getWind() {
            return wind;
        }

        public String getWeather() {
            return weather;
        }

        /**
         * Same shape as UnitValue. It differs from the hourly TemperatureModel further down, which
         * holds a list of strings instead.
         */
        public static class TemperatureModel extends UnitValue {
        }
    }

    /**
     * Temperatures and weather codes come back as two separate lists, and nothing in this class
     * makes their lengths match; a caller reading both by index must stay within the shorter one.
     */
    public static class ForecastHourlyModel {
        private TemperatureModel temperature;
        private WeatherModel weather;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public WeatherModel getWeather() {
            return weather;
        }

        /** Temperatures of the coming hours. */
        public static class TemperatureModel {
            private List<String> value;

            public List<String> getValue() {
                return value;
            }
        }

        /** Weather codes of the coming hours. */
        public static class WeatherModel {
            private List<String> value;

            public List<String> getValue() {
                return value;
            }
        }
    }
}

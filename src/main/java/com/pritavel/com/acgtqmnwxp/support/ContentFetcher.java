/*
 * Holds static helpers for a quiz feature, a weather display and text checks. buildGuesses turns
 * each DataModel into a GuessModel, with a multiple-choice option set from buildOptions drawn
 * through randomInt from ContentDao pools. toDailyList and toHourlyList turn forecast models into
 * row models. They use getWeatherIcon for drawables, and getWeekdayOf, getShortDate, formatNow and
 * formatHour for labels. getHtml reads a text asset into one string, and containsSensitiveWord
 * relies on it to load its keyword list.
 */
package com.pritavel.com.acgtqmnwxp.support;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritavel.com.acgtqmnwxp.App;
import com.pritavel.com.acgtqmnwxp.entity.AddGuessModel;
import com.pritavel.com.acgtqmnwxp.entity.DataModel;
import com.pritavel.com.acgtqmnwxp.entity.ForecastDaily;
import com.pritavel.com.acgtqmnwxp.entity.GuessModel;
import com.pritavel.com.acgtqmnwxp.entity.JwtModel;
import com.pritavel.com.acgtqmnwxp.entity.JwxsModel;
import com.pritavel.com.acgtqmnwxp.entity.XmWeatherModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import jzfd.asskvif.cprzbkz.R;

import org.apache.commons.lang3.StringUtils;

public class ContentFetcher {

    /**
     * Produces one GuessModel per input in the same order; type selects both the answer field and
     * the distractor pool, as described in buildOptions.
     */
    public static List<GuessModel> buildGuesses(List<DataModel> dataModels, int type) {
        List<GuessModel> guesses = new ArrayList<>();
        for (DataModel model : dataModels) {
            guesses.add(new GuessModel(model, model.img, buildOptions(model, type), model.content, model.title));
        }

        return guesses;
    }

    /**
     * If the string does not parse, the exception is swallowed and the calendar keeps the current
     * time without the offset, so the weekday of today is returned. For example, offset 1 from a
     * date that falls on a Sunday yields 星期一.
     */
    public static String getWeekdayOf(String dateString, int offset) {
        String weekday = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(format.parse(dateString));
            cal.add(Calendar.DAY_OF_MONTH, offset);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                weekday = "星期一";
                break;
            case Calendar.TUESDAY:
                weekday = "星期二";
                break;
            case Calendar.WEDNESDAY:
                weekday = "星期三";
                break;
            case Calendar.THURSDAY:
                weekday = "星期四";
                break;
            case Calendar.FRIDAY:
                weekday = "星期五";
                break;
            case Calendar.SATURDAY:
                weekday = "星期六";
                break;
            case Calendar.SUNDAY:
                weekday = "星期日";
                break;
            default:
                throw new IllegalArgumentException("Illegal date format");
        }
        return weekday;
    }

    /**
     * Returns a value in [min, max), so randomInt(0, 4) gives 0 to 3; Random.nextInt throws
     * IllegalArgumentException when max is not greater than min.
     */
    public static int randomInt(int min, int max) {
        Random random = new Random();
        return random.nextInt(max - min) + min;
    }

    /**
     * Types 0 to 3 pick the answer from des, the first comma-separated actor, or title. Any other
     * type leaves the answer empty and the pool empty, which gives a single empty option at pos 0.
     */
    private static AddGuessModel buildOptions(DataModel model, int type) {

        AddGuessModel addGuessModel = new AddGuessModel();
        String answer = "";
        List<String> pool = new ArrayList<>();
        List<String> options = new ArrayList<>();

        switch (type) {
            case 0:
                answer = model.des;
                pool = ContentDao.getBrainsAnswers();
                break;
            case 1:
                answer = StringUtils.substringBefore(model.actors, ",");
                pool = ContentDao.getActorNames();
                break;
            case 2:
                answer = model.title;
                pool = ContentDao.getMovieTitles();
                break;
            case 3:
                answer = model.title;
                pool = ContentDao.getBrainsAnswers();
                break;
            default:
        }

        // The answer is always first before shuffling; each of pool.size() random draws, taken
        // with replacement, adds only a value not yet present. The list stops at four, but can end
        // shorter when draws repeat or the pool is small; for example, a pool of 2 gives at most 3
        // options.
        options.add(answer);

        for (int i = 0; i < pool.size(); i++) {
            String option = pool.get(randomInt(0, pool.size()));
            if (!options.contains(option))
                options.add(option);

            if (options.size() == 4)
                break;
        }

        Collections.shuffle(options);

        addGuessModel.options = options;


        // After the shuffle, pos is found again by looking up the same answer value, so it points
        // at the correct option wherever the shuffle moved it.
        switch (type) {
            case 0:
                addGuessModel.pos = options.indexOf(model.des);
                break;
            case 1:
                addGuessModel.pos = options.indexOf(StringUtils.substringBefore(model.actors, ","));
                break;
            case 2:
                addGuessModel.pos = options.indexOf(model.title);
                break;
            case 3:
                addGuessModel.pos = options.indexOf(model.title);
                break;
            default:
        }

        return addGuessModel;
    }

    /**
     * Lines are joined without separators, so line breaks in the asset are lost. On any error the
     * text read so far is returned, which is empty if the asset could not be opened.
     */
    public static String getHtml(String file) {
        StringBuffer sb = new StringBuffer();

        try {
            InputStreamReader inputReader = new InputStreamReader(App.getInstance().getAssets().open(file));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                sb.append(line);
            bufReader.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Hours up to 12, including zero and negatives, give 上午; 13 to 24 give 下午; anything above 24
     * gives the literal "1AM".
     */
    public static String getTimePeriod(int h) {
        String res = "";
        if (h <= 12) {
            res = "上午";
        } else if (h > 24) {
            getTimePeriod(h - 24);
            res = "1AM";
        } else {
            res = "下午";
        }
        return res;
    }

    /**
     * Only the two special administrative region names map to 澳门 and 香港; every other input,
     * including null, yields 台北.
     */
    public static String getCityByProvince(String region) {
        String resRegion = "台北";
        if (TextUtils.equals(region, "澳门特别行政区")) {
            resRegion = "澳门";
        }
        if (TextUtils.equals(region, "香港特别行政区")) {
            resRegion = "香港";
        }
        if (TextUtils.equals(region, "台湾省")) {
            resRegion = "台北";
        }
        return resRegion;
    }

    /**
     * Groups of status codes share a drawable: 0 to tq_q, 3, 7 to 12 and 19 to 25 to tq_xy, 13 to
     * 17 and 26 to 28 to tq_b, 4 and 5 to tq_lzy, and 6 to tq_x. Every other code, such as 1, 2 or
     * 18, keeps tq_dy_.
     */
    public static int getWeatherIcon(int status) {
        int resId = R.mipmap.tq_dy_;
        switch (status) {
            case 0:
                resId = R.mipmap.tq_q;
                break;
            case 3:
            case 10:
            case 12:
            case 23:
            case 24:
            case 25:
                resId = R.mipmap.tq_xy;
                break;
            case 7:
                resId = R.mipmap.tq_xy;
                break;
            case 8:
                resId = R.mipmap.tq_xy;
                break;
            case 9:
                resId = R.mipmap.tq_xy;
                break;
            case 11:
                resId = R.mipmap.tq_xy;
                break;
            case 19:
                resId = R.mipmap.tq_xy;
                break;
            case 20:
                resId = R.mipmap.tq_xy;
                break;
            case 21:
                resId = R.mipmap.tq_xy;
                break;
            case 22:
                resId = R.mipmap.tq_xy;
                break;
            case 16:
                resId = R.mipmap.tq_b;
                break;
            case 13:
                resId = R.mipmap.tq_b;
                break;
            case 14:
                resId = R.mipmap.tq_b;
                break;
            case 15:
                resId = R.mipmap.tq_b;
                break;
            case 28:
                resId = R.mipmap.tq_b;
                break;
            case 17:
                resId = R.mipmap.tq_b;
                break;
            case 27:
                resId = R.mipmap.tq_b;
                break;
            case 4:
                resId = R.mipmap.tq_lzy;
                break;
            case 5:
                resId = R.mipmap.tq_lzy;
                break;
            case 26:
                resId = R.mipmap.tq_b;
                break;
            case 6:
                resId = R.mipmap.tq_x;
                break;
            default:
        }
        return resId;
    }

    public static String formatNow(String formatPattern) { //"yyyy-MM-dd"
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern);
        // Uses the device's default locale and time zone, so the result changes with system
        // settings.
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static String getShortDate(int offset) { //以天为单位
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return sdf.format(calendar.getTime());
    }

    /**
     * Reads the first five entries of both the weather and temperature lists, so each must hold at
     * least five items or an IndexOutOfBoundsException is thrown. Entry i is labelled with today
     * plus i days.
     */
    public static List<JwtModel> toDailyList(ForecastDaily forecast, String temperatureUnit, String windUnit) {
        List<JwtModel> jwtModels = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            // The weather value is a numeric string, and a non-numeric one throws
            // NumberFormatException.
            int iconId = getWeatherIcon(Integer.parseInt(forecast.getWeather().getValue().get(i).getFrom()));
            String weekday = getWeekdayOf(formatNow("yyyy-MM-dd"), i);
            String shortDate = getShortDate(i);
            String from = forecast.getTemperature().getValue().get(i).getFrom() + "";
            String to = forecast.getTemperature().getValue().get(i).getTo() + "";


            JwtModel jwtModel = new JwtModel(iconId, weekday, shortDate, from, to, temperatureUnit, windUnit);
            jwtModels.add(jwtModel);
        }

        return jwtModels;
    }

    /**
     * Builds six rows starting at the hour after the current one, reading entries 0 to 5 of both
     * lists.
     */
    public static List<JwxsModel> toHourlyList(XmWeatherModel.ForecastHourlyModel.TemperatureModel temperature, XmWeatherModel.ForecastHourlyModel.WeatherModel weather) {
        List<JwxsModel> jwxsModels = new ArrayList<>();

        int hour = Integer.parseInt(formatNow("HH"));

        for (int i = 0; i < 6; i++) {
            // The hour is incremented before use and can pass 24. At 22:xx the labels run 23, 24,
            // 25, and formatHour turns them into 11下午, 12下午 and 1上午.
            hour++;
            int iconId = getWeatherIcon(Integer.parseInt(weather.getValue().get(i)));
            String from = formatHour(hour);
            String to = temperature.getValue().get(i);


            JwxsModel jwxsModel = new JwxsModel(iconId, from, to);
            jwxsModels.add(jwxsModel);
        }

        return jwxsModels;
    }

    /**
     * Hours above 24 wrap by recursion, so 29 becomes 5上午; 24 gives 12下午 and 0 gives 0上午.
     */
    public static String formatHour(int hour) {
        String res = "";

        if (hour <= 12) {
            res = hour + "上午";
        } else if (hour > 24) {
            res = formatHour(hour - 24);
        } else {
            res = (hour - 12) + "下午";
        }

        return res;
    }

    /**
     * Reloads and parses the hiddenkey.json asset on every call. It returns true when the word
     * equals any comma-separated key or contains one as a substring, so a key "ab" matches both
     * "ab" and "xaby".
     */
    public static boolean containsSensitiveWord(String word) {
        Gson gson = new Gson();
        Map<String, String> map = gson.fromJson(ContentFetcher.getHtml("hiddenkey.json"), new TypeToken<Map<String, String>>() {
        }.getType());
        String hiddenKey = map.get("hiddenKey");
        List<String> keys = Arrays.asList(hiddenKey.split(","));
        if (keys.contains(word)) {
            return true;
        } else {
            boolean flag = false;
            for (String s : keys) {
                if (word.contains(s)) {
                    flag = true;
                    break;
                }
                continue;
            }
            return flag;
        }
    }
}

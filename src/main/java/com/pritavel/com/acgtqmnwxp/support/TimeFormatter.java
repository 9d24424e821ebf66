/*
 * Singleton helper that pads numbers to two digits and turns a weekday number into its Chinese
 * name. getInstance creates the single instance lazily.
 */
package com.pritavel.com.acgtqmnwxp.support;

/**
 * 时间格式化得分类
 */
public class TimeFormatter {

    private TimeFormatter() {
    }

    private static TimeFormatter instance;

    /**
     * The unlocked null check skips locking once the instance exists. createInstance checks again
     * under the class lock, so two first callers still share one instance.
     */
    public static TimeFormatter getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private synchronized static void createInstance() {
        if (instance == null)
            instance = new TimeFormatter();
    }

    //补零
    public String padTwoDigits(int number) {
        // Adds a leading zero below 10: 7 becomes "07", while 12 stays "12".
        if (number < 10)
            return "0" + number;
        else
            return String.valueOf(number);
    }

    //根据int，返回中文的星期
    public String getWeekdayName(int weekdayNum) {
        // Values outside 1 to 7 return an empty string. Day 7 is Sunday.
        String name = "";
        // Numbering starts with Monday as 1, unlike Calendar.DAY_OF_WEEK, where Sunday is 1.
        switch (weekdayNum) {
            case 1: {
                name = "星期一";
                break;
            }
            case 2: {
                name = "星期二";
                break;
            }
            case 3: {
                name = "星期三";
                break;
            }
            case 4: {
                name = "星期四";
                break;
            }
            case 5: {
                name = "星期五";
                break;
            }
            case 6: {
                name = "星期六";
                break;
            }
            case 7: {
                name = "星期日";
                break;
            }
        }
        return name;
    }
}

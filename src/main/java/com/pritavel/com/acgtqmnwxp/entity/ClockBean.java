package com.pritavel.com.acgtqmnwxp.entity;

/**
 * One row of the clocks table: time as "H:mm", repeat text, isSwitchOn 1 when enabled, ifVibrate
 * "1" when the alarm vibrates, and when the row was made.
 */
public class ClockBean {
    /**
     * All fields are final and set once in the constructor, so a changed alarm needs a new bean.
     */
    private final int id;
    private final String time;
    private final String repeat;
    private final int isSwitchOn;
    private final String ifVibrate;
    private final String create_time;

    public ClockBean(int id, String time, String repeat, int isSwitchOn, String ifVibrate, String create_time) {
        this.id = id;
        this.time = time;
        this.repeat = repeat;
        this.isSwitchOn = isSwitchOn;
        this.ifVibrate = ifVibrate;
        this.create_time = create_time;
    }

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getRepeat() {
        return repeat;
    }

    public int getIsSwitchOn() {
        return isSwitchOn;
    }

    /**
     * The flag is a string; only "1" means the alarm vibrates.
     */
    public String getIfVibrate() {
        return ifVibrate;
    }

    public String getCreate_time() {
        return create_time;
    }

    @Override
    public String toString() {
        return "ClockBean{id=" + id + ", time='" + time + "', repeat='" + repeat + "', isSwitchOn=" + isSwitchOn
                + ", ifVibrate='" + ifVibrate + "', create_time='" + create_time + "'}";
    }
}

/*
 * Maps a wind bearing in degrees to one of eight Chinese compass direction names.
 */
package com.pritavel.com.acgtqmnwxp.support;

/**
 * 将角度转为相应方向名称
 */
public final class WindDirection {

    public final String getDirectionName(double direction) {
        String windDirection;
        //将角度转为相应方向名称
        if ((direction >= 330 && direction <= 360) || (direction >= 0 && direction <= 30)) {
            windDirection = "北风";
        } else if (direction > 30 && direction < 60) {
            windDirection = "东北风";
        } else if (direction >= 60 && direction <= 120) {
            windDirection = "东风";
        } else if (direction > 120 && direction < 150) {
            windDirection = "东南风";
        } else if (direction >= 150 && direction <= 210) {
            windDirection = "南风";
        } else if (direction > 210 && direction < 240) {
            windDirection = "西南风";
        } else if (direction >= 240 && direction <= 300) {
            windDirection = "西风";
        } else {
            windDirection = "西北风";
        }
        return windDirection;
    }
}

/*
 * Formats the current moment as text, either as week-year and week number or with a format the
 * caller supplies.
 */
package com.belvotix.jinong.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * 当前所在的周, 如 2024-23 (周所属的年份和年内周数, 2024-12-30 属 2025-01)
     */
    public static String getCurrentTimeByWeek() {
        // Upper-case YYYY is the week-based year, which keeps the year paired with the ww week
        // number at year ends.
        return new SimpleDateFormat("YYYY-ww", Locale.getDefault()).format(new Date());
    }

    public static String getCurrentTimeInString(SimpleDateFormat format) {
        return format.format(new Date());
    }
}

package com.selverel.cookbook.common.utils;

import android.content.Context;

/**
 * A month's name (1-12) as the calendar shows it.
 */
public class MonthNames {
    private static final String[] NAMES = {"一月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "十一月", "十二月"};

    public static String getMonthName(Context context, int month) {
        return NAMES[(month - 1) % 12];
    }
}

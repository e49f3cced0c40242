package com.selverel.cookbook.module.word.plan;

import com.selverel.cookbook.module.word.plan.create.PlanCreateActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A plan's daily number options and the days they take, as the plan screens show them.
 */
public class PlanUtils {

    /** The same options a new plan offers for a book of wordNum words. */
    public static List<Integer> getDailyWordNumOptions(int wordNum) {
        return PlanCreateActivity.buildDailyOptions(wordNum);
    }

    /** The days each option takes for the words left, as the wheel's labels. */
    public static List<String> getOptionLimit(int wordsLeft, List<Integer> options) {
        List<String> limits = new ArrayList<>();
        for (Integer dailyNumber : options) {
            limits.add(String.valueOf(daysToFinish(wordsLeft, dailyNumber)));
        }
        return limits;
    }

    /** Rounds up, so the last, partial day counts. */
    public static int daysToFinish(int wordsLeft, int dailyNumber) {
        return (wordsLeft + dailyNumber - 1) / dailyNumber;
    }

    public static Date endDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }
}

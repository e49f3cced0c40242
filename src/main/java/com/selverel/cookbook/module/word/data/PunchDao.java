/*
 * Stores punch-in records and looks them up by calendar month or by local day. Punch times are in
 * seconds, so each range computes its bounds in milliseconds with Calendar and divides them by
 * 1000. Each query keeps rows with punchTime at or after the start and before the end.
 */
package com.selverel.cookbook.module.word.data;

import com.selverel.cookbook.module.word.entity.DaoMaster;
import com.selverel.cookbook.module.word.entity.PunchInfo;
import com.selverel.cookbook.module.word.entity.PunchInfoDao;

import java.util.Calendar;
import java.util.List;

/**
 * Punch-in days kept on the device (punch times in seconds).
 */
public class PunchDao {

    private static PunchInfoDao dao() {
        return DaoMaster.appSession().getPunchInfoDao();
    }

    public static void save(PunchInfo info) {
        dao().insertOrReplace(info);
    }

    /** The punches of one month (1-12) of year, in local time. */
    public static List<PunchInfo> findByMonth(int year, int month) {
        Calendar start = Calendar.getInstance();
        start.clear();
        // clear() first zeroes the time fields, so the start is midnight. Calendar months are
        // zero-based, which is why month 2 becomes index 1, and the end then falls on the first of
        // the following month.
        start.set(year, month - 1, 1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        return dao().queryBuilder()
                .where(PunchInfoDao.Properties.punchTime.ge(start.getTimeInMillis() / 1000),
                        PunchInfoDao.Properties.punchTime.lt(end.getTimeInMillis() / 1000))
                .list();
    }

    /** The punches of the local day holding timeSeconds. */
    public static List<PunchInfo> getByDate(long timeSeconds) {
        Calendar start = Calendar.getInstance();
        // Seconds are turned into milliseconds for Calendar, and then the time of day is cut to
        // local midnight.
        start.setTimeInMillis(timeSeconds * 1000);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        // Adding one DATE rather than 86400 seconds lets Calendar give the right end on days that
        // are 23 or 25 hours long.
        end.add(Calendar.DATE, 1);
        return dao().queryBuilder()
                .where(PunchInfoDao.Properties.punchTime.ge(start.getTimeInMillis() / 1000),
                        PunchInfoDao.Properties.punchTime.lt(end.getTimeInMillis() / 1000))
                .list();
    }
}

/*
 * Shows a month calendar that marks the current user's punch days, along with punch-day and
 * duration totals. Marks come from two sources. showPunchMarks draws whatever PunchDao holds for a
 * month. loadPunchInfo fetches that month from the server once per activity, saves records whose
 * punch time is new, and redraws. Every month change runs both, local first. A toggle switches
 * between the month grid and a year-select layout, and keeps the icon and monthMode in step.
 */
package com.selverel.cookbook.module.word.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.LogUtil;
import com.selverel.cookbook.common.utils.MonthNames;
import com.selverel.cookbook.module.api.ApiUrls;
import com.selverel.cookbook.module.word.data.PunchDao;
import com.selverel.cookbook.module.word.entity.PunchInfo;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.Calendar;
import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.AccountCallbacks;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ListCallback;
import com.alsania.base.share.ShareUtil;
import com.alsania.base.theme.ThemeColors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CalendarActivity extends BaseActivity implements View.OnClickListener {

    private ImageView yearMonthImage;
    private CalendarView calendarView;
    private TextView punchDaysText;
    private TextView punchDurationText;
    private TextView monthText;
    /**
     * Punch records already seen; server results are compared against these by punch time to
     * decide what to store.
     */
    private Set<PunchInfo> punchInfos;
    /**
     * Holds "year-month" keys such as "2019-3" for months already requested, so revisiting a month
     * sends no second request.
     */
    private List<String> requestedMonths;
    /**
     * Set true when toggleMode opens the year-select layout and false when it closes it;
     * onCalendarSelect reads it to restore the icon.
     */
    private boolean monthMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // Views must exist before initData, which reads the calendar's current year and month and
        // writes into the text views.
        initViews();
        initData();
    }

    /**
     * Converts a punch time in seconds into a marked day. The value is multiplied by 1000 to get
     * milliseconds, and 1 is added to the month because java.util.Calendar counts months from 0,
     * so a January time yields month 1.
     */
    private Calendar createScheme(long timeSeconds, int color) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(timeSeconds * 1000L);
        Calendar calendarScheme = new Calendar();
        calendarScheme.setYear(calendar.get(java.util.Calendar.YEAR));
        calendarScheme.setMonth(calendar.get(java.util.Calendar.MONTH)+1);
        calendarScheme.setDay(calendar.get(java.util.Calendar.DATE));
        calendarScheme.setSchemeColor(color);
        return calendarScheme;
    }

    private void loadPunchInfo(final int year, final int month) {
        String yearMonth = year + "-" + month;
        // 某月份已经请求过，不再请求
        if (requestedMonths.contains(yearMonth)) {
            return;
        }
        // The key is stored before the request is sent, so a failed request is not retried while
        // this activity lives.
        requestedMonths.add(yearMonth);
        final MyUser user = AccountManager.getCurrentUser(this);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + user.getSessionToken());
        // The path carries the user id, the year and the unpadded month; the session token goes in
        // a bearer Authorization header.
        HttpClient.get(ApiUrls.PUNCH_INFO + "/" + user.getObjectId() + "/" + year + "/" + month,
                headers, null, new ListCallback<PunchInfo>() {
                    @Override
                    public void onSuccess(List<PunchInfo> infos) {
                        if (infos == null || infos.isEmpty()) {
                            return;
                        }
                        List<PunchInfo> needAddInfo = new ArrayList<>();
                        // Each remote record is checked against every known record by punch time,
                        // and only new times are saved and collected. For example, with local
                        // times {100, 200} and remote times {200, 300}, only 300 is saved.
                        for (PunchInfo remoteInfo : infos) {
                            boolean needAdd = true;
                            for (PunchInfo localInfo : punchInfos) {
                                if (remoteInfo.getPunchTime() == localInfo.getPunchTime()) {
                                    needAdd = false;
                                    break;
                                }
                            }
                            if (needAdd) {
                                LogUtil.log("CalendarActivity1", "needAdd");
                                needAddInfo.add(remoteInfo);
                                PunchDao.save(remoteInfo);
                            }
                        }
                        if (needAddInfo.isEmpty()) {
                            return;
                        }
                        // The reply can arrive after the user has left the screen, so the views
                        // are not touched then.
                        if (isFinishing()) {
                            return;
                        }
                        punchInfos.addAll(needAddInfo);
                        // Redraws from PunchDao rather than from the list just received, so the
                        // new marks appear only if findByMonth returns the records saved above.
                        showPunchMarks(year, month);
                    }

                    @Override
                    public void onFailure(ApiError apiError) {

                    }
                });
    }

    public static void start(Activity context) {
        context.startActivity(new Intent(context, CalendarActivity.class));
    }

    private void showPunchMarks(int year, int month) {
        Map<String, Calendar> calendars = new HashMap<>();
        int color = ThemeColors.getAttrColor(this, R.attr.colorPrimary);
        List<PunchInfo> localInfo = PunchDao.findByMonth(year, month);
        // With no stored records for the month, the calendar's current marks are left as they are.
        if (localInfo.isEmpty()) {
            return;
        }
        punchInfos.addAll(localInfo);
        for (PunchInfo info : localInfo) {
            Calendar scheme = createScheme(info.getPunchTime(), color);
            // Entries are keyed by the scheme's string form, so a later scheme with the same
            // string replaces an earlier one.
            calendars.put(scheme.toString(), scheme);
        }
        calendarView.setSchemeDate(calendars);
    }

    private void initData() {
        // Both collections must exist before the first showPunchMarks and loadPunchInfo calls
        // below.
        punchInfos = new HashSet<>();
        requestedMonths = new ArrayList<>();
        int curYear = calendarView.getCurYear();
        int curMonth = calendarView.getCurMonth();
        // Stored marks are drawn first so the month is not blank while the server request runs.
        showPunchMarks(curYear, curMonth);
        loadPunchInfo(curYear, curMonth);
        loadUserStats();
    }

    private void loadUserStats() {
        // Fetches the user again so fresh totals replace the cached ones set in initCalendarView;
        // on failure the cached values stay.
        AccountManager.getUser(this, new AccountCallbacks.AccountCallback() {
            @Override
            public void onSuccess(MyUser user) {
                if (isFinishing()) {
                    return;
                }
                if (user != null) {
                    punchDaysText.setText(String.valueOf(user.getPunchDays()));
                    punchDurationText.setText(String.valueOf(user.getPunchDuration()));
                }
            }

            @Override
            public void onFailure(ApiError apiError) {

            }
        });
    }

    private void initViews() {
        initToolbar();
        initCalendarView();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.calendar_layout_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.inflateMenu(R.menu.menu_home);
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_menu_moreoverflow_white));
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_home_friend_share:
                        shareApp();
                        break;
                }
                return false;
            }
        });
    }

    private void shareApp() {
        ShareUtil.share(this,
                getString(R.string.share_type),
                getString(R.string.share_desc),
                "https://cdn.example/image/others/256.png",
                "https://a.app.qq.com/o/simple.jsp?pkgname=com.kakakorea.word");
    }

    private void initCalendarView() {
        yearMonthImage = (ImageView) findViewById(R.id.calendar_img_year_month);
        yearMonthImage.setOnClickListener(this);
        calendarView = (CalendarView) findViewById(R.id.calendar_view_calendar);
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                LogUtil.log("CalendarActivity1", "onMonthChange year = " + year + " month = " + month);
                String curMonth = MonthNames.getMonthName(CalendarActivity.this, month);
                monthText.setText(curMonth + "  " + year);
                // Draws local marks, then fetches from the server; the fetch is skipped if this
                // month was already requested.
                showPunchMarks(year, month);
                loadPunchInfo(year, month);
            }
        });
        calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                // The listener gives only the year, so the month shown in the title is taken from
                // the selected date.
                int month = calendarView.getSelectedCalendar().getMonth();
                LogUtil.log("CalendarActivity1", "onYearChange year = " + year + " month = " + month);
                String curMonth = MonthNames.getMonthName(CalendarActivity.this, month);
                monthText.setText(curMonth + "  " + year);
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                LogUtil.log("CalendarActivity1", "onDateSelected");
                // When toggleMode had opened the year-select layout and it is now closed by a date
                // selection, the year icon is put back to match the visible month grid.
                if (monthMode && !calendarView.isYearSelectLayoutVisible()) {
                    LogUtil.log("CalendarActivity1", "onDateSelected change drawable");
                    yearMonthImage.setImageResource(R.drawable.ic_date_year);
                }
            }
        });
        monthText = (TextView) findViewById(R.id.calendar_txt_month);
        int curYear = calendarView.getCurYear();
        int curMonth = calendarView.getCurMonth();
        String monthName = MonthNames.getMonthName(this, curMonth);
        monthText.setText(monthName + "  " + curYear);
        monthText.setOnClickListener(this);
        punchDaysText = (TextView) findViewById(R.id.calendar_txt_punch_days);
        punchDurationText = (TextView) findViewById(R.id.calendar_txt_punch_duration);
        // Initial totals come from the cached current user; loadUserStats later overwrites them.
        MyUser currentUser = AccountManager.getCurrentUser(this);
        punchDaysText.setText(String.valueOf(currentUser.getPunchDays()));
        punchDurationText.setText(String.valueOf(currentUser.getPunchDuration()));
        findViewById(R.id.calendar_txt_pre_month).setOnClickListener(this);
        findViewById(R.id.calendar_txt_next_month).setOnClickListener(this);
    }

    private void goNextMonth() {
        // In the year-select layout the arrows move the year grid by one year. Otherwise they
        // scroll the month grid, which fires onMonthChange and its loading.
        if (calendarView.isYearSelectLayoutVisible()) {
            Calendar calendar = calendarView.getSelectedCalendar();
            calendarView.showYearSelectLayout(calendar.getYear() + 1);
        } else {
            calendarView.scrollToNext(true);
        }
    }

    private void goPreMonth() {
        if (calendarView.isYearSelectLayoutVisible()) {
            Calendar calendar = calendarView.getSelectedCalendar();
            // 最早只能回到2018年
            if (calendar.getYear() > 2018) {
                calendarView.showYearSelectLayout(calendar.getYear() - 1);
            }
        } else {
            calendarView.scrollToPre(true);
        }
    }

    /**
     * Opens or closes the year-select layout, sets the matching icon, and records in monthMode
     * whether the year layout is now open.
     */
    public void toggleMode() {
        boolean isMonthView;
        if (calendarView.isYearSelectLayoutVisible()) {
            calendarView.closeYearSelectLayout();
            yearMonthImage.setImageResource(R.drawable.ic_date_year);
            isMonthView = false;
        } else {
            Calendar calendar = calendarView.getSelectedCalendar();
            // The year grid opens at the year of the selected date.
            calendarView.showYearSelectLayout(calendar.getYear());
            yearMonthImage.setImageResource(R.drawable.ic_date_month);
            isMonthView = true;
        }
        monthMode = isMonthView;
    }

    @Override
    public void onClick(View v) {
        // The image and the month title both toggle the mode; the two arrows move by month or by
        // year depending on which layout is open.
        switch (v.getId()) {
            case R.id.calendar_img_year_month:
            case R.id.calendar_txt_month:
                toggleMode();
                break;
            case R.id.calendar_txt_pre_month:
                goPreMonth();
                break;
            case R.id.calendar_txt_next_month:
                goNextMonth();
                break;
        }
    }
}

/*
 * Ends a recitation session: it saves a study record, records today's check-in, and shows the
 * check-in streak with a calendar of this month's check-in days. onCreate reads the launch extras
 * in initViews, and then punchIn picks the path. A check-in already stored for today is shown
 * straight away. Otherwise the session is saved and, behind a non-cancellable progress dialog, the
 * server is called, after a local word refresh first when the session is unfinished. A successful
 * reply is stored through PunchDao, drawn by showPunchInfo and kept in punchInfo, which the share
 * buttons need before they do anything.
 */
package com.selverel.cookbook.module.word.recite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;


import com.selverel.cookbook.common.utils.MonthNames;
import com.selverel.cookbook.common.utils.TimeUtils;
import com.selverel.cookbook.module.api.ApiUrls;
import com.selverel.cookbook.module.word.data.PunchDao;
import com.selverel.cookbook.module.word.data.RecitePlanManager;
import com.selverel.cookbook.module.word.data.StudyRecordManager;
import com.selverel.cookbook.module.word.data.WordDao;
import com.selverel.cookbook.module.word.entity.PunchInfo;
import com.selverel.cookbook.module.word.entity.StudyRecord;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.Calendar;
import com.kakakorea.word.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.MyProgressDialog;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ResponseCallback;
import com.alsania.base.share.ShareUtil;
import com.alsania.base.theme.ThemeColors;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReciteCompleteActivity extends BaseActivity implements View.OnClickListener {

    private CalendarView calendarView;
    private TextView monthText;
    private TextView punchDaysText;
    private TextView punchDurationText;
    private MyProgressDialog progressDialog;
    /**
     * Last check-in shown. It stays null until showPunchInfo runs, so share ignores taps before a
     * check-in succeeds or after one fails.
     */
    private PunchInfo punchInfo;

    /**
     * Session values read from the launch intent in initViews; punchIn and saveStudyRecord depend
     * on them being set first.
     */
    private long startTime;
    private int newWordNum;
    private int reviewWordNum;
    private int studyType;
    /**
     * Compared with TYPE_UNFINISHED. A value of 1 refreshes local words before the server call and
     * never reuses today's stored check-in; any other value reuses it when present.
     */
    private int completeType;

    /**
     * Converts a check-in time in seconds (hence the ×1000) into a calendar-view day marked with
     * the given colour. The view counts months from 1 while java.util.Calendar counts from 0, so a
     * MONTH of 0 becomes 1.
     */
    private Calendar buildCalendarDay(long punchTime, int color) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(punchTime * 1000);
        Calendar calendarDay = new Calendar();
        calendarDay.setYear(calendar.get(java.util.Calendar.YEAR));
        calendarDay.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        calendarDay.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
        calendarDay.setSchemeColor(color);
        return calendarDay;
    }

    public static void start(Activity activity, long startTime, int newWordNum, int reviewWordNum,
                             int completeType, int studyType) {
        Intent intent = new Intent(activity, ReciteCompleteActivity.class);
        intent.putExtra(INTENT_KEY_START_TIME, startTime);
        intent.putExtra(INTENT_KEY_NEW_WORD_NUM, newWordNum);
        intent.putExtra(INTENT_KEY_REVIEW_WORD_NUM, reviewWordNum);
        intent.putExtra(INTENT_KEY_STUDY_TYPE, studyType);
        intent.putExtra(INTENT_KEY_COMPLETE_TYPE, completeType);
        activity.startActivity(intent);
        // Any nonzero completeType also closes the launching screen, so going back skips it; with
        // 0 the caller stays on the back stack.
        if (completeType != 0) {
            activity.finish();
        }
    }

    /**
     * Value of completeType that sends punchIn down the local-refresh path and bypasses the
     * stored-check-in lookup.
     */
    private static final int TYPE_UNFINISHED = 1;
    private static final String INTENT_KEY_START_TIME = "intent_key_recite_complete_start_time";
    private static final String INTENT_KEY_NEW_WORD_NUM = "intent_key_recite_complete_new_word_num";
    private static final String INTENT_KEY_REVIEW_WORD_NUM = "intent_key_recite_complete_review_word_num";
    private static final String INTENT_KEY_STUDY_TYPE = "intent_key_recite_study_type";
    private static final String INTENT_KEY_COMPLETE_TYPE = "intent_key_recite_complete_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_complete);
        initViews();
        // Must follow initViews, which sets completeType and the counts that punchIn and
        // saveStudyRecord read.
        punchIn();
    }

    /**
     * Fills the streak numbers, titles the month the calendar currently shows, and marks each day
     * of that month that has a stored check-in.
     */
    private void showPunchInfo(PunchInfo punchInfo) {
        this.punchInfo = punchInfo;
        punchDaysText.setText(String.valueOf(punchInfo.getPunchDays()));
        punchDurationText.setText(String.valueOf(punchInfo.getPunchDuration()));

        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        String monthName = MonthNames.getMonthName(this, month);
        monthText.setText(monthName + "  " + year);

        Map<String, Calendar> schemeList = new HashMap<>();
        int color = ThemeColors.getColor(this, R.attr.colorPrimary);
        List<PunchInfo> punchInfos = PunchDao.findByMonth(year, month);
        // With no check-ins stored for the month, the calendar markers are left as they were.
        if (punchInfos == null || punchInfos.isEmpty()) {
            return;
        }
        for (PunchInfo info : punchInfos) {
            Calendar calendarDay = buildCalendarDay(info.getPunchTime(), color);
            // Keyed by the day's string form, so several check-ins on one day collapse into one
            // marker.
            schemeList.put(calendarDay.toString(), calendarDay);
        }
        calendarView.setSchemeDate(schemeList);
    }

    private void share(SHARE_MEDIA shareMedia) {
        if (punchInfo == null) {
            return;
        }
        String title = "晨光学堂-超好用的韩语学习APP";
        String content = "我在" + "晨光学堂APP" + "上背单词坚持了" + punchInfo.getPunchDays() + "天，今天学习了" + punchInfo.getReviewWordNum() + "个单词";
        // The text varies per target: WEIXIN_CIRCLE uses the message as its title, SINA appends a
        // mention, QQ and QZONE get a shorter title and message, and WEIXIN keeps the defaults.
        if (shareMedia.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
            title = content;
        } else if (shareMedia.equals(SHARE_MEDIA.SINA)) {
            content += "@晨光学堂";
        } else if (shareMedia.equals(SHARE_MEDIA.QQ)
                || shareMedia.equals(SHARE_MEDIA.QZONE)) {
            title = "晨光学堂";
            content = "我已坚持背单词" + punchInfo.getPunchDays() + "天，今天背了" + punchInfo.getReviewWordNum() + "个单词";
        }
        String imgUrl = "https://static.example/image/others/256.png";
        String targetUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.example.app";
        ShareUtil.share(this, title, content, imgUrl, targetUrl, shareMedia);
    }

    //自己打卡
    private void punchIn() {
        // Only non-unfinished sessions may reuse a check-in already stored for today, looked up by
        // the current time in seconds. In that case nothing is saved and no request is sent.
        if (completeType != TYPE_UNFINISHED) {
            List<PunchInfo> punchInfos = PunchDao.getByDate(TimeUtils.now() / 1000);
            if (punchInfos != null && punchInfos.size() > 0) {
                PunchInfo punchInfo = punchInfos.get(0);
                showPunchInfo(punchInfo);
                return;
            }
        }
        // The record is saved before any network call, so it is kept even if the check-in later
        // fails.
        saveStudyRecord();
        // The dialog must exist before either branch runs, because their callbacks dismiss it.
        progressDialog = new MyProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在打卡，请稍候~");
        progressDialog.show();
        if (completeType == TYPE_UNFINISHED) {
            punchInLocal();
        } else {
            punchInRemote();
        }
    }

    private void saveStudyRecord() {
        // Stores a record only when the session touched at least one word; sync is requested
        // either way.
        if (newWordNum > 0 || reviewWordNum > 0) {
            StudyRecord studyRecord = new StudyRecord();
            studyRecord.setStartTime(startTime);
            studyRecord.setEndTime(System.currentTimeMillis());
            studyRecord.setNewWordNum(newWordNum);
            studyRecord.setReviewWordNum(reviewWordNum);
            studyRecord.setStudyType(studyType);
            studyRecord.setIsSync(false);
            StudyRecordManager.save(studyRecord);
        }
        //学习记录同步
        StudyRecordManager.sync(getApplicationContext());
    }

    // 更新本地单词数据
    private void punchInLocal() {
        // The refresh runs on an io thread. Its onNext arrives on the main thread and only then
        // starts the server check-in, so getReviewCount in punchInRemote is read after the
        // refresh.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                WordDao.getInstance().refresh(getApplicationContext());
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                punchInRemote();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(getApplicationContext(), "打卡失败了，请重试~");
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    // 请求数据给服务器，记录用户的打卡信息
    private void punchInRemote() {
        MyUser user = AccountManager.getCurrentUser(this);
        // The counts sent come from the current plan's daily word number and the DAO's review
        // count, not from the session fields read from the intent.
        int newWordNum = RecitePlanManager.getInstance().getCurrentPlan().getDailyWordNum();
        int reviewWordNum = WordDao.getInstance().getReviewCount();
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + user.getSessionToken());
        Map<String, String> body = new HashMap<>();
        body.put("userId", user.getObjectId());
        body.put("newWordNum", String.valueOf(newWordNum));
        body.put("reviewWordNum", String.valueOf(reviewWordNum));
        // Posts to the check-in URL with the user's object id appended, sending the session token
        // as a bearer Authorization header.
        HttpClient.post(ApiUrls.punchUrl + "/" + user.getObjectId(), header, body, new ResponseCallback<PunchInfo>() {
            @Override
            public void onSuccess(PunchInfo result) {
                progressDialog.dismiss();
                // A null reply takes the same path as an error: a toast, then the screen closes.
                if (result == null) {
                    ToastUtils.show(getApplicationContext(), "打卡失败了，请重试~");
                    finish();
                } else {
                    // Saved before showPunchInfo, whose calendar markers are read back from
                    // PunchDao.
                    PunchDao.save(result);
                    showPunchInfo(result);
                }
            }

            @Override
            public void onError(ApiError error) {
                progressDialog.dismiss();
                ToastUtils.show(getApplicationContext(), "打卡失败了，请重试~");
                finish();
            }
        });
    }

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.recite_complete_layout_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent intent = getIntent();
        // Missing extras fall back to 0, except studyType, which falls back to 1. A completeType
        // of 0 takes the path that reuses today's check-in.
        startTime = intent.getLongExtra(INTENT_KEY_START_TIME, 0);
        newWordNum = intent.getIntExtra(INTENT_KEY_NEW_WORD_NUM, 0);
        reviewWordNum = intent.getIntExtra(INTENT_KEY_REVIEW_WORD_NUM, 0);
        studyType = intent.getIntExtra(INTENT_KEY_STUDY_TYPE, 1);
        completeType = intent.getIntExtra(INTENT_KEY_COMPLETE_TYPE, 0);
        findViewById(R.id.recite_complete_txt_img_friend_share).setOnClickListener(this);
        findViewById(R.id.recite_complete_txt_img_qq_share).setOnClickListener(this);
        findViewById(R.id.recite_complete_txt_img_qzone_share).setOnClickListener(this);
        findViewById(R.id.recite_complete_txt_img_sina_share).setOnClickListener(this);
        findViewById(R.id.recite_complete_txt_img_wx_share).setOnClickListener(this);
        calendarView = findViewById(R.id.recite_complete_view_calendar);
        monthText = findViewById(R.id.recite_complete_txt_month);
        punchDaysText = findViewById(R.id.recite_complete_txt_punch_days);
        punchDurationText = findViewById(R.id.recite_complete_txt_punch_duration);
    }

    @Override
    public void onClick(View view) {
        // Maps each share button to its target; any other id is ignored.
        SHARE_MEDIA shareMedia;
        switch (view.getId()) {
            case R.id.recite_complete_txt_img_friend_share:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.recite_complete_txt_img_qq_share:
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case R.id.recite_complete_txt_img_qzone_share:
                shareMedia = SHARE_MEDIA.QZONE;
                break;
            case R.id.recite_complete_txt_img_sina_share:
                shareMedia = SHARE_MEDIA.SINA;
                break;
            case R.id.recite_complete_txt_img_wx_share:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            default:
                return;
        }
        share(shareMedia);
    }
}

/*
 * Shows the result of a study session (new and reviewed word counts and elapsed time) and offers
 * sharing, continuing or leaving. It is opened either for a result, with the caller staying
 * beneath it, or as a replacement that closes the caller and carries a recordType. Leaving by the
 * exit button, toolbar arrow or back key sets RESULT_OK and saves a study record before finishing.
 * Continuing saves only when recordType is nonzero. With recordType 1 the buttons collapse to a
 * single exit, and a one-time rating dialog may appear.
 */
package com.selverel.cookbook.module.word.recite;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.RateUtil;
import com.selverel.cookbook.module.mine.feedback.FeedbackLauncher;
import com.selverel.cookbook.module.word.data.StudyRecordManager;
import com.selverel.cookbook.module.word.entity.StudyRecord;
import com.kakakorea.word.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.alsania.base.BaseActivity;
import com.alsania.base.market.MarketUtil;
import com.alsania.base.analytics.ActivityTracker;
import com.alsania.base.share.ShareUtil;

public class ReciteRecordActivity extends BaseActivity implements View.OnClickListener {

    private static final String INTENT_KEY_STUDY_TIME = "intent_key_recite_record_study_time";
    private static final String INTENT_KEY_NEW_WORD_NUM = "intent_key_recite_record_new_word_num";
    private static final String INTENT_KEY_REVIEW_WORD_NUM = "intent_key_recite_record_review_word_num";
    private static final String INTENT_KEY_STUDY_TYPE = "intent_key_recite_record_study_type";
    private static final String INTENT_KEY_RECORD_TYPE = "intent_key_recite_record_type";

    private int newWordNum;
    private int reviewWordNum;
    private long studyStartTime;
    /**
     * End time is fixed when the screen is built, so the saved record excludes time spent on this
     * screen.
     */
    private long studyEndTime;
    private int studyType;
    /**
     * 0 when opened through startForResult. A value of 1 turns the continue button into an exit
     * and allows the rating dialog.
     */
    private int recordType;

    /**
     * Uses request code 0 and disables the transition. The caller sees RESULT_OK on exit, while
     * continuing finishes without setting a result, which leaves Android's default
     * RESULT_CANCELED.
     */
    public static void startForResult(Activity activity, long startTime, int newWordNum, int reviewWordNum, int studyType) {
        Intent intent = new Intent(activity, ReciteRecordActivity.class);
        intent.putExtra(INTENT_KEY_STUDY_TIME, startTime);
        intent.putExtra(INTENT_KEY_NEW_WORD_NUM, newWordNum);
        intent.putExtra(INTENT_KEY_REVIEW_WORD_NUM, reviewWordNum);
        intent.putExtra(INTENT_KEY_STUDY_TYPE, studyType);
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Replaces the caller, which is finished right after this screen is started.
     */
    public static void start(Activity activity, long startTime, int newWordNum, int reviewWordNum, int recordType, int studyType) {
        Intent intent = new Intent(activity, ReciteRecordActivity.class);
        intent.putExtra(INTENT_KEY_STUDY_TIME, startTime);
        intent.putExtra(INTENT_KEY_NEW_WORD_NUM, newWordNum);
        intent.putExtra(INTENT_KEY_REVIEW_WORD_NUM, reviewWordNum);
        intent.putExtra(INTENT_KEY_STUDY_TYPE, studyType);
        intent.putExtra(INTENT_KEY_RECORD_TYPE, recordType);
        activity.startActivity(intent);
        activity.finish();
    }

    private void share(SHARE_MEDIA shareMedia) {
        // With no words counted, the message leaves out the number instead of saying zero.
        if (newWordNum + reviewWordNum > 0) {
            ShareUtil.share(this,
                    "晨光学堂",
                    "我刚刚使用晨光学堂APP学习了" + (newWordNum + reviewWordNum) + "个韩语单词，学习效果不错哦~",
                    "https://static.example/image/others/256.png",
                    "https://a.app.qq.com/o/simple.jsp?pkgname=com.example.app",
                    shareMedia);
        } else {
            ShareUtil.share(this,
                    "晨光学堂",
                    "我刚刚使用晨光学堂APP背了一些韩语单词，学习效果不错哦~",
                    "https://static.example/image/others/256.png",
                    "https://a.app.qq.com/o/simple.jsp?pkgname=com.example.app",
                    shareMedia);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_record);
        initViews();
    }

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.recite_record_layout_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onExit();
            }
        });
        Intent intent = getIntent();
        studyStartTime = intent.getLongExtra(INTENT_KEY_STUDY_TIME, 0);
        newWordNum = intent.getIntExtra(INTENT_KEY_NEW_WORD_NUM, 0);
        reviewWordNum = intent.getIntExtra(INTENT_KEY_REVIEW_WORD_NUM, 0);
        studyType = intent.getIntExtra(INTENT_KEY_STUDY_TYPE, 0);
        recordType = intent.getIntExtra(INTENT_KEY_RECORD_TYPE, 0);

        TextView timeText = findViewById(R.id.recite_record_txt_time);
        TextView newWordNumText = findViewById(R.id.recite_record_txt_new_word_num);
        TextView reviewWordNumText = findViewById(R.id.recite_record_txt_review_word_num);
        newWordNumText.setText(String.valueOf(newWordNum));
        reviewWordNumText.setText(String.valueOf(reviewWordNum));
        // Duration is split with integer division. For example, 3,725,000 ms gives hour 1,
        // remainder 125,000, minute 2 and second 5, shown as 1时2分5秒.
        studyEndTime = System.currentTimeMillis();
        long durationMillis = studyEndTime - studyStartTime;
        long hour = durationMillis / (60 * 60 * 1000);
        long remaining1 = durationMillis % (60 * 60 * 1000);
        long minute = remaining1 / (60 * 1000);
        long remaining2 = remaining1 % (60 * 1000);
        long second = remaining2 / 1000;
        StringBuilder stringBuilder = new StringBuilder();
        // Minutes are shown whenever hours are, even when zero; under a minute only seconds
        // appear.
        if (hour > 0) {
            stringBuilder.append(hour).append("时").append(minute).append("分");
        } else if (minute > 0) {
            stringBuilder.append(minute).append("分");
        }
        stringBuilder.append(second).append("秒");
        timeText.setText(stringBuilder.toString());
        TextView continueStudy = findViewById(R.id.recite_record_btn_continue_study);
        View exit = findViewById(R.id.recite_record_btn_exit);
        // The continue button is relabelled as exit and the separate exit button is hidden. Its
        // click still goes to onContinue, which saves because recordType is nonzero.
        if (recordType == 1) {
            continueStudy.setText("退出");
            exit.setVisibility(View.GONE);
        }
        continueStudy.setOnClickListener(this);
        exit.setOnClickListener(this);
        findViewById(R.id.recite_record_txt_img_friend_share).setOnClickListener(this);
        findViewById(R.id.recite_record_txt_img_qq_share).setOnClickListener(this);
        findViewById(R.id.recite_record_txt_img_qzone_share).setOnClickListener(this);
        findViewById(R.id.recite_record_txt_img_sina_share).setOnClickListener(this);
        findViewById(R.id.recite_record_txt_img_wx_share).setOnClickListener(this);
        // The rating prompt is offered only after a recordType 1 session, and only until RateUtil
        // records it as rated.
        if (!RateUtil.isRated(this) && recordType == 1) {
            showRateDialog();
        }
    }


    private void showRateDialog() {
        // Marked rated before showing, so the dialog appears once whichever button is pressed. It
        // cannot be cancelled from outside, and the neutral button only dismisses it.
        RateUtil.setRated(this, true);
        DialogInterface.OnClickListener listener = null;
        new androidx.appcompat.app.AlertDialog.Builder(this).setCancelable(false)
                .setTitle("太棒了，所学单词都复习了一遍")
                .setMessage("晨光学堂APP好用吗？如果好用，赏个五星好评，可以鼓励我们做得更好哦。如果觉得哪里不好，欢迎意见反馈，我们尽最大可能解决问题，谢谢~")
                .setNegativeButton("意见反馈", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openFeedback();
                    }
                })
                .setPositiveButton("五星鼓励", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityTracker.onEvent(ReciteRecordActivity.this, "id_review_rate");
                        MarketUtil.openMarket(ReciteRecordActivity.this);
                    }
                })
                .setNeutralButton("取消", listener).show();
    }

    private void openFeedback() {
        ActivityTracker.onEvent(this, "id_review_feedback");
        FeedbackLauncher.launch(this);
    }

    private void onContinue() {
        // A nonzero recordType saves and finishes. With 0 the screen closes without saving or an
        // animation, returning to the caller that opened it through startForResult.
        if (recordType != 0) {
            saveAndFinish();
        } else {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    private void onExit() {
        // RESULT_OK tells a startForResult caller that the user chose to leave rather than
        // continue.
        setResult(RESULT_OK);
        saveAndFinish();
    }

    private void saveAndFinish() {
        // Saves only sessions with at least one word, always requests sync, then finishes.
        if (newWordNum > 0 || reviewWordNum > 0) {
            StudyRecord studyRecord = new StudyRecord();
            studyRecord.setStartTime(studyStartTime);
            studyRecord.setEndTime(studyEndTime);
            studyRecord.setNewWordNum(newWordNum);
            studyRecord.setReviewWordNum(reviewWordNum);
            studyRecord.setStudyType(studyType);
            studyRecord.setIsSync(false);
            StudyRecordManager.save(studyRecord);
        }
        //学习记录同步
        StudyRecordManager.sync(getApplicationContext());
        finish();
    }

    @Override
    public void onClick(View view) {
        SHARE_MEDIA shareMedia;
        switch (view.getId()) {
            case R.id.recite_record_btn_continue_study:
                onContinue();
                return;
            case R.id.recite_record_btn_exit:
                onExit();
                return;
            case R.id.recite_record_txt_img_friend_share:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.recite_record_txt_img_qq_share:
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case R.id.recite_record_txt_img_qzone_share:
                shareMedia = SHARE_MEDIA.QZONE;
                break;
            case R.id.recite_record_txt_img_sina_share:
                shareMedia = SHARE_MEDIA.SINA;
                break;
            case R.id.recite_record_txt_img_wx_share:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            default:
                return;
        }
        share(shareMedia);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like exit, and the event is still passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onExit();
        }
        return super.onKeyDown(keyCode, event);
    }
}

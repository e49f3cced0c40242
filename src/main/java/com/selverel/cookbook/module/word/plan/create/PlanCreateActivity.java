/*
 * Lets the user pick how many words of a word book to learn each day, shows the resulting day
 * count and finish date, and creates the plan on confirm. The book arrives as an intent extra, and
 * onCreate closes the screen if it is absent. Otherwise it builds a sorted list of daily counts
 * for a wheel labelled with matching day counts. Confirming runs a fixed chain: upload the plan,
 * download the book's word file under a progress dialog, then decrypt and parse it on an IO thread
 * and save the words. Last, it saves the plan and returns to MainActivity. The dialog, the built
 * plan and the save subscriber are fields shared across these async callbacks.
 */
package com.selverel.cookbook.module.word.plan.create;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.selverel.cookbook.MainActivity;
import com.zenlazo.learn.app.common.weight.picker.WordPlanWheelView;
import com.selverel.cookbook.module.api.ApiUrls;
import com.selverel.cookbook.module.word.common.GsonResult;
import com.selverel.cookbook.module.word.common.WordDownloadCallback;
import com.selverel.cookbook.module.word.data.BmobObjectLoader;
import com.selverel.cookbook.module.word.data.RecitePlanManager;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.entity.WordBook;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.kakakorea.word.R;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.exception.FileDownloadHttpException;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.common.util.StorageUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.ResponseCallback;
import com.zenlazo.learn.app.common.utils.CryptoUtils;
import com.alsania.base.analytics.ActivityTracker;
import com.alsania.base.theme.ThemeColors;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanCreateActivity extends BaseActivity {

    /**
     * Set once in onCreate from the intent extra; every later step reads its object id, name or
     * word count.
     */
    private WordBook wordBook;
    /**
     * Kept in a field so onDestroy can unsubscribe it once the activity is going away.
     */
    private Subscriber<Boolean> saveSubscriber;
    /**
     * Ascending once initWheelView sorts it; wheel positions index straight into this list.
     */
    private List<Integer> dailyOptions;
    private TextView tipsView;
    private WordPlanWheelView planWheelView;
    /**
     * Created on each confirm and dismissed by whichever step of the chain ends it.
     */
    private ProgressDialog progressDialog;
    /**
     * Built in createPlan before the upload and read again by finishPlanCreation after the words
     * are saved.
     */
    private RecitePlan recitePlan;

    /**
     * Ceiling division of the book's word count: 130 words at 25 a day gives 5 remainder 5, so 6
     * days. Callers pass values taken from dailyOptions.
     */
    private int calcPlanDays(int dailyNumber) {
        int days = (wordBook.getWordNum() / dailyNumber);
        if (wordBook.getWordNum() % dailyNumber != 0) {
            days++;
        }
        return days;
    }

    private void showPlanTips(int dailyNumber, int days) {
        // The finish date is today plus the day count, computed the same way buildRecitePlan sets
        // the end time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        String dateText = format.format(getDateAfterDays(days));
        tipsView.setText("我计划" + days + "天，" + "每天背" + dailyNumber + "个单词" + "\n完成"
                + wordBook.getName() + "（" + wordBook.getWordNum() + "个单词）\n计划完成时间" + dateText);
    }

    /**
     * The extra key must match the one readWordBookExtra reads; WordBook travels as a
     * Serializable.
     */
    public static void start(Activity activity, WordBook wordBook) {
        Intent intent = new Intent(activity, PlanCreateActivity.class);
        intent.putExtra("intent_key_word_book", wordBook);
        activity.startActivity(intent);
    }

    private void importWordsFrom(final String filePath) {
        // observeOn below delivers these callbacks on the main thread, where the dialog and
        // activity calls are made.
        saveSubscriber = new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Boolean success) {
                progressDialog.dismiss();
                finishPlanCreation();
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                ToastUtils.show(getApplicationContext(), "保存单词数据出错了，请重试~");
            }
        };
        // On an IO thread, this reads the file as a GsonResult and decrypts its data field. It
        // then takes the JSON string under "results" and maps each array element to a Word.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    Gson gson = new Gson();
                    GsonResult result = gson.fromJson(new FileReader(filePath), GsonResult.class);
                    String unwrap = CryptoUtils.decrypt(result.getData());
                    JSONObject root = new JSONObject(unwrap);
                    String data = root.optString("results");
                    JsonParser parser = new JsonParser();
                    JsonElement element = parser.parse(data);
                    JsonArray array = element.getAsJsonArray();
                    List<Word> words = new ArrayList<>();
                    for (JsonElement wordJson : array) {
                        Word word = gson.fromJson(wordJson, Word.class);
                        words.add(word);
                    }
                    // Every word is tagged with the book's object id before the batch is saved.
                    for (Word word : words) {
                        word.setWordbookId(wordBook.getObjectId());
                    }
                    BmobObjectLoader.getInstance().saveBombObject(words);
                    File wordFile = new File(filePath);
                    // The downloaded file is removed after its words are saved, and the catch
                    // removes it on a missing file or bad JSON too.
                    if (wordFile.exists()) {
                        wordFile.delete();
                    }
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (FileNotFoundException | JSONException e) {
                    File wordFile = new File(filePath);
                    if (wordFile.exists()) {
                        wordFile.delete();
                    }
                    // The subscriber's onError shows its own toast and does not read this message.
                    subscriber.onError(new Throwable("保存单词数据出错了，请重试~"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saveSubscriber);
    }

    /**
     * Adds whole calendar days to the current moment, keeping the time of day; 0 days returns now.
     */
    private Date getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    // Steps of 25 above 100 words a day, of 10 above 50 and of 5 below that.
    public static List<Integer> buildDailyOptions(int wordNum) {
        List<Integer> options = new ArrayList<>();
        // Above 500 only the list for 500 is reused, so a 600-word book tops out at 500 a day.
        if (wordNum > 500) {
            options.addAll(buildDailyOptions(500));
        }
        // For 130: adds 130 itself, then (130-100)/25 = 1 step giving 125, then the whole list for
        // 100. For exactly 500, only the steps 125 to 500 are added.
        if (wordNum > 100 && wordNum <= 500) {
            if (wordNum < 500) {
                options.add(wordNum);
            }
            int count = (wordNum - 100) / 25;
            for (int i = 1; i <= count; i++) {
                options.add(100 + i * 25);
            }
            options.addAll(buildDailyOptions(100));
        }
        // For 75: adds 75, then (75-50)/10 = 2 steps giving 60 and 70, then 5 through 50 from the
        // list for 50.
        if (wordNum > 50 && wordNum <= 100) {
            if (wordNum < 100) {
                options.add(wordNum);
            }
            int count = (wordNum - 50) / 10;
            for (int i = 1; i <= count; i++) {
                options.add(50 + i * 10);
            }
            options.addAll(buildDailyOptions(50));
        }
        // For 37: it is not a multiple of 5, so 37 is added, then 5 through 35. Values come out
        // unsorted, which is why initWheelView sorts them.
        if (wordNum <= 50) {
            if (wordNum < 50 && wordNum % 5 != 0) {
                options.add(wordNum);
            }
            int count = wordNum / 5;
            for (int i = 1; i <= count; i++) {
                options.add(5 * i);
            }
        }
        return options;
    }

    private boolean readWordBookExtra() {
        // Returns false when the extra is missing, so onCreate can leave before any view reads the
        // book.
        wordBook = (WordBook) getIntent().getSerializableExtra("intent_key_word_book");
        return wordBook != null;
    }

    private void initViews() {
        initToolbar();
        initWheelView();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.plan_create_toolbar);
        toolbar.setTitle("制定计划");
        // The navigation icon closes the screen without creating a plan.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWheelView() {
        tipsView = (TextView) findViewById(R.id.plan_create_tips);
        planWheelView = (WordPlanWheelView) findViewById(R.id.plan_create_wheel_view);
        dailyOptions = buildDailyOptions(wordBook.getWordNum());
        // Ascending order puts the smallest daily count first on the wheel.
        Collections.sort(dailyOptions, new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                return lhs - rhs;
            }
        });
        int normalColor = getResources().getColor(R.color.fourth_text);
        int selectedColor = ThemeColors.getThemeColor(this, R.attr.colorPrimary);
        planWheelView.setLineSpaceMultiplier(2.5f);
        planWheelView.setPadding(-1);
        planWheelView.setTextSize(16);
        planWheelView.setNormalTextColor(normalColor);
        planWheelView.setSelectedTextColor(selectedColor);
        planWheelView.setDividerConfig(new WordPlanWheelView.DividerConfig());
        planWheelView.setOffset(3);
        planWheelView.setCycleDisable(true);
        // buildWheelItems runs after the sort, so each day-count label lines up with its daily
        // count.
        planWheelView.setItems(dailyOptions, buildWheelItems());
        planWheelView.setOnItemSelectListener(new WordPlanWheelView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Every selection change recomputes the tips from the chosen daily count.
                showPlanTips(dailyOptions.get(position), calcPlanDays(dailyOptions.get(position)));
            }
        });

        View confirmBtn = findViewById(R.id.plan_create_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only opens the dialog; showLoadingDialog then starts the upload chain.
                showLoadingDialog();
            }
        });


        // Picks the middle option, rounding up: 10 options give index 5, the sixth smallest. The
        // wheel starts on it too, so the tips and a confirm without scrolling use the same option.
        int defaultIndex = dailyOptions.size() / 2;
        planWheelView.setSelectedIndex(defaultIndex);
        // Shows the tips for the default before the user scrolls.
        int dailyNumber = dailyOptions.get(defaultIndex);
        showPlanTips(dailyNumber, calcPlanDays(dailyNumber));
    }

    private void showLoadingDialog() {
        // Not cancelable, with a 0 to 100 range that matches the percentage onProgress writes.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("温馨提示");
        progressDialog.setMessage("正在获取单词数据，请稍候~");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The dialog is shown first because every callback in the chain updates or dismisses it.
        createPlan();
    }

    private void createPlan() {
        // The plan reflects the wheel's selection at the moment of confirm.
        recitePlan = buildRecitePlan();
        RecitePlanManager.uploadPlan(getApplicationContext(), recitePlan, new ResponseCallback<Void>() {
            @Override
            public void onError(ApiError error) {
                progressDialog.dismiss();
                // A null error dismisses the dialog with no message.
                if (error != null) {
                    ToastUtils.show(PlanCreateActivity.this, error.getMessage());
                }
            }

            @Override
            public void onSuccess(Void response) {
                // Only a successful upload leads to the download; a failed one ends the chain in
                // onError.
                downloadWordBook();
            }
        });
    }

    private void downloadWordBook() {
        // The current account supplies both the user id in the URL and the session token sent as a
        // Bearer Authorization header.
        final MyUser user = AccountManager.getCurrentUser(this);
        File dir = StorageUtils.getCacheDir(this, "wordbook", false);
        // The file is written under the cache's wordbook folder and named by the book's object id.
        FileDownloader.getImpl().create(ApiUrls.WORDBOOK_URL + "/" + user.getObjectId() + "/" + wordBook.getObjectId())
                .setPath(dir.getAbsolutePath() + File.separator + wordBook.getObjectId())
                .addHeader("Authorization", "Bearer " + user.getSessionToken())
                .setListener(new WordDownloadCallback() {
                    @Override
                    protected void onProgress(int soFar, int total) {
                        // The bar moves only when total is positive; 512 of 2048 bytes gives 25.
                        if (total > 0) {
                            progressDialog.setProgress((soFar * 100) / total);
                        }
                    }

                    @Override
                    protected void onCompleted(final String filePath) {
                        // The dialog stays open with a new message while the file is imported, and
                        // importWordsFrom dismisses it.
                        progressDialog.setMessage("正在写入缓存，请稍候~");
                        importWordsFrom(filePath);
                    }

                    @Override
                    protected void onError(Throwable e) {
                        progressDialog.dismiss();
                        // A 404 is reported as a members-only book; every other failure gets the
                        // generic network error string.
                        if (e instanceof FileDownloadHttpException) {
                            if (((FileDownloadHttpException) e).getCode() == 404) {
                                ToastUtils.show(PlanCreateActivity.this, "该单词本是会员专享的哦~");
                                return;
                            }
                        }
                        ToastUtils.show(PlanCreateActivity.this, getString(R.string.network_error));
                    }
                })
                .start();
    }

    private void finishPlanCreation() {
        // Guards against a plan that was never built; createPlan sets it before the upload.
        if (recitePlan == null) {
            ToastUtils.show(this, "添加计划失败了");
            return;
        }

        // Sends an analytics event carrying the word book's name.
        Map<String, String> map = new HashMap<>();
        map.put("wordbook", recitePlan.getWordBookName());
        ActivityTracker.onEvent(this, "id_wordbook_add", map);

        // The plan is saved through the manager only after the word import has succeeded.
        RecitePlanManager.getInstance().savePlan(recitePlan);
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP returns to an existing MainActivity in the task and closes the activities
        // above it, this one included.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private RecitePlan buildRecitePlan() {
        // The daily count comes from the wheel's current selection, which starts on the default.
        int selectedIndex = planWheelView.getSelectedIndex();
        Integer dailyNumber = dailyOptions.get(selectedIndex);
        RecitePlan plan = new RecitePlan();
        plan.setWordBookId(wordBook.getObjectId());
        plan.setWordBookName(wordBook.getName());
        // The end time uses the same day count as the tips, so the shown finish date and the
        // stored end agree.
        plan.setTotalWordNum(wordBook.getWordNum());
        plan.setDailyWordNum(dailyNumber);
        plan.setStartTime(System.currentTimeMillis());
        plan.setEndTime(getDateAfterDays(calcPlanDays(dailyNumber)).getTime());
        // A new plan starts active, with total and today's recited counts at zero.
        plan.setLearning(true);
        plan.setTotalRecitedNum(0);
        plan.setTodayRecitedNum(0);
        return plan;
    }

    /**
     * One day-count label per daily count, in the same order: for 130 words, 25 a day becomes "6".
     */
    private List<String> buildWheelItems() {
        List<String> items = new ArrayList<>();
        for (Integer dailyNumber : dailyOptions) {
            items.add(String.valueOf(calcPlanDays(dailyNumber)));
        }
        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_create);
        // Returns before initViews, which needs the word book.
        if (!readWordBookExtra()) {
            finish();
            return;
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the import's result from reaching the subscriber, which would
        // otherwise dismiss the dialog and start MainActivity after the activity is destroyed.
        if (saveSubscriber != null && !saveSubscriber.isUnsubscribed()) {
            saveSubscriber.unsubscribe();
        }
        super.onDestroy();
    }
}

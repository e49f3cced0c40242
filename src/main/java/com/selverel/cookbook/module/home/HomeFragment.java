/*
 * Drives the home screen: it binds the counters, buttons and a two-page review pager, then on
 * resume either downloads the current plan's word book or reloads the word data already stored. A
 * download goes through FileDownloader into the cache directory. importWordData then decrypts and
 * parses the file on an IO thread, inserts the words through WordDao and deletes the file.
 * reloadWordData refreshes WordDao, then refreshPlanViews fills the counters on the main thread.
 * Two static flags are shared across instances: actions that leave the screen set
 * shouldRefreshData so the next onResume reloads, and each click action stays blocked until
 * refreshPlanViews sets dataReady.
 */
package com.selverel.cookbook.module.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.selverel.cookbook.common.utils.WordBookUtils;
import com.selverel.cookbook.common.view.dialog.PurchaseDialog;
import com.selverel.cookbook.module.api.ApiUrls;
import com.selverel.cookbook.module.prefs.PrefsHelper;
import com.selverel.cookbook.module.init.AppInitializer;
import com.selverel.cookbook.module.word.data.RecitePlanManager;
import com.selverel.cookbook.module.word.data.WordBookFiles;
import com.selverel.cookbook.module.word.data.WordDao;
import com.selverel.cookbook.module.word.calendar.CalendarActivity;
import com.selverel.cookbook.module.word.collect.WordCollectActivity;
import com.selverel.cookbook.module.word.common.GsonResult;
import com.selverel.cookbook.module.word.common.WordDownloadCallback;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.list.WordListActivity;
import com.selverel.cookbook.module.word.plan.RecitePlanActivity;
import com.selverel.cookbook.module.word.plan.sync.PlanSyncActivity;
import com.selverel.cookbook.module.word.recite.ReciteCompleteActivity;
import com.selverel.cookbook.module.word.recite.ReciteTransferActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.kakakorea.word.R;
import com.liulishuo.filedownloader.FileDownloader;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.alsania.base.BaseFragment;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.common.util.StorageUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.alsania.base.common.view.MyProgressDialog;
import com.zenlazo.learn.app.common.utils.CryptoUtils;
import com.alsania.base.analytics.ActivityTracker;
import com.alsania.base.share.ShareUtil;
import com.alsania.base.theme.ThemeColors;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static, so it outlives this instance. refreshPlanViews clears it; screen-leaving actions,
     * onDestroy and onDestroyView set it again, so onResume reloads only after something may have
     * changed the data.
     */
    public static boolean shouldRefreshData = true;

    /**
     * Becomes true only at the end of refreshPlanViews and is reset on destroy. While it is false,
     * each click handler shows a toast and finishes the host activity.
     */
    public static boolean dataReady;

    private TextView txtWordbookName;

    private TextView txtRecitedNum;

    private TextView txtLeftDays;

    private ProgressBar progressBar;

    private TextView txtTodayNewWord;

    private TextView txtTodayLeftRecite;

    private TextView txtTodayReviewNum;

    private TextView txtReviewTypeTitle;

    private TextView txtTodayLeftReview;

    private TextView txtReviewTodayLeft;

    private TextView txtOfflineTips;

    /**
     * Kept so onDestroy can unsubscribe a pending import before its main-thread callbacks reach
     * this fragment's dialog and views.
     */
    private Subscriber<Boolean> downloadSubscriber;

    private ViewPager reviewPager;

    private TextView btnStartRecite;
    private ColorButton btnChangePlan;

    /**
     * Created by fetchWordData and dismissed by importWordData's subscriber, so the import must
     * run after the download that opened it.
     */
    private ProgressDialog loadingDialog;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Called from onCreateView for each inflated layout, toolbar first.
     */
    private void initView(View view) {
        initToolbar(view);
        bindViews(view);
    }

    /**
     * The reload flag passes through to reloadWordData, so a download started from startRecite
     * continues into reciting once the data is stored.
     */
    private void importWordData(final String filePath, final String wordBookId, final boolean reload) {
        downloadSubscriber = new Subscriber<Boolean>() {

            @Override
            public void onNext(Boolean success) {
                // The dialog is dismissed here, not when the download ends, because it stays up
                // through the import phase.
                loadingDialog.dismiss();
                reloadWordData(reload);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable error) {
                loadingDialog.dismiss();
                ToastUtils.show(getContext(), "保存单词数据出错了，请重试~");
            }
        };
        Observable
            .create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    try {
                        Gson gson = new Gson();
                        GsonResult gf = gson.fromJson(new FileReader(filePath), GsonResult.class);
                        String jsonStr = gf.getData();
                        // Only the decrypted text is JSON; the results field inside it holds the
                        // word array.
                        jsonStr = CryptoUtils.decrypt(jsonStr);
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        String wordStr = jsonObject.optString("results");
                        List<Word> wordList = new ArrayList<>();
                        for (JsonElement element : new JsonParser().parse(wordStr).getAsJsonArray()) {
                            Word word = gson.fromJson(element, Word.class);
                            wordList.add(word);
                        }
                        // The book id is stamped after parsing so every inserted row belongs to
                        // the book the file was fetched for.
                        for (Word word : wordList) {
                            word.setWordbookId(wordBookId);
                        }
                        WordDao.getInstance().insertWords(wordList);
                        // The file is deleted here and on the caught-error path, so the next fetch
                        // downloads it again instead of reusing it.
                        File file = new File(filePath);
                        if (file.exists()) {
                            file.delete();
                        }
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    } catch (FileNotFoundException | JSONException e) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            file.delete();
                        }
                        subscriber.onError(new Throwable("保存单词数据出错了，请重试~"));
                    }
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(downloadSubscriber);
    }

    /**
     * Reads the current plan and WordDao, so WordDao must be refreshed first, which reloadWordData
     * does. Example: a 3000-word plan at 50 a day with 1000 recited shows 1000/3000,
     * (3000-1000)/50 = 40 days left and progress (int)(1000/3000f*100) = 33.
     */
    private void refreshPlanViews() {
        // Cleared first so the next onResume skips the reload unless an action sets it again.
        shouldRefreshData = false;

        RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();

        WordDao wordDao = WordDao.getInstance();

        btnChangePlan.setText("改计划");

        txtWordbookName.setText(plan.getWordBookName());
        txtRecitedNum.setText("新词已完成 " + wordDao.getRecitedNewNum() + "/" + plan.getTotalWordNum());
        int leftDays = (plan.getTotalWordNum() - wordDao.getRecitedNewNum()) / plan.getDailyWordNum();
        // Integer division can reach 0 near the end, e.g. 30 words left at 50 a day, so values of
        // 0 or less are shown as 1 day.
        leftDays = leftDays <= 0 ? 1 : leftDays;
        txtLeftDays.setText("剩余" + leftDays + "天");

        txtTodayReviewNum.setText(String.valueOf(wordDao.getTodayReviewNum()));
        txtTodayLeftReview.setText(String.valueOf(wordDao.getReviewCount()));
        txtReviewTodayLeft.setText(String.valueOf(wordDao.getReviewCount()));

        int todayNewWord = plan.getDailyWordNum();
        txtTodayNewWord.setText(String.valueOf(todayNewWord));
        txtTodayLeftRecite.setText(String.valueOf(wordDao.getNewWords().size()));

        // Once every word is recited, the days label, the left-to-recite count and the progress
        // bar are overridden rather than computed.
        if (plan.getTotalWordNum() == wordDao.getRecitedNewNum()) {
            txtLeftDays.setText("恭喜，新词已背完！");
            txtTodayLeftRecite.setText("0");
            progressBar.setProgress(100);
        } else {
            // Dividing as float keeps the fraction before scaling to a percentage; integer
            // division would give 0 until the book was finished.
            progressBar.setProgress((int)(wordDao.getRecitedNewNum()/(float)plan.getTotalWordNum()*100));
        }

        // The label reflects whether the plan's offline package still needs downloading.
        if (WordBookFiles.needsDownload(getContext(), plan.getWordBookId())) {
            txtOfflineTips.setText("离线资源包");
        } else {
            txtOfflineTips.setText("离线已完成");
        }

        // The check-in label appears only when today has words but both the new and review queues
        // are empty, the same case in which startRecite opens the completion screen.
        if (!WordDao.getInstance().getTodayWords().isEmpty() && WordDao.getInstance().getNewWords().isEmpty()
                && WordDao.getInstance().getReviewWords().isEmpty()) {
            btnStartRecite.setText("打卡");
        } else {
            btnStartRecite.setText("开始背单词");
        }

        // Set last, so click actions unlock only after every view holds current data.
        dataReady = true;
    }

    /**
     * Every button and tile is routed to this fragment's onClick, which dispatches on the view id.
     */
    private void bindViews(View view) {
        txtTodayNewWord = (TextView)view.findViewById(R.id.home_txt_today_new_word);
        txtTodayLeftRecite = (TextView)view.findViewById(R.id.home_txt_today_left_recite_num);
        txtWordbookName = (TextView)view.findViewById(R.id.home_txt_wordbook_name);
        txtRecitedNum = (TextView)view.findViewById(R.id.home_txt_recited_num);
        txtLeftDays = (TextView)view.findViewById(R.id.home_txt_left_days);
        txtTodayReviewNum = (TextView)view.findViewById(R.id.home_txt_today_review_num);
        txtReviewTypeTitle = (TextView)view.findViewById(R.id.home_txt_review_type_title);
        txtTodayLeftReview = (TextView)view.findViewById(R.id.home_txt_today_left_review_num);
        txtReviewTodayLeft = (TextView)view.findViewById(R.id.home_txt_review_today_left_review_num);

        btnChangePlan = (ColorButton)view.findViewById(R.id.home_btn_change_plan);
        progressBar = (ProgressBar)(view.findViewById(R.id.home_progress_bar));
        btnChangePlan.setOnClickListener(this);

        txtOfflineTips = (TextView)view.findViewById(R.id.home_txt_offline_tips);
        btnStartRecite = (TextView)view.findViewById(R.id.home_btn_start_recite);
        btnStartRecite.setOnClickListener(this);
        view.findViewById(R.id.home_layout_mine_collect).setOnClickListener(this);
        view.findViewById(R.id.home_layout_word_list).setOnClickListener(this);
        view.findViewById(R.id.home_layout_download).setOnClickListener(this);
        view.findViewById(R.id.home_layout_plan_sync).setOnClickListener(this);
        view.findViewById(R.id.home_layout_calendar).setOnClickListener(this);

        // Two ReviewView pages, built with arguments 0 and 1, make up the pager; the indicator's
        // circle count is taken from this list.
        List<View> views = new ArrayList<>();
        ReviewView reviewView = new ReviewView(getActivity(), 0);
        ReviewView reviewView1 = new ReviewView(getActivity(), 1);
        views.add(reviewView.getView());
        views.add(reviewView1.getView());

        HomeReviewPagerAdapter pagerAdapter = new HomeReviewPagerAdapter(views);

        reviewPager = (ViewPager)view.findViewById(R.id.home_pager_view);
        reviewPager.setAdapter(pagerAdapter);

        reviewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        MagicIndicator indicator = (MagicIndicator)view.findViewById(R.id.home_pager_indicator);
        CircleNavigator circleNavigator = new CircleNavigator(getContext());
        circleNavigator.setCircleCount(views.size());
        circleNavigator.setCircleColor(ThemeColors.getThemeColor(getContext(), R.attr.colorPrimary));
        // Tapping a circle moves the pager, and ViewPagerHelper.bind below moves the indicator
        // when the pager is swiped, so the two stay in step.
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                reviewPager.setCurrentItem(index);
            }
        });
        indicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(indicator, reviewPager);
    }

    /**
     * The permission request runs only once, tracked by a stored flag; after that the download
     * starts directly. The granted and denied callbacks both start the download, and the flag is
     * saved as soon as the request is launched.
     */
    private void checkPermissionAndDownload(final RecitePlan plan) {
        if (PrefsHelper.getBoolean(getContext(), "key_request_permission")) {
            downloadWordBook(plan);
        } else {
            AndPermission
                .with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        downloadWordBook(plan);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        downloadWordBook(plan);
                    }
                })
                .start();
            PrefsHelper.putBoolean(getContext(), "key_request_permission", true);
        }
    }

    /**
     * Shows a non-cancelable dialog while WordDao.refresh runs on an IO thread, then updates the
     * views on the main thread. When chain is true it goes on into startRecite, which is how a
     * recite tap that first needed a download resumes.
     */
    private void reloadWordData(final boolean chain) {
        final MyProgressDialog progressDialog = new MyProgressDialog(getContext(), R.style.custom_alert_dialog);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在更新数据，请稍候~");
        progressDialog.show();
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                WordDao.getInstance().refresh(getContext());
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onNext(Boolean success) {
                        progressDialog.dismiss();
                        refreshPlanViews();
                        // startRecite checks dataReady, so refreshPlanViews must run before it.
                        if (chain) {
                            startRecite();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        progressDialog.dismiss();
                        ToastUtils.show(getContext(), "数据更新失败，请重试~");
                    }
                });
    }

    /**
     * Like the other click actions, it shows a toast and finishes the host activity while
     * dataReady is false.
     */
    private void openPlanSettings() {
        if (!dataReady) {
            ToastUtils.show(getContext(), "数据初始化失败，请连接网络后重启应用试试~");
            getActivity().finish();
        } else {
            ActivityTracker.trackEvent(getContext(), "id_change_plan");
            // Set before leaving so that returning from the plan screen reloads the data for a
            // possibly changed plan.
            shouldRefreshData = true;
            RecitePlanActivity.start(getActivity());
        }
    }

    /**
     * Only the share item has a handler; returning false leaves the menu click unconsumed.
     */
    private void initToolbar(View view) {
        Toolbar toolbar = (Toolbar)view.findViewById(R.id.home_toolbar);
        toolbar.inflateMenu(R.menu.menu_home);
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_menu_moreoverflow_white));
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.menu_home_friend_share) {
                    shareApp();
                }
                return false;
            }
        });
    }

    /**
     * Passes the share type and description strings with a fixed image and link to ShareUtil.
     */
    private void shareApp() {
        ShareUtil.share(
            getActivity(),
            getString(R.string.share_type),
            getString(R.string.share_desc),
            "https://cdn.wordapp.example/image/others/256.png",
            "https://a.app.qq.com/o/simple.jsp?pkgname=com.example.word"
        );
    }

    /**
     * Unlike most actions it leaves shouldRefreshData unchanged, so returning from the calendar
     * does not reload.
     */
    private void openCalendar() {
        if (!dataReady) {
            ToastUtils.show(getContext(), "数据初始化失败，请连接网络后重启应用试试~");
            getActivity().finish();
        } else {
            CalendarActivity.start(getActivity());
        }
    }

    private void openPlanSync() {
        if (!dataReady) {
            ToastUtils.show(getContext(), "数据初始化失败，请连接网络后重启应用试试~");
            getActivity().finish();
        } else {
            // Logged-out users get a PurchaseDialog with argument 1, as in the word list,
            // collection and download actions; startRecite uses 0.
            if (!AccountManager.isLoggedIn(getContext())) {
                new PurchaseDialog(getContext(), 1).show();
            } else {
                ActivityTracker.trackEvent(getContext(), "id_sync_plan");
                shouldRefreshData = true;
                PlanSyncActivity.start(getActivity());
            }
        }
    }

    /**
     * The checks run in order: data ready, then a free book or a logged-in user, then whether
     * today has words. With no words for today the book is fetched with chain true, so after
     * download, import and reload this method runs again. With words but empty new and review
     * queues the completion screen opens; otherwise reciting starts.
     */
    private void startRecite() {
        if (!dataReady) {
            ToastUtils.show(getContext(), "数据初始化失败，请连接网络后重启应用试试~");
            getActivity().finish();
        } else {
            if (!WordBookUtils.isFreeWordBook(WordDao.getInstance().getWordBook().getWordBookId())
                    && !AccountManager.isLoggedIn(getContext())) {
                new PurchaseDialog(getContext(), 0).show();
            } else {
                ActivityTracker.trackEvent(getContext(), "id_recite_word");
                if (!hasWordsToRecite()) {
                    fetchWordData(true);
                } else {
                    if (WordDao.getInstance().getNewWords().isEmpty()
                            && WordDao.getInstance().getReviewWords().isEmpty()) {
                        ToastUtils.show(getContext(), "今天的学习计划已经完成了哦~");
                        ReciteCompleteActivity.start(getActivity(), 0L, 0, 0, 0, 1);
                    } else {
                        // Set so returning from reciting reloads the changed counters.
                        shouldRefreshData = true;
                        ReciteTransferActivity.start(getActivity());
                    }
                }
            }
        }
    }

    /**
     * An empty list for today is the signal in startRecite to fetch the book again.
     */
    private boolean hasWordsToRecite() {
        return WordDao.getInstance().getTodayWords().size() > 0;
    }

    private void downloadOfflineResources() {
        if (!dataReady) {
            ToastUtils.show(getContext(), "数据初始化失败，请连接网络后重启应用试试~");
            getActivity().finish();
        } else {
            if (!AccountManager.isLoggedIn(getContext())) {
                new PurchaseDialog(getContext(), 1).show();
            } else {
                ActivityTracker.trackEvent(getContext(), "id_download_offline");
                // A null plan returns silently, after the event has already been tracked.
                RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();
                if (plan == null) {
                    return;
                }
                // Already downloaded packages only produce a toast; otherwise the permission step
                // leads into downloadWordBook.
                if (WordBookFiles.needsDownload(getContext(), plan.getWordBookId())) {
                    checkPermissionAndDownload(plan);
                } else {
                    ToastUtils.show(getContext(), "资源包已经下载好了~");
                }
            }
        }
    }

    private void openWordList() {
        if (!dataReady) {
            ToastUtils.show(getContext(), "数据初始化失败，请连接网络后重启应用试试~");
            getActivity().finish();
        } else {
            if (!AccountManager.isLoggedIn(getContext())) {
                new PurchaseDialog(getContext(), 1).show();
            } else {
                ActivityTracker.trackEvent(getContext(), "id_word_list");
                shouldRefreshData = true;
                WordListActivity.start(getActivity());
            }
        }
    }

    /**
     * Like openCalendar, it leaves shouldRefreshData unchanged.
     */
    private void openCollect() {
        if (!dataReady) {
            ToastUtils.show(getContext(), "数据初始化失败，请连接网络后重启应用试试~");
            getActivity().finish();
        } else {
            if (!AccountManager.isLoggedIn(getContext())) {
                new PurchaseDialog(getContext(), 1).show();
            } else {
                ActivityTracker.trackEvent(getContext(), "id_word_collect");
                WordCollectActivity.start(getActivity());
            }
        }
    }

    /**
     * Builds a new WordBookFiles for each call and starts the download for the plan's book id.
     */
    public void downloadWordBook(RecitePlan plan) {
        WordBookFiles telecomFiles = new WordBookFiles();
        telecomFiles.startDownload(getContext(), plan.getWordBookId());
    }

    /**
     * Shows a horizontal 0 to 100 progress dialog, then downloads the current book into the cache
     * directory under a file named by its id. The URL joins the base, the user's object id and the
     * book id, and the session token is sent as a Bearer header. On completion the same dialog
     * stays up while importWordData runs, and chain is passed through.
     */
    public void fetchWordData(final boolean chain) {
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setCancelable(false);
        loadingDialog.setTitle("温馨提示");
        loadingDialog.setMessage("正在获取单词数据，请稍候~");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        loadingDialog.setMax(100);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();
        final String wordbookId = plan.getWordBookId();
        MyUser currentUser = AccountManager.getCurrentUser(getContext());
        File dictDir = StorageUtils.getCacheDir(getContext(), "wordbook", false);
        final String dictFilePath = dictDir.getAbsolutePath() + File.separator + wordbookId;
        FileDownloader
            .getImpl()
            .create(ApiUrls.wordBookBaseUrl + "/" + currentUser.getObjectId() + "/" + wordbookId)
            .setPath(dictFilePath)
            .addHeader("Authorization", "Bearer " + currentUser.getSessionToken())
            .setListener(new WordDownloadCallback() {
                @Override
                protected void onProgress(int soFar, int total) {
                    // The guard keeps a non-positive total from being divided by. Example: 512 of
                    // 2048 bytes gives 512*100/2048 = 25.
                    if (total > 0) {
                        loadingDialog.setProgress(soFar*100/total);
                    }
                }

                @Override
                protected void onCompleted(String path) {
                    // Only the message changes; the dialog stays open until the import's
                    // subscriber dismisses it.
                    loadingDialog.setMessage("正在写入缓存，请稍候~");
                    importWordData(path, wordbookId, chain);
                }

                @Override
                protected void onError(Throwable e) {
                    loadingDialog.dismiss();
                    Context context;
                    String message;
                    // An HTTP 404 gets its own message; any other failure shows the network_error
                    // string.
                    if (e instanceof com.liulishuo.filedownloader.exception.FileDownloadHttpException
                            && ((com.liulishuo.filedownloader.exception.FileDownloadHttpException)e).getCode() == 404) {
                        context = getContext();
                        message = "该单词本是会员专享的哦~";
                    } else {
                        context = getContext();
                        message = getString(R.string.network_error);
                    }
                    ToastUtils.show(context, message);
                }
            })
            .start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_home, container, false);
        initView(view);
        return view;
    }
    

    /**
     * Unsubscribing stops a pending import from calling back into a destroyed fragment; the flags
     * are reset so a new instance starts with a reload.
     */
    @Override
    public void onDestroy() {
        if (downloadSubscriber != null && !downloadSubscriber.isUnsubscribed()) {
            downloadSubscriber.unsubscribe();
        }
        shouldRefreshData = true;
        dataReady = false;
        super.onDestroy();
    }

    /**
     * Resetting both flags here too means a recreated view reloads fully before its actions
     * unlock.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        shouldRefreshData = true;
        dataReady = false;
    }

    /**
     * Returns early until the app initializer has finished, and does nothing for logged-out users,
     * a null plan, or when no refresh is pending. With no stored words for the plan's book it
     * downloads them; otherwise it reloads from WordDao and uploads the plan.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!AppInitializer.getInstance().isInitialized()) {
            return;
        }
        RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();

        if (AccountManager.isLoggedIn(getContext())) {
            if (plan != null && shouldRefreshData) {
                if (WordDao.getInstance().getWordCount(plan.getWordBookId()) <= 0L) {
                    // 下载当前的单词本
                    fetchWordData(false);
                } else {
                    reloadWordData(false);
                    if (getActivity() != null) {
                        // The application context is passed so the upload does not hold the
                        // activity.
                        RecitePlanManager.uploadPlan(getActivity().getApplicationContext(), plan, null);
                    }
                }
            }
        }
    }

    /**
     * Ids not listed fall through to default and are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_btn_start_recite:
                startRecite();
                break;
            case R.id.home_btn_change_plan:
                openPlanSettings();
                break;
            case R.id.home_layout_download:
                downloadOfflineResources();
                break;
            case R.id.home_layout_word_list:
                openWordList();
                break;
            case R.id.home_layout_mine_collect:
                openCollect();
                break;
            case R.id.home_layout_plan_sync:
                openPlanSync();
                break;
            case R.id.home_layout_calendar:
                openCalendar();
                break;
            default:break;
        }
    }

}

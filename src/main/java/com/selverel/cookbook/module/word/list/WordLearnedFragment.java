/*
 * Lists the learned words of the current recite plan's word book, and lets the user move a word
 * into the too-easy list. onCreateView builds the tips view and the list, then calls loadWords.
 * loadWords queries WordDao on an IO thread and fills the adapter on the main thread. A tap opens
 * a detail dialog. A long press asks for confirmation, then marks the word easy and drops its row
 * here.
 */
package com.selverel.cookbook.module.word.list;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.module.word.data.RecitePlanManager;
import com.selverel.cookbook.module.word.data.WordDao;
import com.selverel.cookbook.module.word.collect.WordCollectAdapter;
import com.selverel.cookbook.module.word.common.WordDetailDialog;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.entity.Word;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.kakakorea.word.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.alsania.base.BaseFragment;
import com.alsania.base.common.util.DensityUtil;
import com.alsania.base.theme.ThemeColors;

import java.util.List;

/**
 * 已学单词
 */
public class WordLearnedFragment extends BaseFragment {

    /**
     * Assigned in initRecyclerView; adapter and tipsView must be set there and in initTips before
     * loadWords runs.
     */
    private EasyRecyclerView recyclerView;
    private WordCollectAdapter adapter;
    private PageTipsView tipsView;
    /**
     * Stored so onDestroy can stop a load that has not delivered yet.
     */
    private Subscriber<List<Word>> subscriber;

    public static Fragment newInstance() {
        return new WordLearnedFragment();
    }

    /**
     * The confirmed position is passed to removeWord; the negative button has no callback.
     */
    private void showConfirmDialog(final int position) {
        new MaterialDialog(getContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
                .title(null, "温馨提示")
                .message(null, "标记该单词为太简单了后，下次进入单词列表时可在太简单了列表中查看该单词。是否标记该单词为太简单了？", null)
                .positiveButton(null, "确定", new Function1<MaterialDialog, Unit>() {
                    @Override
                    public Unit invoke(MaterialDialog dialog) {
                        removeWord(position);
                        return Unit.INSTANCE;
                    }
                })
                .negativeButton(null, "取消", null)
                .show();
    }

    /**
     * initTips and initRecyclerView must both run before loadWords, because loadWords touches
     * tipsView and the adapter.
     */
    private void initViews(View view) {
        initTips(view);
        initRecyclerView(view);
    }

    /**
     * The loading state is shown before the query is subscribed, so it covers the time the IO work
     * takes.
     */
    private void loadWords() {
        tipsView.showLoading();
        Observable<List<Word>> observable = Observable.create(new Observable.OnSubscribe<List<Word>>(){
            @Override
            public void call(Subscriber<? super List<Word>> subscriber) {
                // The current plan is read inside the IO callback, so it reflects the plan at the
                // moment the query runs.
                RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();
                subscriber.onNext(WordDao.getInstance().getLearnedWords(plan.getWordBookId(), 10000, 0));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        subscriber = new Subscriber<List<Word>>(){

            @Override
            public void onNext(List<Word> list) {
                // A null or empty list shows the empty tip, and the adapter is left unchanged.
                if (list == null || list.isEmpty()) {
                    tipsView.showEmpty();
                } else {
                    // addAll appends, then the adapter is notified and the tip overlay is hidden
                    // to reveal the rows.
                    adapter.addAll(list);
                    adapter.notifyDataSetChanged();
                    tipsView.hideTips();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }
        };

        observable.subscribe(subscriber);
    }

    /**
     * Despite its name, this both marks the word easy in storage and drops the row from this list.
     */
    private void removeWord(int position) {
        // Fetch the Word before remove shifts the later items down one position.
        Word word = adapter.getItem(position);
        // The database write comes before the adapter change, so the word is stored as easy even
        // though this list only loses the row.
        WordDao.getInstance().markEasy(word);
        adapter.remove(position);
        adapter.notifyDataSetChanged();
        // Once the last row is removed, the count is 0 and the empty tip is shown again.
        if (adapter.getCount() <= 0) {
            tipsView.showEmpty();
        }
    }

    private void initTips(View view) {
        tipsView = (PageTipsView)view.findViewById(R.id.word_collect_layout_tips);
        tipsView.setTips(R.mipmap.ic_launcher, "这里空空如也~", "你还没有学习任何单词哦~");
    }

    private void showWordDetail(int position) {
        Word word = adapter.getItem(position);
        new WordDetailDialog(getContext(), word).show();
    }

    /**
     * Builds the list with theme-resolved refresh colors and 1dp dividers, and sets up tap and
     * long-press handling.
     */
    private void initRecyclerView(View view) {
        recyclerView = (EasyRecyclerView)view.findViewById(R.id.word_collect_list);
        // Colors are resolved from the current theme's attributes, so they follow the active
        // theme.
        int color = ThemeColors.resolveAttr(getContext(), R.attr.colorPrimary);
        int colorDark = ThemeColors.resolveAttr(getContext(), R.attr.colorPrimaryDark);
        recyclerView.setRefreshingColorResources(color, color, colorDark, color);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .color(getResources().getColor(R.color.divider)).size(DensityUtil.dpToPx(getContext(), 1)).build();
        recyclerView.addItemDecoration(decoration);

        adapter = new WordCollectAdapter(getContext());
        // setAdapterWithProgress shows the list's progress view until items arrive.
        recyclerView.setAdapterWithProgress(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showWordDetail(position);
            }
        });

        adapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                showConfirmDialog(position);
                // Returning true marks the long press as handled.
                return true;
            }
        });

        // Sets the footer layout shown when no more items follow.
        adapter.setNoMore(R.layout.layout_no_more);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_word_collect, container, false);
        initViews(view);
        loadWords();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending load so its result is not delivered after the fragment is destroyed.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
    }
}

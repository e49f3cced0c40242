/*
 * Lists the words not yet learned in the current recite plan's word book. onCreateView sets up the
 * tips view and list, then calls loadWords. loadWords reads the words from WordDao on an IO thread
 * and fills the adapter on the main thread. A tap opens the detail dialog, and onDestroy cancels
 * any load that is still pending.
 */
package com.selverel.cookbook.module.word.list;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Subscriber;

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
 * 未学单词
 */
public class WordNotLearnFragment extends BaseFragment {

    private EasyRecyclerView recyclerView;
    /**
     * Shared by the list setup, the load callback and showWordDetail, so it is assigned before
     * loadWords runs.
     */
    private WordCollectAdapter adapter;
    private PageTipsView tipsView;
    /**
     * Stored so onDestroy can stop the load if it has not finished.
     */
    private Subscriber<List<Word>> subscriber;
    private Subscriber<List<Word>> extraSubscriber;

    public static Fragment newInstance() {
        return new WordNotLearnFragment();
    }

    /**
     * The position comes from the adapter's click callback and indexes its current items.
     */
    private void showWordDetail(int position) {
        Word word = adapter.getItem(position);
        new WordDetailDialog(getContext(), word).show();
    }

    /**
     * Must complete before loadWords, which depends on tipsView and adapter being set.
     */
    private void initViews(View view) {
        initTips(view);
        initRecyclerView(view);
    }

    /**
     * The loading state stays until onNext swaps it for the list or the empty tip.
     */
    private void loadWords() {
        tipsView.showLoading();
        Observable<List<Word>> observable = Observable.create(new Observable.OnSubscribe<List<Word>>(){
            @Override
            public void call(Subscriber<? super List<Word>> subscriber) {
                RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();
                // Uses the word book of whatever plan is current when the IO callback runs.
                subscriber.onNext(WordDao.getInstance().getNotLearnedWords(plan.getWordBookId(), 10000, 0));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        subscriber = new Subscriber<List<Word>>(){

            @Override
            public void onNext(List<Word> list) {
                // An empty result here means nothing is left to learn, so the empty tip serves as
                // the finished state.
                if (list == null || list.isEmpty()) {
                    tipsView.showEmpty();
                } else {
                    // Appends to the adapter's existing rows, notifies it of the change, then
                    // hides the tip overlay.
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

    private void initTips(View view) {
        tipsView = (PageTipsView)view.findViewById(R.id.word_collect_layout_tips);
        // The empty state has only a title, with a blank subtitle, because it is shown when the
        // word book has no unlearned words.
        tipsView.setTips(R.mipmap.ic_launcher, "恭喜学完了这个单词本哦~", "");
    }

    /**
     * Uses theme-resolved refresh colors and 1dp dividers, and sets up tap handling only; no
     * long-press action is set.
     */
    private void initRecyclerView(View view) {
        recyclerView = (EasyRecyclerView)view.findViewById(R.id.word_collect_list);
        int color = ThemeColors.resolveAttr(getContext(), R.attr.colorPrimary);
        int colorDark = ThemeColors.resolveAttr(getContext(), R.attr.colorPrimaryDark);
        recyclerView.setRefreshingColorResources(color, color, colorDark, color);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .color(getResources().getColor(R.color.divider)).size(DensityUtil.dpToPx(getContext(), 1)).build();
        recyclerView.addItemDecoration(decoration);

        adapter = new WordCollectAdapter(getContext());
        // setAdapterWithProgress shows the list's progress view until data is added.
        recyclerView.setAdapterWithProgress(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showWordDetail(position);
            }
        });

        // Sets the footer layout shown once there are no more items.
        adapter.setNoMore(R.layout.layout_no_more);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false since the fragment manager attaches the view.
        View view = inflater.inflate(R.layout.fragment_word_collect, container, false);
        initViews(view);
        loadWords();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each subscriber is released only when it exists and is still subscribed.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }

        if (extraSubscriber != null && !extraSubscriber.isUnsubscribed()) {
            extraSubscriber.unsubscribe();
        }
    }
}

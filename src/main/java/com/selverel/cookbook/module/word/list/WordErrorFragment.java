/*
 * Lists the words the user got wrong in the current recite plan's word book. onCreateView sets up
 * the tips view and list, then calls loadWords. loadWords reads the words from WordDao on an IO
 * thread and hands them to the adapter on the main thread. Tapping a row opens the word's detail
 * dialog, and onDestroy cancels a load that is still pending.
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

import java.util.List;

/**
 * 错误单词
 */
public class WordErrorFragment extends BaseFragment {

    /**
     * Shared by the list setup, the load callback and showWordDetail, so it must be assigned
     * before loadWords runs.
     */
    private WordCollectAdapter adapter;
    private PageTipsView tipsView;
    /**
     * Kept so onDestroy can unsubscribe a load that is still pending.
     */
    private Subscriber<List<Word>> subscriber;

    public static Fragment newInstance() {
        return new WordErrorFragment();
    }

    /**
     * The position comes from the adapter's click callback, so it indexes the adapter's current
     * items.
     */
    private void showWordDetail(int position) {
        Word word = adapter.getItem(position);
        new WordDetailDialog(getContext(), word).show();
    }

    /**
     * Sets up tipsView and adapter; onCreateView depends on this finishing before loadWords is
     * called.
     */
    private void initViews(View view) {
        initTips(view);
        initRecyclerView(view);
    }

    /**
     * Shows the loading state first; the tips view stays in that state until onNext reports a
     * result.
     */
    private void loadWords() {
        tipsView.showLoading();
        Observable<List<Word>> observable = Observable.create(new Observable.OnSubscribe<List<Word>>(){
            @Override
            public void call(Subscriber<? super List<Word>> subscriber) {
                RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();
                // The word book id comes from the plan that is current when this runs on the IO
                // thread.
                List<Word> words = WordDao.getInstance().getErrorWords(plan.getWordBookId(), 10000, 0);
                subscriber.onNext(words);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        subscriber = new Subscriber<List<Word>>(){

            @Override
            public void onNext(List<Word> list) {
                // Null and empty results both fall back to the empty tip.
                if (list == null || list.isEmpty()) {
                    tipsView.showEmpty();
                } else {
                    // Appends the words to the adapter, notifies it of the change, then hides the
                    // tip overlay so the list is visible.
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
     * The empty-state text shown here is what showEmpty displays when the query returns no words.
     */
    private void initTips(View view) {
        tipsView = (PageTipsView)view.findViewById(R.id.word_collect_layout_tips);
        tipsView.setTips(R.mipmap.ic_launcher, "这里空空如也~", "你还没有做错过任何单词哦~");
    }

    /**
     * The recycler view is kept only as a local here, since later code reaches the list through
     * adapter alone.
     */
    private void initRecyclerView(View view) {
        EasyRecyclerView recyclerView = (EasyRecyclerView)view.findViewById(R.id.word_collect_list);
        // Sets the refresh indicator colors from the app's primary, dark and accent color
        // resources.
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .color(getResources().getColor(R.color.divider)).size(DensityUtil.dpToPx(getContext(), 1)).build();
        recyclerView.addItemDecoration(decoration);

        adapter = new WordCollectAdapter(getContext());
        // setAdapterWithProgress lets the list show its progress view until data is added.
        recyclerView.setAdapterWithProgress(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showWordDetail(position);
            }
        });

        // Sets the footer layout shown once the list has no more items.
        adapter.setNoMore(R.layout.layout_no_more);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the fragment manager can attach the view itself.
        View view = inflater.inflate(R.layout.fragment_word_collect, container, false);
        initViews(view);
        loadWords();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes only when a subscriber exists and is still subscribed.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
    }
}

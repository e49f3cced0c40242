/*
 * Shows the words the user marked as too easy in the current recite plan's word book, and lets the
 * user unmark them. onCreateView builds the tips view and the list, then calls loadWords.
 * loadWords queries WordDao on an IO thread and fills the shared adapter on the main thread. A tap
 * opens a detail dialog. A long press asks for confirmation, then unmarks the word and drops its
 * row.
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

import java.util.List;

/**
 * 太简单了
 */
public class WordEasyFragment extends BaseFragment {

    private EasyRecyclerView recyclerView;
    private WordCollectAdapter adapter;
    private PageTipsView tipsView;
    /**
     * Kept as a field so onDestroy can unsubscribe it if the load has not finished yet.
     */
    private Subscriber<List<Word>> subscriber;

    public static Fragment newInstance() {
        return new WordEasyFragment();
    }

    /**
     * position is captured when the dialog opens, and the positive button passes it to removeWord;
     * the negative button has no callback.
     */
    private void showConfirmDialog(final int position) {
        new MaterialDialog(getContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
                .title(null, "温馨提示")
                .message(null, "取消标记该单词为太简单了？", null)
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
     * Must run before loadWords, because loadWords uses both tipsView and adapter, which are
     * assigned here.
     */
    private void initViews(View view) {
        initTips(view);
        initRecyclerView(view);
    }

    /**
     * The query runs when subscribe is called at the end of this method; until then only the
     * loading state is shown.
     */
    private void loadWords() {
        tipsView.showLoading();
        Observable<List<Word>> observable = Observable.create(new Observable.OnSubscribe<List<Word>>(){
                    @Override
                    public void call(Subscriber<? super List<Word>> subscriber) {
                        // The word book is taken from whatever plan is current at the moment the
                        // query runs on the IO thread.
                        RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();
                        subscriber.onNext(WordDao.getInstance().getEasyWords(plan.getWordBookId(), 10000, 0));
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        subscriber = new Subscriber<List<Word>>(){

            @Override
            public void onNext(List<Word> words) {
                // A null result and an empty result are treated the same way and both show the
                // empty tip instead of the list.
                if (words == null || words.isEmpty()) {
                    tipsView.showEmpty();
                } else {
                    // addAll appends to the adapter's existing items, so the rows from this call
                    // are added after any rows already shown.
                    adapter.addAll(words);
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

        // Starts the query and ties it to the field subscriber that onDestroy checks.
        observable.subscribe(subscriber);
    }

    /**
     * Reads the Word before removing the row, because remove shifts later items down and the
     * position would then point at a different word.
     */
    private void removeWord(int position) {
        Word word = adapter.getItem(position);
        // Persists the change first, so the database holds the unmarked state even though only the
        // adapter row is dropped next.
        WordDao.getInstance().unmarkEasy(word);
        adapter.remove(position);
        adapter.notifyDataSetChanged();
        // When the last row is removed, the count reaches 0 and the empty tip replaces the list.
        if (adapter.getCount() <= 0) {
            tipsView.showEmpty();
        }
    }

    private void initTips(View view) {
        tipsView = (PageTipsView)view.findViewById(R.id.word_collect_layout_tips);
        tipsView.setTips(R.mipmap.ic_launcher, "这里空空如也~", "点击太简单了按钮可以加入到这里哦~");
    }

    private void showWordDetail(int position) {
        Word word = adapter.getItem(position);
        new WordDetailDialog(getContext(), word).show();
    }

    /**
     * Draws 1dp dividers between rows in the divider color, and wires tap and long-press actions
     * through the adapter positions.
     */
    private void initRecyclerView(View view) {
        recyclerView = (EasyRecyclerView)view.findViewById(R.id.word_collect_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .color(getResources().getColor(R.color.divider)).size(DensityUtil.dpToPx(getContext(), 1)).build();
        recyclerView.addItemDecoration(decoration);

        adapter = new WordCollectAdapter(getContext());
        // setAdapterWithProgress lets the list show its progress view until data arrives.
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

        // Sets the layout shown as the list footer once there are no more items.
        adapter.setNoMore(R.layout.layout_no_more);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_word_collect, container, false);
        initViews(view);
        loadWords();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check skips the call when no load was started or when the subscription has already
        // ended.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
    }
}

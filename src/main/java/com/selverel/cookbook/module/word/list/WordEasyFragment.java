package com.selverel.cookbook.module.word.list;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c.a.b.a_2;
import c.f_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.b_2;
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

    /**
     * Tab listing the words of the current plan's word book that were marked as too easy. The
     * views, adapter and tips are only set up in onCreateView.
     */
    private EasyRecyclerView recyclerView;
    private WordCollectAdapter adapter;
    private PageTipsView tipsView;
    private f_2<List<Word>> subscriber;

    public static Fragment newInstance() {
        return new WordEasyFragment();
    }

    /**
     * Asks before unmarking. The position is captured when the dialog is built and is passed
     * unchanged to removeWord when the callback runs.
     */
    private void showConfirmDialog(final int position) {
        new MaterialDialog.Builder(getContext())
                .c("确定")
                .a("温馨提示")
                .b("取消标记该单词为太简单了？")
                .a(new MaterialDialog.j() {
                    @Override
                    public void a(MaterialDialog dialog, b_2 which) {
                        removeWord(position);
                    }
                })
                .d("取消").c();
    }

    private void initViews(View view) {
        initTips(view);
        initRecyclerView(view);
    }

    /**
     * Loads the easy words of the current plan's word book. It shows them, or shows the empty tips
     * when the result is null or empty. It needs tipsView and adapter, so it must run after
     * initViews.
     */
    private void loadWords() {
        tipsView.showLoading();
        c.b_2<List<Word>> observable = c.b_2.a(new c.b_2.a_2<List<Word>>(){
                    @Override
                    public void call(f_2<? super List<Word>> subscriber) {
                        // A current plan must exist here, because its word book id is read
                        // directly to pick the words.
                        RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();
                        subscriber.a_(WordDao.getInstance().getEasyWords(plan.getWordBookId(), 10000, 0));
                        subscriber.a();
                    }
                }).b(c.g.a_2.c()).a(a_2.a());

        subscriber = new f_2<List<Word>>(){

            @Override
            public void a_(List<Word> words) {
                if (words == null || words.isEmpty()) {
                    tipsView.showEmpty();
                } else {
                    adapter.a(words);
                    adapter.g();
                    tipsView.hideTips();
                }
            }

            @Override
            public void a(Throwable e) {

            }

            @Override
            public void a() {

            }
        };

        observable.b(subscriber);
    }

    /**
     * Unmarks the word at position in WordDao and drops its row. Other tabs are not refreshed,
     * since each reads its words only when its view is created.
     */
    private void removeWord(int position) {
        // Read this before the adapter changes at this position, so that unmarkEasy gets the word
        // the user confirmed.
        Word word = adapter.j(position);
        WordDao.getInstance().unmarkEasy(word);
        adapter.i(position);
        adapter.g();
        // Once no rows are left, the empty tips take the list's place, the same as after an empty
        // load.
        if (adapter.k() <= 0) {
            tipsView.showEmpty();
        }
    }

    private void initTips(View view) {
        tipsView = (PageTipsView)view.findViewById(R.id.word_collect_layout_tips);
        tipsView.setTips(R.mipmap.ic_launcher, "这里空空如也~", "点击太简单了按钮可以加入到这里哦~");
    }

    private void showWordDetail(int position) {
        Word word = adapter.j(position);
        new WordDetailDialog(getContext(), word).show();
    }

    private void initRecyclerView(View view) {
        recyclerView = (EasyRecyclerView)view.findViewById(R.id.word_collect_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .a(getResources().getColor(R.color.divider)).d(DensityUtil.dpToPx(getContext(), 1)).b();
        recyclerView.a(decoration);

        adapter = new WordCollectAdapter(getContext());
        recyclerView.setAdapterWithProgress(adapter);

        adapter.a(new RecyclerArrayAdapter.d() {
            @Override
            public void a(int position) {
                showWordDetail(position);
            }
        });

        adapter.a(new RecyclerArrayAdapter.e() {
            @Override
            public boolean a(int position) {
                showConfirmDialog(position);
                return false;
            }
        });

        adapter.h(R.layout.layout_no_more);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_collect, container, false);
        initViews(view);
        // Loading uses tipsView and adapter from initViews, so this order must stay.
        loadWords();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscriber is still null if onCreateView never ran, so the null check covers that case.
        if (subscriber != null && !subscriber.c()) {
            subscriber.j_();
        }
    }
}

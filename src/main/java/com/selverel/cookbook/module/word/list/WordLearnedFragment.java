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
import com.alsania.base.theme.ThemeColors;

import java.util.List;

/**
 * 已学单词
 */
public class WordLearnedFragment extends BaseFragment {

    /**
     * Tab listing the learned words of the current plan's word book. From here a word can be
     * marked as too easy, which moves it out of this list.
     */
    private EasyRecyclerView recyclerView;
    private WordCollectAdapter adapter;
    private PageTipsView tipsView;
    private f_2<List<Word>> subscriber;

    public static Fragment newInstance() {
        return new WordLearnedFragment();
    }

    /**
     * The message says the word will appear in the easy list the next time the word list is
     * opened. This matches the easy tab, which loads only when its view is created. position is
     * captured now and passed to removeWord.
     */
    private void showConfirmDialog(final int position) {
        new MaterialDialog.Builder(getContext())
                .c("确定")
                .a("温馨提示")
                .b("标记该单词为太简单了后，下次进入单词列表时可在太简单了列表中查看该单词。是否标记该单词为太简单了？")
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
     * Loads the learned words for the current plan's word book. It shows them, or shows the empty
     * tips when the result is null or empty. It must run after initViews.
     */
    private void loadWords() {
        tipsView.showLoading();
        c.b_2<List<Word>> observable = c.b_2.a(new c.b_2.a_2<List<Word>>(){
            @Override
            public void call(f_2<? super List<Word>> subscriber) {
                // A current plan must exist, because getWordBookId is called on it directly.
                RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();
                subscriber.a_(WordDao.getInstance().getLearnedWords(plan.getWordBookId(), 10000, 0));
                subscriber.a();
            }
        }).b(c.g.a_2.c()).a(a_2.a());

        subscriber = new f_2<List<Word>>(){

            @Override
            public void a_(List<Word> list) {
                if (list == null || list.isEmpty()) {
                    tipsView.showEmpty();
                } else {
                    adapter.a(list);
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
     * Marks the word at position as easy in WordDao and removes its row from this tab. The easy
     * tab is not refreshed here.
     */
    private void removeWord(int position) {
        // Read before the adapter changes at this position, so that markEasy receives the word the
        // user confirmed.
        Word word = adapter.j(position);
        WordDao.getInstance().markEasy(word);
        adapter.i(position);
        adapter.g();
        // When no rows remain, the empty tips replace the list, as after an empty load.
        if (adapter.k() <= 0) {
            tipsView.showEmpty();
        }
    }

    private void initTips(View view) {
        tipsView = (PageTipsView)view.findViewById(R.id.word_collect_layout_tips);
        tipsView.setTips(R.mipmap.ic_launcher, "这里空空如也~", "你还没有学习任何单词哦~");
    }

    private void showWordDetail(int position) {
        Word word = adapter.j(position);
        new WordDetailDialog(getContext(), word).show();
    }

    private void initRecyclerView(View view) {
        recyclerView = (EasyRecyclerView)view.findViewById(R.id.word_collect_list);
        int color = ThemeColors.resolveAttr(getContext(), R.attr.colorPrimary);
        int colorDark = ThemeColors.resolveAttr(getContext(), R.attr.colorPrimaryDark);
        recyclerView.setRefreshingColorResources(color, color, colorDark, color);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .a(getResources().getColor(R.color.divider))
                .d(DensityUtil.dpToPx(getContext(), 1)).b();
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
        // loadWords needs the tips and adapter created by initViews, so this order matters.
        loadWords();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscriber is null if onCreateView never ran, so it is checked before use.
        if (subscriber != null && !subscriber.c()) {
            subscriber.j_();
        }
    }
}

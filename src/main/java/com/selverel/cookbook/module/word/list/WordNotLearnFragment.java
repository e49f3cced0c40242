package com.selverel.cookbook.module.word.list;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c.a.b.a_2;
import c.b_2;
import c.f_2;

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

    /**
     * Tab listing the words of the current plan's word book that are not learned yet. It is
     * read-only and has no removal action.
     */
    private EasyRecyclerView recyclerView;
    private WordCollectAdapter adapter;
    private PageTipsView tipsView;
    private f_2<List<Word>> subscriber;
    private f_2<List<Word>> extraSubscriber;

    public static Fragment newInstance() {
        return new WordNotLearnFragment();
    }

    private void showWordDetail(int position) {
        Word word = adapter.j(position);
        new WordDetailDialog(getContext(), word).show();
    }

    private void initViews(View view) {
        initTips(view);
        initRecyclerView(view);
    }

    /**
     * Loads the not-learned words for the current plan's word book. It shows them, or shows the
     * empty tips when the result is null or empty. It must run after initViews.
     */
    private void loadWords() {
        tipsView.showLoading();
        b_2<List<Word>> observable = b_2.a(new b_2.a_2<List<Word>>(){
            @Override
            public void call(f_2<? super List<Word>> subscriber) {
                // A current plan must exist, because its word book id is read without a check.
                RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();
                subscriber.a_(WordDao.getInstance().getNotLearnedWords(plan.getWordBookId(), 10000, 0));
                subscriber.a();
            }
        }).b(c.g.a_2.c()).a(a_2.a());

        subscriber = new f_2<List<Word>>(){

            @Override
            public void a_(List<Word> list) {
                // An empty result shows the tips from initTips, whose title congratulates
                // finishing the word book instead of reporting an empty list.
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

    private void initTips(View view) {
        tipsView = (PageTipsView)view.findViewById(R.id.word_collect_layout_tips);
        tipsView.setTips(R.mipmap.ic_launcher, "恭喜学完了这个单词本哦~", "");
    }

    private void initRecyclerView(View view) {
        recyclerView = (EasyRecyclerView)view.findViewById(R.id.word_collect_list);
        int color = ThemeColors.resolveAttr(getContext(), R.attr.colorPrimary);
        int colorDark = ThemeColors.resolveAttr(getContext(), R.attr.colorPrimaryDark);
        recyclerView.setRefreshingColorResources(color, color, colorDark, color);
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

        adapter.h(R.layout.layout_no_more);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_collect, container, false);
        initViews(view);
        // loadWords relies on tipsView and adapter from initViews, so this order must stay.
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

        if (extraSubscriber != null && !extraSubscriber.c()) {
            extraSubscriber.j_();
        }
    }
}

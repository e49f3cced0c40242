package com.selverel.cookbook.module.word.collect;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.b_2;
import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.module.config.PrefsHelper;
import com.selverel.cookbook.module.word.common.WordDetailDialog;
import com.selverel.cookbook.module.word.data.RecitePlanManager;
import com.selverel.cookbook.module.word.data.WordDao;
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
 * Lists words collected in the current plan's word book. A tap opens the word's details, and a
 * long press asks before the word is removed from the collection.
 */
public class WordCollectFragment extends BaseFragment {

    private EasyRecyclerView recyclerView;
    private WordCollectAdapter adapter;
    private PageTipsView tipsView;

    private c.f_2<List<Word>> loadSubscription;

    public static Fragment newInstance() {
        return new WordCollectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_collect, container, false);
        initViews(view);
        // Loading starts before the view is returned; the results arrive later through
        // loadSubscription.
        loadWords();
        showTipsOnce();
        return view;
    }

    private void showDeleteConfirm(final int position) {
        new MaterialDialog.Builder(getContext())
                .c("确定")
                .a("温馨提示")
                .b("是否取消收藏该单词？")
                .a(new MaterialDialog.j() {
                    @Override
                    public void a(MaterialDialog dialog, b_2 which) {
                        removeWord(position);
                    }
                })
                .d("取消")
                .c();
    }

    private void initViews(View view) {
        initTips(view);
        initList(view);
    }

    private void showTipsOnce() {
        // The hint shows until the user confirms it once, because the flag is written only in the
        // button callback.
        if (PrefsHelper.getBoolean(getContext(), "key_show_word_list_tips")) {
            return;
        }
        new MaterialDialog.Builder(getContext())
                .a(false)
                .a("温馨提示")
                .b("点击单词可以发音，点击单词中文释义可以显示单词详情哦~")
                .c("我知道了")
                .a(new MaterialDialog.j() {
                    @Override
                    public void a(MaterialDialog dialog, b_2 which) {
                        PrefsHelper.putBoolean(getContext(), "key_show_word_list_tips", true);
                    }
                })
                .c();
    }

    private void removeWord(int position) {
        // The word is read before its row is removed; position comes from the long-press callback
        // and must still match the adapter.
        Word word = adapter.j(position);
        // The word is deleted from the store first, then from the list.
        WordDao.getInstance().delete(word);
        adapter.i(position);
        adapter.g();
        // When the last word is removed, the empty-page tips are shown.
        if (adapter.k() <= 0) {
            tipsView.c();
        }
    }

    private void initTips(View view) {
        tipsView = (PageTipsView) view.findViewById(R.id.word_collect_layout_tips);
        tipsView.a(R.mipmap.ic_launcher, "这里空空如也~", "你还没有收藏任何单词哦~");
    }

    private void loadWords() {
        tipsView.b();
        c.b_2<List<Word>> observable = c.b_2
                .a(new c.b_2.a_2<List<Word>>() {
                    @Override
                    public void call(c.f_2<? super List<Word>> subscriber) {
                        // Only the current plan's word book is queried, for at most 10,000 words
                        // starting at offset 0.
                        RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();
                        List<Word> words = WordDao.getInstance()
                                .queryCollected(plan.getWordBookId(), 10_000, 0);
                        subscriber.a_(words);
                        subscriber.a();
                    }
                })
                .b(c.g.a_2.c())
                .a(c.a.b.a_2.a());
        loadSubscription = new c.f_2<List<Word>>() {
            @Override
            public void a_(List<Word> words) {
                // A null or empty result shows the empty-page tips instead of the list.
                if (words == null || words.isEmpty()) {
                    tipsView.c();
                } else {
                    adapter.a(words);
                    adapter.g();
                    tipsView.a();
                }
            }

            // Load errors are ignored here.
            @Override
            public void a(Throwable e) {

            }

            @Override
            public void a() {

            }
        };
        observable.b(loadSubscription);
    }

    private void showWordDetail(int position) {
        Word word = adapter.j(position);
        WordDetailDialog wordDetailDialog = new WordDetailDialog(getContext(), word);
        wordDetailDialog.setListener(new WordDetailDialog.Listener() {
            @Override
            public void onDismiss(Word word) {

            }

            @Override
            public void onCollectChanged(Word word) {
                // This acts only when the word was un-collected in the dialog; a word that is
                // still collected leaves the list unchanged.
                if (word != null && !WordDao.isCollected(word)) {
                    // Exceptions from the list update are caught and printed, so this dialog
                    // callback cannot crash the screen.
                    try {
                        adapter.a(word);
                        adapter.g();
                        if (adapter.k() == 0) {
                            tipsView.c();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        wordDetailDialog.show();
    }

    private void initList(View view) {
        recyclerView = (EasyRecyclerView) view.findViewById(R.id.word_collect_list);
        int primary = ThemeColors.getAttrColorResId(getContext(), R.attr.colorPrimary);
        int primaryDark = ThemeColors.getAttrColorResId(getContext(), R.attr.colorPrimaryDark);
        recyclerView.setRefreshingColorResources(primary,primary, primaryDark, primary);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getContext())
                .a(getResources().getColor(R.color.divider))
                .d(DensityUtil.dp2px(getContext(), 1.0F))
                .b();
        recyclerView.a(divider);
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
                showDeleteConfirm(position);
                return false;
            }
        });
        adapter.h(R.layout.layout_no_more);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ties the load's lifetime to the fragment, so its callback does not touch views after
        // onDestroy.
        if (loadSubscription != null && !loadSubscription.c()) {
            loadSubscription.j_();
        }
    }
}

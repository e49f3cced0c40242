/*
 * Lists the words collected in the current recite plan's word book. It loads them from WordDao on
 * an IO thread and shows them on the main thread. Tapping a row opens a detail dialog, and the row
 * is removed if the word is uncollected there. A long press asks for confirmation, then deletes
 * the word from WordDao and the list. A tips view switches between loading, empty and hidden
 * states, and a one-time hint dialog appears until the user acknowledges it.
 */
package com.selverel.cookbook.module.word.collect;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.module.prefs.PrefsHelper;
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

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WordCollectFragment extends BaseFragment {

    private EasyRecyclerView recyclerView;
    private WordCollectAdapter adapter;
    private PageTipsView tipsView;

    /**
     * Kept so onDestroy can stop a late result from reaching views that no longer exist.
     */
    private Subscriber<List<Word>> loadSubscription;

    public static Fragment newInstance() {
        return new WordCollectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_collect, container, false);
        // initViews must run first because loadWords uses the tips view and the adapter it
        // creates.
        initViews(view);
        loadWords();
        showTipsOnce();
        return view;
    }

    /**
     * position is the adapter index from the long press, and it is used only if the user confirms.
     */
    private void showDeleteConfirm(final int position) {
        new MaterialDialog(getContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
                .title(null, "温馨提示")
                .message(null, "是否取消收藏该单词？", null)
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

    private void initViews(View view) {
        initTips(view);
        initList(view);
    }

    private void showTipsOnce() {
        // The flag is written only when the button is pressed, and the dialog cannot be cancelled,
        // so the hint reappears on each visit until acknowledged.
        if (PrefsHelper.getBoolean(getContext(), "key_show_word_list_tips")) {
            return;
        }
        new MaterialDialog(getContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
                .title(null, "温馨提示")
                .message(null, "点击单词可以发音，点击单词中文释义可以显示单词详情哦~", null)
                .positiveButton(null, "我知道了", new Function1<MaterialDialog, Unit>() {
                    @Override
                    public Unit invoke(MaterialDialog dialog) {
                        PrefsHelper.putBoolean(getContext(), "key_show_word_list_tips", true);
                        return Unit.INSTANCE;
                    }
                })
                .cancelable(false)
                .show();
    }

    private void removeWord(int position) {
        // The word is deleted from WordDao before its row is removed, so the stored list and the
        // shown list stay in step.
        Word word = adapter.getItem(position);
        WordDao.getInstance().delete(word);
        adapter.remove(position);
        adapter.notifyDataSetChanged();
        if (adapter.getCount() <= 0) {
            tipsView.showEmpty();
        }
    }

    private void initTips(View view) {
        tipsView = (PageTipsView) view.findViewById(R.id.word_collect_layout_tips);
        tipsView.setTips(R.mipmap.ic_launcher, "这里空空如也~", "你还没有收藏任何单词哦~");
    }

    private void loadWords() {
        tipsView.showLoading();
        Observable<List<Word>> observable = Observable
                .create(new Observable.OnSubscribe<List<Word>>() {
                    @Override
                    public void call(Subscriber<? super List<Word>> subscriber) {
                        // Runs on the IO scheduler; the query is limited to the current plan's
                        // word book, with 10_000 and 0 as its last two arguments.
                        RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();
                        List<Word> words = WordDao.getInstance()
                                .queryCollected(plan.getWordBookId(), 10_000, 0);
                        subscriber.onNext(words);
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        loadSubscription = new Subscriber<List<Word>>() {
            @Override
            public void onNext(List<Word> words) {
                // A null or empty result shows the empty tips; otherwise rows are appended and the
                // tips hidden. onError does nothing, so a failed load leaves the loading tips
                // showing.
                if (words == null || words.isEmpty()) {
                    tipsView.showEmpty();
                } else {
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
        observable.subscribe(loadSubscription);
    }

    private void showWordDetail(int position) {
        Word word = adapter.getItem(position);
        WordDetailDialog wordDetailDialog = new WordDetailDialog(getContext(), word);
        wordDetailDialog.setListener(new WordDetailDialog.Listener() {
            @Override
            public void onDismiss(Word word) {

            }

            @Override
            public void onCollectChanged(Word word) {
                // The dialog reports any collect toggle. The row is removed only when the word is
                // no longer collected, and it is found by object rather than by position.
                if (word != null && !WordDao.isCollected(word)) {
                    try {
                        adapter.remove(word);
                        adapter.notifyDataSetChanged();
                        if (adapter.getCount() == 0) {
                            tipsView.showEmpty();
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
        // The refresh spinner cycles through primary, primary, primary dark and primary.
        recyclerView.setRefreshingColorResources(primary,primary, primaryDark, primary);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getContext())
                .color(getResources().getColor(R.color.divider)).size(DensityUtil.dp2px(getContext(), 1.0F)).build();
        recyclerView.addItemDecoration(divider);
        adapter = new WordCollectAdapter(getContext());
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
                showDeleteConfirm(position);
                // Returning true marks the long press as handled once the confirm dialog is shown.
                return true;
            }
        });
        adapter.setNoMore(R.layout.layout_no_more);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes only while still subscribed, so a load finishing after destruction never
        // touches the adapter or the tips view.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }
}

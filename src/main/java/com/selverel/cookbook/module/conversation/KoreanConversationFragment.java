/*
 * Shows and plays the sentences of one group. onCreate reads the group id from the arguments;
 * onCreateView builds the views, then loads the list from ConversationCache and falls back to a
 * network request, saving what the request returns. Tapping a row plays the saved audio file, or
 * downloads it first and records its path. A swipe refresh asks for confirmation, then clears the
 * group's cache, fetches again and replaces the list. All results are observed on the main thread.
 * A single AudioPlayer instance is paused in onPause and released in onDestroy, together with any
 * running download.
 */
package com.selverel.cookbook.module.conversation;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.module.ad.AdConfig;
import com.selverel.cookbook.module.api.ApiUrls;
import com.selverel.cookbook.module.api.AudioUrls;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.kakakorea.word.R;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.MixedBannerView;
import com.alsania.base.common.util.FileNameUtils;
import com.alsania.base.common.util.StorageUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.download.Downloader;
import com.alsania.base.http.HttpClient;
import com.alsania.base.theme.ThemeColors;

import java.io.File;
import java.util.List;

public class KoreanConversationFragment extends BaseFragment {
    private static final String TAG = KoreanConversationFragment.class.getSimpleName();

    private EasyRecyclerView recyclerView;
    private PageTipsView tipsView;
    /**
     * Created in initViews; loadData, refreshFromNetwork and the item click listener all read it,
     * so initViews must run first.
     */
    private KoreanConversationAdapter adapter;
    private MixedBannerView bannerView;
    /**
     * Zero-based group number from the arguments; it keys cache reads and clears and forms the
     * request path.
     */
    private int groupId;
    /**
     * A progress hint shown while audio downloads; every path of the download subscriber hides it
     * again.
     */
    private View downloadTipsView;

    /**
     * The argument key must equal the one read in onCreate; an absent key yields group 0.
     */
    public static KoreanConversationFragment newInstance(int groupId) {
        KoreanConversationFragment fragment = new KoreanConversationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_KEY_GROUP_ID", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves the ad container empty when ads are disabled, so bannerView stays null; onDestroy
     * therefore checks it before release.
     */
    private void initAd(View rootView) {
        if (!AdConfig.isAdEnabled()) {
            return;
        }

        FrameLayout adLayout = (FrameLayout) rootView.findViewById(R.id.emergency_japanese_layout_ad);
        bannerView = new MixedBannerView(getActivity());
        adLayout.addView(bannerView);
    }


    /**
     * Falls back to downloadVoice when the path is null or empty, or when the file is missing, is
     * a directory or cannot be read, so a deleted cache file is fetched again on the next tap.
     */
    private void playVoice(KoreanConversation entity) {
        if (!TextUtils.isEmpty(entity.getVoiceLocalUri())) {
            File file = new File(entity.getVoiceLocalUri());
            if (file.exists() && file.isFile() && file.canRead()) {
                AudioPlayer.getInstance().play(entity.getVoiceLocalUri());
                return;
            }
        }

        downloadVoice(entity);
    }

    /**
     * Reached from a swipe, which has already started the spinner. Cancel and any dismissal both
     * stop it; the confirm button starts refreshFromNetwork.
     */
    private void showRefreshDialog() {
        MaterialDialog dialog = new MaterialDialog(getContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
                .positiveButton(null, "刷新", new Function1<MaterialDialog, Unit>() {
                    @Override
                    public Unit invoke(MaterialDialog dialog) {
                        refreshFromNetwork();
                        return Unit.INSTANCE;
                    }
                })
                .negativeButton(null, "取消", new Function1<MaterialDialog, Unit>() {
                    @Override
                    public Unit invoke(MaterialDialog dialog) {
                        recyclerView.setRefreshing(false);
                        return Unit.INSTANCE;
                    }
                })
                .title(null, "温馨提示")
                .message(null, "使用刷新功能有可能改正该句子列表的错误，但只在我们改正了错误的情况下。因为刷新会清除离线音频缓存，所以请确认后再进行刷新操作。", null);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        recyclerView.setRefreshing(false);
                    }
                });
        dialog.show();
    }

    private void initViews(View rootView) {
        recyclerView = (EasyRecyclerView) rootView.findViewById(R.id.emergency_japanese_list);
        int primaryColor = ThemeColors.getAttrColor(getContext(), R.attr.colorPrimary);
        int primaryDarkColor = ThemeColors.getAttrColor(getContext(), R.attr.colorPrimaryDark);

        recyclerView.setRefreshingColor(primaryColor, primaryColor, primaryDarkColor, primaryColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new KoreanConversationAdapter(getContext());
        // setAdapterWithProgress shows the recycler's progress view until the adapter receives
        // data.
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setOnItemClickListener(
                new RecyclerArrayAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes the adapter's data items; the footer that loadData adds
                        // is not part of them.
                        playVoice(adapter.getItem(position));
                    }
                }
        );
        // A swipe does not reload straight away; it only opens the confirmation dialog.
        recyclerView.setRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        showRefreshDialog();
                    }
                }
        );
        tipsView = (PageTipsView) rootView.findViewById(R.id.emergency_japanese_tips);
        tipsView.setOnRetryClickListener(
                new PageTipsView.OnRetryClickListener() {
                    @Override
                    public void onRetryClick() {
                        // Retry repeats the whole cache-then-network load.
                        loadData();
                    }
                }
        );
        downloadTipsView = rootView.findViewById(R.id.emergency_japanese_layout_download_tips);
    }

    /**
     * Holds only the most recent download, so a new tap can cancel the previous one.
     */
    private Subscriber<String> downloadSubscriber;

    private void downloadVoice(final KoreanConversation entity) {
        // Unsubscribing the earlier download means only the latest tapped sentence plays;
        // otherwise a slow earlier download could finish afterwards and play the wrong audio.
        if (downloadSubscriber != null && !downloadSubscriber.isUnsubscribed()) {
            downloadSubscriber.unsubscribe();
        }

        downloadTipsView.setVisibility(View.VISIBLE);

        downloadSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                downloadTipsView.setVisibility(View.GONE);
                ToastUtils.showToast(getContext(), "音频资源下载失败，请重试~");
            }

            @Override
            public void onNext(String s) {
                downloadTipsView.setVisibility(View.GONE);
                // An empty result hides the hint but plays nothing and saves no path.
                if (!TextUtils.isEmpty(s)) {
                    Log.i(TAG, s);
                    // Saving the path lets later taps take the local branch of playVoice without
                    // downloading again.
                    entity.setVoiceLocalUri(s);
                    ConversationCache.save(entity);
                    AudioPlayer.getInstance().play(s);
                }
            }
        };
        // Files go to a fixed subdirectory of the app cache and are named after the entity id, so
        // downloading the same sentence again targets the same file name.
        File dir = new File(StorageUtils.getCacheDir(getContext(), "kakakorean", true), "conversation");
        Downloader.download(AudioUrls.baseUrl + entity.getVoiceNetUri(), dir, FileNameUtils.toFileName(entity.getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadSubscriber);
    }

    private void refreshFromNetwork() {
        // The path is baseUrl, then "/", the group id and "/20"; for group 3 that is baseUrl +
        // "/3/20".
        new HttpClient().requestList(ApiUrls.baseUrl + "/" + groupId + "/20", null, null, KoreanConversation.class)
                .map(new Func1<List<KoreanConversation>, List<KoreanConversation>>() {
                    @Override
                    public List<KoreanConversation> call(List<KoreanConversation> list) {
                        // Runs on the io scheduler because subscribeOn applies upstream. The group
                        // is cleared only after a successful response, so a failed request leaves
                        // the existing cache as it was.
                        ConversationCache.clearGroup(groupId);
                        for (KoreanConversation conversation : list) {
                            // Each item gets this group's id before saving, so the saved rows
                            // carry this group's number for the next getConversations call.
                            conversation.setGroup(groupId);
                        }
                        ConversationCache.saveAll(list);
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<KoreanConversation>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast appears; the list keeps its earlier contents, and the
                        // dialog's dismissal has already stopped the spinner.
                        ToastUtils.showToast(getContext(), e.getMessage());
                    }

                    @Override
                    public void onNext(List<KoreanConversation> params) {
                        // The response can arrive after the activity has started finishing;
                        // skipping then avoids touching an adapter that is being torn down.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        // Clear before addAll so the refreshed list replaces the old rows instead
                        // of being appended.
                        adapter.clear();
                        adapter.addAll(params);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void loadData() {
        tipsView.showLoading();
        // Local cache first; the network source is used only when the cache yields nothing
        Observable.concat(
                Observable.create(
                        new Observable.OnSubscribe<List<KoreanConversation>>() {
                            @Override
                            public void call(Subscriber<? super List<KoreanConversation>> subscriber) {
                                // A null or empty list completes without emitting anything, which
                                // makes concat subscribe to the network request. A non-empty list
                                // is emitted once, and first() then stops, so the network request
                                // is never made.
                                List<KoreanConversation> list = ConversationCache.getConversations(groupId);
                                if (list == null || list.isEmpty()) {
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onNext(list);
                                }
                            }
                        }
                ),
                new HttpClient().requestList(ApiUrls.baseUrl + "/" + groupId + "/20", null, null, KoreanConversation.class)
                        .doOnNext(
                                new Action1<List<KoreanConversation>>() {
                                    @Override
                                    public void call(List<KoreanConversation> list) {
                                        // Same group stamping as in refreshFromNetwork, but with
                                        // no clearGroup, since this path runs only when the cache
                                        // produced nothing.
                                        for (KoreanConversation conversation : list) {
                                            conversation.setGroup(groupId);
                                        }
                                        ConversationCache.saveAll(list);
                                    }
                                }
                        )
        )
                .first()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<KoreanConversation>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers network failure and the no-element case of first(); the tips
                        // view's retry button calls loadData again.
                        tipsView.showError();
                        Log.i(TAG, "");
                    }

                    @Override
                    public void onNext(List<KoreanConversation> params) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        adapter.addAll(params);
                        adapter.notifyDataSetChanged();
                        tipsView.showContent();
                        // The footer is added after the data to mark the end of the list.
                        adapter.addFooter(
                                new RecyclerArrayAdapter.ItemView() {
                                    @Override
                                    public View onCreateView(ViewGroup parent) {
                                        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_no_more, parent, false);
                                    }

                                    @Override
                                    public void onBindView(View headerView) {

                                    }
                                }
                        );
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments assumes creation through newInstance; 0 is the fallback group.
        groupId = getArguments().getInt("INTENT_KEY_GROUP_ID", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_emergency_japanese, container, false);
        // Must precede loadData, which uses tipsView and adapter at once.
        initViews(rootView);
        loadData();
        initAd(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.release();
        }

        if (downloadSubscriber != null && !downloadSubscriber.isUnsubscribed()) {
            downloadSubscriber.unsubscribe();
        }

        // The player is shared across the app, so releasing it here stops whatever it is playing,
        // including audio started elsewhere.
        AudioPlayer.getInstance().release();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing here stops audio when the screen leaves the foreground.
        AudioPlayer.getInstance().pause();
        super.onPause();
    }
}

/*
 * Shows a discovery page with a banner header above a list of recommendations, each opening its
 * link through LinkOpener. onCreate creates the entity and two CacheList instances before any view
 * exists. onCreateView then sets up the tips, the list and pull-to-refresh, and calls loadData.
 * loadData merges the banner and recommendation requests, and onNext stores each non-empty result
 * in entity by its element type. Only onCompleted replaces the displayed lists and notifies the
 * adapters. A failure shows the error tips only when no recommendations are on screen, and both
 * retry and pull-to-refresh call loadData again.
 */
package com.selverel.cookbook.module.find;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.module.api.ApiUrls;
import com.selverel.cookbook.module.link.LinkOpener;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.kakakorea.word.R;
import com.alsania.base.BaseFragment;
import com.alsania.base.BaseParams;
import com.alsania.base.common.cache.CacheList;
import com.alsania.base.http.HttpClient;
import com.alsania.base.theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment {
    private EasyRecyclerView recyclerView;
    private PageTipsView tipsView;
    private FindAdapter adapter;
    private FindBannerAdapter bannerAdapter;
    /**
     * Created once and reused across loads, so a list stored by an earlier load stays when a later
     * response is empty.
     */
    private FindEntity entity;
    private List<Banner> banners;
    private List<Recommend> recommends;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    private void initTips(View rootView) {
        tipsView = (PageTipsView) rootView.findViewById(R.id.find_layout_tips);
        tipsView.setOnRetryClickListener(new PageTipsView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
    }

    private void initData() {
        entity = new FindEntity();
        // banners are keyed find_banner with size argument 4 and recommends find_recommend with
        // 10; these are the lists handed to the adapters.
        banners = new CacheList<>(getContext(), "find_banner", 4);
        recommends = new CacheList<>(getContext(), "find_recommend", 10);
    }

    private void initView(View rootView) {
        recyclerView = (EasyRecyclerView) rootView.findViewById(R.id.find_list);
        int colorPrimary = ThemeColors.getAttrResId(getContext(), R.attr.colorPrimary);
        int colorPrimaryDark = ThemeColors.getAttrResId(getContext(), R.attr.colorPrimaryDark);
        recyclerView.setRefreshingColorResources(
                colorPrimary,
                colorPrimary,
                colorPrimaryDark,
                colorPrimary
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters get the cached lists at construction, so previously saved items can appear
        // before the network answers.
        adapter = new FindAdapter(getContext(), recommends);
        bannerAdapter = new FindBannerAdapter(getActivity(), banners);
        adapter.addHeader(bannerAdapter);
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Recommend recommend = adapter.getItem(position);
                LinkOpener.open(getActivity(), recommend.getLink());
            }
        });

        // The refresh spinner shows only when nothing cached is available to display.
        if (recommends.isEmpty()) {
            recyclerView.setRefreshing(true);
        }
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // The no-more footer is registered before the empty addAll, so the adapter runs its add
        // path with that footer already in place.
        adapter.setNoMore(R.layout.layout_no_more);
        adapter.addAll(new ArrayList<Recommend>());
        adapter.notifyDataSetChanged();
    }

    private void loadData() {
        // merge emits each list as its request returns, in no fixed order. onCompleted fires once
        // after both finish; if either fails, onError ends the stream and onCompleted is not
        // called.
        Observable.merge(
                new HttpClient().requestList(ApiUrls.BANNER_PATH, null, null, Banner.class),
                new HttpClient().requestList(ApiUrls.RECOMMEND_PATH, null, null, Recommend.class)
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<? extends BaseParams>>() {
                    @Override
                    public void onCompleted() {
                        Log.i("FindFragment", "complete");
                        // Skips view updates when the host activity is gone or closing by the time
                        // both requests finish.
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        tipsView.hideTips();
                        recyclerView.setRefreshing(false);
                        if (entity != null) {
                            if (entity.getBannerList() != null && !entity.getBannerList().isEmpty()) {
                                // Removes from the last index down to 0, so each removal leaves
                                // the lower indices in place; with 4 items it removes 3, 2, 1,
                                // then 0.
                                for (int i = banners.size() - 1; i >= 0; i--) {
                                    banners.remove(i);
                                }
                                banners.addAll(entity.getBannerList());
                                // banners is the list FindBannerAdapter was built with, so this
                                // redraws the header from the new contents.
                                bannerAdapter.notifyBannerChanged();
                            }
                            if (entity.getRecommendList() != null && !entity.getRecommendList().isEmpty()) {
                                // The backing list is emptied the same way before the new
                                // recommendations go through adapter.addAll.
                                for (int i = recommends.size() - 1; i >= 0; i--) {
                                    recommends.remove(i);
                                }
                                adapter.addAll(entity.getRecommendList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        recyclerView.setRefreshing(false);
                        // When recommendations are still displayed, a failure only stops the
                        // spinner and shows no error.
                        if (recommends.size() == 0) {
                            tipsView.showError();
                        }
                    }

                    @Override
                    public void onNext(List<? extends BaseParams> o) {
                        handleResult(o);
                    }

                    // Both responses come through one stream typed List<? extends BaseParams>, so
                    // the type of the first element decides which setter runs. An empty list
                    // matches neither branch and never clears a stored list.
                    public void handleResult(List<? extends BaseParams> objs) {
                        Log.i("FindFragment", "" + objs.size());
                        if (!objs.isEmpty()) {
                            if (objs.get(0) instanceof Banner) {
                                entity.setBannerList((List<Banner>) objs);
                            }
                            if (objs.get(0) instanceof Recommend) {
                                entity.setRecommendList((List<Recommend>) objs);
                            }
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // entity and the lists are created here because initView, called from onCreateView, reads
        // recommends.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_find, container, false);
        initTips(rootView);
        initView(rootView);
        loadData();
        return rootView;
    }
}

/*
 * Shows a pull-to-refresh, load-more list of travel journals that are fetched page by page over
 * HTTP. loadData keeps pageIndex in step with the requests: a refresh restarts at page 0 and
 * clears the adapter, load-more asks for the next page, and an error steps the index back. On page
 * 0 with at least four results, the first four become a header carousel that replaces any earlier
 * one, and the rest go into the list. Tapping a row opens the detail page for its URL.
 */
package com.selverel.cookbook.module.travelJournal;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selverel.cookbook.module.ad.AdConfig;
import com.selverel.cookbook.module.api.ApiUrls;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.kakakorea.word.R;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.MixedBannerView;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ListCallback;
import com.alsania.base.theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

/**
 * 旅游攻略列表Fragment
 */
public class TravelJournalFragment extends BaseFragment {

    private EasyRecyclerView recyclerView;
    private TravelJournalAdapter adapter;

    /**
     * Index of the last page requested; it goes back by one when a request fails.
     */
    private int pageIndex;

    private TravelJournalHeaderAdapter pagerAdapter;

    /**
     * Whether pagerAdapter is currently attached as a header, so that a later refresh removes it
     * before adding the new one.
     */
    private boolean pagerAdded;

    private MixedBannerView bannerView;

    public static TravelJournalFragment newInstance() {
        return new TravelJournalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewGroup = inflater.inflate(R.layout.fragment_travel_journal, container, false);
        // Views and the adapter are set up before loadData, because its callbacks use recyclerView
        // and adapter.
        initViews(viewGroup);

        loadData(true);

        initBannerAd(viewGroup);
        return viewGroup;
    }

    private void initBannerAd(View view) {
        if (!AdConfig.isListBannerEnabled()) {
            return;
        }
        FrameLayout layoutBanner = (FrameLayout) view.findViewById(R.id.travel_journal_layout_ad);
        bannerView = new MixedBannerView(getActivity());
        layoutBanner.addView(bannerView);
    }

    private void loadData(final boolean refresh) {
        //刷新或下一拉动追加
        pageIndex = refresh ? 0 : pageIndex + 1;
        // For page 2 this requests the list URL followed by "/2/10".
        String url = ApiUrls.TRAVEL_JOURNAL_LIST_URL + "/" + pageIndex + "/10";

        HttpClient.request(url, null, null, new ListCallback<TravelJournalEntity>() {
            @Override
            public void onError(ApiError error) {
                // The callback may run after the activity is gone or finishing; in that case it
                // returns without touching any views.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                recyclerView.setRefreshing(false);
                // Undoes the increment so that the next load-more asks for the same page. After a
                // failed refresh this leaves -1, and the next load-more then asks for page 0 with
                // refresh false.
                pageIndex--;

                adapter.pauseMore();
            }

            @Override
            public void onSuccess(List<TravelJournalEntity> results) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (refresh) {
                    adapter.clear();
                }
                // 首页的前4条作为列表头轮播
                if (pageIndex == 0 && results.size() >= 4) {
                    // Example: a first page of 10 entries puts entries 0 to 3 into the header,
                    // removing each one from results, and the remaining 6 are added below it. With
                    // fewer than 4 entries, no header is built and any existing header stays.
                    List<TravelJournalEntity> dataList = new ArrayList<>();
                    for (int i = 0; i < 4; i++) {
                        // Taking index 0 and then removing it, four times over, walks through the
                        // first four entries in order.
                        dataList.add(results.get(0));
                        results.remove(0);
                    }
                    // Later refreshes replace the existing header with one built from the new
                    // first four entries.
                    if (pagerAdded) {
                        adapter.removeHeader(pagerAdapter);
                    }
                    pagerAdded = true;
                    pagerAdapter = new TravelJournalHeaderAdapter(dataList);
                    adapter.addHeader(pagerAdapter);
                }

                adapter.addAll(results);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initViews(View viewGroup) {
        recyclerView = (EasyRecyclerView) viewGroup.findViewById(R.id.travel_journal_list);

        int colorPrimary = ThemeColors.getAttrResourceId(getContext(), R.attr.colorPrimary);
        int colorPrimaryDark = ThemeColors.getAttrResourceId(getContext(), R.attr.colorPrimaryDark);
        recyclerView.setRefreshingColorResources(
                colorPrimary, colorPrimary,
                colorPrimaryDark, colorPrimary);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new TravelJournalAdapter(getContext());
        recyclerView.setAdapterWithProgress(adapter);

        // Reaching the load-more footer requests the next page.
        adapter.setMore(R.layout.layout_load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });

        adapter.setNoMore(R.layout.layout_no_more);

        adapter.setError(R.layout.layout_load_error, new RecyclerArrayAdapter.OnErrorListener() {

            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer restarts load-more after onError paused it.
                adapter.resumeMore();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TravelJournalEntity entity = adapter.getItem(position);
                TravelJournalDetailActivity.launch(getActivity(), entity.getUrl());
            }
        });

        // Shows the spinner for the first load, which onCreateView starts.
        recyclerView.setRefreshing(true);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        // bannerView exists only when list banners are enabled.
        if (bannerView != null) {
            bannerView.release();
        }

        super.onDestroy();
    }
}

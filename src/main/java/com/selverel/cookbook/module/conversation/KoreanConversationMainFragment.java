/*
 * Shows a three-column grid of conversation groups, and a tap opens KoreanConversationActivity for
 * that group's id. onCreateView runs initView, loadData and initAd in that order. initView must
 * come first because loadData fills the adapter it creates. The groups are generated in code, not
 * fetched. A banner is added only when AdConfig allows it and is released in onDestroy.
 */
package com.selverel.cookbook.module.conversation;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selverel.cookbook.module.ad.AdConfig;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.kakakorea.word.R;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.MixedBannerView;
import com.alsania.base.common.util.DensityUtil;
import com.alsania.base.theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public class KoreanConversationMainFragment extends BaseFragment {
    private EasyRecyclerView recyclerView;
    private KoreanConversationMainAdapter adapter;
    /**
     * Stays null when ads are disabled, which is why onDestroy checks it before releasing.
     */
    private MixedBannerView bannerView;

    public static KoreanConversationMainFragment newInstance() {
        return new KoreanConversationMainFragment();
    }

    private void initAd(View rootView) {
        // With ads off, the ad container is left empty.
        if (!AdConfig.isConversationAdEnabled()) {
            return;
        }
        FrameLayout adContainer = (FrameLayout) rootView.findViewById(R.id.japanese_conversation_main_layout_ad);
        bannerView = new MixedBannerView(getActivity());
        adContainer.addView(bannerView);
    }

    private void loadData() {
        List<KoreanConversationMainEntity> entities = new ArrayList<>();
        // Creates 28 entries with group ids 0 to 27 and one shared display name; the id is what a
        // tap passes on.
        for (int i = 0; i < 28; i++) {
            KoreanConversationMainEntity entity = new KoreanConversationMainEntity();
            entity.setGroupId(i);
            entity.setGroupName("日语常用会话");
            entities.add(entity);
        }
        adapter.addAll(entities);
        // A single full refresh follows the batch add instead of per-item notifications.
        adapter.notifyDataSetChanged();
    }

    private void initView(View rootView) {
        recyclerView = (EasyRecyclerView) rootView.findViewById(R.id.japanese_conversation_main_list);
        // Theme attributes are resolved to color resource ids because setRefreshingColorResources
        // expects resource ids, not color values.
        int colorPrimary = ThemeColors.getAttrResId(getContext(), R.attr.colorPrimary);
        int colorPrimaryDark = ThemeColors.getAttrResId(getContext(), R.attr.colorPrimaryDark);
        recyclerView.setRefreshingColorResources(
                colorPrimary,
                colorPrimary,
                colorPrimaryDark,
                colorPrimary
        );
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // 15dp gap converted for screen density, for example 45px at density 3.
        recyclerView.addItemDecoration(new com.jude.easyrecyclerview.decoration.SpaceDecoration(DensityUtil.dp2px(getContext(), 15.0F)));
        adapter = new KoreanConversationMainAdapter(getContext());
        // Uses EasyRecyclerView's progress-aware setter, so its progress view stands in until
        // items are added.
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the adapter items, and the stored group id, 0 to 27 from
                // loadData, picks the conversation set to open.
                KoreanConversationMainEntity entity = adapter.getItem(position);
                KoreanConversationActivity.start(getActivity(), entity.getGroupId());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_japanese_conversation_main, container, false);
        initView(rootView);
        loadData();
        initAd(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Null when initAd returned early.
        if (bannerView != null) {
            bannerView.release();
        }
        super.onDestroy();
    }
}

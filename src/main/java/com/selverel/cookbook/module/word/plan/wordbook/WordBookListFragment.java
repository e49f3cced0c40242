/*
 * Shows one category's word books in a two-column grid and handles taps according to each book's
 * state. newInstance stores the category in the fragment arguments. onCreateView reads it back
 * before building the grid, which is filled from category.getList(). A tap logs an analytics
 * event, then either shows a toast for the book's state or, for state 1, asks the server whether
 * the user has bought the book: plan creation opens if so, and a purchase dialog if not.
 */
package com.selverel.cookbook.module.word.plan.wordbook;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selverel.cookbook.common.view.dialog.PurchaseDialog;
import com.selverel.cookbook.module.api.ApiUrls;
import com.selverel.cookbook.module.word.entity.BuyInfo;
import com.selverel.cookbook.module.word.entity.WordBook;
import com.selverel.cookbook.module.word.plan.create.PlanCreateActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.kakakorea.word.R;
import com.alsania.base.BaseFragment;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.analytics.ActivityTracker;
import com.alsania.base.common.util.DensityUtil;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.MyProgressDialog;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class WordBookListFragment extends BaseFragment {
    private WordBookCategory category;
    private WordBookListAdapter adapter;

    /**
     * The category goes in as a Serializable argument, so a fragment the system recreates gets the
     * same data back.
     */
    public static Fragment newInstance(WordBookCategory list) {
        WordBookListFragment fragment = new WordBookListFragment();
        Bundle args = new Bundle();
        args.putSerializable("args_key_wordbook_list", list);
        fragment.setArguments(args);
        return fragment;
    }

    private void initView(View view) {
        initRecycler(view);
    }

    /**
     * 检测是否已经购买
     */
    private void checkPurchase(final WordBook book) {
        // With no logged-in user the method returns quietly: no dialog and no request.
        final MyUser user = AccountManager.getCurrentUser(getContext());

        if (user == null) {
            return;
        }

        // Blocking "verifying, please wait" dialog; both callbacks dismiss it.
        final MyProgressDialog dialog = new MyProgressDialog(getContext(), R.style
                .custom_alert_dialog);
        dialog.setCancelable(false);
        dialog.setMessage("正在验证，请稍候...");
        dialog.show();

        Map<String, String> header = new HashMap<>();
        // The session token is sent as a Bearer Authorization header. The user id and word book id
        // go as request parameters, and the user id is also added as a path segment.
        header.put("Authorization", "Bearer " + user.getSessionToken());
        Map<String, String> param = new HashMap<>();
        param.put("userId", user.getObjectId());
        param.put("wordbookId", book.getObjectId());

        String url = ApiUrls.buyInfo + "/" + user.getObjectId();
        HttpClient.get(url, header, param, new ResponseCallback<BuyInfo>() {
            @Override
            public void onSuccess(BuyInfo buyInfo) {
                dialog.dismiss();
                // A bought book opens plan creation for that book; otherwise the purchase dialog
                // is shown.
                if (buyInfo.isBuy()) {
                    PlanCreateActivity.start(getActivity(), book);
                } else {
                    new PurchaseDialog(getContext(), 4).show();
                }
            }

            @Override
            public void onError(ApiError error) {
                dialog.dismiss();
                if (error != null) {
                    ToastUtils.show(getContext(), error.getMessage());
                }
            }
        });
    }

    private void initRecycler(View view) {
        EasyRecyclerView recyclerView = (EasyRecyclerView) view.findViewById(R.id
                .wordbook_recycler);
        // 12 dp of spacing around items, converted to pixels for the screen density.
        int paddingSize = DensityUtil.dpToPx(getContext(), 12);
        recyclerView.addItemDecoration(new SpaceDecoration(paddingSize));

        adapter = new WordBookListAdapter(getContext(), category.getList());


        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // The span lookup comes from the adapter, which decides how many of the two columns each
        // position takes.
        gridLayoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(2));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Map<String, String> map = new HashMap<>();
                WordBook book = adapter.getItem(position);
                map.put("wordbook", book.getName());
                ActivityTracker.trackEvent(getContext(), "id_list_wordbook", map);
                // State 1 starts the purchase check. State 2 shows "currently being learned" and
                // state 3 "already in a plan"; WordBookListActivity sets both of these for books
                // that already have a plan. State 5 and any other value show "not open yet".
                if (book.getState() == 5) {
                    ToastUtils.show(getContext(), "该单词本暂未对外开放~");
                } else if (book.getState() == 1) {
                    checkPurchase(book);
                } else if (book.getState() == 2) {
                    ToastUtils.show(getContext(), "该单词本正在学习中~");
                } else if (book.getState() == 3) {
                    ToastUtils.show(getContext(), "该单词本已在计划中~");
                } else {
                    ToastUtils.show(getContext(), "该单词本暂未对外开放~");
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // category must be read before initView, because initRecycler builds the adapter from
        // category.getList().
        category = (WordBookCategory) getArguments().getSerializable("args_key_wordbook_list");

        View view = inflater.inflate(R.layout.fragment_wordbook_list, container, false);
        initView(view);
        return view;
    }

}

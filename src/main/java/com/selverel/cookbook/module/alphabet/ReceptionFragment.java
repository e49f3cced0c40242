/*
 * Shows the final-consonant groups as one vertical list of alternating header and group rows.
 * initItems turns a space-separated string into ReceptionItem pairs, and ReceptionAdapter renders
 * them, presumably switching layout on the item type.
 */
package com.selverel.cookbook.module.alphabet;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.kakakorea.word.R;
import com.alsania.base.BaseFragment;
import com.alsania.base.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceptionFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new ReceptionFragment();
    }

    private List<ReceptionItem> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reception, container, false);

        initItems();
        initRecyclerView(view);
        return view;
    }

    private void initRecyclerView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.reception_list);

        // Rows are spaced 15 dp apart, converted to pixels.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(getContext(), 15)));
        recyclerView.setAdapter(new ReceptionAdapter(getContext(), items));

    }

    private void initItems() {
        items = new ArrayList<>();
        // A single space ends each group, giving seven groups; two spaces in a row would yield an
        // empty group, and charAt(0) would then throw.
        String group = "ㄱㅋㄲㄺㄳ " +
                "ㄴㄵㄶ " +
                "ㄷㅌㅈㅊㅅㅆㅎ " +
                "ㄹㄼㄽㄾㅀ " +
                "ㅁㄻ " +
                "ㅂㅍㄿㅄ " +
                "ㅇ";

        String[] split = group.split(" ");
        for (String str : split) {
            // Each group adds two items: type 0 holding its first letter, then type 1 holding the
            // whole group. For example "ㄴㄵㄶ" gives "ㄴ" then "ㄴㄵㄶ", so the list has 14 items in
            // all.
            ReceptionItem headerItem = new ReceptionItem();
            headerItem.setType(0);
            headerItem.setText(str.charAt(0) + "");
            items.add(headerItem);

            ReceptionItem receptionItem = new ReceptionItem();
            receptionItem.setType(1);
            receptionItem.setText(str);
            items.add(receptionItem);
        }
    }
}

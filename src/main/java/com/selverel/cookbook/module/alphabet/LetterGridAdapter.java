/*
 * Shows a list of strings as centered text cells: OnCreateViewHolder builds each cell as a
 * TextView in code, with no layout file, and the holder's setData writes the string straight in,
 * so a blank string gives an empty cell of the same size.
 */
package com.selverel.cookbook.module.alphabet;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * The grid of letters (a blank string is an empty cell).
 */
public class LetterGridAdapter extends RecyclerArrayAdapter<String> {

    public LetterGridAdapter(Context context, List<String> letters) {
        super(context, letters);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // final so the anonymous holder's setData reaches this same view; each holder owns its own
        // cell.
        final TextView cell = new TextView(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setGravity(Gravity.CENTER);
        // Sized in sp, so it scales with the user's font setting.
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        return new BaseViewHolder<String>(cell) {
            @Override
            public void setData(String letter) {
                cell.setText(letter);
            }
        };
    }
}

/*
 * Renders ReceptionItem rows in two text styles. getItemViewType passes each item's type through,
 * onCreateViewHolder picks size and weight from it, and onBindViewHolder sets only the text. The
 * style is therefore fixed when a view is made, and RecyclerView reuses a view only for rows of
 * the same type.
 */
package com.selverel.cookbook.module.alphabet;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The final-consonant list: each header (type 0) in bold above its group row (type 1).
 */
public class ReceptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<ReceptionItem> items;

    public ReceptionAdapter(Context context, List<ReceptionItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Type 0 gets 20sp bold; every other value, not only 1, gets 16sp normal.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewType == 0 ? 20 : 16);
        textView.setTypeface(null, viewType == 0 ? Typeface.BOLD : Typeface.NORMAL);
        // An empty anonymous subclass is enough because RecyclerView.ViewHolder is abstract and
        // binding reaches the TextView through itemView.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

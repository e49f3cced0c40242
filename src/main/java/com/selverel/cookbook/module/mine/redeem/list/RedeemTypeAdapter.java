/*
 * Builds list rows for redeem types: BaseAdapter holds the RedeemType items, and each new row is
 * inflated from the item layout and wrapped in a RedeemTypeViewHolder.
 */
package com.selverel.cookbook.module.mine.redeem.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;
import com.alsania.base.common.view.recycler.BaseAdapter;

public class RedeemTypeAdapter extends BaseAdapter<RedeemType> {

    public RedeemTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redeem_type, parent, false);
        return new RedeemTypeViewHolder(view);
    }
}

/*
 * Adapter for the plan list on the payment screen. Each row is inflated from item_pay and wrapped
 * in PayViewHolder, while the list data and clicks are handled by the BaseAdapter base.
 */
package com.selverel.cookbook.module.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;
import com.alsania.base.common.view.recycler.BaseAdapter;

public class PayAdapter extends BaseAdapter<PayEntity> {

    public PayAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay, parent, false);
        return new PayViewHolder(view);
    }

}

/*
 * Adapter for the plans on the my-VIP screen. Rows are inflated from item_vip_info without being
 * attached to the parent and are wrapped in VipInfoViewHolder, while data and clicks are handled
 * by the BaseAdapter base.
 */
package com.selverel.cookbook.module.pay.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;
import com.alsania.base.common.view.recycler.BaseAdapter;

public class VipInfoAdapter extends BaseAdapter<VipInfoEntity> {

    public VipInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_info, parent, false);
        return new VipInfoViewHolder(view);
    }

}

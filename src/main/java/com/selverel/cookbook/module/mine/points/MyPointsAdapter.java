/*
 * Turns point records into list rows: BaseAdapter holds the PointsRecord items, and each new row
 * is inflated and wrapped in a MyPointsViewHolder.
 */
package com.selverel.cookbook.module.mine.points;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;
import com.alsania.base.common.view.recycler.BaseAdapter;

public class MyPointsAdapter extends BaseAdapter<PointsRecord> {

    public MyPointsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_points, parent, false);
        return new MyPointsViewHolder(view);
    }
}

// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview, not on Maven Central): a row holder
// that binds one item.
package com.jude.easyrecyclerview.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(M data) {
    }
}

/*
 * Binds a PointsRecord to a row of two text views, found once in the constructor and refilled on
 * each bind.
 */
package com.selverel.cookbook.module.mine.points;

import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;

/**
 * A points record: what it was for and the points it moved.
 */
public class MyPointsViewHolder extends BaseViewHolder<PointsRecord> {
    private final TextView goodsDescText;
    private final TextView pointsText;

    public MyPointsViewHolder(View itemView) {
        super(itemView);
        goodsDescText = (TextView) itemView.findViewById(R.id.item_my_points_txt_goodsdesc);
        pointsText = (TextView) itemView.findViewById(R.id.item_my_points_txt_points);
    }

    @Override
    public void setData(PointsRecord data) {
        goodsDescText.setText(data.getGoodsDesc());
        // Converted with String.valueOf because TextView.setText(int) treats an int as a string
        // resource id, not as text to show.
        pointsText.setText(String.valueOf(data.getPoints()));
    }
}

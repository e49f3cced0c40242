/*
 * Binds a RedeemType to a row: the name and price views are found once in the constructor and both
 * are rewritten on every bind.
 */
package com.selverel.cookbook.module.mine.redeem.list;

import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;

/**
 * A kind of reward to redeem points for, by its name and price in points.
 */
public class RedeemTypeViewHolder extends BaseViewHolder<RedeemType> {
    private final TextView nameText;
    private final TextView pointsText;

    public RedeemTypeViewHolder(View itemView) {
        super(itemView);
        nameText = (TextView) itemView.findViewById(R.id.item_redeem_type_txt_name);
        pointsText = (TextView) itemView.findViewById(R.id.item_redeem_type_txt_points);
    }

    @Override
    public void setData(RedeemType data) {
        nameText.setText(data.getName());
        // getPoints is an int, and setText(int) would read it as a string resource id, so it
        // becomes text first; 500 shows as "500".
        pointsText.setText(String.valueOf(data.getPoints()));
    }
}

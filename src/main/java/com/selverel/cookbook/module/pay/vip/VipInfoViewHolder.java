/*
 * Binds a VipInfoEntity to a plan row of four text views, found once in the constructor and all
 * rewritten on each bind, so a reused row keeps nothing from its last plan.
 */
package com.selverel.cookbook.module.pay.vip;

import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;

/**
 * A membership plan: its kind, price tag, price and description.
 */
public class VipInfoViewHolder extends BaseViewHolder<VipInfoEntity> {
    private final TextView typeDescText;
    private final TextView priceTagText;
    private final TextView discPriceText;
    private final TextView payDescText;

    public VipInfoViewHolder(View itemView) {
        super(itemView);
        // Each id must be in the row layout the owning adapter inflates; findViewById returns null
        // for any it lacks.
        typeDescText = (TextView) itemView.findViewById(R.id.item_vip_info_txt_typedesc);
        priceTagText = (TextView) itemView.findViewById(R.id.item_vip_info_txt_pricetag);
        discPriceText = (TextView) itemView.findViewById(R.id.item_vip_info_txt_discprice);
        payDescText = (TextView) itemView.findViewById(R.id.item_vip_info_txt_paydesc);
    }

    @Override
    public void setData(VipInfoEntity data) {
        typeDescText.setText(data.getTypeDesc());
        priceTagText.setText(data.getPriceTag());
        // String.valueOf turns the price into text whatever its numeric type; an int passed to
        // setText would be read as a string resource id.
        discPriceText.setText(String.valueOf(data.getDiscPrice()));
        payDescText.setText(data.getPayDesc());
    }
}

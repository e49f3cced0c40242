/*
 * Binds a PayEntity to a package row, setting its kind and price text and showing or hiding the
 * selection marker from isSelect on every bind.
 */
package com.selverel.cookbook.module.pay;

import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;

/**
 * A purchasable package: its kind and price tag; the selected one is marked.
 */
public class PayViewHolder extends BaseViewHolder<PayEntity> {
    private final TextView typeText;
    private final TextView priceTagText;
    private final View selectView;

    public PayViewHolder(View itemView) {
        super(itemView);
        typeText = (TextView) itemView.findViewById(R.id.text_vip_type);
        priceTagText = (TextView) itemView.findViewById(R.id.itemPayTvName);
        selectView = itemView.findViewById(R.id.itemPaySelect);
    }

    @Override
    public void setData(PayEntity data) {
        typeText.setText(data.getTypeDesc());
        priceTagText.setText(data.getPriceTag());
        // INVISIBLE rather than GONE keeps the marker's space, so a row keeps one layout whether
        // selected or not; to move the selection the owner changes isSelect and rebinds.
        selectView.setVisibility(data.isSelect() ? View.VISIBLE : View.INVISIBLE);
    }
}

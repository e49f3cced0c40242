/*
 * Inflates the pay_footer layout as a list footer and routes its three controls to one Listener:
 * the radio group reports a pay type code, and the protocol and purchase views report taps. The
 * listener is read when each event fires, so it may be set before or after onCreateView.
 */
package com.selverel.cookbook.module.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.kakakorea.word.R;

/**
 * Below the packages: the pay type (0 Alipay, 1 WeChat), the protocol link and the purchase button.
 */
public class PayFooter implements RecyclerArrayAdapter.ItemView {
    /**
     * May stay null, in which case selection changes and taps are ignored.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // attachToRoot is false so the view gets layout params from parent without being added to
        // it here; the list adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_footer, parent, false);
        ((RadioGroup) view.findViewById(R.id.pay_footer_pay_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the WeChat button maps to 1; any other checked id, including -1 when the
                // group is cleared, maps to 0.
                if (listener != null) listener.onPayTypeChanged(checkedId == R.id.pay_footer_wechat ? 1 : 0);
            }
        });
        view.findViewById(R.id.pay_footer_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onProtocolClick();
            }
        });
        view.findViewById(R.id.pay_footer_purchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onPurchaseClick();
            }
        });
        return view;
    }

    /**
     * Nothing to rebind: the radio group keeps its own checked state.
     */
    @Override
    public void onBindView(View headerView) {
    }

    public interface Listener {
        void onPurchaseClick();

        void onPayTypeChanged(int type);

        void onProtocolClick();
    }
}

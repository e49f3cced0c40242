package com.selverel.cookbook.module.pay;

/**
 * Where a WeChat payment result is handed to the page that asked for it (one listener at a time).
 */
public class PayResultHolder {
    private static final PayResultHolder INSTANCE = new PayResultHolder();
    private PayResultListener listener;

    public static PayResultHolder getInstance() {
        return INSTANCE;
    }

    public void setListener(PayResultListener listener) {
        this.listener = listener;
    }

    public interface PayResultListener {
        void onSuccess();

        void onFailure();
    }
}

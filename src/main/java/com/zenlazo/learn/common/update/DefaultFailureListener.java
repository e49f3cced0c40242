package com.zenlazo.learn.common.update;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user how a check ended when it found nothing to install.
 */
public class DefaultFailureListener {
    private final Context context;

    public DefaultFailureListener(Context context) {
        this.context = context;
    }

    public void onFailure(UpdateError error) {
        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

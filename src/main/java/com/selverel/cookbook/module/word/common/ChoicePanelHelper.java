package com.selverel.cookbook.module.word.common;

import android.view.View;

/**
 * Slides a word panel in from above and out again.
 */
public class ChoicePanelHelper {

    public static void show(View panel) {
        panel.setVisibility(View.VISIBLE);
        panel.animate().y(0).setDuration(300).start();
    }

    public static void hide(View panel) {
        panel.animate().y(-panel.getHeight()).setDuration(300).start();
    }

    /** Back in place at once, for the next question. */
    public static void reset(View panel) {
        panel.animate().cancel();
        panel.setY(0);
    }

    /** Fades the panel in again for the next question. */
    public static void animateSwitch(View panel) {
        panel.setAlpha(0f);
        panel.animate().alpha(1f).setDuration(300).start();
    }
}

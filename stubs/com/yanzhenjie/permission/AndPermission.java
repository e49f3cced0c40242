// Stand-in for AndPermission (com.yanzhenjie.permission, not on Maven Central): runtime permissions asked of the app; answered from what the app already holds (no system prompt here).
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {
    private final Context context;
    private List<String> permissions = new ArrayList<>();
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    private AndPermission(Context context) {
        this.context = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public static AndPermission with(androidx.fragment.app.Fragment fragment) {
        return new AndPermission(fragment.getContext());
    }

    public AndPermission runtime() {
        return this;
    }

    public AndPermission permission(String... names) {
        permissions = Arrays.asList(names);
        return this;
    }

    public AndPermission onGranted(Action<List<String>> action) {
        granted = action;
        return this;
    }

    public AndPermission onDenied(Action<List<String>> action) {
        denied = action;
        return this;
    }

    /**
     * Both actions run inside start(), before it returns, while the library answers only once its
     * permission request has finished.
     */
    public void start() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (granted != null) granted.onAction(permissions);
        } else if (denied != null) {
            denied.onAction(missing);
        }
    }
}

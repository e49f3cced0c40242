// Stand-in for AndPermission (com.yanzhenjie.permission, not on Maven Central): what runs when permissions are granted or denied.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}

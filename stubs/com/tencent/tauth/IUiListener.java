// Stand-in for QQ Connect (com.tencent.tauth, not on Maven Central): hears how a QQ request ended.
package com.tencent.tauth;

public interface IUiListener {
    void onError(UiError error);
}

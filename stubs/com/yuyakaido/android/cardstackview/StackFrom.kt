// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not on Maven Central): where the
// cards under the top one peek out (None: not at all).
package com.yuyakaido.android.cardstackview

enum class StackFrom { None, Top }

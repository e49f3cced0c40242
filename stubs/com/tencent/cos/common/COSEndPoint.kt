// Stand-in for Tencent COS's region names (see COSClient).
package com.tencent.cos.common

enum class COSEndPoint { COS_GZ }

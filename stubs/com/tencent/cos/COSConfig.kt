// Stand-in for Tencent COS's client configuration (see COSClient).
package com.tencent.cos

import com.tencent.cos.common.COSEndPoint

class COSConfig {
    fun setEndPoint(endPoint: COSEndPoint) {}
    fun setHttpProtocol(protocol: String) {}
}

// Stand-in for Tencent COS's upload result (see COSClient).
package com.tencent.cos.model

class PutObjectResult {
    @JvmField var access_url: String? = null
}

// Stand-in for Tencent COS's upload request (see COSClient).
package com.tencent.cos.model

class PutObjectRequest {
    internal var src = ""
    fun setBucket(bucket: String) {}
    fun setCosPath(path: String) {}
    fun setSrcPath(path: String) { src = path }
    fun setSign(sign: String) {}
    fun setFilesize(size: Long) {}
}

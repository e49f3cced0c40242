// Stand-in for Tencent COS's old client SDK (not on Maven Central): no cloud storage here, an upload
// "stores" the file where it is and answers its local address.
package com.tencent.cos

import android.content.Context
import android.net.Uri
import com.tencent.cos.model.PutObjectRequest
import com.tencent.cos.model.PutObjectResult
import java.io.File

class COSClient(context: Context, appid: String, config: COSConfig, secretId: String?) {
    fun putObject(request: PutObjectRequest): PutObjectResult =
        PutObjectResult().apply { access_url = Uri.fromFile(File(request.src)).toString() }
}

/*
 * Wraps each request that has a body in a signed JSON envelope, and replaces the encrypted data
 * field of successful responses with its decrypted content. The companion values are computed
 * once, when the class is initialized: app version, channel, a persisted random install id, build
 * fields and the encrypted first package signature. In intercept, the body is encrypted either
 * with AES or with CryptoUtils, depending on the URL. It is placed under "data" beside timestamp,
 * nonce, device fields and an MD5 sign, and sent as a JSON POST. On a successful response, data is
 * decrypted with DecryptUtils and put back as an object, an array or a string in a newly built
 * body.
 */
package app.net.interceptor

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Base64
import app.device.DeviceInfo
import app.util2.CommonUtils.Companion.md5
import com.zenlazo.learn.app.common.utils.CryptoKeys
import com.zenlazo.learn.app.common.utils.CryptoUtils
import com.zenlazo.learn.app.common.utils.DecryptUtils
import com.zenlazo.learn.common.base.getAppContext
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.Charset
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoInterceptor : Interceptor {

    companion object {
        /**
         * Falls back to "1.0.0" when the package lookup fails or versionName is null, and any
         * other exception is swallowed, so this value is always set.
         */
        private val appVersion: String = run {
            var verName = "1.0.0"
            try {
                var packInfo: PackageInfo? = null
                try {
                    packInfo = getAppContext().packageManager.getPackageInfo(getAppContext().packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                }

                if (packInfo != null) {
                    verName = packInfo.versionName ?: verName
                }
            } catch (e: Exception) {
            }
            verName
        }
        private val channel: String = run {
            var channelIndex = ""
            try {
                val info =
                    getAppContext().packageManager.getApplicationInfo(
                        getAppContext().packageName,
                        PackageManager.GET_META_DATA
                    )
                if (info.metaData != null) {
                    // A missing key still yields text here, because the template turns null into
                    // "null"; absent meta-data or a failed lookup leaves the channel empty.
                    channelIndex = "${info.metaData.get("UMENG_CHANNEL")}"
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            channelIndex
        }
        private val uniqueId: String = run {
            val sharedPreferences =
                getAppContext().getSharedPreferences("pref_name_unique_id", Context.MODE_PRIVATE)
            var recordID = sharedPreferences.getString("unique_id", "")
            if (TextUtils.isEmpty(recordID)) {
                // A dashless random UUID (32 hex characters) is stored in private preferences on
                // first use and reused afterwards.
                recordID = UUID.randomUUID().toString().replace("-", "")
                sharedPreferences.edit().putString("unique_id", recordID).apply()
            }

            // recordID cannot be null here: either the stored value was non-empty or it was just
            // assigned.
            recordID!!
        }
        private val osVersion = android.os.Build.VERSION.RELEASE
        private val brand = android.os.Build.BRAND
        private val model = android.os.Build.MODEL
        private val manufacturer = android.os.Build.MANUFACTURER
        private val signature :String = run {
            val signatures = DeviceInfo.getSignatures(getAppContext(),getAppContext().packageName)
            // Only the first signature is used; an empty array gives an empty st, which still
            // takes part in the sign below.
            if (signatures.size>0){
                CryptoUtils.encrypt(signatures[0])
            }else{
                ""
            }
        }

        private val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val t1 = System.nanoTime()
        // Requests without a body pass through unchanged; only requests with a body are wrapped.
        if (request.body != null) {
            val requestBuffer = Buffer()

            request.body?.writeTo(requestBuffer)
            // The body is decoded as UTF-8 whatever charset it declares.
            val body = requestBuffer.readString(Charset.forName("UTF-8"))

            // Requests to this host are AES encrypted, all others go through CryptoUtils
            val encodeStr = if (request.url.toString().contains("https://api.example/")){
                // Any encryption failure is printed and gives an empty data field, and the request
                // is still sent.
                try {
                    val skeySpec = SecretKeySpec(CryptoKeys.KEY, "AES")
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipher.init(Cipher.ENCRYPT_MODE, skeySpec, IvParameterSpec(ByteArray(16)))
                    val encrypted = cipher.doFinal(body.toByteArray())
                    // Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline; the
                    // sign hashes the string exactly as produced.
                    Base64.encodeToString(encrypted, Base64.DEFAULT)
                }catch (e:Exception){
                    e.printStackTrace()
                    ""
                }
            }else{
                CryptoUtils.encrypt(body)
            }

            val map = hashMapOf<String, String>()
            map["data"] = encodeStr
            map["st"] = signature
            // ts (epoch milliseconds) and nonce change on every request, so two identical bodies
            // still get different signs.
            val time = System.currentTimeMillis().toString()
            map["ts"] = time
            val nonce = UUID.randomUUID().toString().replace("-", "")
            map["nonce"] = nonce
            map["ver"] = appVersion
            map["cha"] = channel
            map["i"] = uniqueId
            map["mac"] = ""
            map["sv"] = osVersion
            map["br"] = brand
            map["mo"] = model
            map["ma"] = manufacturer
            // MD5 signature over the payload and the client fields
            val sign = StringBuilder("hello!").append(map["data"] ?: "").append(signature).append(time).append(nonce)
                .append(appVersion).append(channel).append(uniqueId).append("SIGN_SALT_PLACEHOLDER")
                .toString()
            // The sign covers data, st, ts, nonce, ver, cha and i, in that order, between a fixed
            // prefix and a salt; sv, br, mo, ma and mac are not covered.
            map["sign"] = sign.md5()

            // The cast lets the String map reach JSONObject's Map constructor; this envelope
            // replaces the original body.
            val targetBody = JSONObject(map as Map<Any?, Any?>?).toString().toRequestBody(jsonMediaType)

            val requestBuilder = request.newBuilder()
            // post() switches the method to POST whatever the original method was.
            request = requestBuilder.post(targetBody).build()
        }

        val response = chain.proceed(request)
        val t2 = System.nanoTime()

        if (response.isSuccessful) {
            val body = response.body!!
            val bufferedSource = body.source()
            // Buffers the whole body without consuming it, so the clone below can be read while
            // the source keeps its bytes.
            bufferedSource.request(Long.MAX_VALUE)
            val buffer = bufferedSource.buffer
            var charset: Charset = Charset.forName("UTF-8")
            var contentType = body.contentType()
            if (contentType != null) {
                // The response charset comes from Content-Type and defaults to UTF-8.
                charset = contentType.charset(charset) ?: charset
            }
            var result = buffer.clone().readString(charset)

            // Replace the encrypted "data" field with its decrypted content
            try {
                // A body that is not JSON makes this throw; the exception is swallowed and the
                // text is kept unchanged.
                val jsonObject = JSONObject(result)
                val data = jsonObject.optString("data", "")
                if (!TextUtils.isEmpty(data)) {
                    val realUrl = response.request.url.toString()
                    // DecryptUtils is given the URL of the request that produced this response.
                    val realData = DecryptUtils.decrypt(data, realUrl)
                    try {
                        val jsonObject2 = JSONObject(realData)
                        val jsonArray = jsonObject2.optJSONArray("results")
                        // Example: decrypted {"results":[1,2]} puts [1,2] into data; {"a":1} puts
                        // the whole object; text that is not JSON, such as abc, is stored as a
                        // string.
                        if (jsonArray == null) {
                            jsonObject.put("data", jsonObject2)
                        } else {
                            jsonObject.put("data", jsonArray)
                        }
                        result = jsonObject.toString()
                    } catch (e2: JSONException) {
                        jsonObject.put("data", realData)
                        result = jsonObject.toString()
                    }
                }
            } catch (e: JSONException) {
            }
            // The new body keeps the declared charset; when Content-Type names none, UTF-8 is used
            // and appended to the media type, so the rewritten bytes decode the same way they were
            // written.
            var charset1: Charset? = Charset.forName("UTF-8")
            if (contentType != null) {
                charset1 = contentType.charset(null)
                if (charset1 == null) {
                    charset1 = Charset.forName("UTF-8")
                    contentType = "$contentType; charset=utf-8".toMediaTypeOrNull()
                }
            }

            // charset1 cannot be null here, so every successful response returns through this
            // block with a body of exactly the written byte length.
            charset1?.let {
                val targetBuffer = Buffer()
                targetBuffer.writeString(result, it)
                val newResponseBody = targetBuffer.asResponseBody(contentType, targetBuffer.size)
                val newResponse = response.newBuilder().body(newResponseBody).build()
                return newResponse
            }
        }
        // Only unsuccessful responses get here, and they are returned with their body untouched.
        return response
    }


}

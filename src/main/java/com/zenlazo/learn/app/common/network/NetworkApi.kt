package com.zenlazo.learn.app.common.network

import app.net.interceptor.AuthInterceptor
import app.net.interceptor.CryptoInterceptor
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.ext.sp
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The preference that points the app's server hosts at another server (such as one on this machine); unset keeps the URLs the code names. */
const val SERVER_URL_KEY = "server_url"

const val BASE_URL = "https://api.lesson-app.example/"

/**
 * [url] on the server that [SERVER_URL_KEY] names, with its path and query kept; [url] itself when the setting is unset.
 */
fun serverUrl(url: String): String {
    val server = appContext.sp().getString(SERVER_URL_KEY, null) ?: return url
    val target = server.toHttpUrl()
    return url.toHttpUrl().newBuilder().scheme(target.scheme).host(target.host).port(target.port).build().toString()
}

val apiService: ApiService by lazy {
    val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(request.newBuilder().url(serverUrl(request.url.toString())).build())
        }
        .addInterceptor(AuthInterceptor())
        .addInterceptor(CryptoInterceptor())
        .build()
    Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}

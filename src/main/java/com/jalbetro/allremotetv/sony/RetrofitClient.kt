/*
 * Caches one Retrofit SonyApi for the last IP asked for. getInstance returns it while the IP
 * matches and builds a fresh client otherwise. Responses are read as plain strings through the
 * scalars converter, and headers such as Authorization and Cookie are passed on each call, so the
 * client itself holds no session.
 */
package com.jalbetro.allremotetv.sony

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Sony TV's REST API on http://<ip>/ (port 80); rebuilt when the IP changes. */
class RetrofitClient private constructor(private val ip: String) {
    val myApi: SonyApi

    init {
        val builder = Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
        // A blank or whitespace-only IP counts as no TV.
        if (ip.isBlank()) {
            // No TV yet: every call fails at once instead of going to some host.
            builder.baseUrl("http://no-tv.invalid/").client(OkHttpClient.Builder()
                .addInterceptor { throw IOException("No TV connected") }
                .build())
        } else {
            builder.baseUrl("http://$ip/")
        }
        myApi = builder.build().create(SonyApi::class.java)
    }

    interface SonyApi {
        @POST("sony/accessControl")
        fun requestKeyCode(@Body body: RequestBody, @Header("Authorization") auth: String): Call<String>

        @POST("sony/IRCC")
        fun sendKeyWithCookie(
            @Body body: RequestBody,
            @Header("Content-Type") contentType: String,
            @Header("SOAPACTION") soapAction: String,
            @Header("Cookie") cookie: String
        ): Call<String>?
    }

    companion object {
        private var instance: RetrofitClient? = null

        @JvmStatic
        @Synchronized
        fun getInstance(ip: String): RetrofitClient {
            // Compared by IP string. Switching to another TV replaces the cached client, and
            // switching back builds it again.
            instance?.let { if (it.ip == ip) return it }
            return RetrofitClient(ip).also { instance = it }
        }
    }
}

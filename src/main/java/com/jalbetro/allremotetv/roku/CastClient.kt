package com.jalbetro.allremotetv.roku

import android.util.Log
import com.jalbetro.allremotetv.utils.CastManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Roku External Control Protocol (HTTP, port 8060) on the connected device: key presses and
 * casting media through Roku's built-in media player channel (input 15985). The address is read
 * from CastManager at each call, as the device may change.
 */
object CastClient {
    private const val TAG = "CastClient"
    private const val PORT = 8060

    private val client = OkHttpClient.Builder()
        .connectTimeout(3, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .build()

    // One thread: keys (e.g. the letters of a text) reach the TV in the order they were sent.
    private val keys = Executors.newSingleThreadExecutor()

    private fun baseUrl(): String? =
        CastManager.getInstance().connectableDevice?.ipAddress?.let { "http://$it:$PORT/" }

    fun sendRemoteKey(key: RokuKey) {
        sendRemoteKey(key.value)
    }

    /** Presses a key given by its ECP name, e.g. "Home" or "Lit_%20" (already-escaped "%XX" stays). */
    fun sendRemoteKey(key: String?) {
        if (key == null) return
        val base = baseUrl() ?: return
        keys.execute {
            try {
                val request = Request.Builder()
                    .url(base + "keypress/" + encodeSegment(key))
                    .post(ByteArray(0).toRequestBody())
                    .build()
                client.newCall(request).execute().close()
            } catch (e: Exception) {
                Log.w(TAG, "key $key not sent", e)
            }
        }
    }

    /** The cast calls of the connected Roku, or null when no device is held. */
    fun castApi(): RokuCastApi? {
        val base = baseUrl() ?: return null
        return Retrofit.Builder().baseUrl(base).client(client).build().create(RokuCastApi::class.java)
    }

    /** Percent-encodes a path segment, keeping unreserved characters and existing "%XX" escapes. */
    private fun encodeSegment(text: String): String {
        val out = StringBuilder()
        var i = 0
        while (i < text.length) {
            val c = text[i]
            if (c == '%' && i + 2 < text.length && isHex(text[i + 1]) && isHex(text[i + 2])) {
                out.append(text, i, i + 3)
                i += 3
                continue
            }
            if (c.isLetterOrDigit() && c.code < 128 || c in "-._~") {
                out.append(c)
            } else {
                val end = if (Character.isHighSurrogate(c) && i + 1 < text.length) i + 2 else i + 1
                for (b in text.substring(i, end).toByteArray(Charsets.UTF_8)) {
                    out.append('%').append(String.format("%02X", b.toInt() and 0xff))
                }
                i = end
                continue
            }
            i++
        }
        return out.toString()
    }

    private fun isHex(c: Char) = c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F'
}

/** Roku's media player channel: t = p (photo), v (video) or a (audio), u = the media URL. */
interface RokuCastApi {
    @POST("input/15985?t=p")
    fun sendImage(@Query("u") url: String): Call<ResponseBody>

    @POST("input/15985?t=v")
    fun sendVideo(
        @Query("u") url: String,
        @Query("videoName") name: String?,
        @Query("videoFormat") format: String?,
        @Query("k") thumbUrl: String?
    ): Call<ResponseBody>

    @POST("input/15985?t=a")
    fun sendAudio(
        @Query("u") url: String,
        @Query("songName") name: String?,
        @Query("songFormat") format: String?
    ): Call<ResponseBody>
}

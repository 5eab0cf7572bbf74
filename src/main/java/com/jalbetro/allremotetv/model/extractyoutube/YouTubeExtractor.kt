package com.jalbetro.allremotetv.model.extractyoutube

import android.content.Context
import android.util.Log
import android.util.SparseArray

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader

import java.io.IOException
import java.io.StringReader
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Finds a YouTube video's streams from its watch page, which embeds the player response JSON
 * (ytInitialPlayerResponse). Streams are keyed by itag; those without a plain url (ciphered
 * signatures) are skipped. onExtractionComplete is called once, on a background thread, with null
 * files when the page cannot be read or has no streams, and null meta when it has no details.
 */
abstract class YouTubeExtractor(@Suppress("UNUSED_PARAMETER") context: Context) {

    abstract fun onExtractionComplete(ytFiles: SparseArray<YtFile?>?, vMeta: VideoMeta?)

    /** Takes a youtube.com/watch?v=<id> or youtu.be/<id> link. */
    fun extract(url: String) {
        thread(name = "YouTubeExtractor") {
            val result = try {
                readWatchPage(url)
            } catch (e: Exception) {
                Log.w(TAG, "Could not extract $url", e)
                null
            }
            onExtractionComplete(result?.first, result?.second)
        }
    }

    private fun readWatchPage(url: String): Pair<SparseArray<YtFile?>?, VideoMeta?> {
        val id = VIDEO_ID.find(url)?.groupValues?.get(1) ?: throw IOException("No video id in $url")
        val page = download(watchUrl + id)
        val start = PLAYER_RESPONSE.find(page) ?: throw IOException("No player response for $id")
        // The reader stops at the end of the JSON object, ignoring the script after it.
        val response = JsonParser.parseReader(JsonReader(StringReader(page.substring(start.range.last))))
            .asJsonObject
        return Pair(readStreams(response), readDetails(response))
    }

    private fun readStreams(response: JsonObject): SparseArray<YtFile?>? {
        val streamingData = response.getAsJsonObject("streamingData") ?: return null
        val files = SparseArray<YtFile?>()
        for (key in listOf("formats", "adaptiveFormats")) {
            streamingData.getAsJsonArray(key)?.forEach { element ->
                val format = element.asJsonObject
                val streamUrl = format.get("url")?.asString ?: return@forEach
                // "video/mp4; codecs=..." gives "mp4".
                val ext = (format.get("mimeType")?.asString ?: "").substringAfter('/').substringBefore(';').trim()
                files.put(format.get("itag").asInt, YtFile(Format(ext), streamUrl))
            }
        }
        return files
    }

    private fun readDetails(response: JsonObject): VideoMeta? {
        val details = response.getAsJsonObject("videoDetails") ?: return null
        val thumbnail = details.getAsJsonObject("thumbnail")?.getAsJsonArray("thumbnails")
            ?.maxByOrNull { it.asJsonObject.get("width")?.asInt ?: 0 }
        return VideoMeta(
            details.get("title")?.asString ?: "",
            thumbnail?.asJsonObject?.get("url")?.asString ?: ""
        )
    }

    private fun download(address: String): String {
        val connection = URL(address).openConnection() as HttpURLConnection
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        // The desktop page is the one that embeds the player response.
        connection.setRequestProperty("User-Agent", USER_AGENT)
        connection.setRequestProperty("Accept-Language", "en")
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode} for $address")
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private const val TAG = "YouTubeExtractor"
        private const val USER_AGENT =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36"
        private val VIDEO_ID = Regex("""(?:youtu\.be/|[?&]v=)([\w-]{11})""")
        private val PLAYER_RESPONSE = Regex("""ytInitialPlayerResponse\s*=\s*\{""")

        /** The watch page of video <id> is read from watchUrl + <id>; runs can point it at this machine. */
        @Volatile
        var watchUrl = "https://www.youtube.com/watch?v="
    }
}

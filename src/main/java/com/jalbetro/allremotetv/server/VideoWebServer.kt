package com.jalbetro.allremotetv.server

import android.content.Context
import android.net.Uri
import android.util.Log
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * Serves one file to the TV on every path, with its MIME type and HTTP Range support (the TV
 * seeks video and audio by asking for byte ranges). filePath is a file path or a content:// or
 * file:// URI; null or unreadable answers 404. Port 0 takes any free port (see listeningPort).
 */
class VideoWebServer(
    private val filePath: String?,
    private val mimeType: String,
    port: Int,
    context: Context
) : NanoHTTPD(port) {
    private val context: Context = context.applicationContext

    override fun serve(session: IHTTPSession): Response {
        val length = length()
        if (length < 0) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found")
        val range = session.headers["range"]
        val response = if (range == null || !range.startsWith("bytes=")) {
            newFixedLengthResponse(Response.Status.OK, mimeType, open(0), length)
        } else {
            // "bytes=start-end", "bytes=start-" or "bytes=-suffixLength"; only the first range.
            val spec = range.removePrefix("bytes=").substringBefore(',').trim()
            val startText = spec.substringBefore('-').trim()
            val endText = spec.substringAfter('-', "").trim()
            var start: Long
            var end: Long
            if (startText.isEmpty()) {
                start = length - (endText.toLongOrNull() ?: 0)
                end = length - 1
            } else {
                start = startText.toLongOrNull() ?: -1
                end = endText.toLongOrNull() ?: (length - 1)
            }
            if (start < 0) start = 0
            if (end > length - 1) end = length - 1
            if (startText.isNotEmpty() && startText.toLongOrNull() == null || start >= length || end < start) {
                newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "")
                    .apply { addHeader("Content-Range", "bytes */$length") }
            } else {
                newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mimeType, open(start), end - start + 1)
                    .apply { addHeader("Content-Range", "bytes $start-$end/$length") }
            }
        }
        response.addHeader("Accept-Ranges", "bytes")
        return response
    }

    private fun isUri(): Boolean = filePath != null && (filePath.startsWith("content://") || filePath.startsWith("file://"))

    /** The size in bytes, or -1 when there is nothing to serve. */
    private fun length(): Long {
        if (filePath == null) return -1
        return try {
            if (isUri()) {
                context.contentResolver.openAssetFileDescriptor(Uri.parse(filePath), "r")
                    ?.use { it.length } ?: -1
            } else {
                val file = File(filePath)
                if (file.isFile && file.canRead()) file.length() else -1
            }
        } catch (e: Exception) {
            Log.w(TAG, "cannot read $filePath", e)
            -1
        }
    }

    private fun open(offset: Long): InputStream {
        val input = if (isUri()) {
            context.contentResolver.openInputStream(Uri.parse(filePath))!!
        } else {
            FileInputStream(filePath!!)
        }
        var skipped = 0L
        while (skipped < offset) {
            val n = input.skip(offset - skipped)
            if (n <= 0) break
            skipped += n
        }
        return input
    }

    companion object {
        private const val TAG = "VideoWebServer"
    }
}

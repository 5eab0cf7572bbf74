package com.jalbetro.allremotetv.utils

import android.content.Context
import android.net.Uri
import android.util.Log
import java.io.File

object FileChooser {
    /**
     * Copies what the URI points to into the app's cache and returns that file's path, so it can
     * be served as a plain file; null when it cannot be read.
     */
    fun getPathFromInputStreamUri(context: Context, uri: Uri): String? {
        return try {
            val name = (uri.lastPathSegment ?: "media").substringAfterLast('/')
            val file = File(context.cacheDir, "shared_$name")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
            file.path
        } catch (e: Exception) {
            Log.w("FileChooser", "cannot copy $uri", e)
            null
        }
    }
}

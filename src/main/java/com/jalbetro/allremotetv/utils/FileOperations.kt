/*
 * Reads MediaStore rows into Media objects and builds the user-consent requests for deleting,
 * favouriting and trashing items. Image, video and audio lists each query their own collection.
 * Favourite and trash lists query the combined Files collection, narrowed to images and videos.
 * Both paths sort newest first and share readAll, which turns each row into a Media with a content
 * URI, a formatted size and a timestamp in milliseconds. Missing columns read as null or 0 through
 * the two Cursor helpers instead of throwing.
 */
package com.jalbetro.allremotetv.utils

import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.IntentSender
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.Formatter
import androidx.annotation.RequiresApi
import com.jalbetro.allremotetv.cast.utils.Format
import com.jalbetro.allremotetv.model.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

const val QUALITY = 100

/** MediaStore queries and changes for the media pickers. Queries run on the IO dispatcher. */
object FileOperations {

    /**
     * Images carry no duration. Videos and audio pass withDuration = true.
     */
    suspend fun queryImagesOnDevice(context: Context): List<Media> =
        query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false)

    suspend fun queryVideosOnDevice(context: Context): List<Media> =
        query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true)

    suspend fun queryAudioOnDevice(context: Context): List<Media> =
        query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true)

    /** Images and videos marked favourite (Android 11 and later; empty before). */
    suspend fun queryFavoriteMedia(context: Context): List<Media> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return emptyList()
        val args = Bundle().apply {
            putInt(MediaStore.QUERY_ARG_MATCH_FAVORITE, MediaStore.MATCH_ONLY)
        }
        return queryVisualMedia(context, args)
    }

    /** Images and videos in the trash (Android 11 and later; empty before). */
    suspend fun queryTrashedMedia(context: Context): List<Media> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return emptyList()
        val args = Bundle().apply {
            putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_ONLY)
        }
        return queryVisualMedia(context, args)
    }

    /**
     * Nothing is deleted here. The returned IntentSender must be launched so the user can approve
     * the batch.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun deleteMediaBulk(context: Context, media: List<Media>): IntentSender =
        MediaStore.createDeleteRequest(context.contentResolver, media.map { it.uri }).intentSender

    /** Deletes the item; null when done, or the consent request when the app does not own it. */
    suspend fun deleteMedia(context: Context, media: Media): IntentSender? = withContext(Dispatchers.IO) {
        try {
            context.contentResolver.delete(media.uri, null, null)
            null
        } catch (e: SecurityException) {
            // On Android 10 and later, a file the app does not own raises
            // RecoverableSecurityException, whose action asks the user for access. Any other
            // SecurityException reaches the caller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                e.userAction.actionIntent.intentSender
            } else {
                throw e
            }
        }
    }

    /**
     * true marks the items as favourites and false clears the mark, but only after the user
     * approves the returned request.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun addToFavorites(context: Context, media: List<Media>, state: Boolean): IntentSender =
        MediaStore.createFavoriteRequest(context.contentResolver, media.map { it.uri }, state).intentSender

    /**
     * true moves the items to the trash and false restores them, once the user approves.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun addToTrash(context: Context, media: List<Media>, state: Boolean): IntentSender =
        MediaStore.createTrashRequest(context.contentResolver, media.map { it.uri }, state).intentSender

    @RequiresApi(Build.VERSION_CODES.R)
    private suspend fun queryVisualMedia(context: Context, args: Bundle): List<Media> =
        withContext(Dispatchers.IO) {
            // Files spans every media type, so the selection below keeps only images and videos.
            // The caller's args Bundle is modified in place.
            val collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
            args.putString(
                android.content.ContentResolver.QUERY_ARG_SQL_SELECTION,
                "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?, ?)"
            )
            args.putStringArray(
                android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                arrayOf(
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
                    MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
                )
            )
            args.putString(
                android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                "${MediaStore.MediaColumns.DATE_ADDED} DESC"
            )
            context.contentResolver.query(collection, null, args, null)?.use { cursor ->
                readAll(context, cursor, collection, true)
            } ?: emptyList()
        }

    /** All rows of a collection, newest first. */
    private suspend fun query(context: Context, collection: Uri, withDuration: Boolean): List<Media> =
        withContext(Dispatchers.IO) {
            context.contentResolver.query(
                collection, null, null, null, "${MediaStore.MediaColumns.DATE_ADDED} DESC"
            )?.use { cursor -> readAll(context, cursor, collection, withDuration) } ?: emptyList()
        }

    /**
     * Reads from the cursor's current position to its end, and the caller closes it via use. Each
     * id is appended to the collection that was queried, so the URI points back into that
     * collection.
     */
    private fun readAll(context: Context, cursor: Cursor, collection: Uri, withDuration: Boolean): List<Media> {
        val list = mutableListOf<Media>()
        while (cursor.moveToNext()) {
            val id = cursor.long(MediaStore.MediaColumns._ID)
            val path = cursor.string(MediaStore.MediaColumns.DATA) ?: ""
            val name = cursor.string(MediaStore.MediaColumns.DISPLAY_NAME) ?: File(path).name
            // Older releases have no bucket column for audio: the parent folder stands in.
            val folder = cursor.string(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
                ?: File(path).parentFile?.name
            val duration = if (withDuration) Format.time(cursor.long(MediaStore.MediaColumns.DURATION)) else ""
            // The size becomes a readable string through the platform Formatter, and width and
            // height are narrowed to Int. DATE_ADDED holds seconds, so multiplying by 1000 turns
            // 1,700,000 into 1,700,000,000 milliseconds.
            list.add(
                Media(
                    id,
                    ContentUris.withAppendedId(collection, id),
                    path,
                    name,
                    folder,
                    Formatter.formatFileSize(context, cursor.long(MediaStore.MediaColumns.SIZE)),
                    cursor.string(MediaStore.MediaColumns.MIME_TYPE) ?: "",
                    cursor.long(MediaStore.MediaColumns.WIDTH).toInt(),
                    cursor.long(MediaStore.MediaColumns.HEIGHT).toInt(),
                    cursor.long(MediaStore.MediaColumns.DATE_ADDED) * 1000,
                    duration
                )
            )
        }
        return list
    }

    // Columns may be missing (older releases, other providers): they read as null or 0.
    private fun Cursor.string(column: String): String? {
        // getColumnIndex gives -1 for an absent column, and that is checked before any read.
        val index = getColumnIndex(column)
        return if (index < 0 || isNull(index)) null else getString(index)
    }

    /**
     * Same rule as string: an absent or NULL column reads as 0.
     */
    private fun Cursor.long(column: String): Long {
        val index = getColumnIndex(column)
        return if (index < 0 || isNull(index)) 0 else getLong(index)
    }
}

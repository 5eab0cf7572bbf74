package com.jalbetro.allremotetv.model

import android.net.Uri

/**
 * A photo, video or audio file from MediaStore. path is the file served to the TV; size and
 * duration are already formatted for display; date is when it was added, in ms.
 */
data class Media(
    val id: Long,
    val uri: Uri,
    val path: String,
    val name: String,
    val folderName: String?,
    val size: String,
    val mimeType: String,
    val width: Int,
    val height: Int,
    val date: Long,
    val duration: String = ""
)

package com.jalbetro.allremotetv.cast.model

/** The media last cast by CastManager: the URL the TV plays and what the screens show of it. */
data class MediaObject(
    val url: String,
    val mimeType: String,
    val title: String,
    val description: String?,
    val iconUrl: String?,
    val isSeekable: Boolean
)

package com.jalbetro.allremotetv.model

/** The media of one folder; id is that of its first item. */
data class NewAlbum(val name: String, val id: Long, var mediaItems: List<Media>)

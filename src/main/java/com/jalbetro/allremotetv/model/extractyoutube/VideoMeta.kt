package com.jalbetro.allremotetv.model.extractyoutube

/** A YouTube video's title and the URL of its largest thumbnail. */
class VideoMeta(val title: String, val hqImageUrl: String)

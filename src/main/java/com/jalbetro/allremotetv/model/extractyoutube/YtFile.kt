package com.jalbetro.allremotetv.model.extractyoutube

/** One stream of a YouTube video: its container format and direct URL. */
class YtFile(val format: Format, val url: String)

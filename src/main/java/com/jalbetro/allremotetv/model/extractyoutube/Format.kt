package com.jalbetro.allremotetv.model.extractyoutube

/** A stream's container, as the file extension ("mp4", "webm", "3gpp"). */
class Format(val ext: String)

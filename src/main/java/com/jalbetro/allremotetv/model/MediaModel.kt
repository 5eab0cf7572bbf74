/*
 * Carries a video found on a web page through a Parcel, written and read by hand field by field.
 */
package com.jalbetro.allremotetv.model

import android.os.Parcel
import android.os.Parcelable

/** A video found on a web page: its URL, type (e.g. "mp4"), title and thumbnail. */
data class MediaModel(
    val url: String,
    val mediaType: String,
    val mediaTitle: String,
    val playbackLocation: PlaybackLocation,
    val thumbUrl: String? = null
) : Parcelable {

    enum class PlaybackLocation { LOCAL, REMOTE }

    /**
     * Fields are written in constructor order and the enum by its name; createFromParcel must read
     * them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(mediaType)
        dest.writeString(mediaTitle)
        dest.writeString(playbackLocation.name)
        dest.writeString(thumbUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaModel> {
            // A null string reads back as empty, except thumbUrl, which stays null. A null
            // location becomes REMOTE, but an unknown name makes valueOf throw.
            override fun createFromParcel(source: Parcel): MediaModel = MediaModel(
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                PlaybackLocation.valueOf(source.readString() ?: PlaybackLocation.REMOTE.name),
                source.readString()
            )

            override fun newArray(size: Int): Array<MediaModel?> = arrayOfNulls(size)
        }
    }
}

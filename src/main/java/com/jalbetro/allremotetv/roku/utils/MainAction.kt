package com.jalbetro.allremotetv.roku.utils

import android.content.IntentSender
import com.jalbetro.allremotetv.model.Media

/**
 * What the media picker view model reports to its screen. Not sealed: screens handle only the
 * actions they care about.
 */
abstract class MainAction {
    class ImagesChanged(val images: List<Media>) : MainAction()
    class VideosChanged(val videos: List<Media>) : MainAction()
    class AudiosChanged(val audios: List<Media>) : MainAction()
    class FavoriteChanged(val favorites: List<Media>) : MainAction()
    class TrashedChanged(val trashed: List<Media>) : MainAction()
    object StoragePermissionsRequested : MainAction()

    /** The user must confirm a change to media the app does not own. */
    class ScopedPermissionRequired(val intentSender: IntentSender, val type: ModificationType) : MainAction()
}

/*
 * Loads device images, videos, audio, favorites and trashed media on viewModelScope and posts each
 * result as a MainAction on actions. It also posts permission requests and scoped-modification
 * requests as MainAction events. albumsMLD separately carries the albums built by grouping a given
 * media list by folder. The image and audio loaders also register a ContentObserver, kept in one
 * field, that reruns the loader when that MediaStore collection changes. Delete, favorite and
 * trash requests come back from FileOperations and are posted with a ModificationType for the UI
 * to act on, and onCleared unregisters the observer.
 */
package com.jalbetro.allremotetv.viewmodel

import android.app.Application
import android.database.ContentObserver
import android.os.Build
import android.provider.MediaStore

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.jalbetro.allremotetv.model.Media
import com.jalbetro.allremotetv.model.NewAlbum
import com.jalbetro.allremotetv.roku.utils.MainAction
import com.jalbetro.allremotetv.roku.utils.ModificationType
import com.jalbetro.allremotetv.utils.FileOperations
import com.jalbetro.allremotetv.utils.hasSdkHigherThan
import com.jalbetro.allremotetv.utils.registerObserver

import kotlinx.coroutines.launch

class MediaPickerViewModel(application: Application) : AndroidViewModel(application) {

    private val _actions = MutableLiveData<MainAction>()
    val actions: LiveData<MainAction> get() = _actions
    val albumsMLD: MutableLiveData<List<NewAlbum>> = MutableLiveData()

    private var contentObserver: ContentObserver? = null

    /**
     * Groups the items into albums in one pass, and folders keep the order in which they first
     * appear. For example, items from folders A, B, A give [A with 2 items, B with 1]. An empty
     * list posts an empty album list.
     */
    fun loadAlbums(mediaItems: List<Media> = listOf()) {
        val oldAlbums = mutableListOf<NewAlbum>()

        // Group media by folder name, keeping the order in which folders first appear
        for (item in mediaItems) {
            // All items with a null folderName share one album named Unknown.
            val folderName = item.folderName ?: "Unknown"

            // index is -1 when no album matches, but it is only read when exists is true.
            val (exists, index) = oldAlbums.find { it.name == folderName }.let { oldAlbum ->
                (oldAlbum != null) to oldAlbums.indexOf(oldAlbum)
            }

            if (exists) {
                val album = oldAlbums[index]
                val mediaItems = album.mediaItems.toMutableList()
                mediaItems.add(item)
                // Copies the album's list, appends the item, and assigns the copy back onto the
                // same album object.
                oldAlbums[index].mediaItems = mediaItems
            } else {
                val mediaItems: MutableList<Media> = mutableListOf()
                mediaItems.add(item)
                // A new album takes the id of the first item found in its folder.
                oldAlbums.add(NewAlbum(folderName, item.id, mediaItems))
            }
        }

        // postValue lets this method be called from a thread other than the main thread.
        albumsMLD.postValue(oldAlbums)
    }

    fun loadImages() {
        viewModelScope.launch {
            val query = FileOperations.queryImagesOnDevice(getApplication())
            _actions.postValue(MainAction.ImagesChanged(query))

            // contentObserver is one field shared with loadAudios, so once either loader has
            // registered an observer, neither loader registers again.
            if (contentObserver == null) {
                contentObserver = getApplication<Application>().contentResolver.registerObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ) {
                    // Reruns the whole query on each change; because the field is already set, no
                    // second observer is registered.
                    loadImages()
                }
            }
        }
    }

    fun loadVideos() {
        viewModelScope.launch {
            val query = FileOperations.queryVideosOnDevice(getApplication())
            _actions.postValue(MainAction.VideosChanged(query))
        }
    }

    fun loadAudios() {
        viewModelScope.launch {
            val query = FileOperations.queryAudioOnDevice(getApplication())
            _actions.postValue(MainAction.AudiosChanged(query))

            if (contentObserver == null) {
                contentObserver = getApplication<Application>().contentResolver.registerObserver(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                ) {
                    loadAudios()
                }
            }
        }
    }

    override fun onCleared() {
        // Unregisters the observer so that it no longer triggers the loaders after this view model
        // is gone.
        contentObserver?.let { getApplication<Application>().contentResolver.unregisterContentObserver(it) }
    }

    fun requestStoragePermissions() {
        _actions.postValue(MainAction.StoragePermissionsRequested)
    }

    fun deleteMedia(media: List<Media>) {
        // When there is more than one item and hasSdkHigherThan(Q) holds, a single bulk request is
        // posted; a single item, or an older SDK, goes through the loop below.
        if (hasSdkHigherThan(Build.VERSION_CODES.Q) && media.size > 1) {
            val request = FileOperations.deleteMediaBulk(getApplication(), media)
            _actions.postValue(
                MainAction.ScopedPermissionRequired(
                    request, ModificationType.DELETE
                )
            )
        } else {
            viewModelScope.launch {
                for (item in media) {
                    val request = FileOperations.deleteMedia(getApplication(), item)

                    // An action is posted only for items where deleteMedia returns a request; a
                    // null result posts nothing.
                    if (request != null) {
                        _actions.postValue(
                            MainAction.ScopedPermissionRequired(
                                request, ModificationType.DELETE
                            )
                        )
                    }
                }
            }
        }
    }

    fun requestFavoriteMedia(media: List<Media>, state: Boolean) {
        val request = FileOperations.addToFavorites(getApplication(), media, state)
        _actions.postValue(
            MainAction.ScopedPermissionRequired(
                request, ModificationType.FAVORITE
            )
        )
    }

    fun loadFavorites() {
        viewModelScope.launch {
            val query = FileOperations.queryFavoriteMedia(getApplication())
            _actions.postValue(MainAction.FavoriteChanged(query))
        }
    }

    fun requestTrashMedia(media: List<Media>, state: Boolean) {
        val request = FileOperations.addToTrash(getApplication(), media, state)
        _actions.postValue(
            MainAction.ScopedPermissionRequired(
                request, ModificationType.TRASH
            )
        )
    }

    fun loadTrashed() {
        viewModelScope.launch {
            val query = FileOperations.queryTrashedMedia(getApplication())
            _actions.postValue(MainAction.TrashedChanged(query))
        }
    }
}

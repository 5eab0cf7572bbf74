/*
 * Collects playable video links for the page shown in an in-app browser and publishes them through
 * LiveData. Each navigation calls onUrlChanged, which empties the list and starts YouTube or Vimeo
 * extraction; filterUrl checks single resource urls by file extension. Every addition goes through
 * addNewVideoLink, which drops repeated urls. isFinishedScanning is posted true after each batch
 * is found. initVideoList or onUrlChanged must set the set first, because adding to a null value
 * stores nothing.
 */
package quavanix.casttotv.screenmirroring.screencast.webcaster.browser

import android.app.Application
import android.util.SparseArray
import android.webkit.MimeTypeMap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.jalbetro.allremotetv.model.MediaModel
import com.jalbetro.allremotetv.model.extractyoutube.VideoMeta
import com.jalbetro.allremotetv.model.extractyoutube.YouTubeExtractor
import com.jalbetro.allremotetv.model.extractyoutube.YtFile

import io.reactivex.disposables.CompositeDisposable

import vimeoextractor.OnVimeoExtractionListener
import vimeoextractor.VimeoExtractor
import vimeoextractor.VimeoVideo

class WebViewViewModel(application: Application) : AndroidViewModel(application) {
    private val compositeDisposable = CompositeDisposable()
    /**
     * A HashSet, so equal MediaModel instances collapse; entries that share a url but differ
     * otherwise are removed in addNewVideoLink.
     */
    var videoLiveDataList: MutableLiveData<HashSet<MediaModel>> = MutableLiveData()
    var siteTitle: MutableLiveData<String> = MutableLiveData()
    val isFinishedScanning: MutableLiveData<Boolean> = MutableLiveData()

    fun initVideoList() {
        videoLiveDataList.value = HashSet()
    }

    @Synchronized
    private fun addNewVideoLink(mediaModel: MediaModel) {
        videoLiveDataList.value?.add(mediaModel)
        // keep only one entry per url
        videoLiveDataList.postValue(videoLiveDataList.value?.distinctBy { it.url }?.toHashSet())
    }

    /**
     * Observers get an empty set, so a page without videos shows none. The url stands in as the
     * title until onSiteTitleChanged replaces it. A url that contains both service names starts
     * both extractors.
     */
    fun onUrlChanged(url: String) {
        // setValue must be called on the main thread, and observers see the empty set at once.
        videoLiveDataList.value = HashSet()
        siteTitle.value = url
        if (url.contains("youtube")) {
                // siteTitle was just set to url, so the url itself is passed.
                getYtbDirectLink("${siteTitle.value}")
        }
        if (url.contains("vimeo")){
            // Only catches exceptions thrown while starting the fetch; later failures arrive in
            // onFailure.
            try {
                getVimeoDirectLink(url)
            }catch (e: Exception){}
        }
    }
    @Synchronized
    fun onBackPressed(){
        // Clears the set in place without notifying observers.
        videoLiveDataList.value?.clear()
    }


    fun onDestroy() {
        compositeDisposable.dispose()
    }

    fun onSiteTitleChanged(newTitle: String) {
        this.siteTitle.value = newTitle
            // Uses the title as a url, so extraction runs only when the title itself has the
            // youtu.be or watch?v= form.
            getYtbDirectLink("${this.siteTitle.value}")
    }

    fun filterUrl(url: String) {
        // Example: a url ending in clip.mp4 gives extension mp4, MIME type video/mp4, and format
        // mp4 once the prefix is removed.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        var mimeType: String? = null
        if (extension != null) {
            mimeType = android.webkit.MimeTypeMap.getSingleton()?.getMimeTypeFromExtension(extension)
        }
        // Vimeo urls are left out here because getVimeoDirectLink adds them.
        if (mimeType != null && mimeType.startsWith("video/") && !url.contains("vimeo")){
           // Falls back to the url as the title when no title has been set.
           addNewVideoLink(MediaModel(url, mimeType.removePrefix("video/"), siteTitle.value ?: url, MediaModel.PlaybackLocation.REMOTE))
            isFinishedScanning.postValue(true)
        }
    }

    private fun getYtbDirectLink(siteUrl: String) {
        try {
            // Only watch-page links are extracted; other YouTube pages add nothing.
            if (siteUrl.contains("://youtu.be/") || siteUrl.contains("youtube.com/watch?v=")) {
                getApplication<Application>().applicationContext.let {
                    object : YouTubeExtractor(it) {
                        override fun onExtractionComplete(ytFiles: SparseArray<YtFile?>?, vMeta: VideoMeta?) {
                            // Returns without posting isFinishedScanning, so a failed extraction
                            // leaves the scan flag unchanged.
                            if (ytFiles == null || vMeta == null) {
                                return
                            }

                            val itag360 = 18 // 360P
                            // A missing key gives null and is skipped, so only the qualities that
                            // are present get added.
                            ytFiles[itag360]?.let {
                                addNewVideoLink(MediaModel(it.url, it.format.ext, "360P : ${vMeta.title}", MediaModel.PlaybackLocation.REMOTE, vMeta.hqImageUrl))
                            }

                            val itag720 = 22 // 720P
                            ytFiles[itag720]?.let {
                                addNewVideoLink(MediaModel(it.url, it.format.ext, "720P : ${vMeta.title}", MediaModel.PlaybackLocation.REMOTE, vMeta.hqImageUrl))

                            }

                            val itag480 = 59 // 480p
                            ytFiles[itag480]?.let {
                                addNewVideoLink(MediaModel(it.url, it.format.ext, "480P : ${vMeta.title}", MediaModel.PlaybackLocation.REMOTE, vMeta.hqImageUrl))

                            }

                            val itag1080 = 37 // 1080P
                            ytFiles[itag1080]?.let {
                                addNewVideoLink(MediaModel(it.url, it.format.ext, "1080P : ${vMeta.title}", MediaModel.PlaybackLocation.REMOTE, vMeta.hqImageUrl))
                            }
                            isFinishedScanning.postValue(true)
                        }

                    }
                }?.extract(siteUrl)
            }

        } catch (ex: Exception) {
        }
    }


    private fun getVimeoDirectLink(siteUrl: String) {
        // Results come back through the listener; onSuccess adds one entry for each quality that
        // is present.
        VimeoExtractor.getInstance().fetchVideoWithURL(siteUrl, null, object : OnVimeoExtractionListener {
            override fun onSuccess(video: VimeoVideo?) {
                video?.streams?.get("360p")?.let {
                    addNewVideoLink(MediaModel(it, "mp4", "360p: ${video.title}", MediaModel.PlaybackLocation.REMOTE, "${video.thumbs["base"]}"))
                }
                video?.streams?.get("480p")?.let {
                    addNewVideoLink(MediaModel(it, "mp4", "480p: ${video.title}", MediaModel.PlaybackLocation.REMOTE, "${video.thumbs["640"]}"))
                }
                video?.streams?.get("720p")?.let {
                    addNewVideoLink(MediaModel(it, "mp4", "720p: ${video.title}", MediaModel.PlaybackLocation.REMOTE, "${video.thumbs["960"]}"))
                }
                video?.streams?.get("1080p")?.let {
                    addNewVideoLink(MediaModel(it, "mp4", "1080p: ${video.title}", MediaModel.PlaybackLocation.REMOTE, "${video.thumbs["1280"]}"))
                }
                // Posted even when none of the four stream keys exist.
                isFinishedScanning.postValue(true)
            }
            // A failure adds nothing and leaves isFinishedScanning unchanged.
            override fun onFailure(e: Throwable?) {
            }
        })
    }
}

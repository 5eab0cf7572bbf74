/*
 * Drives BrowserActivity under Robolectric through AppDriver, against web pages served by a JDK
 * HttpServer on 127.0.0.1. The private go helper acts as the phone's web engine: it reads the URL
 * the app asked the WebView to load, fetches that page, and calls the app's WebViewClient and
 * WebChromeClient in a browser's order, so history, titles and video sniffing run as on a device.
 * setUp points the YouTube and Vimeo extractors at the same server, and the tests then check
 * history lists, loaded URLs, listed video titles and the requests StandIn logs.
 */
package com.jalbetro.allremotetv

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jalbetro.allremotetv.activities.castcontrol.CastControlVideoOnlineActivity
import com.jalbetro.allremotetv.activities.mediapicker.ListVideoOnlineActivity
import com.jalbetro.allremotetv.activities.web.BrowserActivity
import com.jalbetro.allremotetv.adapter.AdapterWebHistory
import com.jalbetro.allremotetv.adapter.AdapterWebVideo
import com.jalbetro.allremotetv.model.extractyoutube.VideoMeta
import com.jalbetro.allremotetv.model.extractyoutube.YouTubeExtractor
import com.jalbetro.allremotetv.model.extractyoutube.YtFile
import com.sun.net.httpserver.HttpServer
import org.jsoup.Jsoup
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import quavanix.casttotv.screenmirroring.screencast.webcaster.browser.WebViewViewModel
import vimeoextractor.VimeoExtractor
import java.net.InetSocketAddress
import java.net.URL
import java.util.Collections
import kotlin.concurrent.thread

/** The browser, its history, and web videos found on pages served on this machine. */
@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The phone's MIME table (Robolectric's is empty).
        shadowOf(MimeTypeMap.getSingleton()).apply {
            // The tests depend on mp4 being a video type and png not being one, since sniffing
            // keeps clip.mp4 and drops logo.png.
            addExtensionMimeTypeMapping("mp4", "video/mp4")
            addExtensionMimeTypeMapping("png", "image/png")
        }
        // base is a companion value, so the server is already listening here; watch and config
        // requests land on WATCH_PAGE and VIMEO_CONFIG.
        YouTubeExtractor.watchUrl = "$base/youtube.com/watch?v="
        VimeoExtractor.baseUrl = "$base/video/"
    }

    @Test
    fun pageVideoCastsToRokuAndIsControlled() {
        val driver = StandIn.connect(AppDriver(), StandIn.tv.roku)
        // Reaches the browser through the cast tab, as a user would, with the Roku TV already
        // connected.
        driver.click("nav_cast").click("rl_web")
        assertTrue(driver.activity is BrowserActivity)
        go(driver, "$base/videos.html")
        // The history name comes from the page's <title>, which go passes to onReceivedTitle.
        assertEquals(listOf("Clips"), names(driver, "rvHistory"))

        driver.click("ivVideoList")
        assertTrue(driver.activity is ListVideoOnlineActivity)
        // Called for its effect only; its result is dropped.
        StandIn.requests()
        // Item 0 is clip.mp4, the only video the page requests.
        driver.item("rv_videos", 0)
        assertTrue(driver.activity is CastControlVideoOnlineActivity)
        assertTrue(tvLogged(driver, "Roku played video $base/clip.mp4"))
        driver.click("ib_play_pause")
        assertTrue(tvLogged(driver, "Roku pause $base/clip.mp4"))
    }

    @Test
    fun typedWordSearchesTypedAddressLoadsShortcutsOpenSites() {
        val driver = AppDriver().start(Intent(app, BrowserActivity::class.java))
        driver.item("rvPages", 0)
        // The shortcut rows at positions 0 and 5 load fixed site URLs.
        assertEquals("https://youtube.com", loaded(driver))
        driver.item("rvPages", 5)
        assertEquals("https://vimeo.com/watch", loaded(driver))
        type(driver, "cats & dogs")
        // Text that is not an address becomes a Google search, percent-encoded: the space becomes
        // %20 and & becomes %26.
        assertEquals("https://www.google.com/search?q=cats%20%26%20dogs", loaded(driver))
        type(driver, "example.com")
        assertEquals("http://example.com/", loaded(driver))
        type(driver, "$base/p/a?x=1")
        assertEquals("$base/p/a?x=1", loaded(driver))
    }

    @Test
    fun historyOncePerUrlDeletableAndKept() {
        val driver = AppDriver().start(Intent(app, BrowserActivity::class.java))
        // Visiting a again later keeps a single entry for it, moved to the newest place.
        for (page in listOf("a", "b", "c", "d", "a")) go(driver, "$base/p/$page")
        go(driver.click("ivHome"))
        // The home card shows the three most recent pages, newest first.
        assertEquals(listOf("a", "d", "c"), names(driver, "rvHistory"))
        driver.click("iv_view_all")
        // The full list runs oldest first, with a after d because it was visited last.
        assertEquals(listOf("b", "c", "d", "a"), names(driver, "rv_history"))
        // click takes the first ivDelete it finds, which is the one in b's row.
        driver.click("ivDelete")
        assertEquals(listOf("c", "d", "a"), names(driver, "rv_history"))

        // Backs out of the full list, then of the browser, and confirms exit with tv_exit. The
        // restart then checks that the history was stored and not only held in memory.
        driver.back().back().click("tv_exit")
        driver.start(Intent(app, BrowserActivity::class.java))
        assertEquals(listOf("a", "d", "c"), names(driver, "rvHistory"))
        driver.click("iv_delete")
        assertEquals(View.GONE, driver.view("cl_history").visibility)
        driver.click("iv_view_all")
        assertEquals(View.VISIBLE, driver.view("tv_empty").visibility)
    }

    @Test
    fun watchAndVimeoPagesListTheirVideosPlainPageHasNone() {
        val driver = AppDriver().start(Intent(app, BrowserActivity::class.java))
        go(driver, "$base/youtube.com/watch?v=abcdefghijk")
        // itag 59 has only a ciphered signature; itag 137 is not one the app offers.
        assertEquals(setOf("360P : Cats", "720P : Cats"), listed(driver, 2))
        go(driver, "$base/vimeo.com/76979871")
        assertEquals(setOf("360p: Sea", "720p: Sea"), listed(driver, 2))

        go(driver, "$base/p/plain").click("ivVideoList")
        assertTrue(driver.activity is BrowserActivity)
        // With no videos, the list button keeps the browser on top and shows a dialog in which
        // tvNoRes is visible.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(View.VISIBLE, driver.view("tvNoRes").visibility)
    }

    @Test
    fun youTubeExtractionFailureIsReportedOnceAsNull() {
        val results = Collections.synchronizedList(ArrayList<Any?>())
        object : YouTubeExtractor(app) {
            override fun onExtractionComplete(ytFiles: SparseArray<YtFile?>?, vMeta: VideoMeta?) {
                results.add(ytFiles)
            }
        }.extract("https://youtu.be/nosuchvideo")
        // Waits up to 100 × 50 ms for a first callback, then 300 ms more, so a second callback
        // would also be recorded.
        repeat(100) { if (results.isEmpty()) Thread.sleep(50) }
        Thread.sleep(300)
        assertEquals(listOf(null), results.toList())
    }

    @Test
    fun onlyVideoTypesAreSniffedAndNotVimeoLinks() {
        val model = WebViewViewModel(app)
        model.initVideoList()
        // Before any page is open, a video request is titled by its own URL.
        model.filterUrl("$base/clip.mp4")
        model.filterUrl("$base/logo.png")
        model.filterUrl("https://vod.vimeo.com/exp/clip.mp4")
        // The model posts its list to the main looper, so the looper must run before the value is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val found = model.videoLiveDataList.value!!.single()
        assertEquals(listOf("$base/clip.mp4", "mp4", "$base/clip.mp4"), listOf(found.url, found.mediaType, found.mediaTitle))
    }

    private fun webView(driver: AppDriver) = driver.activity.findViewById<WebView>(R.id.webView)

    /**
     * This is the URL the app last passed to the WebView, whether it was a search, an address or a
     * shortcut.
     */
    private fun loaded(driver: AppDriver): String = shadowOf(webView(driver)).lastLoadedUrl

    private fun type(driver: AppDriver, text: String): AppDriver {
        // Sets the text, then fires the search action the keyboard's search key would send.
        driver.type("edtSearch", text)
        (driver.view("edtSearch") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return driver.settle()
    }

    private fun go(driver: AppDriver, text: String) = go(type(driver, text))

    /**
     * The phone's web engine: loads the page the app asked for (from this machine's server), and
     * calls the app back as it would: visited, title, each subresource request, finished.
     */
    private fun go(driver: AppDriver): AppDriver {
        val web = webView(driver)
        val client = shadowOf(web).webViewClient
        val url = loaded(driver)
        // Pages outside base are not fetched; their URL is used as the title.
        val page = Jsoup.parse(if (url.startsWith(base)) URL(url).readText() else "<title>$url</title>", url)
        client.doUpdateVisitedHistory(web, url, false)
        shadowOf(web).webChromeClient.onReceivedTitle(web, page.title())
        // WebView calls shouldInterceptRequest off the main thread, so the calls are made on a
        // worker thread. join makes every src request arrive before onPageFinished.
        thread {
            page.select("[src]").forEach { client.shouldInterceptRequest(web, request(it.absUrl("src"))) }
        }.join()
        client.onPageFinished(web, url)
        return driver.settle()
    }

    /**
     * A subresource GET, not for the main frame, that carries only its URL.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Reads the adapter's currentList, so the order is the one the list shows.
     */
    private fun names(driver: AppDriver, listId: String) =
        ((driver.view(listId) as RecyclerView).adapter as AdapterWebHistory).currentList.map { it.name }

    /** Waits for the page's extractions, then opens the video list and reads its titles. */
    private fun listed(driver: AppDriver, count: Int): Set<String> {
        // The provider is keyed to the activity, so this is the same model the browser fills.
        val model = ViewModelProvider(driver.activity as ComponentActivity)[WebViewViewModel::class.java]
        // Extraction runs off the main thread, so this polls up to 100 rounds of 100 ms app time
        // plus 50 ms real time until count videos appear.
        repeat(100) { if ((model.videoLiveDataList.value?.size ?: 0) < count) driver.settle(100).also { Thread.sleep(50) } }
        driver.click("ivVideoList")
        val titles = ((driver.view("rv_videos") as RecyclerView).adapter as AdapterWebVideo).currentList.map { it.mediaTitle }
        driver.back()
        // Returned as a set because the order of the extractions' results is not fixed.
        return titles.toSet()
    }

    private fun tvLogged(driver: AppDriver, start: String): Boolean {
        // Entries are kept across rounds, so a match found in any round counts.
        val log = ArrayList<String>()
        repeat(100) {
            log.addAll(StandIn.requests())
            if (log.any { it.startsWith(start) }) return true
            driver.settle(100)
            Thread.sleep(50)
        }
        return false
    }

    companion object {
        /** Web pages on this machine: a page with a video file, a YouTube watch page, a Vimeo config. */
        private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                val body = when {
                    path == "/clip.mp4" -> "video bytes"
                    path == "/videos.html" -> "<title>Clips</title><video src=\"clip.mp4\"></video><img src=\"logo.png\">"
                    path.startsWith("/p/") -> "<title>${path.removePrefix("/p/")}</title><p>text</p>"
                    // BASE in the canned bodies becomes base, so the stream and thumbnail URLs
                    // point back at this server.
                    path == "/youtube.com/watch" && exchange.requestURI.query == "v=abcdefghijk" -> WATCH_PAGE.replace("BASE", base)
                    path.startsWith("/vimeo.com/") -> "<title>Sea</title>"
                    path == "/video/76979871/config" -> VIMEO_CONFIG.replace("BASE", base)
                    else -> null
                }?.toByteArray()
                if (body == null) exchange.sendResponseHeaders(404, -1) else {
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.write(body)
                }
                exchange.close()
            }
            start()
        }
        private val base: String = "http://127.0.0.1:${server.address.port}"

        /**
         * The player response lists formats 18 and 22 with plain urls, 59 with only
         * signatureCipher, and 137 among the adaptive formats; the title is Cats.
         */
        private const val WATCH_PAGE = "<title>Cats - YouTube</title><script>var ytInitialPlayerResponse = {" +
            "\"streamingData\":{\"formats\":[" +
            "{\"itag\":18,\"url\":\"BASE/clip.mp4?itag=18\",\"mimeType\":\"video/mp4; codecs=\\\"avc1\\\"\"}," +
            "{\"itag\":22,\"url\":\"BASE/clip.mp4?itag=22\",\"mimeType\":\"video/mp4\"}," +
            "{\"itag\":59,\"signatureCipher\":\"s=x&url=y\",\"mimeType\":\"video/mp4\"}]," +
            "\"adaptiveFormats\":[{\"itag\":137,\"url\":\"BASE/clip.mp4?itag=137\",\"mimeType\":\"video/mp4\"}]}," +
            "\"videoDetails\":{\"title\":\"Cats\",\"thumbnail\":{\"thumbnails\":[{\"url\":\"BASE/t.jpg\",\"width\":120}]}}};" +
            "var meta = {};</script>"

        /**
         * The progressive files give the 360p and 720p qualities, and the video title gives Sea.
         */
        private const val VIMEO_CONFIG = "{\"request\":{\"files\":{\"progressive\":[" +
            "{\"quality\":\"360p\",\"url\":\"BASE/clip.mp4?v=360\"},{\"quality\":\"720p\",\"url\":\"BASE/clip.mp4?v=720\"}]}}," +
            "\"video\":{\"title\":\"Sea\",\"thumbs\":{\"base\":\"BASE/b.jpg\",\"960\":\"BASE/960.jpg\"}}}"

        /**
         * Stops the server after every test in the class has run, without a delay.
         */
        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop(0)
    }
}

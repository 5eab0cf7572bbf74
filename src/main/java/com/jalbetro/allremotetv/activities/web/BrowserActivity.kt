/*
 * Hosts an in-app web browser whose address bar, bottom toolbar and home panel drive one WebView,
 * while WebViewViewModel gathers media links the page loads and WebDataViewModel keeps browsing
 * history. Input from the address bar, the page grid, history rows or the launching intent all
 * goes through handleSearch, which loads either a URL or a Google search. WebView callbacks then
 * hide the home panel, update the address bar, record history from page titles and pass candidate
 * media URLs to the view model. Observers turn the view model lists into the video button state
 * and the last three history rows.
 */
package com.jalbetro.allremotetv.activities.web

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import quavanix.casttotv.screenmirroring.screencast.webcaster.browser.WebViewViewModel
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.mediapicker.ListVideoOnlineActivity
import com.jalbetro.allremotetv.adapter.AdapterWebHistory
import com.jalbetro.allremotetv.adapter.AdapterWebPage
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityBrowserBinding
import com.jalbetro.allremotetv.databinding.DialogExitBrowserBinding
import com.jalbetro.allremotetv.databinding.DialogNoResourceFoundBinding
import com.jalbetro.allremotetv.model.MediaModel
import com.jalbetro.allremotetv.model.WebHistory
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.visible
import com.jalbetro.allremotetv.viewmodel.WebDataViewModel
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

/**
 * Loading this page is how the home panel comes back: onPageFinished shows it again and clears the
 * address bar, and history skips it.
 */
const val BLANK_PAGE = "about:blank"

class BrowserActivity : BaseActivity() {
    private lateinit var binding: ActivityBrowserBinding
    private val webDataViewModel: WebDataViewModel by viewModels()
    private val webViewViewModel: WebViewViewModel by viewModels()

    private var historyAdapter: AdapterWebHistory? = null

    /**
     * setupRecyclerView runs before observeViewModel so historyAdapter already exists when the
     * first history list arrives. A valid "url" extra is loaded directly; a "query" extra goes
     * through the same handling as typed input.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupView()
        setupWebView()
        setupAddressBar()
        setupBottomToolbar()
        setupRecyclerView()
        webViewViewModel.initVideoList()
        observeViewModel()
        intent.getStringExtra("url")?.takeIf { URLUtil.isValidUrl(it) }?.let {
            binding.webView.loadUrl(it)
            binding.home.clHome.gone()
        }
        intent.getStringExtra("query")?.let { query ->
            handleSearch(query)
        }
    }

    /**
     * The cast menu is registered again on every resume, not once in onCreate.
     */
    override fun onResume() {
        super.onResume()
        CastManager.getInstance().registerForActivity(this, binding.toolbar.menu, R.id.castMenu)
    }

    /**
     * Back never steps through WebView history; it always asks whether to leave the browser, and
     * the toolbar navigation icon does the same.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    private fun showExitDialog() {
        val binding = DialogExitBrowserBinding.inflate(layoutInflater)
        AlertDialog.Builder(this).create().apply {
            setView(binding.root)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(true)
            show()
            // Listeners are attached after show(), which is fine because they only run on a later
            // tap.
            binding.tvExit.setOnClickListener {
                dismiss()
                finish()
            }
            binding.tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        binding.home.rvPages.apply {
            adapter = AdapterWebPage(this@BrowserActivity) {
                handleSearch(it.url)
            }
            // Shortcut pages are shown four per row.
            layoutManager = GridLayoutManager(this@BrowserActivity, 4)
            setHasFixedSize(true)
        }
        // One callback serves both actions of a history row: the flag chooses deleting the entry
        // or opening its URL.
        historyAdapter = AdapterWebHistory { item, isDelete ->
            if (isDelete) {
                webDataViewModel.deleteHistory(item)
            } else {
                handleSearch(item.url)
            }
        }
        binding.home.rvHistory.apply {
            adapter = historyAdapter
            layoutManager = LinearLayoutManager(this@BrowserActivity)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // With media found, the button opens the list; with none, the same button shows a dialog
        // instead, and the listener is replaced on each emission.
        webViewViewModel.videoLiveDataList.observe(this) { videos ->
            if (videos.isNotEmpty()) {
                binding.ivVideoList.setImageResource(R.drawable.ic_web_cast_on)
                binding.ivVideoList.setOnClickListener {
                    showVideoList(videos)
                }
            } else {
                binding.ivVideoList.setImageResource(R.drawable.ic_video_list_1)
                binding.ivVideoList.setOnClickListener {
                    showNoResourcesDialog()
                }
            }
        }
        webDataViewModel.historyList.observe(this) { data ->
            //show or gone  layout history
            if (data.size > 0) {
                binding.home.clHistory.visible()
            } else {
                binding.home.clHistory.gone()
            }
            // Rows are copied out of Realm before display, then reversed and cut to three, so a
            // list a,b,c,d,e shows e,d,c.
            historyAdapter?.submitList(Realm.getDefaultInstance().use { it.copyFromRealm(data) }.reversed().take(3))
        }
        CastManager.getInstance().castMenuListener.observe(this) { isConnected ->
            val iconResId =
                if (isConnected) R.drawable.ic_cast else R.drawable.ic_cast_off
            binding.toolbar.menu.findItem(R.id.castMenu).setIcon(iconResId)
        }

    }

    /**
     * The set is copied into an ArrayList because the intent extra needs one, and the videos
     * arrive in the set's iteration order.
     */
    private fun showVideoList(videos: HashSet<MediaModel>) {
        val list = ArrayList<MediaModel>()
        list.addAll(videos.toList())
        Intent(this, ListVideoOnlineActivity::class.java).apply {
            putParcelableArrayListExtra("videos", list)
        }.also { intent ->
            startActivity(intent)
        }
    }

    private fun showNoResourcesDialog() {
        val binding = DialogNoResourceFoundBinding.inflate(layoutInflater)
        AlertDialog.Builder(this).create().apply {
            setView(binding.root)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            binding.tvOk.setOnClickListener {
                dismiss()
            }
            show()
        }
    }

    private fun setupBottomToolbar() {
        binding.apply {
            ivHome.setOnClickListener {
                // This shows the home panel only through onPageFinished once the blank page
                // finishes loading.
                webView.loadUrl(BLANK_PAGE)
            }
            ivBackward.setOnClickListener {
                webView.goBack()
                // The view model is told about the back step so its own state can follow the
                // WebView.
                webViewViewModel.onBackPressed()
            }
            ivForward.setOnClickListener {
                webView.goForward()
            }
            ivRefresh.setOnClickListener {
                webView.reload()
            }
        }
    }

    private fun setupAddressBar() {
        binding.edtSearch.apply {
            // Only the search key is consumed; other editor actions return false so the default
            // handling still runs.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handleSearch(this.text.toString())
                    return@setOnEditorActionListener true
                }
                false
            }
        }

        binding.ivClear.setOnClickListener {
            binding.edtSearch.setText("")
            binding.edtSearch.requestFocus()
        }
    }

    /**
     * Last URL seen by doUpdateVisitedHistory, so the same Google results page is not scraped
     * twice in a row.
     */
    private var lastVisitedUrl = ""

    @SuppressLint("SetTextI18n")
    private fun handleSearch(query: String) {
        // Only the empty string stops here; a query of spaces passes, trims to nothing and becomes
        // an empty search.
        if (query.isEmpty()) return
        // Patterns.WEB_URL also matches hosts with no scheme, such as "example.com". The web view
        // loads only full URLs, so those get "http://".
        if (query.trim().isUrl()) {
            binding.webView.loadUrl(query.trim().let { if (URLUtil.isValidUrl(it)) it else URLUtil.guessUrl(it) })
        } else {
            // Plain text is encoded before it becomes the query, so "cats and dogs" loads
            // search?q=cats%20and%20dogs. The home panel is hidden at once here; for URLs it is
            // hidden later by doUpdateVisitedHistory.
            binding.webView.loadUrl("https://www.google.com/search?q=${Uri.encode(query.trim())}")
            binding.home.clHome.gone()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupView() {
        binding.toolbar.apply {
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
        binding.home.ivViewAll.setOnClickListener {
            Intent(this, HistoryActivity::class.java).apply {
            }.also { intent ->
                startActivity(intent)
            }
        }
        binding.home.ivDelete.setOnClickListener {
            webDataViewModel.deleteAllHistory()
            // The history section is hidden at once rather than waiting for the observer to see an
            // empty list.
            binding.home.clHistory.gone()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.settings.apply {
            javaScriptEnabled = true
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // WebView calls this off the main thread for every resource. Any URL whose extension
            // maps to a known MIME type, such as a path ending in .mp4 giving video/mp4, is passed
            // to the view model; the call to super leaves loading to the WebView.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest
            ): WebResourceResponse? {
                val url = request.url.toString()
                val extension = MimeTypeMap.getFileExtensionFromUrl(url)
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                if (mimeType != null) {
                    webViewViewModel.filterUrl(url)
                }
                return super.shouldInterceptRequest(view, request)
            }

            @SuppressLint("SetTextI18n", "RestrictedApi")
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                // Any navigation hides the home panel; only the blank page brings it back, in
                // onPageFinished.
                binding.home.root.gone()
                if (url != null) {
                    webViewViewModel.onUrlChanged(url)
                    binding.edtSearch.setText(url)
                    // Google results pages get a second, separate fetch with Jsoup on the IO
                    // dispatcher, and every YouTube watch link found is passed to the view model
                    // on the main thread. The set drops duplicate links, and any failure is
                    // swallowed, leaving the set empty so nothing is reported.
                    if (url.startsWith("https://www.google.com/search?q") && url != lastVisitedUrl) {

                        // Collect YouTube watch links from the search result page
                        lifecycleScope.launch(Dispatchers.IO) {
                            val urlList = mutableSetOf<String>()
                            try {
                                val document = Jsoup.connect(url).get()
                                val links = document.select("a")
                                for (link in links) {
                                    val href = link.attr("href")
                                    if (href.startsWith("https://www.youtube.com/watch?v=")) {
                                        urlList.add(href)
                                    }
                                }
                            } catch (e: Exception) {
                            }
                            withContext(Dispatchers.Main) {
                                urlList.forEach { webUrl ->
                                    webViewViewModel.onUrlChanged(webUrl)
                                }
                            }
                        }
                    }
                    // Updated for every URL, so a results page is scraped again only after some
                    // other URL was seen in between.
                    lastVisitedUrl = url
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning the default result lets the WebView load every link itself.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (url == BLANK_PAGE) {
                    binding.edtSearch.setText("")
                    binding.home.root.visible()
                }
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.pbLoading.apply {
                    progress = newProgress
                    // The bar is hidden from 99 percent rather than waiting for exactly 100.
                    if (newProgress >= 99) {
                        gone()
                    } else {
                        visible()
                    }
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // The URL is read from the view when the title arrives, and history is only
                // written through this path, so pages that never report a title are not saved.
                val url = view?.url
                saveBrowserHistory(title, url)
            }

        }
    }

    /**
     * @param title - title of the page
     * @param url - URL of that page
     * Save browser history to database
     */
    private fun saveBrowserHistory(title: String?, url: String?) {
        // Entries missing a title or URL, and the blank home page, are not stored.
        if (title != null && url != null && url != BLANK_PAGE) {
            webDataViewModel.insertHistory(WebHistory(title, url))
        }
    }

    //Kotlin extension function to check if a string is a URL
    fun String.isUrl(): Boolean {
        // matches() needs the whole string to be a web address: "example.com" passes, "cats and
        // dogs" does not.
        return Patterns.WEB_URL.matcher(this).matches()
    }
}

/*
 * Lists and opens the apps of the connected TV, choosing a loader by TV type each time the page
 * resumes. Each loader leaves the empty state up first and fetches the list in the background,
 * parsing it on that thread. It then hands the result to onMain, which switches the page to the
 * grid only when the list is non-empty and the view still exists. Launch requests from the grid
 * are fire-and-forget, and failures are only logged. Sony requests carry the cookie passed to the
 * activity, and that cookie alone makes any device count as Sony.
 */
package com.jalbetro.allremotetv.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsavo.control.universal.tv.smarttv.ir.remotecontrol.lg.LGTVSingleTon
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.WifiActivity
import com.jalbetro.allremotetv.adapter.RvChannelFireTVAdapter
import com.jalbetro.allremotetv.adapter.RvChannelSony
import com.jalbetro.allremotetv.ads.InterAds
import com.jalbetro.allremotetv.api.App
import com.jalbetro.allremotetv.databinding.FragmentChannelRokuBinding
import com.jalbetro.allremotetv.firetv.utils.FireTVController
import com.jalbetro.allremotetv.lg.LGTV
import com.jalbetro.allremotetv.sony.model.AppSony
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.TVType
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.visible
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Channel tab: the apps of the connected TV, tap to open one. Roku, Fire TV and Sony list their
 * apps as icons; LG has a fixed row (Netflix, YouTube, live TV); other TVs, or none, show the
 * empty state.
 */
class ChannelFragment : Fragment() {
    private lateinit var binding: FragmentChannelRokuBinding
    /**
     * OkHttp and Retrofit callbacks here may run off the main thread, so view updates are posted
     * through this handler.
     */
    private val main = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentChannelRokuBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The grid shows four icons per row.
        binding.rvChannel.layoutManager = GridLayoutManager(requireContext(), 4)
        // Tapping the empty state only acts when no TV is connected; with a TV connected it does
        // nothing.
        binding.clEmptySs.setOnClickListener {
            if (!CastManager.getInstance().isConnected) {
                InterAds.showAdsBreak(requireActivity() as AppCompatActivity, "device_picker") {
                    startActivity(Intent(requireActivity(), WifiActivity::class.java))
                }
            }
        }
        // These send through the shared LG instance. The views are visible only when showChannels
        // has chosen the LG branch.
        binding.ivNetflix.setOnClickListener { lgtv().launchApp(LGTV.NETFLIX) }
        binding.ivYoutube.setOnClickListener { lgtv().launchApp(LGTV.YOUTUBE) }
        binding.ivTv.setOnClickListener { lgtv().launchApp(LGTV.LIVE_TV) }
    }

    // The page stays created while other tabs show, so the list is read again each time it opens.
    override fun onResume() {
        super.onResume()
        showChannels()
    }

    private fun lgtv(): LGTV = LGTVSingleTon.getInstance(requireContext())

    private fun showChannels() {
        val castManager = CastManager.getInstance()
        // With no connection, the header and empty text say so, and no request is made.
        if (!castManager.isConnected) {
            binding.tvFriendlyName.setText(R.string.device_not_connected)
            showEmpty(R.string.can_t_find_channel_please_connect_to_tv)
            return
        }
        val device = castManager.connectableDevice
        val ip = device.ipAddress
        binding.tvFriendlyName.text = device.friendlyName
        // The empty state is set first, so a failed or empty load leaves it showing; the loaders
        // switch to the grid only on a non-empty list.
        showEmpty(R.string.your_channel_will_show_here)
        val cookie = requireActivity().intent.getStringExtra("cookie")
        // A cookie extra in the activity's intent forces the Sony branch whatever the device
        // reports. Types not listed here keep the empty state.
        when (if (cookie != null) TVType.SonyTV else TVType.typeOf(device)) {
            TVType.RokuTV -> loadRoku(ip)
            TVType.FireTV -> loadFireTv(ip)
            // The empty fallback applies only when typeOf itself returned Sony and there was no
            // cookie.
            TVType.SonyTV -> loadSony(ip, cookie ?: "")
            TVType.LG -> {
                binding.clEmptySs.gone()
                binding.lnChannelLgFake.visible()
            }
        }
    }

    /** Shows the empty state with text, hiding the lists. */
    private fun showEmpty(text: Int) {
        binding.tvEmpty.setText(text)
        binding.clEmptySs.visible()
        binding.rvChannel.gone()
        binding.lnChannelLgFake.gone()
    }

    private fun showList() {
        binding.clEmptySs.gone()
        binding.lnChannelLgFake.gone()
        binding.rvChannel.visible()
    }

    /** Runs block on the main thread while this page still has its view. */
    private fun onMain(block: () -> Unit) {
        // The check runs when the posted block executes, so results arriving after the page's view
        // is gone are dropped.
        main.post { if (view != null) block() }
    }

    private fun loadRoku(ip: String) {
        val base = "http://$ip:8060/"
        get(base + "query/apps", null) { xml ->
            val apps = ROKU_APP.findAll(xml).map {
                App(it.groupValues[1], base + "query/icon/" + it.groupValues[1], it.groupValues[2])
            }.toList()
            onMain {
                if (apps.isEmpty()) return@onMain
                // Launching posts an empty body to launch/<id> and ignores the answer.
                binding.rvChannel.adapter = RvChannelFireTVAdapter { app ->
                    post(base + "launch/" + app.appId, "", null)
                }.also { it.submitList(apps) }
                showList()
            }
        }
    }

    private fun loadFireTv(ip: String) {
        // The token and client are read once here and captured by the open-app clicks, so those
        // clicks keep targeting this IP even if getApi is later called for another TV.
        val token = FireTVController.getToken(requireContext())
        val api = FireTVController.getApi(ip)
        api.apps(FireTVController.API_KEY, token).enqueue(object : retrofit2.Callback<List<App>> {
            override fun onResponse(call: retrofit2.Call<List<App>>, response: retrofit2.Response<List<App>>) {
                // An unsuccessful answer has no body and becomes an empty list, which leaves the
                // empty state up.
                val apps = response.body().orEmpty()
                onMain {
                    if (apps.isEmpty()) return@onMain
                    binding.rvChannel.adapter = RvChannelFireTVAdapter { app ->
                        api.openApp(FireTVController.API_KEY, token, app.appId).enqueue(IgnoreAnswer)
                    }.also { it.submitList(apps) }
                    showList()
                }
            }

            override fun onFailure(call: retrofit2.Call<List<App>>, t: Throwable) {
                Log.w(TAG, "Fire TV apps not read", t)
            }
        })
    }

    private fun loadSony(ip: String, cookie: String) {
        val url = "http://$ip/sony/appControl"
        // The cookie is attached in call(); the answer is parsed below.
        val list = JSONObject().put("method", "getApplicationList").put("id", 60)
            .put("params", JSONArray()).put("version", "1.0")
        post(url, list.toString(), cookie) { json ->
            // result is [[{title, uri, icon}, ...]]; the adapter keys apps by title.
            val rows = JSONObject(json).optJSONArray("result")?.optJSONArray(0) ?: JSONArray()
            // Maps each title to its uri for the launch request. A repeated title keeps only the
            // last uri, so two apps with one title both open the later one.
            val uris = LinkedHashMap<String, String>()
            val apps = (0 until rows.length()).map { rows.getJSONObject(it) }.map {
                uris[it.optString("title")] = it.optString("uri")
                AppSony(it.optString("title"), it.optString("icon"))
            }
            onMain {
                if (apps.isEmpty()) return@onMain
                binding.rvChannel.adapter = RvChannelSony { app ->
                    val open = JSONObject().put("method", "setActiveApp").put("id", 601)
                        .put("params", JSONArray().put(JSONObject().put("uri", uris[app.title])))
                        .put("version", "1.0")
                    post(url, open.toString(), cookie, null)
                }.also { it.submitList(apps) }
                showList()
            }
        }
    }

    /**
     * Roku calls pass a null cookie, so no Cookie header is sent.
     */
    private fun get(url: String, cookie: String?, onBody: ((String) -> Unit)?) =
        call(Request.Builder().url(url), cookie, onBody)

    /**
     * The default onBody of null means the answer is only checked for status and logged.
     */
    private fun post(url: String, body: String, cookie: String?, onBody: ((String) -> Unit)? = null) =
        call(Request.Builder().url(url).post(body.toRequestBody(JSON)), cookie, onBody)

    /** Sends the request in the background; onBody gets a successful answer's text. */
    private fun call(request: Request.Builder, cookie: String?, onBody: ((String) -> Unit)?) {
        // Only non-null cookies are sent, which in this fragment means the Sony calls.
        if (cookie != null) request.header("Cookie", cookie)
        client.newCall(request.build()).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the early return and a thrown
                // parse error.
                response.use {
                    if (!it.isSuccessful) {
                        Log.w(TAG, "${call.request().url} answered ${it.code}")
                        // Returns from onResponse out of use's inline lambda; the response is
                        // still closed.
                        return
                    }
                    try {
                        // A missing body counts as empty text. Exceptions from onBody, such as bad
                        // JSON from the TV, are caught here, so a bad answer is only logged.
                        onBody?.invoke(it.body?.string() ?: "")
                    } catch (e: Exception) {
                        Log.w(TAG, "${call.request().url} answer not read", e)
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Log.w(TAG, "${call.request().url} failed", e)
            }
        })
    }

    /**
     * A stateless shared callback: launch answers are closed and dropped, and failures are logged.
     */
    private object IgnoreAnswer : retrofit2.Callback<ResponseBody> {
        override fun onResponse(call: retrofit2.Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
            response.body()?.close()
        }

        override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
            Log.w(TAG, "${call.request().url} failed", t)
        }
    }

    private companion object {
        const val TAG = "ChannelFragment"
        val JSON = "application/json; charset=utf-8".toMediaType()
        /**
         * The id must be the first attribute after app. Group 1 is the id and group 2 the text up
         * to the closing tag, so a self-closing <app .../> element does not match.
         */
        val ROKU_APP = Regex("<app\\s+id=\"([^\"]+)\"[^>]*>([^<]*)</app>")
        /**
         * Shared by every instance of this page. A 3-second connect limit and a 5-second read
         * limit keep an unreachable TV from holding a request for long.
         */
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build()
    }
}

/*
 * Casts an image picked on the phone to the connected TV and offers a stop control. A "uri" extra
 * is served by a local VideoWebServer on a random port, and that server's URL is sent to the TV.
 * Roku devices receive it through the cast API, and other devices through CastManager.playMedia. A
 * "url" extra is only shown as a preview. The server field links initWebServer and onDestroy,
 * which stops the server when the screen goes away.
 */
package com.jalbetro.allremotetv.activities.castcontrol

import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.format.Formatter
import android.widget.Toast
import com.bumptech.glide.Glide
import com.jalbetro.allremotetv.activities.WifiActivity
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityCastControlsOnlineBinding
import com.jalbetro.allremotetv.roku.CastClient
import com.jalbetro.allremotetv.roku.tasks.RxRequestTask
import com.jalbetro.allremotetv.roku.utils.RokuRequestTypes
import com.jalbetro.allremotetv.samsung.WebSocketUtils
import com.jalbetro.allremotetv.server.VideoWebServer
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.FileChooser
import com.jalbetro.allremotetv.utils.TVType
import com.jaku.core.JakuRequest
import com.jaku.core.KeypressKeyValues
import com.jaku.request.KeypressRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.IOException
import java.util.Random

class CastControlsOnlineActivity : BaseActivity() {

    private lateinit var binding: ActivityCastControlsOnlineBinding
    /**
     * Null until initWebServer runs, and it stays null when no "uri" extra was given, which is why
     * onDestroy uses a safe call.
     */
    private var videoWebServer: VideoWebServer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastControlsOnlineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                val uri = extras.getString("uri")
                val pathStream = extras.getString("url")
                // The two extras are read independently: the cast comes from "uri" and the preview
                // from "url", so either can be present without the other.
                if (uri != null) {
                    castImageOnline(uri)
                }
                if (pathStream != null) {
                    Glide.with(this)
                        .load(pathStream)
                        .into(binding.ivImage)
                }
            }
        }

        binding.ibStop.setOnClickListener {
            // These checks are not one if/else chain: a Roku device gets the BACK keypress and
            // then, not being Samsung, also reaches CastManager.stop().
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                performKeypress(KeypressKeyValues.BACK)
            }
            if (TVType.isSamsungTV(CastManager.getInstance().connectableDevice)) {
                // Samsung TVs are sent the exit key over the WebSocket helper instead of having
                // CastManager.stop() called.
                WebSocketUtils.sendKey("KEY_EXIT")
            } else {
                CastManager.getInstance().stop()
            }
            finish()
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun performKeypress(keypressKeyValue: KeypressKeyValues) {
        val baseUrl = "http://" + CastManager.getInstance().connectableDevice.ipAddress + ":8060"
        val keypressRequest = KeypressRequest(
            baseUrl,
            keypressKeyValue.value
        )
        performRequest(
            JakuRequest(
                keypressRequest,
                null
            ), RokuRequestTypes.keypress
        )
    }

    /**
     * The task runs on the I/O scheduler, and the empty subscriber ignores the response.
     */
    private fun performRequest(request: JakuRequest, type: RokuRequestTypes) {
        Observable.fromCallable(
            RxRequestTask(
                applicationContext,
                request,
                type
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }
    }

    override fun onDestroy() {
        // Stopping the local server releases its port, and the TV can no longer fetch the image
        // after this.
        videoWebServer?.stop()
        super.onDestroy()
    }

    private fun castImageOnline(uri: String) {
        // Returns early when the server fails to start, so the TV is never sent a URL that nothing
        // answers.
        val url = initWebServer(uri) ?: return
        val api = CastClient.castApi()
        if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
            // When castApi() returns null, the Wi-Fi screen is opened instead of casting.
            if (api == null) {
                val intent = Intent(this, WifiActivity::class.java)
                startActivity(intent)
            } else {
                val sendImageCall = api.sendImage(url)
                sendImageCall.enqueue(object : Callback<ResponseBody?> {
                    // A reply of any status is accepted silently; only a transport failure,
                    // reported through onFailure, shows a toast.
                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        Toast.makeText(this@CastControlsOnlineActivity, "Failed to cast. Please try again!", Toast.LENGTH_SHORT).show()
                    }
                })
            }
        } else {
            // Non-Roku devices get the URL through CastManager with the MIME type "image/jpeg" and
            // the title "Cast to TV", although the server was created with "image/png".
            CastManager.getInstance().playMedia(this, url, "image/jpeg", "", "Cast to TV")
        }
    }

    /** The URL of the started server, or null when it could not start and nothing is cast. */
    private fun initWebServer(uri: String): String? {
        val rand = Random()
        // nextInt(9999) gives 0..9998, so after adding 1024 the port is 1024..11022, above the
        // ports an app may not open. For example, 3321 becomes 4345.
        var port = rand.nextInt(9999)
        val min = 1024
        port += min
        // The server serves the file behind the content URI on the chosen port. It is started
        // before the TV is told the URL, so the file is reachable when the TV fetches it, and it
        // stops when this screen is destroyed.
        val videoWebServer = VideoWebServer(FileChooser.getPathFromInputStreamUri(this, Uri.parse(uri)), "image/png", port, this)
        // The server is stored in the field before start(), so onDestroy reaches it whether start
        // succeeds or throws.
        this.videoWebServer = videoWebServer
        try {
            videoWebServer.start()
        } catch (e: IOException) {
            // An IOException from start() is reported as a busy port; another attempt draws a new
            // random port.
            Toast.makeText(this, "Socket is in used by another application. Please try again later!", Toast.LENGTH_LONG).show()
            return null
        }
        return getLocalIpAddress(port)
    }

    private fun getLocalIpAddress(port: Int): String {
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        return "http://" + Formatter.formatIpAddress(wifiManager.connectionInfo.ipAddress) + ":" + port + "/;"
    }
}

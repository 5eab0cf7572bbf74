package com.jalbetro.allremotetv

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Runs the app under Robolectric as a user would: starts the launcher activity, follows every
 * activity the app starts (with its task flags), lets the app's timers run, and acts on the
 * screen on top (taps, list items, typing, back). Used by the start command and by the tests.
 */
class AppDriver {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var lastToastCount = ShadowToast.shownToastCount()
    private var shot = 0

    val activity: Activity get() = stack.last().get()

    /** Screens of other apps the app opened (system settings, share sheet, store, browser), oldest first. */
    val outside = ArrayList<Intent>()

    init {
        // The phone is on Wi-Fi (the host's part: Robolectric's default network is cellular).
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // Retrofit answers on the main thread, as on the phone: it picks that platform on the
        // Dalvik VM only, when its Platform class is first loaded.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
    }

    fun launch(): AppDriver {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(launcher)
    }

    fun start(intent: Intent): AppDriver {
        open(intent)
        settle()
        return this
    }

    /** Lets the app run until the screen on top has been the same for [quietMs] of app time. */
    fun settle(quietMs: Long = 3000, maxMs: Long = 20000): AppDriver {
        var stableFor = 0L
        var elapsed = 0L
        while (elapsed < maxMs && stableFor < quietMs) {
            val before = stack.lastOrNull()
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
            followStarts()
            dropFinished()
            elapsed += 100
            stableFor = if (stack.lastOrNull() === before) stableFor + 100 else 0
        }
        return this
    }

    /** Lets the app run until [done] holds, for at most [maxMs] of real time (work off the main thread). */
    fun waitFor(maxMs: Long = 15000, done: () -> Boolean): AppDriver {
        val end = System.currentTimeMillis() + maxMs
        while (!done() && System.currentTimeMillis() < end) settle(200, 200)
        return settle()
    }

    private fun followStarts() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val next = app.nextStartedActivity ?: return
            if (next.component?.packageName == RuntimeEnvironment.getApplication().packageName) open(next)
            else outside.add(next)
        }
    }

    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.asReversed().forEach { close(it) }
            stack.clear()
        } else {
            stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    private fun dropFinished() {
        while (stack.isNotEmpty() && stack.last().get().isFinishing) {
            close(stack.removeAt(stack.size - 1))
            stack.lastOrNull()?.let { if (!it.get().isFinishing) it.restart().resume() }
        }
    }

    private fun close(controller: ActivityController<out Activity>) {
        try {
            controller.pause().stop().destroy()
        } catch (e: IllegalStateException) {
            // already destroyed
        }
    }

    /** The window the user sees on top: the latest showing dialog, else the activity. */
    private fun topRoot(): View {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) return dialog.window!!.decorView
        return activity.window.decorView
    }

    fun view(idName: String): View {
        val res = RuntimeEnvironment.getApplication().resources
        val id = res.getIdentifier(idName, "id", RuntimeEnvironment.getApplication().packageName)
        require(id != 0) { "no id $idName" }
        return topRoot().findViewById(id) ?: activity.window.decorView.findViewById(id)
            ?: error("view $idName not on screen (${activity.javaClass.simpleName})")
    }

    fun click(idName: String): AppDriver {
        val v = view(idName)
        // Views that act on touches rather than a click listener (e.g. a switch) get a tap.
        if (v.hasOnClickListeners()) v.performClick() else tap(v)
        return settle()
    }

    private fun tap(v: View) {
        val time = SystemClock.uptimeMillis()
        val x = v.width / 2f
        val y = v.height / 2f
        v.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Taps the view showing [text] (or described by it, like an icon), preferring one on screen. */
    fun clickText(text: String): AppDriver {
        val match = { v: View -> (v is TextView && v.text.toString() == text) || v.contentDescription?.toString() == text }
        val v = find(topRoot()) { match(it) && it.getGlobalVisibleRect(Rect()) } ?: find(topRoot(), match)
            ?: error("no text '$text' on screen (${activity.javaClass.simpleName})")
        var target: View? = v
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: v).performClick()
        return settle()
    }

    fun item(listId: String, position: Int): AppDriver {
        val list = view(listId) as RecyclerView
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        list.scrollToPosition(position)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        val holder = list.findViewHolderForAdapterPosition(position)
            ?: error("no item $position in $listId")
        // Items whose click listener sits on a child (e.g. an icon) get a tap.
        if (holder.itemView.hasOnClickListeners()) holder.itemView.performClick() else tap(holder.itemView)
        return settle()
    }

    fun type(idName: String, text: String): AppDriver {
        (view(idName) as EditText).setText(text)
        return settle()
    }

    fun back(): AppDriver {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) dialog.onBackPressed() else activity.onBackPressed()
        return settle()
    }

    /** Toasts shown since the last call. */
    fun newToasts(): List<String> {
        val count = ShadowToast.shownToastCount()
        val texts = if (count > lastToastCount) listOf(ShadowToast.getTextOfLatestToast()) else emptyList()
        lastToastCount = count
        return texts
    }

    /** Draws the screen on top (and a dialog over it) into a PNG under target/screens. */
    fun screenshot(name: String = activity.javaClass.simpleName): File {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            canvas.drawColor(0x88000000.toInt())
            val d = dialog.window!!.decorView
            canvas.save()
            canvas.translate(((decor.width - d.width) / 2).toFloat(), ((decor.height - d.height) / 2).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        val dir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
        val file = File(dir, "%02d-%s.png".format(++shot, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        fun find(v: View, match: (View) -> Boolean): View? {
            if (v.visibility == View.VISIBLE && match(v)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
            return null
        }
    }
}
